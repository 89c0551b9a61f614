/*
 * Immutable Gson model of one Csc item: a region id, coordinates and four text fields, all set
 * once in the constructor.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Room entity (table Csc) and the item of csc.json.
 */
public class Csc {

    @Expose
    @SerializedName("regId")
    private final String mRegId;

    /**
     * Latitude comes from JSON "lat" but longitude from "longitude", so the two keys are not
     * symmetrical.
     */
    @Expose
    @SerializedName("lat")
    private final double mLat;

    @Expose
    @SerializedName("longitude")
    private final double mLongitude;

    @Expose
    @SerializedName("info1")
    private final String mInfo1;

    @Expose
    @SerializedName("info2")
    private final String mInfo2;

    @Expose
    @SerializedName("info3")
    private final String mInfo3;

    @Expose
    @SerializedName("info4")
    private final String mInfo4;

    /**
     * When Gson builds the object this constructor is not run, so a key missing from the JSON
     * leaves 0.0 or null.
     */
    public Csc(String regId, double lat, double longitude, String info1, String info2, String info3, String info4) {
        mRegId = regId;
        mLat = lat;
        mLongitude = longitude;
        mInfo1 = info1;
        mInfo2 = info2;
        mInfo3 = info3;
        mInfo4 = info4;
    }

    public String getRegId() {
        return mRegId;
    }

    public double getLat() {
        return mLat;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public String getInfo1() {
        return mInfo1;
    }

    public String getInfo2() {
        return mInfo2;
    }

    public String getInfo3() {
        return mInfo3;
    }

    public String getInfo4() {
        return mInfo4;
    }
}
