package probing;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the probing data call for one tab: the usual envelope, with the data left as it comes.
 */
public class ProbingDataResponse {

    @SerializedName("HasError")
    private boolean hasError;
    @SerializedName("MessageCode")
    private String messageCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private Object data;

    public boolean isHasError() {
        return hasError;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public Object getData() {
        return data;
    }
}
