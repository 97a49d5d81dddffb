/*
 * Holds one news item decoded by Gson. getSubject and getNews return the Bulgarian text on a
 * Bulgarian device or when the English text is null or empty, otherwise the English text. Setters
 * write only the Bulgarian fields, so on an English device with English text present they don't
 * change what those getters return.
 */
package com.android.ecasino.data;

import com.google.gson.annotations.SerializedName;

public class News extends BaseTranslateObject {
    private int id;
    private String subject;
    @SerializedName("subject_en")
    private String subjectEn;
    private String news;
    @SerializedName("news_en")
    private String newsEn;
    private String author;
    private int hidden;
    private String cdate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSubject() {
        return isBg() || subjectEn==null || subjectEn.length()==0?subject:subjectEn;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getNews() {
        return isBg() || newsEn==null || newsEn.length()==0?news:newsEn;
    }

    public void setNews(String news) {
        this.news = news;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getHidden() {
        return hidden;
    }

    public void setHidden(int hidden) {
        this.hidden = hidden;
    }

    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }
}
