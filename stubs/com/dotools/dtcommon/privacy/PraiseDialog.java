// Replacement for the rating dialog: rate, complain and close buttons plus a "don't remind me" check box.
package com.dotools.dtcommon.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CheckBox;

public class PraiseDialog {

    public interface PraiseBtnClickListener {

        void onThumbUpClick();

        void onComplainClick();

        void onCloseClick();

        void onCheckedClick(boolean checked);
    }

    private final Context context;
    private final PraiseBtnClickListener listener;

    public PraiseDialog(Context context, PraiseBtnClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        CheckBox checkBox = new CheckBox(context);
        checkBox.setText("不再提醒");
        checkBox.setOnCheckedChangeListener((button, checked) -> listener.onCheckedClick(checked));

        new AlertDialog.Builder(context)
                .setMessage("喜欢这个应用吗？给我们评个分吧")
                .setView(checkBox)
                .setPositiveButton("去评分", (dialog, which) -> listener.onThumbUpClick())
                .setNegativeButton("吐槽", (dialog, which) -> listener.onComplainClick())
                .setNeutralButton("关闭", (dialog, which) -> listener.onCloseClick())
                .show();
    }
}
