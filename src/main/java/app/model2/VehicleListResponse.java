/*
 * Top-level Gson model for the vehicle probing response: an error flag, message code and message
 * wrap a Data object. The path getData().getProbing() reaches CategoryResponse, whose
 * getChargingProbingCategory() yields a ChargingProbingModel and getRange() a VehicleUsageDetails.
 * Any link in that chain is null when its key is missing.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class VehicleListResponse {
    @SerializedName("HasError")
    private boolean hasError;

    @SerializedName("MessageCode")
    private String messageCode;

    @SerializedName("Message")
    private String message;

    @SerializedName("Data")
    private ProbingData data;

    // Getters
    public ProbingData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    /**
     * ProbingData has no toString of its own, so data prints as its class name and hash code, or
     * as "null".
     */
    @Override
    public String toString() {
        return "VehicleListResponseModel{" +
                "hasError=" + hasError +
                ", messageCode='" + messageCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class ProbingData {
        @SerializedName("Probing")
        private CategoryResponse probing;


        public CategoryResponse getProbing() {
            return probing;
        }

    }

    public static class CategoryResponse {
        @SerializedName("Charging")
        private ChargingProbingModel ChargingProbingCategory;

        /**
         * Filled from the "Range" key and exposed through getRange(), not through a getter named
         * after the field.
         */
        @SerializedName("Range")
        private VehicleUsageDetails rangeResponse;

        @SerializedName("TabId")
        private String TabId;


        public ChargingProbingModel getChargingProbingCategory() {
            return ChargingProbingCategory;
        }

        public VehicleUsageDetails getRange() {
            return rangeResponse;
        }
    }


    /**
     * Boxed Integer and Boolean keep a missing or JSON-null key as null instead of 0 or false.
     * Unboxing getAnswerCheck() in a condition without a null check therefore throws
     * NullPointerException.
     */
    public static class AnswerItem {


        @SerializedName("AnswerID")
        private Integer AnswerID;

        @SerializedName("AnswerCheck")
        private Boolean AnswerCheck;

        @SerializedName("AnswerValue")
        private String AnswerValue;

        public Boolean getAnswerCheck() {
            return AnswerCheck;
        }

        public Integer getAnswerID() {
            return AnswerID;
        }

        public String getAnswerValue() {
            return AnswerValue;
        }
    }
}
