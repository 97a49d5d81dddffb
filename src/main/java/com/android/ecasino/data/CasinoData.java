/*
 * Holds one casino decoded by Gson from JSON, with snake_case keys mapped through @SerializedName.
 * Name, address and text getters return the Bulgarian field on a Bulgarian device or when the
 * English field is null or empty, otherwise the English one. Coordinates are read lazily: a
 * latitude or longitude of zero makes its getter parse values out of the wikimapia link.
 */
package com.android.ecasino.data;

import com.google.gson.annotations.SerializedName;

public class CasinoData extends BaseTranslateObject {
    String name;
    @SerializedName("name_en")
    String nameEn;
    String address;
    @SerializedName("address_en")
    String addressEn;
    @SerializedName("wikimapia_url")
    String wikimapiaUrl;
    String email;
    String text;
    @SerializedName("text_en")
    String textEn;
    double latitude;
    double longitude;
    String person;
    String phone;
    int id;
    @SerializedName("category_id")
    int categoryId;
    @SerializedName("city_id")
    int cityId;
    @SerializedName("group_id")
    int groupId;
    @SerializedName("city_name")
    String cityName;
    @SerializedName("city_name_en")
    String cityNameEn;
    int hidden;
    String cdate;
    @SerializedName("jackpot_promo")
    private int jackpotPromo;

    public String getPerson() {
        return person;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityNameEn() {
        return cityNameEn;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        // Falls back to name for a Bulgarian device or a missing translation; name itself is not
        // checked and may be null.
        return isBg() || nameEn==null || nameEn.length()==0?name:nameEn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public String getAddress() {
        return isBg() || addressEn==null || addressEn.length()==0?address:addressEn;
    }

    public String getAddressEn() {
        return addressEn;
    }

    public String getText() {
        return isBg() || textEn==null || textEn.length()==0?text : textEn;
    }

    public String getTextEn() {
        return textEn;
    }

    public int getCityId() {
        return cityId;
    }

    public String getWikimapiaUrl() {
        return wikimapiaUrl;
    }

    public int getHidden() {
        return hidden;
    }

    public String getCdate() {
        return cdate;
    }

    public double getLatitude() {
        // Zero counts as unset, as absent JSON numbers stay 0; a coordinate that stays zero
        // re-parses the link on every call.
        if(latitude==0){
            parseLocation();
        }
        return latitude;
    }

    /**
     * A non-zero value stops getLatitude from parsing the link.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        if(longitude==0){
            parseLocation();
        }
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Reads the values after "lat=" and "lon=", each ending at the next "&" or the link's end; in
     * "lat=42.7&lon=23.3&z=1" this gives 42.7 and 23.3. Any failure leaves the coordinates as they
     * were.
     */
    private void parseLocation(){
        try{
            String endPart=wikimapiaUrl.substring(wikimapiaUrl.indexOf("lat="));
            // Latitude must be followed by "&"; otherwise indexOf returns -1, substring throws and
            // the catch skips the rest.
            latitude=Double.parseDouble(endPart.substring(4,endPart.indexOf("&")));
            // The appended "&" gives lon an end marker when it is the last parameter.
            endPart=endPart.substring(endPart.indexOf("lon="))+"&";
            // If this fails after latitude was parsed, the new latitude is kept and only longitude
            // stays as it was.
            longitude=Double.parseDouble(endPart.substring(4,endPart.indexOf("&")));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public int getGroupId() {
        return groupId;
    }

    public int getJackpotPromo() {
        return jackpotPromo;
    }
}
