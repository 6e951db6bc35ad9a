package com.lge.puricaremini.bean.city;

import com.google.gson.annotations.SerializedName;

/**
 * City that contains the found city.
 */
public class ParentCity {

    @SerializedName("LocalizedName")
    private String LocalizedName;

    public String getLocalizedName() {
        return LocalizedName;
    }
}
