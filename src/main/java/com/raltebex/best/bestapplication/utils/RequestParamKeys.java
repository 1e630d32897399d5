/*
 * Defines the JSON field names the app puts into request bodies, as plain string constants that
 * are implicitly public, static and final. Several constants share one value: CURRENT_LAT and
 * ORIGIN_LAT both write "originLat", CURRENT_LONGITUDE and ORIGIN_LONG both write "originLon",
 * ROUTE_NAME and TRACK_ROUTE_NAME both write "routeName", and TRACK_STOPPAGE_ID and
 * BUS_STOP_STOPPAGE_ID both write "stoppageId", so putting two of them into one JSONObject keeps
 * only the last value.
 */
package com.raltebex.best.bestapplication.utils;

public interface RequestParamKeys {

    String USER_NAME = "userName";

    String MOBILE_NO = "mobileNo";

    String EMAIL = "email";

    String ORIGIN_LONG = "originLon";
    String ORIGIN_LAT = "originLat";
    String DEST_ID = "destinationId";
    String DEST_LONG = "destinationLon";
    String DEST_LAT = "destinationLat";
    String DEPART_TIME = "departTime";
    String IS_REVERSE_ROUTE = "isReverseRoute";

    String ROUTE_NAME = "routeName";
    String VIA_POINTS = "viaPoints";
    String CURRENT_LAT = "originLat";
    String CURRENT_LONGITUDE = "originLon";
    String DESTINATION = "destination";
    String SOURCE = "source";
    String SOURCE_ID = "sourceId";
    String DESTINATION_NAME = "destinationName";
    String ORIGIN_NAME = "originName";

    String USER_LAT = "userLat";
    String USER_LON = "userLon";
    String TOKEN_ID_DEVICE = "tokenId";
    String DEVICE_ID = "deviceId";
    String DEVICE_TYPE = "deviceType";
    String COMMENT = "comment";
    String OVERALL_RATING = "overAllRating";
    String DRIVER_BEHAVIOUR_RATING = "driverBehaviourRating";
    String CONDUCTOR_BEHAVIOUR_RATING = "conducterBehaviourRating";
    String BUS_QUALITY_RATING = "busQualityRating";
    String PHONE_NO = "phoneNo";

    /**
     * Distinct from USER_LON: this writes "userLong", not "userLon".
     */
    String USER_LONG = "userLong";

    String DATE_TIME = "dateTime";

    String S_LATITUDE = "sLatitude";
    String S_LONGITUDE = "sLongitude";
    String D_LATITUDE = "dLatitude";
    String D_LONGITUDE = "dLongitude";
    String JOURNEY_START_TIME = "journeyStartTime";

    String LATITUDE = "latitude";
    String LONGITUDE = "longitude";

    String SUGGESTION_ROUTE_NO = "routeNo";
    String SUGGESTION_TEXT = "text";

    String IMAGE_NAME = "imageName";

    String EXPLORE_CURRENT_LAT = "currentUserLat";
    String EXPLORE_CURRENT_LON = "currentUserLon";


    String BUS_CURRENT_LAT = "busCurrentLat";
    String BUS_CURRENT_LON = "busCurrentLong";

    String TRACK_ROUTE_NAME = "routeName";
    /**
     * Writes "stopageName", which is a different key from BUS_STOP_NAME's "stoppageName".
     */
    String TRACK_STOP_NAME = "stopageName";
    String TRACK_STOPPAGE_ID = "stoppageId";

    String BUS_STOP_LONGITUDE = "stopLon";
    String BUS_STOP_LAT = "stopLat";
    String BUS_STOP_NAME = "stoppageName";
    String BUS_STOP_STOPPAGE_ID = "stoppageId";

    String CITY_ID = "cityId";
    String CITY_NAME = "cityName";

    /**
     * TrackBusService builds its ETA request from REG_NO, ROUTE_NAME, SOURCE_ID and DEST_ID.
     */
    String REG_NO = "regNo";
    String ROUTE_ID = "routeId";
    String S_STOPPAGE_ID = "sStoppageId";
    String D_STOPPAGE_ID = "dStoppageId";
    String BUS_REG_NO = "busRegNo";
}
