/*
 * Gson model for scan settings, mapping the JSON keys scancard, requirebill and stamptypes; the
 * boxed Booleans stay null when a key is absent.
 */
package com.alvoto.stampfee.scan;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ScanSettings {
    @SerializedName("scancard")
    @Expose
    public Boolean scanCard;
    @SerializedName("requirebill")
    @Expose
    public Boolean requireBill;
    @SerializedName("stamptypes")
    @Expose
    public List<StampType> stampTypes = null;
}
