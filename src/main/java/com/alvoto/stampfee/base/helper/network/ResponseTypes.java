/*
 * Gson targets for the JsonObject bodies that ApiRequest hands to onSuccess, one class for each
 * kind of reply. Each class extends ApiResponse or ListResponse with a fixed type argument. Gson
 * can then resolve the generic data or items field from the subclass, so callers pass the
 * subclass, as in fromJson(obj, OffersResponse.class).
 */
package com.alvoto.stampfee.base.helper.network;

import com.alvoto.stampfee.database.BannerEntity;
import com.alvoto.stampfee.database.Feature;
import com.alvoto.stampfee.database.HomeSection;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.database.StampCard;
import com.alvoto.stampfee.database.UserInfo;
import com.alvoto.stampfee.model.Offer;
import com.alvoto.stampfee.model.OffersData;
import com.alvoto.stampfee.notification.NotificationItem;
import com.alvoto.stampfee.scan.StampType;
import com.alvoto.stampfee.utils.dialog.DialogStep;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The body of each server reply, one class per kind.
 */
public final class ResponseTypes {

    /**
     * data holds the string the server sends.
     */
    public static class StringResponse extends ApiResponse<String> {
    }

    /** The signed-in user, with counts, banners and app settings in extraParams. */
    public static class ProfileResponse extends ApiResponse<UserInfo> {
        /**
         * Same key as ListResponse's extraParams, but read into a different shape.
         */
        @SerializedName("extraparams")
        public ProfileExtras extraParams;
    }

    /**
     * Boxed fields: a key missing from the reply leaves the field null rather than 0 or false, so
     * callers must check before unboxing.
     */
    public static class ProfileExtras {
        @SerializedName("totalstamps")
        public Integer totalStamps;
        @SerializedName("collectedstamps")
        public Integer collectedStamps;
        @SerializedName("redeemedstamps")
        public Integer redeemedStamps;
        @SerializedName("remainingstamps")
        public Integer remainingStamps;
        @SerializedName("dashboarditems")
        public List<BannerEntity> dashboardItems;
        @SerializedName("minversion")
        public Integer minVersion;
        @SerializedName("showdialog")
        public Boolean showDialog;
        @SerializedName("updatetype")
        public String updateType;
    }

    public static class HomeResponse extends ApiResponse<HomeData> {
    }

    /**
     * Each list is null when its key is absent from the reply.
     */
    public static class HomeData {
        @SerializedName("blocks")
        public List<HomeSection> blocks;
        @SerializedName("restaurants")
        public List<Restaurant> restaurants;
        @SerializedName("videos")
        public List<Feature> videos;
    }

    /** What a scanned code asks for next; message tells the result when nothing more is asked. */
    public static class ScanResponse extends ApiResponse<ScanData> {
    }

    public static class ScanData {
        /**
         * Primitive, so a missing key reads as false.
         */
        @SerializedName("requirebill")
        public boolean requireBill;
        @SerializedName("scancard")
        public boolean scanCard;
        @SerializedName("stamptypes")
        public List<StampType> stampTypes;
    }

    public static class OffersRedeemResponse extends ApiResponse<OffersData> {
    }

    /** Stamp cards: the user's cards, or those with rewards waiting. */
    public static class RedeemResponse extends ListResponse<StampCard> {
    }

    /**
     * items holds the places matched by searchRestaurants.
     */
    public static class RestaurantsResponse extends ListResponse<Restaurant> {
    }

    /**
     * Pages by cursor: extraParams.nextCursor goes into the next getNotifications call.
     */
    public static class NotificationsResponse extends ListResponse<NotificationItem> {
    }

    public static class OffersResponse extends ListResponse<Offer> {
    }

    /**
     * items holds the steps that getDialogs returns.
     */
    public static class DialogResponse extends ListResponse<DialogStep> {
    }
}
