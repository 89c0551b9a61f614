/*
 * Reply carrying the tariff list together with the status fields MessageResponse defines.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TariffResponse extends MessageResponse {

    /**
     * Null when error is not 0.
     */
    @Expose
    @SerializedName("tariffs")
    private List<Tariff> mTariffs;

    /**
     * Check for null before iterating.
     */
    public List<Tariff> getTariffs() {
        return mTariffs;
    }
}
