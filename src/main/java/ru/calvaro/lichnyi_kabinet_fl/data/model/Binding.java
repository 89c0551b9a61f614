/*
 * Gson model of one saved bank card, with its masked number, expiry, bank and a brand mapped to a
 * logo drawable.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ru.calvaro.lichnyi_kabinet_fl.R;

/**
 * One saved card from getBindings.php.
 */
public class Binding {

    @Expose
    @SerializedName("bindingId")
    private String bindingId;

    /**
     * Masked card number, e.g. "220070******1234".
     */
    @Expose
    @SerializedName("pan")
    private String pan;

    /**
     * "MM/yy".
     */
    @Expose
    @SerializedName("expiry")
    private String expiry;

    /**
     * "MIR", "VISA" or "MASTERCARD".
     */
    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("bank")
    private String bank;

    public String getBindingId() {
        return bindingId;
    }

    public String getPan() {
        return pan;
    }

    public String getExpiry() {
        return expiry;
    }

    public String getBank() {
        return bank;
    }

    /**
     * Drawable of the brand, 0 (no image) for an unknown one.
     */
    public int getBrandLogo() {
        // The brand match is exact and case-sensitive: "VISA" gives ic_brand_visa, while "Visa" or
        // a null brand gives 0.
        if ("MIR".equals(brand))
            return R.drawable.ic_brand_mir;
        if ("VISA".equals(brand))
            return R.drawable.ic_brand_visa;
        if ("MASTERCARD".equals(brand))
            return R.drawable.ic_brand_mastercard;
        // Callers must treat 0 as no drawable; the raw brand string has no getter.
        return 0;
    }
}
