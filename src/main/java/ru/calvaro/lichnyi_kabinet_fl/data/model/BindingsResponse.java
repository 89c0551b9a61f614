/*
 * Reply with the list of saved cards; the list is null when the JSON has no "bindings".
 */
package ru.calvaro.lichnyi_kabinet_fl.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BindingsResponse extends MessageResponse {

    @Expose
    @SerializedName("bindings")
    private List<Binding> mBindings;

    public List<Binding> getBindings() {
        return mBindings;
    }
}
