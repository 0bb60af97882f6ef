/*
 * Builds a non-cancelable multi-select dialog whose checkboxes are created at runtime from option
 * items and whose checked values are read back as a comma-separated string. The constructor
 * inflates the layout and hides every button, and setSaveText and showCloseButton reveal them.
 * addOptions must run before getSelectedValues. getSelectedValues reads the checkboxes back by
 * position, so it needs the same option list. Each button dismisses the dialog before calling the
 * listener.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvoto.stampfee.R;

import java.util.ArrayList;
import java.util.List;

public final class CheckboxDialog {

    Activity activity;
    Dialog dialog;
    DialogListener listener;

    TextView titleView;
    RadioGroup radioGroup;
    TextView cancelButton;
    TextView saveButton;
    TextView skipButton;
    /**
     * Stays null until addOptions looks up the checkbox holder.
     */
    LinearLayout listContainer = null;

    public CheckboxDialog(Activity activity, DialogListener listener) {
        this.activity = activity;
        this.listener = listener;
        dialog = new Dialog(activity, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_checkbox);
        dialog.setCancelable(false);

        titleView = dialog.findViewById(R.id.tv_title);
        radioGroup = dialog.findViewById(R.id.rg_radiogroup);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        saveButton = dialog.findViewById(R.id.btn_save);
        skipButton = dialog.findViewById(R.id.btn_skip);

        // Buttons start hidden so a step shows only the ones its config asks for.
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

    public CheckboxDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public CheckboxDialog show() {
        dialog.show();
        return this;
    }

    public void addOptions(List<OptionItem> options) {
        listContainer = dialog.findViewById(R.id.ll_cb_holder);
        for(int i = 0;i<options.size();i++) {
            CheckBox cb = new CheckBox(activity);
            // Empty listener; the checked state is read only when getSelectedValues is called.
            cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            });
            cb.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // The option's integer value becomes the view id, so a non-numeric value throws here.
            cb.setId(options.get(i).getIntValue());
            cb.setText(options.get(i).label);
            listContainer.addView(cb);
        }
    }

    public CheckboxDialog setSaveText(String text) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(text);
        return this;
    }

    public void showCloseButton() {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText("Close");
    }


    /**
     * Walks the holder's children in order and treats child i as option i. For values 2, 5 and 9
     * with the first and third checked, the result is "2,9". With none checked it is an empty
     * string.
     */
    public String getSelectedValues(List<OptionItem> options){
        List<String> selectedOptions =new ArrayList<>();

        for(int i = 0;i<options.size();i++) {
            if(((CheckBox)listContainer.getChildAt(i)).isChecked()) selectedOptions.add(""+options.get(i).getIntValue());
        }
        return TextUtils.join(",", selectedOptions);
    }
}
