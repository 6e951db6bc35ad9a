/*
 * Holds a country's ID and its localized and English names, filled from JSON by Gson through the
 * @SerializedName keys. Fields left out of the JSON stay null.
 */
package com.lge.puricaremini.bean.city;

import com.google.gson.annotations.SerializedName;

/**
 * 国家
 */
public class Country {

    /**
     * A String, so IDs must be compared with equals rather than ==.
     */
    @SerializedName("ID")
    private String ID;

    @SerializedName("LocalizedName")
    private String LocalizedName;

    @SerializedName("EnglishName")
    private String EnglishName;

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getID() {
        return ID;
    }

    public void setLocalizedName(String LocalizedName) {
        this.LocalizedName = LocalizedName;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public void setEnglishName(String EnglishName) {
        this.EnglishName = EnglishName;
    }

    public String getEnglishName() {
        return EnglishName;
    }
}
