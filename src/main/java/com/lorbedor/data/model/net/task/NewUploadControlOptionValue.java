package com.lorbedor.data.model.net.task;

import com.google.gson.annotations.SerializedName;

/**
 * An option value of a control as it is sent to the server.
 */
public class NewUploadControlOptionValue {
    @SerializedName("color")
    public String color;

    @SerializedName("value")
    public String value;

    public NewUploadControlOptionValue(String color, String value) {
        this.color = color;
        this.value = value;
    }
}
