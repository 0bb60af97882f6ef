/*
 * Holds the stamp counts for one user id. Values come in only through the constructor, and the
 * class has no Gson mapping.
 */
package com.alvoto.stampfee.database;

/**
 * The signed-in user's stamp totals, the one row of STAMP_COUNT_TABLE.
 */
public class CardState {

    /**
     * Identifies the user whose counts the other four fields hold.
     */
    public String userId;
    public Integer redeemCount;
    public Integer stampCount;
    public Integer offersAvailable;
    public Integer redeemAvailable;

    public CardState(String userId, Integer redeemCount, Integer stampCount, Integer offersAvailable,
                     Integer redeemAvailable) {
        this.userId = userId;
        this.redeemCount = redeemCount;
        this.stampCount = stampCount;
        this.offersAvailable = offersAvailable;
        this.redeemAvailable = redeemAvailable;
    }
}
