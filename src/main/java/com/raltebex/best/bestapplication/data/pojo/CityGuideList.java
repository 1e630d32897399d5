/*
 * Carries a city-guide entry between JSON and screens. Gson fills the private fields from their
 * SerializedName keys, and the Parcelable methods flatten the object into a Parcel and rebuild it,
 * so it can travel in an Intent or Bundle. The Gson mapping and the Parcel round trip are
 * independent of each other. A new field must be added to writeToParcel and to the Parcel
 * constructor at the same position.
 */
package com.raltebex.best.bestapplication.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One city-guide place: name, description, the name of its image (fetched with getimage) and its
 * coordinates as strings. Gson fills it from JSON, and it moves to the details screen as a
 * Parcelable.
 */
public class CityGuideList implements Parcelable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("imageName")
    @Expose
    private String imageName;
    /**
     * Latitude and longitude are strings, so a caller must parse them to use them as numbers, and
     * a bad value fails at that point, not here.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel layout is these five strings in this order; the Parcel constructor reads them back
     * in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeString(this.imageName);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
    }

    /**
     * readString returns null for a null that writeString wrote, so null fields survive the round
     * trip unchanged.
     */
    protected CityGuideList(Parcel in) {
        this.name = in.readString();
        this.description = in.readString();
        this.imageName = in.readString();
        this.latitude = in.readString();
        this.longitude = in.readString();
    }

    /**
     * Android looks this field up by the name CREATOR through reflection when unparcelling, so it
     * must stay public static final.
     */
    public static final Creator<CityGuideList> CREATOR = new Creator<CityGuideList>() {
        @Override
        public CityGuideList createFromParcel(Parcel source) {
            return new CityGuideList(source);
        }

        @Override
        public CityGuideList[] newArray(int size) {
            // Returns an array of nulls of the requested size for the framework to fill.
            return new CityGuideList[size];
        }
    };

}
