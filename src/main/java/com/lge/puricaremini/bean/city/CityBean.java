package com.lge.puricaremini.bean.city;

import com.google.gson.annotations.SerializedName;

/**
 * City found for a position. Key is the location key the weather and air-quality requests take.
 */
public class CityBean {

    @SerializedName("Key")
    private String Key;

    @SerializedName("LocalizedName")
    private String LocalizedName;

    /**
     * Null when the response has no ParentCity object.
     */
    @SerializedName("ParentCity")
    private ParentCity ParentCity;

    @SerializedName("AdministrativeArea")
    private AdministrativeArea AdministrativeArea;

    public String getKey() {
        return Key;
    }

    public String getLocalizedName() {
        return LocalizedName;
    }

    public ParentCity getParentCity() {
        return ParentCity;
    }

    public AdministrativeArea getAdministrativeArea() {
        return AdministrativeArea;
    }
}
