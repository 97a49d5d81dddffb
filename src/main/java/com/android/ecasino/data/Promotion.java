/*
 * Holds one promotion decoded by Gson. Only getTitle is localized, returning title on a Bulgarian
 * device or when titleEn is null or empty; name is returned as decoded. The event strings stay
 * raw, and PromosAdapter parses start and end as yyyy-MM-dd HH:mm:ss.
 */
package com.android.ecasino.data;

import com.google.gson.annotations.SerializedName;

public class Promotion extends BaseTranslateObject {
    int id;
    @SerializedName("object_id")
    int objectId;
    String title;
    @SerializedName("title_en")
    String titleEn;
    @SerializedName("event_date")
    String eventDate;
    @SerializedName("event_start")
    String eventStart;
    @SerializedName("event_end")
    String eventEnd;
    int hot;
    int hidden;
    String cdate;
    String name;

    public int getId() {
        return id;
    }

    public int getObjectId() {
        return objectId;
    }

    public String getTitle() {
        return isBg() || titleEn==null || titleEn.length()==0?title:titleEn;
    }

    public String getEventDate() {
        return eventDate;
    }

    public String getEventStart() {
        return eventStart;
    }

    public String getEventEnd() {
        return eventEnd;
    }

    public int getHot() {
        return hot;
    }

    public int getHidden() {
        return hidden;
    }

    public String getCdate() {
        return cdate;
    }

    public String getName() {
        return name;
    }
}
