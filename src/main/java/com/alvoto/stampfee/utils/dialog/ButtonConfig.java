/*
 * Gson-mapped button settings for one dialog step: whether the save and close buttons appear, and
 * the save button's label.
 */
package com.alvoto.stampfee.utils.dialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ButtonConfig {
    @SerializedName("ok")
    @Expose
    Boolean ok;
    @SerializedName("cancel")
    @Expose
    Boolean cancel;
    @SerializedName("buttontext")
    @Expose
    String buttonText;
}
