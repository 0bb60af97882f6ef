/*
 * Pairs a display label with a type code that Gson fills from "stamplabel" and "stamptype";
 * toString returns the label, which is the text the spinner shows.
 */
package com.alvoto.stampfee.scan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The type field is package-private so the dialog can read it directly when it sends a request.
 */
public final class StampType {
    @Expose
    @SerializedName("stamplabel")
    private String label;

    @Expose
    @SerializedName("stamptype")
    String type;

    public StampType(String label, String type) {
        this.label = label;
        this.type = type;
    }


    @Override
    public String toString() {
        return this.label;
    }
}
