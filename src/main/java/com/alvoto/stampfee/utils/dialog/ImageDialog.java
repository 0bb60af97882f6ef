/*
 * Displays a non-cancelable dialog with an image loaded from a URL, plus an optional title and
 * description, and reports which button closed it through DialogListener. The title, the
 * description and every button start hidden. Each setter fills its view and also makes it visible,
 * so anything never set stays out of the layout. No method here shows the skip button. Setters
 * return this for chaining.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvoto.stampfee.R;

public final class ImageDialog {

    Dialog dialog;
    DialogListener listener;

    TextView titleView;
    ImageView imageView;
    TextView descriptionView;
    TextView saveButton;
    TextView cancelButton;
    TextView skipButton;
    Activity activity;

    public ImageDialog(Activity activity, DialogListener listener) {
        this.activity = activity;

        this.listener = listener;
        dialog = new Dialog(activity, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image);
        dialog.setCancelable(false);

        titleView = dialog.findViewById(R.id.tv_title);
        descriptionView = dialog.findViewById(R.id.tv_description);
        imageView = dialog.findViewById(R.id.iv_image);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        saveButton = dialog.findViewById(R.id.btn_save);
        skipButton = dialog.findViewById(R.id.btn_skip);

        // Hidden up front so a step without a title or description leaves no empty text rows.
        titleView.setVisibility(View.GONE);
        descriptionView.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        saveButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);

        saveButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onSave();
        });

        // As with save and skip, the dialog is dismissed before the listener runs, and with a null
        // listener the tap simply closes the dialog.
        cancelButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onCancel();
        });
        skipButton.setOnClickListener(view -> {
            dialog.dismiss();
            if (this.listener != null) this.listener.onSkip();
        });
    }

    public ImageDialog setTitle(String title) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    public ImageDialog show() {
        dialog.show();
        return this;
    }

    /**
     * Glide loads the image asynchronously. The ic_logo drawable shows until the image arrives,
     * and the result is center-cropped to fill the view.
     */
    public ImageDialog setImage(String url) {
        Glide
                .with(activity)
                .load(url)
                .apply(new RequestOptions().centerCrop().placeholder(R.drawable.ic_logo))
                .into(imageView);

        return this;
    }

    public ImageDialog setDescription(String text) {
        descriptionView.setText(text);
        descriptionView.setVisibility(View.VISIBLE);
        return this;
    }

    public ImageDialog setSaveText(String text) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(text);
        return this;
    }

    public ImageDialog showCancel() {
        cancelButton.setText("Close");
        cancelButton.setVisibility(View.VISIBLE);
        return this;
    }
}
