/*
 * Holds one administrative area as Gson maps it from JSON, each field bound to the JSON key named
 * in its @SerializedName annotation. Gson fills the private fields directly by reflection, so the
 * getters and setters are only for code that reads or builds instances itself. Any key absent from
 * the JSON leaves its String field null.
 */
package com.lge.puricaremini.bean.city;

import com.google.gson.annotations.SerializedName;

/**
 * 行政区
 */
public class AdministrativeArea {
    @SerializedName("ID")
    private String ID;

    @SerializedName("LocalizedName")
    private String LocalizedName;

    @SerializedName("EnglishName")
    private String EnglishName;

    /**
     * Held as an int, so a key absent from the JSON leaves 0, which cannot be told apart from a
     * real level 0.
     */
    @SerializedName("Level")
    private int Level;

    @SerializedName("LocalizedType")
    private String LocalizedType;

    @SerializedName("EnglishType")
    private String EnglishType;

    /**
     * Kept as a plain string code; nothing here resolves it to a Country object.
     */
    @SerializedName("CountryID")
    private String CountryID;

    /**
     * Gson does not call these setters, so any check added here would not run during
     * deserialization.
     */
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

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public int getLevel() {
        return Level;
    }

    public void setLocalizedType(String LocalizedType) {
        this.LocalizedType = LocalizedType;
    }

    public String getLocalizedType() {
        return LocalizedType;
    }

    public void setEnglishType(String EnglishType) {
        this.EnglishType = EnglishType;
    }

    public String getEnglishType() {
        return EnglishType;
    }

    public void setCountryID(String CountryID) {
        this.CountryID = CountryID;
    }

    public String getCountryID() {
        return CountryID;
    }
}
