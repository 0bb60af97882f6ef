/*
 * Dashboard section record, also filled from JSON by Gson using the serialized names. All fields
 * are public except priority, which is package-private.
 */
package com.alvoto.stampfee.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSection {


    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("direction")
    @Expose
    public String direction;
    @SerializedName("type")
    @Expose
    public Integer type;
    @SerializedName("priority")
    @Expose
    Integer priority;

    @Expose
    @SerializedName("category")
    public String category;

    /**
     * The no-argument constructor lets Gson create an instance and set the fields afterwards.
     */
    public HomeSection() {
    }

    public HomeSection(String title, String direction, Integer type, Integer priority, String category) {
        this.title = title;
        this.direction = direction;
        this.type = type;
        this.priority = priority;
        this.category = category;
    }
}
