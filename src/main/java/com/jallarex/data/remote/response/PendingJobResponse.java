/*
 * Carries the pending jobs of a reply as VerbatimRecord items together with a message code,
 * message and success flag; all keys are lowercase camelCase and isSuccessful is text, unlike the
 * envelopes that use a boolean HasError.
 */
package com.jallarex.data.remote.response;

import com.jallarex.ui.ro.openro.verbatim.model.VerbatimRecord;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class PendingJobResponse {
    @SerializedName("messageCode")
    String messageCode;

    @SerializedName("message")
    String message;

    @SerializedName("isSuccessful")
    String isSuccessful;

    @SerializedName("pendingJobs")
    ArrayList<VerbatimRecord> pendingJobs;

    public String getIsSuccessful() {
        return isSuccessful;
    }

    public String getMessage() {
        return message;
    }

    public String getMessageCode() {
        return messageCode;
    }

    /**
     * Returns null, not an empty list, when pendingJobs is missing, so callers must check before
     * iterating.
     */
    public ArrayList<VerbatimRecord> getPendingJobs() {
        return pendingJobs;
    }

    public void setIsSuccessful(String isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setPendingJobs(ArrayList<VerbatimRecord> pendingJobs) {
        this.pendingJobs = pendingJobs;
    }
}
