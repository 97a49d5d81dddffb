/*
 * Declares the HTTP GET endpoints from which Retrofit builds Call objects. Each path is relative
 * to the base URL, and each @Query argument is appended to the query string. The casino list,
 * details and jackpot calls all parse into AllObjects.
 */
package com.android.ecasino.network;

import com.android.ecasino.data.AllNews;
import com.android.ecasino.data.AllObjects;
import com.android.ecasino.data.AllPromotions;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * interface used by retrofit library to handle requests/responses
 */
public interface Communicator {
    @GET("export/")
    Call<AllObjects> getCasinos();

    @GET("export/index.php")
    Call<AllObjects> getCasinosDetails(@Query("request") String request, @Query("id") int id);

    @GET("export/")
    Call<AllPromotions> getPromotions(@Query("request") String request, @Query("cmd") String cmd);

    @GET("export/")
    Call<AllNews> getNews(@Query("request") String request, @Query("cmd") String cmd);

    @GET("export/jackpot")
    Call<AllObjects> getJackpot(@Query("id") int id);

    /**
     * Returns Call<Void>, so any response body is discarded.
     */
    @GET("export/gcm.php")
    Call<Void> sendToken(@Query("cmd") String cmd, @Query("dev_id") String deviceId,
                         @Query("key") String key, @Query("platform") String platform);
}
