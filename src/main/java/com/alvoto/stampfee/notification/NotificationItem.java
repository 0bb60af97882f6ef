/*
 * Gson model of one notification entry; each field maps to the JSON key in its annotation, where
 * "posteddate" fills postedDate.
 */
package com.alvoto.stampfee.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class NotificationItem {
    @Expose
    @SerializedName("title")
    String title;

    @Expose
    @SerializedName("description")
    String description;

    /**
     * A null image makes the adapter use the plain row layout.
     */
    @Expose
    @SerializedName("image")
    String image;

    @Expose
    @SerializedName("logo")
    String logo;

    /**
     * The type value decides which screen a row tap opens.
     */
    @Expose
    @SerializedName("type")
    String type;

    @Expose
    @SerializedName("posteddate")
    String postedDate;
}
