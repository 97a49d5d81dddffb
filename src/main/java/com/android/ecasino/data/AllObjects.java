/*
 * Gson wrapper for a JSON reply with "promo", "all_objects" and "jackpot" arrays, mapped to
 * promotion, casino and jackpot lists. A missing key leaves its getter returning null.
 */
package com.android.ecasino.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllObjects {
    @SerializedName("promo")
    List<Promotion> mPromoDatas;
    @SerializedName("all_objects")
    List<CasinoData> mCasinoDatas;

    @SerializedName("jackpot")
    List<Jackpot> mJackpotDatas;

    public List<CasinoData> getCasinoDatas() {
        return mCasinoDatas;
    }

    public List<Promotion> getPromoDatas() {
        return mPromoDatas;
    }

    public List<Jackpot> getJackpotDatas() {
        return mJackpotDatas;
    }

}
