/*
 * Builds a non-cancelable single-choice dialog whose radio buttons are created from option items
 * and whose chosen value is read back by position. addOptions nests a new RadioGroup inside the
 * layout's rg_radiogroup container. getSelectedValue expects that group to be the container's
 * first child, so it must run after addOptions and be given the same option list. Buttons stay
 * hidden until showCancel or setSaveText reveals them, and each one dismisses the dialog before
 * calling the listener.
 */
package com.alvoto.stampfee.utils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alvoto.stampfee.R;

import java.util.List;

public final class RadioDialog {

    Dialog dialog;
    DialogListener listener;

    TextView titleView;
    RadioGroup radioGroup;
    Button cancelButton;
    Button saveButton;
    Button skipButton;
    Activity activity;

    public RadioDialog(Activity activity, DialogListener listener) {
        this.listener = listener;
        this.activity = activity;
        dialog = new Dialog(activity, R.style.AppTheme_DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_radio);
        dialog.setCancelable(false);

        titleView = dialog.findViewById(R.id.tv_title);
        radioGroup = dialog.findViewById(R.id.rg_radiogroup);
        cancelButton = dialog.findViewById(R.id.btn_cancel);
        saveButton = dialog.findViewById(R.id.btn_save);
        skipButton = dialog.findViewById(R.id.btn_skip);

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

    public RadioDialog showCancel() {
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setText("Close");
        return this;
    }

    public RadioDialog setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public void addOptions(List<OptionItem> options) {
        // The outer loop runs exactly once and adds one inner group. A second call to addOptions
        // would add another group, which getSelectedValue does not read.
        for (int i = 0; i <= 0; i++) {
            RadioGroup rg = new RadioGroup(activity); //create the RadioGroup
            rg.setOrientation(RadioGroup.VERTICAL);
            // j runs from 1 to size, hence the j - 1 indexing into options.
            for (int j = 1; j <= options.size(); j++) {
                RadioButton rb = new RadioButton(activity);
                // Option values become view ids, which lets the RadioGroup track the checked
                // button. A non-numeric value throws here.
                rb.setId(options.get(j - 1).getIntValue());
                rb.setText(options.get(j - 1).label);
                rg.addView(rb);
            }
            ((ViewGroup) dialog.findViewById(R.id.rg_radiogroup)).addView(rg);// you add the whole RadioGroup to the layout
        }
    }

    public RadioDialog show() {
        dialog.show();
        return this;
    }

    public RadioDialog setSaveText(String text) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setText(text);
        return this;
    }

    /**
     * Returns null when nothing is checked. For values 10 and 20 with the second checked, it
     * returns "20".
     */
    public String getSelectedValue(List<OptionItem> options){
        String selectedValue = null;

        ViewGroup vg = dialog.findViewById(R.id.rg_radiogroup);
        RadioGroup radioGroup = (RadioGroup) vg.getChildAt(0);

        for(int i = 0;i<options.size();i++){
            if(((RadioButton)radioGroup.getChildAt(i)).isChecked()) selectedValue = ""+options.get(i).getIntValue();
        }
        return selectedValue;
    }
}
