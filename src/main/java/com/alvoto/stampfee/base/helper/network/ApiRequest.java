package com.alvoto.stampfee.base.helper.network;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One server call: callers set call, then execute hands the outcome to a ResponseCallback, with a
 * progress dialog over the activity while it runs when showLoading(true) was asked.
 */
public class ApiRequest {
    public Call<JsonObject> call;
    private Activity activity;
    private boolean loading;
    private ProgressDialog progressDialog;

    public ApiRequest withActivity(Activity activity) {
        this.activity = activity;
        ApiClient.context = activity.getApplicationContext();
        return this;
    }

    public ApiRequest showLoading(boolean loading) {
        this.loading = loading;
        return this;
    }

    /**
     * A 2xx reply with a body goes to onSuccess; 204 goes to onError with code 204, any other
     * reply with the server's "message" and its code, an unreachable server with -1. A cancelled
     * call reports nothing.
     */
    public ApiRequest execute(final ResponseCallback callback) {
        if (loading && activity != null && !activity.isFinishing()) {
            progressDialog = ProgressDialog.show(activity, null, "Please wait...", true, false);
        }
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> c, Response<JsonObject> response) {
                hideLoading();
                if (response.isSuccessful() && response.body() != null) {
                    callback.onSuccess(response.body());
                } else if (response.isSuccessful()) {
                    callback.onError("Nothing to show yet.", response.code());
                } else {
                    callback.onError(errorMessage(response), response.code());
                }
            }

            @Override
            public void onFailure(Call<JsonObject> c, Throwable t) {
                hideLoading();
                if (!c.isCanceled()) {
                    callback.onError("Could not reach the server. Please check your connection.", -1);
                }
            }
        });
        return this;
    }

    private void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private static String errorMessage(Response<JsonObject> response) {
        try {
            return new JsonParser().parse(response.errorBody().string()).getAsJsonObject().get("message").getAsString();
        } catch (Exception e) {
            return "Something went wrong (" + response.code() + ").";
        }
    }
}
