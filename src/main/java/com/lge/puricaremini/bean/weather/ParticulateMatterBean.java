/*
 * Holds one air-quality reading as Gson maps it from JSON: an index, a date in two forms,
 * pollutant readings and a source. All values except the PM10 reading are kept as text, so any
 * numeric use needs parsing first. Keys absent from the JSON leave their String fields null and
 * PM10 at 0.
 */
package com.lge.puricaremini.bean.weather;

import com.google.gson.annotations.SerializedName;

/**
 * 空气质量指数Bean
 */
public class ParticulateMatterBean {

    @SerializedName("Index")
    private String Index;

    @SerializedName("Date")
    private String Date;

    /**
     * Stored as text; convert it with Long.parseLong before any time arithmetic. Date beside it is
     * a separate raw string, and nothing here keeps the two in step.
     */
    @SerializedName("EpochDate")
    private String EpochDate;

    @SerializedName("NitrogenMonoxide")
    private String NitrogenMonoxide;

    @SerializedName("NitrogenDioxide")
    private String NitrogenDioxide;

    @SerializedName("SulfurDioxide")
    private String SulfurDioxide;

    /**
     * Kept as a String, so a JSON number arrives as its text, e.g. 35.5 becomes "35.5". Callers
     * must parse it before comparing against a threshold.
     */
    @SerializedName("ParticulateMatter2_5")
    private String ParticulateMatter2_5;

    /**
     * The only int field. A missing key leaves 0, and a fractional JSON value such as 12.5 makes
     * Gson throw a JsonSyntaxException instead of rounding, so a change to this type alters what
     * input parses.
     */
    @SerializedName("ParticulateMatter10")
    private int ParticulateMatter10;

    @SerializedName("CarbonMonoxide")
    private String CarbonMonoxide;

    @SerializedName("Ozone")
    private String Ozone;

    @SerializedName("Lead")
    private String Lead;

    /**
     * Text naming where the reading came from, passed through unchanged.
     */
    @SerializedName("Source")
    private String Source;

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getParticulateMatter2_5() {
        return ParticulateMatter2_5;
    }

    public void setParticulateMatter2_5(String ParticulateMatter2_5) {
        this.ParticulateMatter2_5 = ParticulateMatter2_5;
    }

    public int getParticulateMatter10() {
        return ParticulateMatter10;
    }

    public void setParticulateMatter10(int ParticulateMatter10) {
        this.ParticulateMatter10 = ParticulateMatter10;
    }

    public String getIndex() {
        return Index;
    }

    public void setIndex(String Index) {
        this.Index = Index;
    }

    public String getSulfurDioxide() {
        return SulfurDioxide;
    }

    public void setSulfurDioxide(String SulfurDioxide) {
        this.SulfurDioxide = SulfurDioxide;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getCarbonMonoxide() {
        return CarbonMonoxide;
    }

    public void setCarbonMonoxide(String CarbonMonoxide) {
        this.CarbonMonoxide = CarbonMonoxide;
    }

    public String getNitrogenDioxide() {
        return NitrogenDioxide;
    }

    public void setNitrogenDioxide(String NitrogenDioxide) {
        this.NitrogenDioxide = NitrogenDioxide;
    }

    public String getEpochDate() {
        return EpochDate;
    }

    public void setEpochDate(String EpochDate) {
        this.EpochDate = EpochDate;
    }

    public String getLead() {
        return Lead;
    }

    public void setLead(String Lead) {
        this.Lead = Lead;
    }

    public String getNitrogenMonoxide() {
        return NitrogenMonoxide;
    }

    public void setNitrogenMonoxide(String NitrogenMonoxide) {
        this.NitrogenMonoxide = NitrogenMonoxide;
    }

    public String getOzone() {
        return Ozone;
    }

    public void setOzone(String Ozone) {
        this.Ozone = Ozone;
    }

    /**
     * Prints every field under the label ClassPojo rather than the class name. Unset string fields
     * print as null, while PM10 prints 0.
     */
    @Override
    public String toString() {
        return "ClassPojo [Source = " + Source + ", ParticulateMatter2_5 = " + ParticulateMatter2_5
                + ", ParticulateMatter10 = " + ParticulateMatter10 + ", Index = " + Index
                + ", SulfurDioxide = " + SulfurDioxide + ", Date = " + Date + ", CarbonMonoxide = "
                + CarbonMonoxide + ", NitrogenDioxide = " + NitrogenDioxide + ", EpochDate = " +
                EpochDate + ", Lead = " + Lead + ", NitrogenMonoxide = " + NitrogenMonoxide +
                ", Ozone = " + Ozone + "]";
    }
}
