package app.model;

public class ApiResponse2 {

    /**
     * Here Data is a single int, unlike EmployeeListResponse where Data holds a list.
     */
    @pc.c_2("Data")
    private int data;
    @pc.c_2("HasError")
    private boolean hasError;
    @pc.c_2("Message")
    private String message;
    @pc.c_2("MessageCode")
    private String messageCode;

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
