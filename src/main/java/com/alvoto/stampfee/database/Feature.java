/*
 * Gson maps the reply's keys onto these fields through @SerializedName, and the table code builds
 * rows back through the full constructor.
 */
package com.alvoto.stampfee.database;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A video, parsed from the home response and stored as a row of VIDEO_TABLE.
 */
public class Feature {

    /**
     * Primitive, so a reply without videoid reads as 0.
     */
    @Expose
    @SerializedName("videoid")
    public long videoId;
    @Expose
    @SerializedName("link")
    public String url;
    @Expose
    @SerializedName("title")
    public String title;
    @Expose
    @SerializedName("description")
    public String description;
    @Expose
    @SerializedName("thumbnail")
    public String thumbnail;
    /**
     * Kept as the server's text; it is not a number of seconds.
     */
    @Expose
    @SerializedName("videoduration")
    public String duration;
    @Expose
    @SerializedName("credit")
    public String credit;
    @Expose
    @SerializedName("posteddate")
    public String postedDate;

    /**
     * Gson creates instances through this constructor before it fills the fields.
     */
    public Feature() {
    }

    /**
     * Parameters follow the field order.
     */
    public Feature(long videoId, String url, String title, String description, String thumbnail,
                   String duration, String credit, String postedDate) {
        this.videoId = videoId;
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbnail = thumbnail;
        this.duration = duration;
        this.credit = credit;
        this.postedDate = postedDate;
    }
}
