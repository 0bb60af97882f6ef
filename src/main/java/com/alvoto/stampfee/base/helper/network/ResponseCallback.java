package com.alvoto.stampfee.base.helper.network;

import com.google.gson.JsonObject;

/**
 * Receives the outcome of an ApiRequest on the main thread. onError gets the server's message and
 * the HTTP code: 204 when the server had nothing to send, -1 when the server could not be reached.
 */
public interface ResponseCallback {
    void onSuccess(JsonObject body);

    void onError(String message, int code);
}
