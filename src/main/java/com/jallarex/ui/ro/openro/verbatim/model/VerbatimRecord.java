/*
 * Gson-mapped customer verbatim entry with five string fields, set once by the constructor and
 * read through getters; equality rests only on code and group.
 */
package com.jallarex.ui.ro.openro.verbatim.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class VerbatimRecord {
    @SerializedName("closingStatus")
    String closingStatus;

    @SerializedName("customerVerbatim")
    String customerVerbatim;

    @SerializedName("source")
    String source;

    @SerializedName("verbatimCode")
    String verbatimCode;

    @SerializedName("verbatimGroup")
    String verbatimGroup;

    public VerbatimRecord(String closingStatus, String customerVerbatim, String source, String verbatimCode, String verbatimGroup) {
        this.closingStatus = closingStatus;
        this.customerVerbatim = customerVerbatim;
        this.source = source;
        this.verbatimCode = verbatimCode;
        this.verbatimGroup = verbatimGroup;
    }

    public String getClosingStatus() {
        return closingStatus;
    }

    public String getCustomerVerbatim() {
        return customerVerbatim;
    }

    public String getSource() {
        return source;
    }

    public String getVerbatimCode() {
        return verbatimCode;
    }

    public String getVerbatimGroup() {
        return verbatimGroup;
    }

    /**
     * Two records are equal when verbatimCode and verbatimGroup match, whatever their status, text
     * or source; for example two entries with code "A" and group "B" but different closingStatus
     * collapse to one in a HashSet. Null codes or groups count as equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VerbatimRecord pendingJob = (VerbatimRecord) o;
        return Objects.equals(verbatimCode, pendingJob.verbatimCode) &&
                Objects.equals(verbatimGroup, pendingJob.verbatimGroup);
    }

    /**
     * Hashes the same two fields that equals compares, so equal records always land in the same
     * hash bucket.
     */
    @Override
    public int hashCode() {
        return Objects.hash(verbatimCode,
                verbatimGroup);
    }

    /**
     * Lists all five fields, for logging.
     */
    @Override
    public String toString() {
        return "PendingJob{" +
                "closingStatus='" + closingStatus + '\'' +
                ", customerVerbatim='" + customerVerbatim + '\'' +
                ", source='" + source + '\'' +
                ", verbatimCode='" + verbatimCode + '\'' +
                ", verbatimGroup='" + verbatimGroup + '\'' +
                '}';
    }
}
