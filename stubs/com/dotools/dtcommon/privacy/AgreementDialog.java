// Replacement for the privacy agreement dialog: shows the text with agree / disagree buttons and no other way out.
package com.dotools.dtcommon.privacy;

import android.app.AlertDialog;
import android.content.Context;

public class AgreementDialog {

    public interface OnBtnClickListener {

        void onOkClick();

        void onUnOKClick();
    }

    private final Context context;
    private final String text;
    private OnBtnClickListener listener;

    public AgreementDialog(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void setOkClick(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage(text)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    dialog.dismiss();
                    listener.onOkClick();
                })
                .setNegativeButton("不同意", (dialog, which) -> {
                    dialog.dismiss();
                    listener.onUnOKClick();
                })
                .show();
    }
}
