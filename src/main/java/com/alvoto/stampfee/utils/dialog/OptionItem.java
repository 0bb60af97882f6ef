/*
 * Gson model of one selectable choice: a label plus a value kept as text.
 */
package com.alvoto.stampfee.utils.dialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class OptionItem {
    @SerializedName("label")
    @Expose
    String label;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * Parses value as a base-10 int. A non-numeric or null value throws NumberFormatException.
     */
    public Integer getIntValue(){
        return Integer.parseInt(value);
    }
}
