/*
 * Presents a non-cancelable dialog with a title and a single text field for free-form input, read
 * back with getText when the save button fires. All three buttons start hidden. setSaveText and
 * showCancel reveal save and close, and no method here shows skip. Setters return this for
 * chaining, and each button dismisses the dialog before calling the listener.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.alvoto.stampfee.R;

public final class EditTextDialog {

    public Dialog dialog;
    DialogListener listener;

    EditText editText;
    TextView titleView;
    public TextView saveButton;
    TextView cancelButton;
    TextView skipButton;
    Activity activity;

    public EditTextDialog(Activity activity, DialogListener listener) {
        this.activity = activity;

        this.listener = listener;
        dialog = new Dialog(activity, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_edit_text);
        dialog.setCancelable(false);

        titleView = dialog.findViewById(R.id.tv_title);
        editText = dialog.findViewById(R.id.et_review);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        saveButton = dialog.findViewById(R.id.btn_save);
        skipButton = dialog.findViewById(R.id.btn_skip);

        // Hidden by default so only the buttons a step's config enables appear.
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

    public EditTextDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public EditTextDialog show() {
        dialog.show();
        return this;
    }

    /**
     * Uses the hint rather than the text, so the field starts empty and the description never
     * becomes part of the answer.
     */
    public EditTextDialog setHint(String text) {
        editText.setHint(text);
        return this;
    }

    /**
     * Returns whatever is typed at call time, or an empty string if nothing was entered.
     */
    public String getText() {
        return editText.getText().toString();
    }

    public EditTextDialog setSaveText(String text) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(text);
        return this;
    }

    public EditTextDialog showCancel() {
        cancelButton.setText("Close");
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }
}
