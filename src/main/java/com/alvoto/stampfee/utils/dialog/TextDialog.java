/*
 * Shows a non-cancelable dialog carrying only a title, serving as an informational step that
 * returns no answer. Its tv_text view is hidden at construction and no method here fills or shows
 * it, so only the title appears. Buttons stay hidden until setSaveText or showCancel reveals them.
 * Each button dismisses the dialog before calling the listener, and setters return this for
 * chaining.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.alvoto.stampfee.R;

public final class TextDialog {

    Dialog dialog;
    DialogListener listener;

    TextView titleView;
    TextView textView;
    Button cancelButton;
    Button saveButton;
    Button skipButton;
    Activity activity;

    public TextDialog(Activity activity, DialogListener listener) {

        this.activity = activity;
        this.listener = listener;
        dialog = new Dialog(activity, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Without this, the back key or an outside tap would close the dialog with no callback,
        // and a flow waiting on that callback would never continue.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_text);

        titleView = dialog.findViewById(R.id.tv_title);
        textView = dialog.findViewById(R.id.tv_text);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        saveButton = dialog.findViewById(R.id.btn_save);
        skipButton = dialog.findViewById(R.id.btn_skip);

        textView.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);

        saveButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onSave();
        });

        cancelButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onCancel();
        });

        skipButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onSkip();
        });
    }

    /**
     * Sets the label to Close regardless of the text the layout gives the cancel button.
     */
    public TextDialog showCancel() {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText("Close");
        return this;
    }

    public TextDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public TextDialog show() {
        dialog.show();
        return this;
    }

    public TextDialog setSaveText(String text) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(text);
        return this;
    }
}
