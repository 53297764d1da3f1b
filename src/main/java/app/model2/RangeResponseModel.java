package app.model2;

import pc.c_2;

public class RangeResponseModel {

    @c_2("HasError")
    private boolean hasError;

    @c_2("MessageCode")
    private String messageCode;

    @c_2("Message")
    private String message;

    @c_2("Data")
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

    /**
     * ResponseData is an inner class, not a static one, so creating it needs an enclosing
     * RangeResponseModel. Only QCategoryCode has a getter.
     */
    public class ResponseData {

        @c_2("QCategoryId")
        private int qCategoryId;

        @c_2("QCategoryCode")
        private String qCategoryCode;

        @c_2("RoId")
        private int roId;

        public String getQCategoryCode() {
            return qCategoryCode;
        }

    }
}
