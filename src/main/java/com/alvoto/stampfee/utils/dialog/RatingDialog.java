/*
 * Shows a non-cancelable dialog with a title and a star rating bar. DialogFlow reads the rating
 * directly from the package-visible ratingBar field when save is tapped. All buttons begin hidden:
 * setSaveText and showCancel reveal save and close, and no method here shows skip. Setters return
 * this for chaining, and each button dismisses the dialog before notifying the listener.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alvoto.stampfee.R;

public final class RatingDialog {

    Dialog dialog;
    DialogListener listener;

    TextView titleView;
    RatingBar ratingBar;
    Button cancelButton;
    Button saveButton;
    Button skipButton;
    Activity activity;

    public RatingDialog(Activity activity, DialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new Dialog(activity, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so the back key and taps outside cannot close it; only its buttons end
        // the step.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_rating);

        titleView = dialog.findViewById(R.id.tv_title);
        ratingBar = dialog.findViewById(R.id.rb_review);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        saveButton = dialog.findViewById(R.id.btn_save);
        skipButton = dialog.findViewById(R.id.btn_skip);

        // Hidden by default so the step's button config alone decides what appears.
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

    public RatingDialog showCancel() {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText("Close");
        return this;
    }

    public RatingDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public RatingDialog show() {
        dialog.show();
        return this;
    }

    public RatingDialog setSaveText(String text) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(text);
        return this;
    }
}
