/*
 * Gson wrapper for a JSON reply whose "news" array becomes a list of News.
 */
package com.android.ecasino.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllNews {
    @SerializedName("news")
    List<News> mNews;

    public List<News> getNews() {
        return mNews;
    }
}
