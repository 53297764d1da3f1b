package app.booking;

import com.google.gson.annotations.SerializedName;

/**
 * Represents an inbox message.
 * Includes metadata such as message ID, user ID, title, vehicle identifiers, status, creation date and read flag.
 */
public class InboxMessage {

    @SerializedName("Id")
    private String mId;
    @SerializedName("UserId")
    private String mUserId;
    /**
     * Tagged with @SerializedName "Text" and returned by getTitle.
     */
    @SerializedName("Text")
    private String mTitle;
    @SerializedName("VehicleNo")
    private String mVehicleNo;
    @SerializedName("Status")
    private String mSTatus;
    @SerializedName("RegNo")
    private String mRegNo;
    @SerializedName("ChessisNo")
    private String mChessisNo;
    @SerializedName("CreatedDate")
    private String mCreatedDate;
    /**
     * Boxed Boolean, so it can be null. Only getIsRead reads it.
     */
    @SerializedName("IsRead")
    private Boolean IsRead;

    public String getCreatedDate() {
        return mCreatedDate;
    }

    public String getRegNo() {
        return mRegNo;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Maps null to false, so callers cannot tell a message marked unread from one whose flag was
     * never set.
     */
    public Boolean getIsRead() {
        return IsRead == null ? false : IsRead;
    }

}
