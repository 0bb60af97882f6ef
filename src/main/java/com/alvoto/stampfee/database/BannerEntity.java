package com.alvoto.stampfee.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A home slider banner, parsed from the profile response and stored as a row of BANNER_TABLE.
 */
public class BannerEntity {

    @Expose
    @SerializedName("bannerid")
    public Integer bannerId;
    @Expose
    @SerializedName("url")
    public String link;
    @Expose
    @SerializedName("expirydate")
    public String expiryDate;
    @Expose
    @SerializedName("image")
    public String imageUrl;

    public BannerEntity() {
    }

    public BannerEntity(Integer bannerId, String link, String expiryDate, String imageUrl) {
        this.bannerId = bannerId;
        this.link = link;
        this.expiryDate = expiryDate;
        this.imageUrl = imageUrl;
    }
}
