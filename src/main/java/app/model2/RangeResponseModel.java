/*
 * Response envelope whose "Data" object carries a question category and an RO id. Callers check
 * getMessageCode or getMessage and then read getData().getQCategoryCode().
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class RangeResponseModel {

    @SerializedName("HasError")
    private boolean hasError;

    @SerializedName("MessageCode")
    private String messageCode;

    @SerializedName("Message")
    private String message;

    /**
     * Stays null when the JSON has no "Data" object, so getData().getQCategoryCode() throws
     * NullPointerException in that case.
     */
    @SerializedName("Data")
    private ResponseData data;

    public ResponseData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public class ResponseData {

        @SerializedName("QCategoryId")
        private int qCategoryId;

        @SerializedName("QCategoryCode")
        private String qCategoryCode;

        @SerializedName("RoId")
        private int roId;

        public String getQCategoryCode() {
            return qCategoryCode;
        }

    }
}
