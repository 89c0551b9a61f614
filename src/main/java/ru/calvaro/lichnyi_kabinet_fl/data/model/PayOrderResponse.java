/*
 * Reply to a payment order with the order id and the payment form address, plus the shared error
 * fields.
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayOrderResponse extends MessageResponse {

    @Expose
    @SerializedName("orderId")
    private String mOrderId;

    @Expose
    @SerializedName("formUrl")
    private String mFormUrl;

    public String getOrderId() {
        return mOrderId;
    }

    public String getFormUrl() {
        return mFormUrl;
    }

    /**
     * Lets a caller replace the address read from JSON.
     */
    public void setFormUrl(String formUrl) {
        mFormUrl = formUrl;
    }
}
