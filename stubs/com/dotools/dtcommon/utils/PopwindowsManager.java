// Replacement for the permission popup helper: a PopupWindow built in code with the text and one button.
package com.dotools.dtcommon.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopwindowsManager {

    public interface PermissionPopCallback {

        void onConfirm();
    }

    private static final PopwindowsManager INSTANCE = new PopwindowsManager();

    private PopupWindow permissionPopWin;

    private PopwindowsManager() {
    }

    public static PopwindowsManager getInstance() {
        return INSTANCE;
    }

    public void showPermissionPopWin(Activity activity, String text, PermissionPopCallback callback) {
        dismissPermissionPopWin();
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(padding, padding, padding, padding);

        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.BLACK);
        content.addView(textView);

        Button button = new Button(activity);
        button.setText("确定");
        button.setOnClickListener(v -> callback.onConfirm());
        content.addView(button);

        permissionPopWin = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        permissionPopWin.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
    }

    public void dismissPermissionPopWin() {
        if (permissionPopWin != null) {
            permissionPopWin.dismiss();
            permissionPopWin = null;
        }
    }
}
