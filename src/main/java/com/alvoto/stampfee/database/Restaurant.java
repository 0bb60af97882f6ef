/*
 * Restaurant record, filled by Gson from the lowercase JSON keys or built through the all-fields
 * constructor. All fields are public except logo, which is package-private.
 */
package com.alvoto.stampfee.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Restaurant {


    @Expose
    @SerializedName("restaurantid")
    public Integer restaurantId;
    @Expose
    @SerializedName("restaurantname")
    public String restaurantName;
    @Expose
    @SerializedName("type")
    public Integer type;
    @Expose
    @SerializedName("address")
    public String address;
    @Expose
    @SerializedName("phone")
    public String phone;
    /**
     * The coordinates are primitive floats, so when the JSON lacks them they stay 0 rather than
     * null.
     */
    @Expose
    @SerializedName("longitude")
    public float longitude;
    @Expose
    @SerializedName("latitude")
    public float latitude;

    @Expose
    @SerializedName("stamps")
    public String stamps;
    @Expose
    @SerializedName("redeems")
    public String redeems;
    @Expose
    @SerializedName("website")
    public String website;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("logo")
    String logo;
    @Expose
    @SerializedName("hasoffer")
    public Boolean hasOffer;

    /**
     * Set to null explicitly; Gson leaves it null when the key is absent.
     */
    @Expose
    @SerializedName("images")
    public String images = null;

    public Restaurant() {
    }


    /**
     * Takes the name before the id, unlike the field order, so callers must not pass arguments in
     * field order.
     */
    public Restaurant(String restaurantName, Integer restaurantId, Integer type, String address, String phone,
                      float longitude, float latitude,
                      String stamps, String redeems, String website, String description, String logo, Boolean
                              hasOffer, String images) {
        this.restaurantName = restaurantName;
        this.restaurantId = restaurantId;
        this.type = type;
        this.address = address;
        this.phone = phone;
        this.longitude = longitude;
        this.latitude = latitude;

        this.stamps = stamps;
        this.redeems = redeems;
        this.website = website;
        this.description = description;
        this.logo = logo;
        this.hasOffer = hasOffer;
        this.images = images;


    }

}
