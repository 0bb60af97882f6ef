/*
 * Builds one Retrofit ApiService over OkHttp on first use and declares the server's endpoints.
 * Every endpoint returns a raw JsonObject, which callers parse into a ResponseTypes class through
 * the shared Gson from getGson. context has to be set before the first getService call, because
 * the base URL is read from it only then. Later calls return the same service, so a later change
 * to context does not change the base URL.
 */
package com.alvoto.stampfee.base.helper.network;

import android.content.Context;

import com.alvoto.stampfee.R;
import com.alvoto.stampfee.database.DbQueries;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The one Retrofit service of the app. Its base URL is the string resource api_base_url, read
 * through the application context that ApiRequest.withActivity hands over; every request carries
 * the stored token.
 */
public final class ApiClient {
    /**
     * Read once by getService, during the first build; a null value at that point makes getString
     * throw.
     */
    static Context context;
    /**
     * The same instance backs the Retrofit converter and getGson, so callers parse bodies with the
     * converter's settings.
     */
    private static final Gson gson = new Gson();
    /**
     * Null until the first getService call, then reused for the life of the process.
     */
    private static ApiService service;

    public static Gson getGson() {
        return gson;
    }

    /**
     * Synchronized so that two threads calling at once cannot both build a service.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // The token is read when each request is sent, not when the client is built,
                    // so a token stored after the first build is still sent; header() replaces any
                    // Authorization value already on the request.
                    return chain.proceed(chain.request().newBuilder()
                            .header("Authorization", "Bearer " + DbQueries.getApiToken()).build());
                }
            }).build();
            // Retrofit resolves relative paths such as "home" or "stamp/scan" against this base
            // URL and rejects a base URL that does not end in "/".
            service = new Retrofit.Builder().baseUrl(context.getString(R.string.api_base_url)).client(client)
                    .addConverterFactory(GsonConverterFactory.create(gson)).build().create(ApiService.class);
        }
        return service;
    }

    public interface ApiService {
        @GET("home")
        Call<JsonObject> getHome();

        /**
         * The same path as getProfile(type), sent without a type query.
         */
        @GET("profile")
        Call<JsonObject> getProfile();

        /** type "profile": the user's stamp cards. */
        @GET("profile")
        Call<JsonObject> getProfile(@Query("type") String type);

        /** type "rewards": the cards with a reward waiting. */
        @GET("list")
        Call<JsonObject> getList(@Query("type") String type);

        /**
         * The fields go as a form body; scan, addStamps and requestStamp send the same six fields,
         * and only their paths differ.
         */
        @FormUrlEncoded
        @POST("stamp/scan")
        Call<JsonObject> scan(@Field("billno") String billNumber, @Field("count") String count, @Field("code") String code,
                              @Field("long") String longitude, @Field("lat") String latitude, @Field("stamptype") String stampType);

        @FormUrlEncoded
        @POST("stamp/add")
        Call<JsonObject> addStamps(@Field("billno") String billNumber, @Field("count") String count, @Field("code") String code,
                                   @Field("long") String longitude, @Field("lat") String latitude, @Field("stamptype") String stampType);

        @FormUrlEncoded
        @POST("stamp/request")
        Call<JsonObject> requestStamp(@Field("billno") String billNumber, @Field("count") String count, @Field("code") String code,
                                      @Field("long") String longitude, @Field("lat") String latitude, @Field("stamptype") String stampType);

        /**
         * Same five fields as redeemReward and claimReward, which differ only in path.
         */
        @FormUrlEncoded
        @POST("redeem/stamp")
        Call<JsonObject> redeemStamp(@Field("stamptype") String stampType, @Field("billno") String billNumber, @Field("code") String code,
                                     @Field("long") String longitude, @Field("lat") String latitude);

        @FormUrlEncoded
        @POST("redeem/reward")
        Call<JsonObject> redeemReward(@Field("stamptype") String stampType, @Field("billno") String billNumber, @Field("code") String code,
                                      @Field("long") String longitude, @Field("lat") String latitude);

        @FormUrlEncoded
        @POST("redeem/claim")
        Call<JsonObject> claimReward(@Field("stamptype") String stampType, @Field("billno") String billNumber, @Field("code") String code,
                                     @Field("long") String longitude, @Field("lat") String latitude);

        /**
         * Pass the nextCursor of the previous page's extraparams; Retrofit sends no cursor
         * parameter when the value is null.
         */
        @GET("notifications")
        Call<JsonObject> getNotifications(@Query("cursor") String cursor);

        /**
         * Boxed, so a null id leaves out the restaurantid parameter.
         */
        @GET("place/content")
        Call<JsonObject> getPlaceContent(@Query("restaurantid") Integer restaurantId);

        @GET("place/offers")
        Call<JsonObject> getPlaceOffers(@Query("restaurantid") Integer restaurantId);

        @GET("offers")
        Call<JsonObject> getOffers();

        @GET("search")
        Call<JsonObject> searchRestaurants(@Query("query") String query, @Query("type") String type);

        /** type "0" is app feedback, "-1" a business asking to join. */
        @FormUrlEncoded
        @POST("feedback")
        Call<JsonObject> sendFeedback(@Field("type") String type, @Field("feedback") String feedback);

        @GET("dialogs")
        Call<JsonObject> getDialogs();

        @FormUrlEncoded
        @POST("dialogs/answer")
        Call<JsonObject> submitDialogResponse(@Field("dialogid") String dialogId, @Field("answer") String answer);
    }
}
