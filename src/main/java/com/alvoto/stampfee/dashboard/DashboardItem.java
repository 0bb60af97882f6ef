/*
 * Plain data for one dashboard row. kind selects the row type in DashboardAdapter. Each
 * constructor fills only the fields its row reads and leaves the rest null or 0: restaurant for
 * circle and stamp rows, cafes for featured rows, videos for video rows, and title, actionType,
 * colorId and iconId for menu tiles.
 */
package com.alvoto.stampfee.dashboard;

import com.alvoto.stampfee.model.Offer;
import com.alvoto.stampfee.database.Feature;
import com.alvoto.stampfee.database.Restaurant;
import com.alvoto.stampfee.database.StampCard;

import java.util.List;

public final class DashboardItem {
    public String kind, title, actionType;
    public int colorId, iconId;
    public StampCard stampCard;
    public Offer coupon;
    /**
     * Package-private; DashboardAdapter reads these three fields directly.
     */
    Restaurant restaurant;
    List<Restaurant> cafes;
    List<Feature> videos;

    public DashboardItem(String kind) {
        this.kind = kind;
    }

    public DashboardItem(String kind, StampCard stampCard) {
        this.kind = kind;
        this.stampCard = stampCard;
    }

    public DashboardItem(String kind, Offer coupon) {
        this.kind = kind;
        this.coupon = coupon;
    }

    public DashboardItem(String kind, String title, List<Restaurant> cafes) {
        this.kind = kind;
        this.title = title;
        this.cafes = cafes;
    }

    public DashboardItem(String kind, String title, String actionType, int colorId, int iconId) {
        this.kind = kind;
        this.title = title;
        this.actionType = actionType;
        this.colorId = colorId;
        this.iconId = iconId;

    }

    public DashboardItem(String kind, Restaurant restro) {
        this.kind = kind;
        this.restaurant = restro;
    }

    /**
     * Placing the list before the title keeps this constructor distinct from the cafes one. With
     * the same order, both would erase to (String, String, List) and clash.
     */
    public DashboardItem(String kind, List<Feature> videos, String title) {
        this.kind = kind;
        this.title = title;
        this.videos = videos;
    }
}
