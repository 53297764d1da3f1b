/*
 * Holds one insurance policy as mutable state: holder contact details, premium and claim figures,
 * refund tracking, renewal terms, nominee and agent details, and a survey score and comment. Every
 * field is written through its setter with no validation or derived values. Amounts use boxed
 * Double, so an unset premium, claim or refund reads as null rather than 0.0, while counts, ages
 * and day figures are primitive ints that default to 0.
 */
package app.vehicle.model;

public class InsurancePolicy {
    private String policyId;
    private String holderName;
    private String holderPhone;
    private String holderEmail;
    /**
     * getPremiumAmount returns null until this is set, so unboxing the result into a double
     * without a null check throws NullPointerException; the same holds for claimAmount and
     * refundAmount.
     */
    private Double premiumAmount;
    private String coverageType;

    public Double getPremiumAmount() {
        return premiumAmount;
    }

    public Double getClaimAmount() {
        return claimAmount;
    }

    /**
     * claimCount and claimAmount are set independently, so a count of 0 can sit beside a non-null
     * claim amount.
     */
    public int getClaimCount() {
        return claimCount;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    private String excessNote;
    private int claimCount;

    public String getPolicyId() {
        return policyId;
    }

    private Double claimAmount;

    public Double getRefundAmount() {
        return refundAmount;
    }

    public String getNomineeName() {
        return nomineeName;
    }

    public String getNomineeRelation() {
        return nomineeRelation;
    }

    /**
     * surveyScore is held as text, so a numeric score has to be parsed by whoever reads it.
     */
    private String surveyScore;

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setAgentCode(String agentCode) {
        this.agentCode = agentCode;
    }

    public void setNomineeAge(int nomineeAge) {
        this.nomineeAge = nomineeAge;
    }

    private String surveyComment;

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setRefundAmount(Double refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Refund amount, reference, status and date are separate fields set one at a time; nothing
     * here keeps them consistent with one another.
     */
    private Double refundAmount;
    private String refundReference;
    private String refundStatus;

    public void setSurveyComment(String surveyComment) {
        this.surveyComment = surveyComment;
    }

    private String refundDate;
    /**
     * renewalYears and lapseDays default to 0, so an unset value cannot be told apart from an
     * explicit zero.
     */
    private int renewalYears;
    private String renewalMode;
    private int lapseDays;
    /**
     * Start, end and cancel dates are plain strings with no format imposed; nothing here orders
     * them or checks endDate against startDate.
     */
    private String startDate;
    private String endDate;
    private String cancelDate;
    /**
     * nomineeAge is an int, so it reads 0 until setNomineeAge is called.
     */
    private int nomineeAge;
    private String nomineeName;
    private String nomineeRelation;
    private String agentCode;
    private String agentName;

    public void setNomineeName(String nomineeName) {
        this.nomineeName = nomineeName;
    }

    public void setNomineeRelation(String nomineeRelation) {
        this.nomineeRelation = nomineeRelation;
    }

    public void setHolderName(String holderName) {
        this.holderName = holderName;
    }

    public void setHolderEmail(String holderEmail) {
        this.holderEmail = holderEmail;
    }

    public void setHolderPhone(String holderPhone) {
        this.holderPhone = holderPhone;
    }

    public void setRefundDate(String refundDate) {
        this.refundDate = refundDate;
    }

    public void setPremiumAmount(Double premiumAmount) {
        this.premiumAmount = premiumAmount;
    }





    public void setRefundReference(String refundReference) {
        this.refundReference = refundReference;
    }

    public void setCoverageType(String coverageType) {
        this.coverageType = coverageType;
    }

    public void setClaimAmount(Double claimAmount) {
        this.claimAmount = claimAmount;
    }

    public void setSurveyScore(String surveyScore) {
        this.surveyScore = surveyScore;
    }

    public void setExcessNote(String excessNote) {
        this.excessNote = excessNote;
    }

    public void setClaimCount(int claimCount) {
        this.claimCount = claimCount;
    }

    public void setRenewalYears(int renewalYears) {
        this.renewalYears = renewalYears;
    }

    public void setRenewalMode(String renewalMode) {
        this.renewalMode = renewalMode;
    }

    public void setLapseDays(int lapseDays) {
        this.lapseDays = lapseDays;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPolicyId(String policyId) {
        this.policyId = policyId;
    }


}
