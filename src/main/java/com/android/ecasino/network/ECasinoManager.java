/*
 * Wraps one Retrofit client behind a lazily created singleton and gives each endpoint its own
 * method. Each method fills in the fixed query values the server expects and enqueues the call.
 * Callers get the result only through the Retrofit Callback they pass in; nothing is returned or
 * cached here.
 */
package com.android.ecasino.network;

import android.content.Context;

import com.android.ecasino.data.AllNews;
import com.android.ecasino.data.AllObjects;
import com.android.ecasino.data.AllPromotions;
import com.android.ecasino.interfaces.Constants;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * This class is used for connecting to web service
 */
public class ECasinoManager {


    /**
     * Set by the first getInstance call and reused by every later one.
     */
    private static ECasinoManager instance;
    private Retrofit retrofit;
    private Communicator communicator;
    private Context context;

    /**
     * Return ECasinoManager instance.
     * If instance == null, creates new instance
     *
     * @return instance
     */
    public static ECasinoManager getInstance(Context context) {
        // The application context of the first call is kept for the singleton's lifetime; later
        // calls ignore their argument.
        if (instance == null) {
            instance = new ECasinoManager(context);
        }
        return instance;
    }

    /**
     * Private constructor for ECasinoManager
     */
    private ECasinoManager(Context context) {
        // Keeping the application context rather than the caller's keeps the singleton from
        // holding an Activity in memory.
        this.context = context.getApplicationContext();
        OkHttpClient.Builder httpBuilder = new OkHttpClient().newBuilder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // At BODY level, headers and full request and response bodies of every call through this
        // client are logged.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpBuilder.addInterceptor(loggingInterceptor);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Relative paths in Communicator resolve against MAIN_URL, and a default Gson maps JSON
        // responses to the data classes.
        retrofit = new Retrofit.Builder().baseUrl(Constants.MAIN_URL).
                addConverterFactory(
                        GsonConverterFactory.create(
                                gsonBuilder.create())).
                client(httpBuilder.build()).
                build();

        // Retrofit generates the Communicator implementation from its annotations, and every
        // method below shares it.
        communicator = retrofit.create(Communicator.class);
    }

    public void getCasinos(Callback<AllObjects> callback) {
        Call<AllObjects> call = communicator.getCasinos();
        // enqueue returns at once; on Android, Retrofit delivers onResponse or onFailure on the
        // main thread.
        call.enqueue(callback);
    }

    public void getCasinoDetails(Callback<AllObjects> callback, int id) {
        Call<AllObjects> call = communicator.getCasinosDetails("object_details", id);
        call.enqueue(callback);
    }

    public void getJackpot(Callback<AllObjects> callback, int id){
        Call<AllObjects> call = communicator.getJackpot(id);
        call.enqueue(callback);
    }

    public void getPromos(Callback<AllPromotions> callback) {
        Call<AllPromotions> call = communicator.getPromotions("promo", "today");
        call.enqueue(callback);
    }

    public void getNews(Callback<AllNews> callback) {
        Call<AllNews> call = communicator.getNews("news", "all_news");
        call.enqueue(callback);
    }

    public void sendToken(String token, Callback<Void> callback) {
        // Registers the device, sending the token as dev_id along with cmd=add_device and
        // platform=Android.
        Call<Void> call = communicator.sendToken("add_device", token, "YOUR_SERVICE_KEY", "Android");
        call.enqueue(callback);
    }
}
