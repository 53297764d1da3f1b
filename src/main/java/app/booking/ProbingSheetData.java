package app.booking;

import com.google.gson.annotations.SerializedName;

/**
 * Each @SerializedName string differs from its field name and mixes styles such as "Road_test", "VerbatimCode"
 * and "EMISSION_TYPE". Renaming a field leaves the string unchanged.
 */
public class ProbingSheetData {

    @SerializedName("Road_test")
    private String mRoadTest;

    @SerializedName("Verbatim_Desc")
    private String mVerbatimDesc;

    @SerializedName("probing_sheet_id")
    private String mProbingSheetId;

    /**
     * @SerializedName says "Remarks" in the plural, while the field and its accessors use the singular.
     */
    @SerializedName("Remarks")
    private String mRemark;

    @SerializedName("VerbatimCode")
    private String mVerbatimCode;

    @SerializedName("VerbatimGroup")
    private String mVerbatimGroup;

    /**
     * The accessors spell it "ComplainCode", while the @SerializedName string says "ComplaintCode".
     */
    @SerializedName("VerbatimComplaintCode")
    private String mVerbatimComplainCode;

    @SerializedName("Probing_Sheet")
    private String mProbingSheet;

    /**
     * The only field here with a default: it starts as "" where the others start null. It has a
     * getter but no setter.
     */
    @SerializedName("EMISSION_TYPE") private String emissionType="";

    public String getEmissionType() {
        return emissionType;
    }

    public String getProbingSheet() {
        return mProbingSheet;
    }

    public String getProbingSheetId() {
        return mProbingSheetId;
    }

    public String getRemark() {
        return mRemark;
    }

    public String getRoadTest() {
        return mRoadTest;
    }

    public String getVerbatimCode() {
        return mVerbatimCode;
    }

    public String getVerbatimComplainCode() {
        return mVerbatimComplainCode;
    }

    public String getVerbatimDesc() {
        return mVerbatimDesc;
    }

    public String getVerbatimGroup() {
        return mVerbatimGroup;
    }

    public void setProbingSheet(String mProbingSheet) {
        this.mProbingSheet = mProbingSheet;
    }

    public void setProbingSheetId(String mProbingSheetId) {
        this.mProbingSheetId = mProbingSheetId;
    }

    public void setRemark(String mRemark) {
        this.mRemark = mRemark;
    }

    public void setRoadTest(String mRoadTest) {
        this.mRoadTest = mRoadTest;
    }

    public void setVerbatimCode(String mVerbatimCode) {
        this.mVerbatimCode = mVerbatimCode;
    }

    public void setVerbatimComplainCode(String mVerbatimComplainCode) {
        this.mVerbatimComplainCode = mVerbatimComplainCode;
    }

    public void setVerbatimDesc(String mVerbatimDesc) {
        this.mVerbatimDesc = mVerbatimDesc;
    }

    public void setVerbatimGroup(String mVerbatimGroup) {
        this.mVerbatimGroup = mVerbatimGroup;
    }
}
