/*
 * Shows a small message dialog with OK and cancel buttons and reports the choice through a
 * ConfirmListener. Unlike the step dialogs, it uses the default dialog theme and stays cancelable.
 * Both buttons show unless hideCancel is called, and the setters return this so calls can be
 * chained before show.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alvoto.stampfee.R;

public final class ConfirmDialog {

    public Dialog dialog;
    TextView messageView;
    Button okButton;
    Button cancelButton;
    ConfirmListener listener = null;

    public ConfirmDialog(Context context, String text, ConfirmListener listener) {

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_small);

        messageView = dialog.findViewById(R.id.text);
        okButton = dialog.findViewById(R.id.dialogButtonOK);
        cancelButton = dialog.findViewById(R.id.dialogButtonCancle);

        messageView.setText(text);
        this.listener = listener;

        // Both buttons dismiss the dialog before notifying the listener; with a null listener the
        // tap just closes the dialog.
        okButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onOk();
        });

        cancelButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onCancel();
        });
    }

    public ConfirmDialog hideCancel() {
        this.cancelButton.setVisibility(View.GONE);
        return this;
    }
    public ConfirmDialog show() {dialog.show(); return this;}
    public ConfirmDialog setOkText(String text) {
        this.okButton.setText(text);
        return this;
    }
    public ConfirmDialog setCancelText(String text) {
        this.cancelButton.setText(text);
        return this;
    }
}
