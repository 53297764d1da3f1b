package app.booking;

import pc.c_2;

/**
 * Represents an inbox message.
 * Includes metadata such as message ID, user ID, title, vehicle identifiers, status, creation date and read flag.
 */
public class InboxMessage {

    @c_2("Id")
    private String mId;
    @c_2("UserId")
    private String mUserId;
    /**
     * Tagged with c_2 "Text" and returned by getTitle.
     */
    @c_2("Text")
    private String mTitle;
    @c_2("VehicleNo")
    private String mVehicleNo;
    @c_2("Status")
    private String mSTatus;
    @c_2("RegNo")
    private String mRegNo;
    @c_2("ChessisNo")
    private String mChessisNo;
    @c_2("CreatedDate")
    private String mCreatedDate;
    /**
     * Boxed Boolean, so it can be null. Only getIsRead reads it.
     */
    @c_2("IsRead")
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
