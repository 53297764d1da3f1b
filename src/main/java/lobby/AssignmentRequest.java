/*
 * Carries the fields of one vehicle assignment, which Gson serializes under the names in the
 * SerializedName annotations; there are setters and no getters, so values are only read back
 * through serialization.
 */
package lobby;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the lobby host's assign and reassign calls: a vehicle handed to a service advisor.
 */
public class AssignmentRequest {

    @SerializedName("RegNo")
    private String regNo;
    @SerializedName("UserId")
    private String userId;
    /**
     * The int ids and requestType default to 0, so a request built without setting them still
     * sends 0 for each rather than leaving the field out.
     */
    @SerializedName("VehTrackerId")
    private int vehTrackerId;
    @SerializedName("RequestType")
    private int requestType;
    /**
     * A String that is never set stays null, and Gson with default settings leaves it out of the
     * JSON.
     */
    @SerializedName("ModifiedBy")
    private String modifiedBy;
    @SerializedName("CreatedBy")
    private String createdBy;
    @SerializedName("VehAssignId")
    private int vehAssignId;

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVehTrackerId(int vehTrackerId) {
        this.vehTrackerId = vehTrackerId;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public void setVehAssignId(int vehAssignId) {
        this.vehAssignId = vehAssignId;
    }
}
