package com.android.ecasino.interfaces;

public class Constants {
    /**
     * Retrofit base URL; it must end in a slash so the relative endpoint paths below resolve
     * beneath it. The system property ecasino.server.url points it at another server.
     */
    public static final String MAIN_URL = System.getProperty("ecasino.server.url", "https://casino.example/");

    public static final double DISTANCE_GREEN = 0.5;

    public static final int MAX_SHORT_DESCRIPTION = 80;

    public static final String PREF_NOTIFICATIONS = "pref_notifications";
    public static final String PREF_GPS = "pref_gps";
    public static final String PREF_PROMOS = "pref_active_promotions";
    public static final String PREF_NEWS = "pref_news";

}
