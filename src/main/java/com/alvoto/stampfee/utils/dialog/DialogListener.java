/*
 * Callbacks each step dialog fires after dismissing itself on save, close or skip.
 */
package com.alvoto.stampfee.utils.dialog;

public interface DialogListener {
    void onSave();
    void onCancel();
    void onSkip();
}
