/*
 * Read-only holder Gson fills with a region code and that region's list of phone strings.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The support phones of one region, keyed by Region.getCode().
 */
public class SupportResponse {

    @Expose
    @SerializedName("region")
    private String mRegion;

    @Expose
    @SerializedName("phones")
    private List<String> mPhones;

    public String getRegion() {
        return mRegion;
    }

    /**
     * Null if the reply omitted phones; callers must check before iterating.
     */
    public List<String> getPhones() {
        return mPhones;
    }
}
