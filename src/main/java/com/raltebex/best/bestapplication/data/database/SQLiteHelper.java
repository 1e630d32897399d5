/*
 * Creates and migrates the schema of the app's SQLite database for DatabaseHelper. onCreate builds
 * all six tables the first time the database is opened. onUpgrade rebuilds SOS_CONTACTS from a
 * version 1 database with the current column types.
 */
package com.raltebex.best.bestapplication.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * Package-private, so only classes in this package can create it.
     */
    SQLiteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // SQLite gives the declared type "string" numeric affinity, so text that reads as a number
        // is stored as a number. CONTACT_NUMBER is text, so a number keeps its leading 0 or +.
        db.execSQL("CREATE TABLE SOS_CONTACTS(CONTACT_NAME string, CONTACT_NUMBER text, CONTACT_TYPE string);");
        // TIMESTAMP defaults to CURRENT_TIMESTAMP, UTC text with one-second resolution. It orders
        // the recent and favourite lists and decides which row their five-row caps delete.
        db.execSQL("CREATE TABLE RECENT_JOURNEYS(SOURCE_NAME string, SOURCE_LAT double, SOURCE_LONG double, DESTINATION_NAME string, DESTINATION_LAT double, DESTINATION_LONG double, TIMESTAMP TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
        db.execSQL("CREATE TABLE FAVOURITE_PLACES_BUSSTOP(NAME string, LOCALITY string, NICKNAME string, LATITUDE string, LONGITUDE string, TYPE string, TIMESTAMP TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
        db.execSQL("CREATE TABLE FAVOURITE_JOURNEYS(SOURCE_NAME string, SOURCE_LAT double, SOURCE_LONG double, DESTINATION_NAME string, DESTINATION_LAT double, DESTINATION_LONG double, TIMESTAMP TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
        db.execSQL("CREATE TABLE RECENT_PLACES(NAME string, LOCALITY string, LATITUDE string, LONGITUDE string, TYPE string, TIMESTAMP TIMESTAMP DEFAULT CURRENT_TIMESTAMP);");
        db.execSQL("CREATE TABLE TRACK_BUS(SOURCE string, DESTINATION string, BUS_SOURCE_ID string, BUS_DEST_ID string, TRACK_DATE_TIME string," +
                                            " FARE string, RATING string, ROUTE_ID string, ROUTE_DISPLAY_NAME string, ROUTE_NAME string, BUS_NO string," +
                                            " TRACK_DATE string, TRACK_TIME string);");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 declared CONTACT_NUMBER "string"; its rows move to the text column of version 2.
        if (oldVersion < 2) {
            // Renaming first keeps the old rows while the new table takes the original name.
            db.execSQL("ALTER TABLE SOS_CONTACTS RENAME TO SOS_CONTACTS_V1;");
            db.execSQL("CREATE TABLE SOS_CONTACTS(CONTACT_NAME string, CONTACT_NUMBER text, CONTACT_TYPE string);");
            // SELECT * relies on both tables having the same three columns in the same order. An
            // integer copied into the text column becomes its decimal text, for example 9876
            // becomes '9876'.
            db.execSQL("INSERT INTO SOS_CONTACTS SELECT * FROM SOS_CONTACTS_V1;");
            db.execSQL("DROP TABLE SOS_CONTACTS_V1;");
        }
    }
}
