package com.alvoto.stampfee.base.helper.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A reply holding a list. extraParams carries the cursor of the next page where the list pages.
 */
public class ListResponse<T> {
    @SerializedName("message")
    public String message;
    @SerializedName("items")
    public List<T> items;
    @SerializedName("extraparams")
    public ExtraParams extraParams;

    public static class ExtraParams {
        @SerializedName("nextcursor")
        public String nextCursor;
    }
}
