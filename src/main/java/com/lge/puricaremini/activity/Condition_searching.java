/*
 * Holds one set of search parameters: a selected index, a day, day and month range bounds as
 * strings, and three date formats, all public fields set once by the constructor.
 */
package com.lge.puricaremini.activity;

import java.text.SimpleDateFormat;

class Condition_searching {
    public int selectedCombo = 0;
    public String day;
    public String day_from;
    public String day_to;
    public String month_from;
    public String month_to;
    public SimpleDateFormat sdf_day;
    public SimpleDateFormat sdf_week;
    public SimpleDateFormat sdf_month;

    /**
     * Stores each argument as given without checks, so nulls and ranges whose bounds are out of
     * order pass through unchanged.
     */
    public Condition_searching(int selectedCombo, String day, String day_from, String day_to, String month_from, String month_to,
                               SimpleDateFormat sdf_day, SimpleDateFormat sdf_week, SimpleDateFormat sdf_month) {
        this.selectedCombo = selectedCombo;
        this.day = day;
        this.day_from = day_from;
        this.day_to = day_to;
        this.month_from = month_from;
        this.month_to = month_to;
        this.sdf_day = sdf_day;
        // The formats are stored as references, and SimpleDateFormat is not thread-safe.
        this.sdf_week = sdf_week;
        this.sdf_month = sdf_month;
    }
}
