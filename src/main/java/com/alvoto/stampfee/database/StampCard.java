/*
 * Gson-only model of one stamp card as the server sends it. Every field is a boxed type or a
 * String, so any missing key leaves that field null.
 */
package com.alvoto.stampfee.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StampCard {

    @SerializedName("stamptype")
    @Expose
    public String stampType;

    @Expose
    @SerializedName("currentstamps")
    public Integer currentStamps;

    @Expose
    @SerializedName("stampcount")
    public Integer stampCount;

    @Expose
    @SerializedName("pending")
    public Integer pending;

    @Expose
    @SerializedName("redeemed")
    public String redeemed;

    @Expose
    @SerializedName("offertitle")
    public String offerTitle;

    /**
     * A boxed Boolean, so null (key absent) stays distinct from false.
     */
    @Expose
    @SerializedName("bill")
    public Boolean bill;

    @Expose
    @SerializedName("description")
    public String description;

    @Expose
    @SerializedName("restaurantname")
    public String restaurantName;

    @Expose
    @SerializedName("address")
    public String address;

}
