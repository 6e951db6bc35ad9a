/*
 * Holds one supplemental administrative area's level and its two names. It has no @SerializedName
 * annotations, so a reflective JSON mapper must match the capitalized field names exactly.
 */
package com.lge.puricaremini.bean.city;

/**
 * @description: 补充行政区
 */
public class SupplementalAdminAreas {
    /**
     * A primitive int that stays 0 when no value is supplied.
     */
    private int Level;

    private String LocalizedName;

    private String EnglishName;

    public void setLevel(int Level) {
        this.Level = Level;
    }

    public int getLevel() {
        return Level;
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
