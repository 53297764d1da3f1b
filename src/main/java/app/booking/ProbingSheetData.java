package app.booking;

import pc.c_2;

/**
 * Each c_2 string differs from its field name and mixes styles such as "Road_test", "VerbatimCode"
 * and "EMISSION_TYPE". Renaming a field leaves the string unchanged.
 */
public class ProbingSheetData {

    @c_2("Road_test")
    private String mRoadTest;

    @c_2("Verbatim_Desc")
    private String mVerbatimDesc;

    @c_2("probing_sheet_id")
    private String mProbingSheetId;

    /**
     * c_2 says "Remarks" in the plural, while the field and its accessors use the singular.
     */
    @c_2("Remarks")
    private String mRemark;

    @c_2("VerbatimCode")
    private String mVerbatimCode;

    @c_2("VerbatimGroup")
    private String mVerbatimGroup;

    /**
     * The accessors spell it "ComplainCode", while the c_2 string says "ComplaintCode".
     */
    @c_2("VerbatimComplaintCode")
    private String mVerbatimComplainCode;

    @c_2("Probing_Sheet")
    private String mProbingSheet;

    /**
     * The only field here with a default: it starts as "" where the others start null. It has a
     * getter but no setter.
     */
    @c_2("EMISSION_TYPE") private String emissionType="";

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
