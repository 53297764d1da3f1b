/*
 * Gson-mapped API reply holding an integer payload, an error flag and a message, read through
 * getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ApiResponse2 {

    @SerializedName("Data")
    private int data;
    @SerializedName("HasError")
    private boolean hasError;
    @SerializedName("Message")
    private String message;
    @SerializedName("MessageCode")
    private String messageCode;

    /**
     * Gives Gson a no-argument constructor to instantiate before it fills the fields.
     */
    public ApiResponse2() {}

    public int getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasError() {
        return hasError;
    }

}
