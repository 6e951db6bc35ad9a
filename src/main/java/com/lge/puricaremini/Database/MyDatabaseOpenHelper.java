/*
 * Stores particulate readings (PM1, PM25, PM10) per device in three SQLite tables: one for single
 * readings, one with a row per hour and one with a row per day. SQLiteOpenHelper calls onCreate on
 * first open, and onCreate builds the tables through the three createTable methods. Every other
 * method works on the SQLiteDatabase handle its caller passes in rather than opening one, and the
 * only state they share is the set of table-name constants. insert_trendData adds one reading to
 * the raw table, insert_conversionData adds a batch to a table the caller names,
 * Update_conversionData runs caller SQL and Delete_conversionData removes one device from all
 * three tables. The remaining insert methods fill the hourly and daily tables with generated or
 * literal rows.
 */
package com.lge.puricaremini.Database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.Nullable;

import com.lge.puricaremini.Model.TrendDBItem;
import com.lge.puricaremini.Utils.JLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Owns three tables that share the reading columns Device_ID, Date, Time, PM1, PM25, PM10 and
 * Location; only the raw table adds Is_Raw_Date and Is_Raw_Time. No table has a unique key other
 * than ID, so inserting the same reading twice stores two rows. On SQLException,
 * Delete_conversionData, insert_conversionData and insert_trendData rethrow it and leave the
 * handle open; every other write method except insert_Day and insert_Time closes the handle it
 * was given and returns without rethrowing, so callers get no error signal.
 */
public class MyDatabaseOpenHelper extends SQLiteOpenHelper {
        /**
         * The name is spliced into SQL text, unquoted in most methods and backtick-quoted in the
         * sample inserts, so it must stay a plain identifier. insert_trendData writes only to this
         * table.
         */
        public static final String m_Table_raw    = "LG_PuricareMini_Raw";
        /**
         * insert_Time_Temp and insert_Time write one row per hour here, with Date and Time held in
         * separate columns.
         */
        public static final String m_Table_time   = "LG_PuricareMini_Time";
        /**
         * insert_Day_Temp and insert_Day write one row per calendar date here.
         */
        public static final String m_Table_day    = "LG_PuricareMini_Day";

        Context context;


        /**
         * All arguments go to SQLiteOpenHelper. It opens the file only when a readable or writable
         * database is first requested, and at that point it calls onCreate if the file did not
         * exist. A null name gives an in-memory database that is lost when closed.
         */
        public MyDatabaseOpenHelper(@Nullable Context context, @Nullable String name, @Nullable SQLiteDatabase.CursorFactory factory, int version) {
                super(context, name, factory, version);
                this.context = context;
        }

        /**
         * Runs only when the database is new. The tables have no keys or references to each other,
         * so the order raw, day, time carries no dependency. No sample-data method is called here,
         * so a new database starts with three empty tables.
         */
        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
                createTable_raw(sqLiteDatabase);
                createTable_day(sqLiteDatabase);
                createTable_time(sqLiteDatabase);
        }

        /**
         * The body is empty, so raising the version passed to the constructor leaves the existing
         * tables and rows as they are.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

        }

        /**
         * Deletes one device's rows from the raw, time and day tables in that order, as three
         * separate statements with no transaction. If one statement fails, its exception is
         * rethrown and the tables after it keep that device's rows. A null deviceAddress binds as
         * NULL; Device_ID = NULL matches no row, so nothing is deleted. Matching zero rows is not
         * an error.
         */
        public void Delete_conversionData(SQLiteDatabase db, String deviceAddress){
                String strQuery;

                // Only the table name is formatted into the text. The device address is bound as
                // an argument, so quotes or other characters in it need no escaping.
                strQuery = String.format("DELETE FROM %s WHERE Device_ID = ?", m_Table_raw);
                // The catch rethrows the same exception unchanged, so a failure here also skips
                // the time and day deletes below.
                try{
                        db.execSQL(strQuery, new Object[]{deviceAddress});
                }catch (SQLException ex){
                        throw ex;
                }

                strQuery = String.format("DELETE FROM %s WHERE Device_ID = ?", m_Table_time);
                try{
                        db.execSQL(strQuery, new Object[]{deviceAddress});
                }catch (SQLException ex){
                        throw ex;
                }

                strQuery = String.format("DELETE FROM %s WHERE Device_ID = ?", m_Table_day);
                try{
                        db.execSQL(strQuery, new Object[]{deviceAddress});
                }catch (SQLException ex){
                        throw ex;
                }

        }
        /**
         * Runs caller-built SQL as a single statement with no bound arguments, so any value inside
         * strSQL must already be quoted and escaped by the caller. The statement can be any write,
         * not only an UPDATE.
         */
        public void Update_conversionData(SQLiteDatabase db, String strSQL){
                try{
                        db.execSQL(strSQL);
                }catch (SQLException ex){
                        db.close();
                        return;
                }
        }


        /**
         * Casts every element to TrendDBItem. An element of another type throws
         * ClassCastException, which is not caught here. str_table_name goes into the SQL unquoted,
         * so it must be one of the table constants. An empty list inserts nothing. There is no
         * transaction: a failure ends the loop and is rethrown, and rows already inserted stay.
         */
        public void insert_conversionData(ArrayList trendData, SQLiteDatabase db, String str_table_name){
                String strQuery;

                // Each pass re-reads element i with a fresh cast for every getter. Example: an
                // item with PM1 12.5, PM25 30.49 and PM10 7.0 formats to values (?, ?, ?, 13, 30,
                // 7), because %.0f rounds half up. The three ? slots are filled by the bound
                // arguments below.
                for (int i = 0; i < trendData.size(); i++) {
                        strQuery = String.format(Locale.KOREA, "insert into %s " +
                                "(Device_ID, Date, Time, PM1, PM25, PM10) " +
                                "values (?, ?, ?, %.0f, %.0f, %.0f)", str_table_name,
                                ((TrendDBItem) trendData.get(i)).getPM1(),
                                ((TrendDBItem) trendData.get(i)).getPM25(),
                                ((TrendDBItem) trendData.get(i)).getPM10());
                        try{
                                // Device_ID, Date and Time are bound, not formatted in, so their
                                // text needs no escaping. The PM values arrive as SQL number
                                // literals, which the REAL columns store as floating point.
                                db.execSQL(strQuery, new Object[]{
                                        ((TrendDBItem) trendData.get(i)).getDevice_ID(),
                                        ((TrendDBItem) trendData.get(i)).getDate(),
                                        ((TrendDBItem) trendData.get(i)).getTime()});
                        }catch (SQLException ex){
                                throw ex;
                        }
                }
        }

        /**
         * Adds one reading to the raw table. Location, Is_Raw_Date and Is_Raw_Time are left NULL
         * and TimeStamp takes its default. setTime is called on the caller's own object, not a
         * copy, so the caller sees whatever it changes.
         */
        public void insert_trendData(TrendDBItem trendData,SQLiteDatabase db){

                String strQuery;

                // Called before getTime is read for the bound Time value, so whatever setTime
                // assigns is what goes into the row.
                trendData.setTime();
                // Logs the unrounded values with %f at six decimals, so the log can show 12.500000
                // while the row stores 13.
                JLog.e(getClass().getSimpleName(),String.format(Locale.KOREA,"PM1:%f, PM25:%f, PM10:%f ",
                        trendData.getPM1(),
                        trendData.getPM25(),
                        trendData.getPM10()));

                // Uses the same whole-number rounding and fixed locale as insert_conversionData.
                strQuery = String.format(Locale.KOREA, "insert into %s " +
                                                     "(Device_ID, Date, Time, PM1, PM25, PM10) " +
                                                     "values (?, ?, ?, %.0f, %.0f, %.0f)", m_Table_raw,
                                trendData.getPM1(),
                                trendData.getPM25(),
                                trendData.getPM10());
                // The logged query still holds the three ? placeholders, so device ID, date and
                // time never appear in this log line.
                JLog.e(getClass().getSimpleName(),strQuery);


                try{
                        // The bound values fill the ? slots in order: device ID, then date, then
                        // time.
                        db.execSQL(strQuery, new Object[]{
                                trendData.getDevice_ID(),
                                trendData.getDate(),
                                trendData.getTime()});
                }catch (SQLException ex){
                        throw ex;
                }
        }

        /**
         * Raw table schema. AUTOINCREMENT gives each row a new ID that is not reused after
         * deletes. No insert in this file sets TimeStamp, so SQLite fills it with the UTC insert
         * moment in YYYY-MM-DD HH:MM:SS form.
         */
        public void createTable_raw(SQLiteDatabase db) {
                // The declared types DATE, TIME and TIMESTAMP give NUMERIC affinity, so a date or
                // time string stays text unless it is a well-formed number. Text gives Device_ID
                // TEXT affinity. REAL turns quoted numbers such as '20' into 20.0.
                String sql = "CREATE TABLE " + m_Table_raw +
                                "(ID INTEGER primary key autoincrement, " +
                                "Device_ID Text, Date DATE, " +
                                "Time TIME, " +
                                "TimeStamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
                                "PM1 REAL, PM25 REAL, PM10 REAL, Location TEXT, " +
                                "Is_Raw_Date INTEGER,Is_Raw_Time INTEGER)";
                // There is no IF NOT EXISTS, so running this on a database that already has the
                // table throws, and the catch below handles it.
                try{
                        db.execSQL(sql);
                }catch (SQLException ex){
                        db.close();
                        return;
                }
        }

        /**
         * Same columns as the raw table without Is_Raw_Date and Is_Raw_Time, so any insert that
         * names either of those fails on this table.
         */
        public void createTable_time(SQLiteDatabase db) {
                String sql = "CREATE TABLE " + m_Table_time +
                                "(ID INTEGER primary key autoincrement, " +
                                "Device_ID Text, Date DATE, " +
                                "Time TIME, " +
                                "TimeStamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
                                "PM1 REAL, PM25 REAL, PM10 REAL, Location TEXT)";
                try{
                        db.execSQL(sql);
                }catch (SQLException ex){
                        db.close();
                        return;
                }
        }

        /**
         * Same column list as the time table; only the name differs, so code that reads either
         * table can use one row layout.
         */
        public void createTable_day(SQLiteDatabase db) {
                String sql = "CREATE TABLE " + m_Table_day +
                                "(ID INTEGER primary key autoincrement, " +
                                "Device_ID Text, Date DATE, " +
                                "Time TIME, " +
                                "TimeStamp TIMESTAMP DEFAULT CURRENT_TIMESTAMP, " +
                                "PM1 REAL, PM25 REAL, PM10 REAL, Location TEXT)";
                try{
                        db.execSQL(sql);
                }catch (SQLException ex){
                        db.close();
                        return;
                }
        }
        // Always returns 0; min and max are ignored.
        private static int getRandomIntNum(int min, int max) {
                return 0;
        }
	/**
	 * Writes 30 rows for one device into the day table, one for each day number 01 to 30 of the
	 * month before the current one. getRandomIntNum returns 0, so every row gets 0 for PM1, PM25
	 * and PM10.
	 */
	public void insert_Day_Temp(SQLiteDatabase db, String deviceaddress) {
                Calendar cal = Calendar.getInstance();
                // Stepping back one month from a late day clamps to the earlier month's last day,
                // for example the 31st becomes the 30th. Only the year and month are kept, so the
                // clamp does not change the output.
                cal.add(Calendar.MONTH, -1);
                // The pattern ends with a dash so the loop can append a two-digit day number to
                // it.
                SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-");
                String day = dateFormat.format(cal.getTime());
                String strDate;
		for(int i = 0;i<30;i++){
			// i runs from 0 to 29, so the suffix goes from 01 (i = 0) to 30 (i = 29). The same 30
			// day numbers are used whatever the month.
			strDate = String.format("%s%02d", day, i+1);

                        // The three %d values are wrapped in quotes, so SQLite receives '0' as
                        // text and the REAL columns turn it into 0.0. The table name is
                        // concatenated in before String.format runs, so the name must contain no
                        // percent sign.
                        String strDay_01 = String.format("INSERT INTO `" + m_Table_day + "`"+
                                "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                                " VALUES (?, ?, TIME('01'), '%d', '%d', '%d')",
                                getRandomIntNum(0,150), getRandomIntNum(0,150), getRandomIntNum(0,150));
                        try{
                                // Binds the device address and the built date. The Time column
                                // gets TIME('01') from SQL, not a value from Java.
                                db.execSQL(strDay_01, new Object[]{deviceaddress, strDate});
                        }catch (SQLException ex){
                                // A failure ends the loop: rows for earlier days stay and later
                                // days are not written.
                                db.close();
                                return;
                        }
                }
        }

        /**
         * Writes 24 rows for one device into the time table. All rows carry yesterday's date, the
         * hours run from 01:00:00 to 24:00:00, and every PM value is 0 from getRandomIntNum.
         */
        public void insert_Time_Temp(SQLiteDatabase db, String deviceaddress){
                Calendar cal = Calendar.getInstance();
                // Calendar handles month and year borders, so on the first of a month this gives
                // the last day of the previous month.
                cal.add(Calendar.DATE, -1);
                SimpleDateFormat dateFormat = new SimpleDateFormat ("yyyy-MM-dd");
                String day = dateFormat.format(cal.getTime());
                String strTime;
                for(int i = 0;i<24;i++){
                        // i+1 shifts every hour up by one: i = 0 gives 01:00:00 and i = 23 gives
                        // 24:00:00, so no row has 00:00:00.
                        strTime = String.format("%02d:00:00", i+1);
                        // Unlike insert_Day_Temp, the time here is a bound string rather than an
                        // SQL TIME() call, and the date is bound as full yyyy-MM-dd text.
                        String strDay_01 = String.format("INSERT INTO `" + m_Table_time + "`"+
                                "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                                        " VALUES (?, ?, ?, '%d', '%d', '%d')", getRandomIntNum(0,150), getRandomIntNum(0,150), getRandomIntNum(0,150));
                        try{
                                // The argument order must match the ? order in the statement:
                                // device, date, hour.
                                db.execSQL(strDay_01, new Object[]{deviceaddress, day, strTime});
                        }catch (SQLException ex){
                                // Stops at the first failed hour; rows for earlier hours stay in
                                // the table.
                                db.close();
                                return;
                        }
                }
        }
        /**
         * Inserts a fixed set of 40 daily rows for one literal device ID and takes no argument but
         * the handle. Thirty-one rows cover consecutive days of one month and nine cover
         * consecutive days of the month before. PM10 is '40' in every row, while PM1 and PM25
         * vary.
         */
        void insert_Day(SQLiteDatabase db){
                // The values are quoted strings, which the REAL columns store as numbers, so '20'
                // becomes 20.0. SQLite evaluates DATE(...) and TIME(...) when the statement runs.
                String strDay_01 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-01'), TIME('01'), '20', '80', '40');";
                String strDay_02 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-02'), TIME('01'), '21', '79', '40');";
                String strDay_03 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-03'), TIME('01'), '22', '78', '40');";
                String strDay_04 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('01'), '23', '97', '40');";
                String strDay_05 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('01'), '24', '67', '40');";
                String strDay_06 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-06'), TIME('01'), '25', '97', '40');";
                String strDay_07 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-07'), TIME('01'), '26', '34', '40');";
                String strDay_08 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-08'), TIME('01'), '27', '54', '40');";
                String strDay_09 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-09'), TIME('01'), '28', '46', '40');";
                String strDay_10 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-10'), TIME('01'), '29', '23', '40');";
                String strDay_11 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-11'), TIME('01'), '13', '23', '40');";
                String strDay_12 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-12'), TIME('01'), '14', '35', '40');";
                String strDay_13 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-13'), TIME('01'), '50', '25', '40');";
                String strDay_14 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-14'), TIME('01'), '23', '45', '40');";
                String strDay_15 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-15'), TIME('01'), '24', '25', '40');";
                String strDay_16 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-16'), TIME('01'), '25', '77', '40');";
                String strDay_17 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-17'), TIME('01'), '26', '66', '40');";
                String strDay_18 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-18'), TIME('01'), '27', '46', '40');";
                String strDay_19 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-19'), TIME('01'), '28', '74', '40');";
                String strDay_20 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-20'), TIME('01'), '29', '25', '40');";
                String strDay_21 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-21'), TIME('01'), '20', '63', '40');";
                String strDay_22 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-22'), TIME('01'), '21', '35', '40');";
                String strDay_23 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-23'), TIME('01'), '22', '35', '40');";
                String strDay_24 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-24'), TIME('01'), '23', '37', '40');";
                String strDay_25 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-25'), TIME('01'), '24', '25', '40');";
                String strDay_26 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-26'), TIME('01'), '25', '25', '40');";
                String strDay_27 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-27'), TIME('01'), '26', '25', '40');";
                String strDay_28 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-28'), TIME('01'), '27', '25', '40');";
                String strDay_29 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-29'), TIME('01'), '28', '25', '40');";
                String strDay_30 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-30'), TIME('01'), '29', '25', '40');";
                String strDay_31 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-31'), TIME('01'), '23', '25', '40');";
                String strDay_32 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-19'), TIME('01'), '28', '25', '40');";
                String strDay_33 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-20'), TIME('01'), '29', '25', '40');";
                String strDay_34 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-21'), TIME('01'), '20', '25', '40');";
                String strDay_35 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-22'), TIME('01'), '21', '25', '40');";
                String strDay_36 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-23'), TIME('01'), '22', '25', '40');";
                String strDay_37 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-24'), TIME('01'), '23', '25', '40');";
                String strDay_38 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-25'), TIME('01'), '24', '25', '40');";
                String strDay_39 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-26'), TIME('01'), '25', '25', '40');";
                String strDay_40 = "INSERT INTO `" + m_Table_day + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-09-27'), TIME('01'), '26', '25', '40');";
                // Statements run in declaration order with no transaction. The first failure skips
                // every statement after it and the empty catch discards the error, so only part of
                // the set can remain.
                try {
                        db.execSQL(strDay_01);
                        db.execSQL(strDay_02);
                        db.execSQL(strDay_03);
                        db.execSQL(strDay_04);
                        db.execSQL(strDay_05);
                        db.execSQL(strDay_06);
                        db.execSQL(strDay_07);
                        db.execSQL(strDay_08);
                        db.execSQL(strDay_09);
                        db.execSQL(strDay_10);
                        db.execSQL(strDay_11);
                        db.execSQL(strDay_12);
                        db.execSQL(strDay_13);
                        db.execSQL(strDay_14);
                        db.execSQL(strDay_15);
                        db.execSQL(strDay_16);
                        db.execSQL(strDay_17);
                        db.execSQL(strDay_18);
                        db.execSQL(strDay_19);
                        db.execSQL(strDay_20);
                        db.execSQL(strDay_21);
                        db.execSQL(strDay_22);
                        db.execSQL(strDay_23);
                        db.execSQL(strDay_24);
                        db.execSQL(strDay_25);
                        db.execSQL(strDay_26);
                        db.execSQL(strDay_27);
                        db.execSQL(strDay_28);
                        db.execSQL(strDay_29);
                        db.execSQL(strDay_30);
                        db.execSQL(strDay_31);
                        db.execSQL(strDay_32);
                        db.execSQL(strDay_33);
                        db.execSQL(strDay_34);
                        db.execSQL(strDay_35);
                        db.execSQL(strDay_36);
                        db.execSQL(strDay_37);
                        db.execSQL(strDay_38);
                        db.execSQL(strDay_39);
                        db.execSQL(strDay_40);
                }
                catch (SQLException ex)
                {
                }

        }
        /**
         * Inserts 32 hourly rows for the same literal device ID that insert_Day uses: 24 on one
         * date and 8 on the next. PM25 is '25' and PM10 is '40' in every row; only PM1 changes.
         */
        void insert_Time(SQLiteDatabase db){
                // SQLite expands TIME('01:00') to 01:00:00, the same form that insert_Time_Temp
                // binds directly.
                String strTime_01 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('01:00'), '20', '25', '40');";
                String strTime_02 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('02:00'), '21', '25', '40');";
                String strTime_03 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('03:00'), '22', '25', '40');";
                String strTime_04 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('04:00'), '23', '25', '40');";
                String strTime_05 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('05:00'), '24', '25', '40');";
                String strTime_06 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('06:00'), '25', '25', '40');";
                String strTime_07 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('07:00'), '26', '25', '40');";
                String strTime_08 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('08:00'), '27', '25', '40');";
                String strTime_09 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('09:00'), '28', '25', '40');";
                String strTime_10 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('10:00'), '29', '25', '40');";
                String strTime_11 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('11:00'), '13', '25', '40');";
                String strTime_12 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('12:00'), '14', '25', '40');";
                String strTime_13 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('13:00'), '50', '25', '40');";
                String strTime_14 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('14:00'), '23', '25', '40');";
                String strTime_15 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('15:00'), '24', '25', '40');";
                String strTime_16 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('16:00'), '25', '25', '40');";
                String strTime_17 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('17:00'), '26', '25', '40');";
                String strTime_18 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('18:00'), '27', '25', '40');";
                String strTime_19 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('19:00'), '28', '25', '40');";
                String strTime_20 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('20:00'), '29', '25', '40');";
                String strTime_21 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('21:00'), '20', '25', '40');";
                String strTime_22 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('22:00'), '21', '25', '40');";
                String strTime_23 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('23:00'), '22', '25', '40');";
                String strTime_24 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-04'), TIME('24:00'), '23', '25', '40');";
                // From here the date moves one day forward and the hours restart at 08:00, running
                // to 15:00 over the last eight statements.
                String strTime_25 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('08:00'), '27', '25', '40');";
                String strTime_26 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('09:00'), '28', '25', '40');";
                String strTime_27 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('10:00'), '29', '25', '40');";
                String strTime_28 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('11:00'), '13', '25', '40');";
                String strTime_29 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('12:00'), '14', '25', '40');";
                String strTime_30 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('13:00'), '50', '25', '40');";
                String strTime_31 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('14:00'), '23', '25', '40');";
                String strTime_32 = "INSERT INTO `" + m_Table_time + "`"+
                        "(`Device_ID`,`Date`,`Time`,`PM1`,`PM25`,`PM10`) "+
                        " VALUES ('aaaa-aaaa-aaaa-aaaa', DATE('2018-10-05'), TIME('15:00'), '24', '25', '40');";
                try {
                        // Runs in the same order as insert_Day: execution stops at the first
                        // failing statement, rows inserted before it stay, and the error is
                        // discarded.
                        db.execSQL(strTime_01);
                        db.execSQL(strTime_02);
                        db.execSQL(strTime_03);
                        db.execSQL(strTime_04);
                        db.execSQL(strTime_05);
                        db.execSQL(strTime_06);
                        db.execSQL(strTime_07);
                        db.execSQL(strTime_08);
                        db.execSQL(strTime_09);
                        db.execSQL(strTime_10);
                        db.execSQL(strTime_11);
                        db.execSQL(strTime_12);
                        db.execSQL(strTime_13);
                        db.execSQL(strTime_14);
                        db.execSQL(strTime_15);
                        db.execSQL(strTime_16);
                        db.execSQL(strTime_17);
                        db.execSQL(strTime_18);
                        db.execSQL(strTime_19);
                        db.execSQL(strTime_20);
                        db.execSQL(strTime_21);
                        db.execSQL(strTime_22);
                        db.execSQL(strTime_23);
                        db.execSQL(strTime_24);
                        db.execSQL(strTime_25);
                        db.execSQL(strTime_26);
                        db.execSQL(strTime_27);
                        db.execSQL(strTime_28);
                        db.execSQL(strTime_29);
                        db.execSQL(strTime_30);
                        db.execSQL(strTime_31);
                        db.execSQL(strTime_32);
                }
                catch (SQLException ex) {
                }
        }
}
