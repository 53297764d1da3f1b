/*
 * Holds one service-action entry parsed by Gson: an approval value and approver, an identifier,
 * comments, and a complaint and a reason each given as a code plus a description.
 */
package com.jallarex.data.remote.response.rodetails;

import com.google.gson.annotations.SerializedName;

/**
 * With no constructor declared, Java supplies a no-argument one, so Gson creates the object empty
 * and every field stays null unless its key appears in the JSON.
 */
public class ServiceActionsResponse {
    /**
     * The approval value is kept as a String rather than a boolean, so callers compare its text
     * and must handle null when the key is absent.
     */
    @SerializedName("approved")
    private String approved;
    @SerializedName("approvedBy")
    private String approvedBy;
    @SerializedName("atndId")
    private String atndId;
    @SerializedName("comments")
    private String comments;
    /**
     * Code and description arrive as separate keys and nothing here checks that they agree.
     */
    @SerializedName("complntCd")
    private String complntCd;
    @SerializedName("complntDesc")
    private String complntDesc;
    @SerializedName("reason")
    private String reason;
    @SerializedName("reasonDesc")
    private String reasonDesc;

    public String getApproved() {
        return approved;
    }

    public String getApprovedBy() {
        return approvedBy;
    }

    public String getAtndId() {
        return atndId;
    }

    public String getComments() {
        return comments;
    }

    public String getComplntCd() {
        return complntCd;
    }

    public String getComplntDesc() {
        return complntDesc;
    }

    public String getReason() {
        return reason;
    }

    public String getReasonDesc() {
        return reasonDesc;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setApprovedBy(String approvedBy) {
        this.approvedBy = approvedBy;
    }

    public void setAtndId(String atndId) {
        this.atndId = atndId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setComplntCd(String complntCd) {
        this.complntCd = complntCd;
    }

    public void setComplntDesc(String complntDesc) {
        this.complntDesc = complntDesc;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReasonDesc(String reasonDesc) {
        this.reasonDesc = reasonDesc;
    }

    @Override
    public String toString() {
        // Each field is printed inside single quotes; absent ones appear as 'null', for example an
        // entry without an approver shows approvedBy='null'.
        return "ServiceActionsResponse{" +
                "approved='" + approved + '\'' +
                ", approvedBy='" + approvedBy + '\'' +
                ", atndId='" + atndId + '\'' +
                ", comments='" + comments + '\'' +
                ", complntCd='" + complntCd + '\'' +
                ", complntDesc='" + complntDesc + '\'' +
                ", reason='" + reason + '\'' +
                ", reasonDesc='" + reasonDesc + '\'' +
                '}';
    }
}
