/*
 * Gson wrapper mapping the reply's "promo" array to a list of Promotion; null if absent.
 */
package com.android.ecasino.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllPromotions {
    @SerializedName("promo")
    List<Promotion> mPromoDatas;

    public List<Promotion> getPromoDatas() {
        return mPromoDatas;
    }

}
