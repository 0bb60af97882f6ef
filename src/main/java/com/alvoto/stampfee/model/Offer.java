package com.alvoto.stampfee.model;

import com.google.gson.annotations.SerializedName;

/**
 * An offer of a place, as the server sends it. count is kept by the screens, not by the server.
 */
public class Offer {
    @SerializedName("title")
    public String title;
    @SerializedName("subtitle")
    public String subTitle;
    @SerializedName("description")
    public String description;
    @SerializedName("image")
    public String image;
    @SerializedName("scheme")
    public String scheme;
    @SerializedName("offertype")
    public String offerType;
    @SerializedName("count")
    public int count;
}
