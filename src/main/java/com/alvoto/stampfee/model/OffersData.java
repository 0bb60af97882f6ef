package com.alvoto.stampfee.model;

import com.alvoto.stampfee.database.StampCard;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A place's current offers and the signed-in user's stamp cards there.
 */
public class OffersData {
    @SerializedName("offers")
    public List<Offer> offers;
    @SerializedName("redeems")
    public List<StampCard> redeems;
}
