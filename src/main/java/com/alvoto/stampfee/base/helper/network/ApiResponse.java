package com.alvoto.stampfee.base.helper.network;

import com.google.gson.annotations.SerializedName;

/**
 * A reply with the server's message and one data object.
 */
public class ApiResponse<T> {
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public T data;
}
