/*
 * Stores the app's local lists in SQLite (SOS contacts, recent and favourite journeys, recent and
 * favourite places or bus stops, and tracked buses) and maps their rows to Journey, Place,
 * TrustedContact and TrackBus objects. Each public method gets the database from the shared
 * SQLiteHelper, runs its statements and closes it before returning. Readers build a fresh list row
 * by row from named cursor columns. The journey and place inserts first delete any matching row,
 * then drop the oldest row once five or more remain, and then insert. Lists filled only through
 * these methods therefore stay at five entries, or five per type for favourite places. Names that
 * go straight into SQL text are passed through checkValue first.
 */
package com.raltebex.best.bestapplication.data.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raltebex.best.bestapplication.data.pojo.Journey;
import com.raltebex.best.bestapplication.data.pojo.Place;
import com.raltebex.best.bestapplication.data.pojo.TrackBus;
import com.raltebex.best.bestapplication.data.pojo.TrustedContact;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    /**
     * Shared by every method. SQLiteOpenHelper opens the file on the first get...Database call and
     * creates or upgrades the schema at that point.
     */
    private SQLiteHelper sqLiteHelper;

    public DatabaseHelper(Context context) {
        // Version 2 makes SQLiteHelper.onUpgrade run once on a device that still holds a version 1
        // database, before the first query there.
        sqLiteHelper = new SQLiteHelper(context, "BestAppDatabase", null, 2);
    }

    /**
     * Doubles each single quote so a value can sit inside a quoted SQL literal. For example, Men's
     * Hall becomes Men''s Hall and then matches the stored Men's Hall. Values passed through
     * ContentValues or bound arguments do not go through this step. A null argument throws
     * NullPointerException at contains.
     */
    private String checkValue(String content){
        if (content.contains("'"))
            content = content.replace("'","''");
        return content;
    }
    /**
     * Empties all six tables but keeps their definitions, so later inserts work without recreating
     * the schema.
     */
    public void clearDBData(){
        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();
        myWritableDb.execSQL("DELETE FROM SOS_CONTACTS");
        myWritableDb.execSQL("DELETE FROM RECENT_JOURNEYS");
        myWritableDb.execSQL("DELETE FROM FAVOURITE_PLACES_BUSSTOP");
        myWritableDb.execSQL("DELETE FROM FAVOURITE_JOURNEYS");
        myWritableDb.execSQL("DELETE FROM RECENT_PLACES");
        myWritableDb.execSQL("DELETE FROM TRACK_BUS");
        myWritableDb.close();
    }
    /**
     * The query has no ORDER BY, so rows come back in SQLite's scan order. An empty table gives an
     * empty list, not null.
     */
    public List<Journey> getFavouriteJourneys() {

        List<Journey> journeyList = new ArrayList<>();

        SQLiteDatabase myWritableDb = sqLiteHelper.getReadableDatabase();

        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM FAVOURITE_JOURNEYS;", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Journey journey = new Journey();

                journey.setSource(cursor.getString(cursor.getColumnIndex("SOURCE_NAME")));
                journey.setDestination(cursor.getString(cursor.getColumnIndex("DESTINATION_NAME")));
                journey.setSourceLatitude(cursor.getDouble(cursor.getColumnIndex("SOURCE_LAT")));
                journey.setSourceLongitude(cursor.getDouble(cursor.getColumnIndex("SOURCE_LONG")));
                journey.setDestLatitude(cursor.getDouble(cursor.getColumnIndex("DESTINATION_LAT")));
                journey.setDestLongitude(cursor.getDouble(cursor.getColumnIndex("DESTINATION_LONG")));

                journeyList.add(journey);
            }
            cursor.close();
        }

        myWritableDb.close();

        return journeyList;
    }

    public List<Place> getFavouritePlaces(int type) {

        List<Place> placeList = new ArrayList<>();
        // The column's numeric affinity turns the text '3' into 3 before comparing, so passing 3
        // matches rows stored with type 3. Rows are returned newest first by TIMESTAMP.
        String query = "SELECT * FROM FAVOURITE_PLACES_BUSSTOP WHERE TYPE='" + type + "' ORDER BY TIMESTAMP DESC;";

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        Cursor cursor = myWritableDb.rawQuery(query, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Place place = new Place();

                place.setPlaceName(cursor.getString(cursor.getColumnIndex("NAME")));
                // LATITUDE and LONGITUDE are declared string, but numeric affinity stores numeric
                // text as REAL, so getDouble returns the stored value.
                place.setPlaceLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));
                place.setPlaceLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));
                place.setPlaceType(cursor.getInt(cursor.getColumnIndex("TYPE")));
                place.setNickname(cursor.getString(cursor.getColumnIndex("NICKNAME")));
                place.setLocality(cursor.getString(cursor.getColumnIndex("LOCALITY")));

                placeList.add(place);
            }
            cursor.close();
        }
        myWritableDb.close();

        return placeList;
    }

    /**
     * Uses the same column mapping as getFavouriteJourneys, but returns the most recent journey
     * first.
     */
    public List<Journey> getRecentJourneys() {

        List<Journey> journeyList = new ArrayList<>();

        SQLiteDatabase myWritableDb = sqLiteHelper.getReadableDatabase();

        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM RECENT_JOURNEYS ORDER BY TIMESTAMP DESC;", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Journey journey = new Journey();

                journey.setSource(cursor.getString(cursor.getColumnIndex("SOURCE_NAME")));
                journey.setDestination(cursor.getString(cursor.getColumnIndex("DESTINATION_NAME")));
                journey.setSourceLatitude(cursor.getDouble(cursor.getColumnIndex("SOURCE_LAT")));
                journey.setSourceLongitude(cursor.getDouble(cursor.getColumnIndex("SOURCE_LONG")));
                journey.setDestLatitude(cursor.getDouble(cursor.getColumnIndex("DESTINATION_LAT")));
                journey.setDestLongitude(cursor.getDouble(cursor.getColumnIndex("DESTINATION_LONG")));

                journeyList.add(journey);
            }
            cursor.close();
        }

        myWritableDb.close();

        return journeyList;
    }

    /**
     * Unlike getFavouritePlaces, this reads no NICKNAME, since the RECENT_PLACES table has no such
     * column.
     */
    public List<Place> getRecentPlaces() {

        List<Place> placeList = new ArrayList<>();

        SQLiteDatabase myWritableDb = sqLiteHelper.getReadableDatabase();

        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM RECENT_PLACES ORDER BY TIMESTAMP DESC;", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                Place place = new Place();

                place.setPlaceName(cursor.getString(cursor.getColumnIndex("NAME")));
                place.setPlaceLatitude(cursor.getDouble(cursor.getColumnIndex("LATITUDE")));
                place.setPlaceLongitude(cursor.getDouble(cursor.getColumnIndex("LONGITUDE")));
                // getInt works on TYPE because numeric affinity stores "3" as 3.
                place.setPlaceType(cursor.getInt(cursor.getColumnIndex("TYPE")));
                place.setLocality(cursor.getString(cursor.getColumnIndex("LOCALITY")));

                placeList.add(place);
            }
            cursor.close();
        }

        myWritableDb.close();

        return placeList;
    }

    public List<TrustedContact> getSosContacts(String contactType) {

        List<TrustedContact> sosContactList = new ArrayList<>();
        String query = "SELECT * FROM SOS_CONTACTS WHERE CONTACT_TYPE=?;";

        SQLiteDatabase myWritableDb = sqLiteHelper.getReadableDatabase();

        // The type is trimmed and bound as an argument, so no quote doubling is needed. A stored
        // CONTACT_TYPE with surrounding spaces would not match.
        Cursor cursor = myWritableDb.rawQuery(query, new String[]{contactType.trim()});
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TrustedContact trustedContact = new TrustedContact();

                trustedContact.setContactName(cursor.getString(cursor.getColumnIndex("CONTACT_NAME")));
                trustedContact.setContactNo(cursor.getString(cursor.getColumnIndex("CONTACT_NUMBER")));
                trustedContact.setContactType(cursor.getString(cursor.getColumnIndex("CONTACT_TYPE")));

                sosContactList.add(trustedContact);
            }
            cursor.close();
        }

        myWritableDb.close();
        return sosContactList;
    }

    /*
    * Get a list of Buses on which user was tracking
    * */
    public List<TrackBus> getTrackBuses() {

        List<TrackBus> busList = new ArrayList<>();

        SQLiteDatabase myWritableDb = sqLiteHelper.getReadableDatabase();

        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM TRACK_BUS", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TrackBus trackBusInfo = new TrackBus();
                trackBusInfo.setSource(cursor.getString(cursor.getColumnIndex("SOURCE")));
                trackBusInfo.setDestination(cursor.getString(cursor.getColumnIndex("DESTINATION")));
                trackBusInfo.setDateTime(cursor.getString(cursor.getColumnIndex("TRACK_DATE_TIME")));
                trackBusInfo.setFare(cursor.getString(cursor.getColumnIndex("FARE")));
                trackBusInfo.setRating(cursor.getString(cursor.getColumnIndex("RATING")));
                trackBusInfo.setTime(cursor.getString(cursor.getColumnIndex("TRACK_TIME")));
                trackBusInfo.setRouteId(cursor.getString(cursor.getColumnIndex("ROUTE_ID")));
                trackBusInfo.setBusNo(cursor.getString(cursor.getColumnIndex("BUS_NO")));
                trackBusInfo.setSourceId(cursor.getString(cursor.getColumnIndex("BUS_SOURCE_ID")));
                trackBusInfo.setDestinationId(cursor.getString(cursor.getColumnIndex("BUS_DEST_ID")));
                trackBusInfo.setRouteDisplayName(cursor.getString(cursor.getColumnIndex("ROUTE_DISPLAY_NAME")));
                trackBusInfo.setRouteName(cursor.getString(cursor.getColumnIndex("ROUTE_NAME")));
                trackBusInfo.setDate(cursor.getString(cursor.getColumnIndex("TRACK_DATE")));
                // Only the last row the cursor returns is flagged as being tracked, and every
                // earlier row gets false. With no ORDER BY, that last row follows SQLite's scan
                // order.
                if (cursor.isLast()){
                    trackBusInfo.setInTracking(true);
                } else {
                    trackBusInfo.setInTracking(false);
                }
                busList.add(trackBusInfo);
            }
            cursor.close();
        }

        myWritableDb.close();

        return busList;
    }

    public void insertFavouriteJourney(ContentValues contentValues, String source, String destination) {

        // Both names are escaped because they go into the DELETE text below. The contentValues are
        // inserted exactly as given.
        source = checkValue(source);
        destination = checkValue(destination);

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        // Deleting an existing copy first means re-adding a journey refreshes its TIMESTAMP
        // instead of duplicating it. It also means the count below already excludes that copy.
        myWritableDb.execSQL("DELETE FROM FAVOURITE_JOURNEYS WHERE  SOURCE_NAME= '" + source.trim() + "' AND DESTINATION_NAME='" + destination.trim() + "';");
        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM FAVOURITE_JOURNEYS;",null);

        // Worked case: with five rows and a new journey, the count is 5, so the oldest is deleted
        // and the insert brings the total back to five. Re-adding one of the five gives a count of
        // 4 after the delete above, so nothing else is removed. All rows that share the oldest
        // TIMESTAMP, which has one-second resolution, are removed together.
        if (cursor.getCount() >= 5)
            myWritableDb.execSQL("DELETE FROM FAVOURITE_JOURNEYS WHERE  TIMESTAMP IN " +
                    "(SELECT TIMESTAMP FROM FAVOURITE_JOURNEYS " +
                    "ORDER BY TIMESTAMP ASC LIMIT 1);");
        myWritableDb.insert("FAVOURITE_JOURNEYS",null,contentValues);
        cursor.close();
        myWritableDb.close();
    }

    public void insertPlace(ContentValues contentValues, String placeName, int placeType) {

        placeName = checkValue(placeName);
        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();
        // This duplicate delete matches NAME across every type. The count and the oldest-row
        // delete below look only at rows of placeType.
        myWritableDb.execSQL("DELETE FROM FAVOURITE_PLACES_BUSSTOP WHERE  NAME= '" + placeName.trim() + "';");
        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM FAVOURITE_PLACES_BUSSTOP WHERE TYPE='" + placeType + "' ORDER BY TIMESTAMP DESC;",null);

        if (cursor.getCount() >= 5)
            myWritableDb.execSQL("DELETE FROM FAVOURITE_PLACES_BUSSTOP WHERE  TIMESTAMP IN " +
                    "(SELECT TIMESTAMP FROM FAVOURITE_PLACES_BUSSTOP " +
                    "WHERE TYPE='" + placeType + "' ORDER BY TIMESTAMP ASC LIMIT 1);");
        myWritableDb.insert("FAVOURITE_PLACES_BUSSTOP",null,contentValues);
        cursor.close();
        myWritableDb.close();

    }

    public void insertRecentJourney(ContentValues contentValues) {

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        // These names are read from the ContentValues and are not trimmed, unlike in
        // insertFavouriteJourney. Both keys must hold Strings: a missing key gives null, and
        // checkValue then throws.
        String source = checkValue((String) contentValues.get("SOURCE_NAME"));
        String destination = checkValue((String) contentValues.get("DESTINATION_NAME"));

        myWritableDb.execSQL("DELETE FROM RECENT_JOURNEYS WHERE SOURCE_NAME = '" + source + "' AND DESTINATION_NAME = '" + destination + "';");
        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM RECENT_JOURNEYS ORDER BY TIMESTAMP DESC;", null);

        // Applies the same five-row cap as the favourite lists, counted after the duplicate has
        // been deleted.
        if (cursor.getCount() >= 5)
            myWritableDb.execSQL("DELETE FROM RECENT_JOURNEYS WHERE  TIMESTAMP IN " +
                    "(SELECT TIMESTAMP FROM RECENT_JOURNEYS " +
                    "ORDER BY TIMESTAMP ASC LIMIT 1);");
        myWritableDb.insert("RECENT_JOURNEYS", null, contentValues);
        cursor.close();
        myWritableDb.close();

    }

    public void insertRecentPlace(ContentValues contentValues, String placeName) {

        placeName = checkValue(placeName);

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        // The trimmed, escaped name removes an earlier visit to the same place, so it moves to the
        // top of getRecentPlaces instead of appearing twice.
        myWritableDb.execSQL("DELETE FROM RECENT_PLACES WHERE  NAME= '" + placeName.trim() + "';");

        Cursor cursor = myWritableDb.rawQuery("SELECT * FROM RECENT_PLACES ORDER BY TIMESTAMP DESC;",null);

        if (cursor.getCount() >= 5)
            myWritableDb.execSQL("DELETE FROM RECENT_PLACES WHERE  TIMESTAMP IN " +
                    "(SELECT TIMESTAMP FROM RECENT_PLACES " +
                    "ORDER BY TIMESTAMP ASC LIMIT 1);");
        myWritableDb.insert("RECENT_PLACES",null,contentValues);
        cursor.close();
        myWritableDb.close();

    }

    public void insertSosCommonContact(ContentValues contentValues, String contactName) {

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        // Common contacts are deduplicated by name and user contacts below by number. Neither list
        // has a cap, and the bound argument needs no quote doubling.
        myWritableDb.execSQL("DELETE FROM SOS_CONTACTS WHERE  CONTACT_NAME= ?;", new Object[]{contactName.trim()});
        myWritableDb.insert("SOS_CONTACTS",null,contentValues);
        myWritableDb.close();
    }

    public void insertSosUserContact(ContentValues contentValues, String number) {

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        myWritableDb.execSQL("DELETE FROM SOS_CONTACTS WHERE  CONTACT_NUMBER= ?;", new Object[]{number.trim()});
        myWritableDb.insert("SOS_CONTACTS",null,contentValues);
        myWritableDb.close();

    }

    /**
     * The name is quote-doubled but not trimmed, so it must equal the stored NAME exactly. Any
     * number of matching rows gives true.
     */
    public boolean isBusStopFavourite(String busStopPlaceName) {

        // type 3 marks bus stops
        String query = "SELECT * FROM FAVOURITE_PLACES_BUSSTOP WHERE TYPE='3' AND NAME='"
                + checkValue(busStopPlaceName) + "';";

        boolean isFavourite = false;

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        Cursor cursor = myWritableDb.rawQuery(query, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isFavourite = true;
            }
            cursor.close();
        }

        myWritableDb.close();

        return isFavourite;
    }

    public boolean isJourneyFavourite(String source, String destination) {

        source = checkValue(source);
        destination = checkValue(destination);

        // Trims and matches both names the same way insertFavouriteJourney's delete does, so a
        // journey saved there is found here.
        String query = "SELECT * FROM FAVOURITE_JOURNEYS WHERE  SOURCE_NAME= '" + source.trim() + "' AND DESTINATION_NAME='"
                + destination.trim() + "';";

        boolean isJourneyFavourite = false;

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        Cursor cursor = myWritableDb.rawQuery(query, null);

        if (cursor != null) {
            if (cursor.getCount() > 0) {
                isJourneyFavourite = true;
            }
            cursor.close();
        }

        myWritableDb.close();

        return isJourneyFavourite;
    }

    public void removeJourneyFromFavourite(String source, String destination) {

        source = checkValue(source);
        destination = checkValue(destination);

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();
        myWritableDb.execSQL("DELETE FROM FAVOURITE_JOURNEYS WHERE  SOURCE_NAME= '" + source.trim() + "' AND DESTINATION_NAME='" + destination.trim() + "';");
        myWritableDb.close();

    }

    public void removePlaceFromFavourite(String placeName, int placeType) {

        placeName = checkValue(placeName);

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();
        // Only the given type is removed, so the same name stored under another type stays. The
        // name is not trimmed here.
        myWritableDb.execSQL("DELETE FROM FAVOURITE_PLACES_BUSSTOP WHERE TYPE='" + placeType + "' AND NAME='" + placeName + "';");
        myWritableDb.close();

    }

    public void setTrackBusData(ContentValues contentValues) {

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();
        // Appends with no duplicate check or cap, so each call adds one row, and getTrackBuses
        // treats the last row as the current one.
        myWritableDb.insert("TRACK_BUS", null, contentValues);
        myWritableDb.close();
    }

    public void updateSosContact(ContentValues contentValues, TrustedContact trustedContact) {

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        // The row is found by the number held in trustedContact. If contentValues changes
        // CONTACT_NUMBER, trustedContact must still carry the old number.
        myWritableDb.update("SOS_CONTACTS", contentValues, "CONTACT_NUMBER = ? ", new String[]{trustedContact.getContactNo()});
        myWritableDb.close();

    }

    public void deleteSosContact(String number, String contactType) {

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();

        // Matched on the number, as the user-contact insert and update do, and on the type, so a
        // helpline with the same number stays.
        myWritableDb.execSQL("DELETE FROM SOS_CONTACTS WHERE  CONTACT_NUMBER= ? AND CONTACT_TYPE= ?;", new Object[]{number, contactType});
        myWritableDb.close();
    }

    /*
    * Update the user given rating in the database
    * */
    public void updateUserRating(int rating, String sourceId, String destinationId, String trackId) {

        SQLiteDatabase myWritableDb = sqLiteHelper.getWritableDatabase();
        // The rating is bound as text. RATING's numeric affinity stores it as an integer, and
        // getTrackBuses reads it back with getString as the same digits. trackId is compared with
        // TRACK_DATE_TIME, so all three ids must equal the stored strings.
        myWritableDb.execSQL("UPDATE TRACK_BUS SET RATING = ? WHERE BUS_SOURCE_ID = ? " +
                "AND BUS_DEST_ID = ? AND TRACK_DATE_TIME = ?;",
                new Object[]{String.valueOf(rating), sourceId, destinationId, trackId});
        myWritableDb.close();
    }
}
