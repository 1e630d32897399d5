// Stand-in for the Google Play services client class of the same name, written for this app;
// it holds only the members the app calls.
package com.google.android.gms.maps.model;

/** A marker placed by GoogleMap.addMarker, with its options' position and title. */
public final class Marker {
    private final LatLng position;
    private final String title;
    private Object tag;
    private float zIndex;

    public Marker(MarkerOptions options) {
        this.position = options.position;
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }
}
