/*
 * Callback pair that ConfirmDialog invokes after dismissing itself on OK or cancel.
 */
package com.alvoto.stampfee.utils.dialog;

public interface ConfirmListener {
    void onOk();
    void onCancel();
}
