/*
 * Gson model of one step in a dialog flow. DialogFlow picks the dialog class from type and reads
 * title, description, buttons, image or options as that type needs.
 */
package com.alvoto.stampfee.utils.dialog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class DialogStep {
    @SerializedName("dialogid")
    @Expose
    String dialogId;
    @SerializedName("type")
    @Expose
    String type;
    @SerializedName("title")
    @Expose
    String title;
    @SerializedName("description")
    @Expose
    String description;
    @SerializedName("buttons")
    @Expose
    ButtonConfig buttons;

    // Specific to type==image
    @SerializedName("image")
    @Expose
    String image;

    // Specific to type==radio || type==checkbox
    @SerializedName("options")
    @Expose
    List<OptionItem> options = null;

}
