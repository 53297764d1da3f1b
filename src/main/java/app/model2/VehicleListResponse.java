package app.model2;

import pc.c_2;

/**
 * Response envelope. A tab's answers sit under Data, then Probing, as either Charging or Range.
 */
public class VehicleListResponse {
    /**
     * hasError has no getter and shows up only through toString.
     */
    @c_2("HasError")
    private boolean hasError;

    @c_2("MessageCode")
    private String messageCode;

    @c_2("Message")
    private String message;

    @c_2("Data")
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

    @Override
    public String toString() {
        // data is printed with its own toString. ProbingData does not override it, so it prints in
        // the default Object form.
        return "VehicleListResponseModel{" +
                "hasError=" + hasError +
                ", messageCode='" + messageCode + '\'' +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    public static class ProbingData {
        @c_2("Probing")
        private CategoryResponse probing;


        public CategoryResponse getProbing() {
            return probing;
        }

    }

    public static class CategoryResponse {
        @c_2("Charging")
        private ChargingProbingModel ChargingProbingCategory;

        @c_2("Range")
        private VehicleUsageDetails rangeResponse;

        /**
         * TabId has no getter.
         */
        @c_2("TabId")
        private String TabId;


        public ChargingProbingModel getChargingProbingCategory() {
            return ChargingProbingCategory;
        }

        public VehicleUsageDetails getRange() {
            return rangeResponse;
        }
    }


    /**
     * Fields are boxed, so each may be null. Unboxing a null getAnswerCheck() into a boolean
     * throws.
     */
    public static class AnswerItem {


        @c_2("AnswerID")
        private Integer AnswerID;

        @c_2("AnswerCheck")
        private Boolean AnswerCheck;

        @c_2("AnswerValue")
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
