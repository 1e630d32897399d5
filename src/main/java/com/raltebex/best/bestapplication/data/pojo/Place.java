/*
 * Plain model for a saved location. Gson turns it to and from JSON using its field names, with no
 * annotations, so renaming a field breaks entries that are already stored.
 */
package com.raltebex.best.bestapplication.data.pojo;

/**
 * A saved place or bus stop (favourites, recents, home/work), kept in the local database.
 * The type is 1 for a place and 3 for a bus stop; it is set with setPlaceType and read with getType.
 */
public class Place {

    private String placeName;
    private String locality;
    private String nickname;
    private double placeLatitude;
    private double placeLongitude;
    /**
     * Defaults to 0 until setPlaceType is called, so a Place built by any constructor has neither
     * documented type.
     */
    private int type;

    public Place() {
    }

    /**
     * The Double parameters are unboxed into double fields, so passing null throws
     * NullPointerException.
     */
    public Place(String placeName, String locality, Double placeLatitude, Double placeLongitude) {
        this.placeName = placeName;
        this.locality = locality;
        this.placeLatitude = placeLatitude;
        this.placeLongitude = placeLongitude;
    }

    /**
     * Leaves locality, nickname and type unset: null, null and 0.
     */
    public Place(String placeName, double placeLatitude, double placeLongitude) {
        this.placeName = placeName;
        this.placeLatitude = placeLatitude;
        this.placeLongitude = placeLongitude;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public double getPlaceLatitude() {
        return placeLatitude;
    }

    public void setPlaceLatitude(double placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public double getPlaceLongitude() {
        return placeLongitude;
    }

    public void setPlaceLongitude(double placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public int getType() {
        return type;
    }

    /**
     * The setter is named setPlaceType while the getter is getType; Gson ignores both and uses the
     * field name type.
     */
    public void setPlaceType(int type) {
        this.type = type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLocality() {
        return locality;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

}
