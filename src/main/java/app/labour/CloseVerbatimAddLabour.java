/*
 * Holds one labour entry as plain mutable fields, with no validation or arithmetic. Amounts, rates
 * and percentages are kept as strings, and only the two calculated amounts are floats. Two sets of
 * accessors share the same fields: the labourX getters and setters, and a set of shorter aliases
 * further down such as setLabCode, setStdHrs and getDiscountIndex. A value written through one
 * name is read back through the other, and whichever setter runs last wins. One alias,
 * setLabrRatePerHour, writes two fields at once.
 */
package app.labour;

/**
 * Every String field starts non-null: empty, or "0" for the three per-hour rates. The ints and
 * floats start at 0, except labourAddFromCreateOrEdit, which starts at 1. A fresh instance
 * therefore returns no null from any getter until a setter is handed null.
 */
public class CloseVerbatimAddLabour {
    /**
     * Stays 0 until setLabourId is called; nothing in this class generates or checks it.
     */
    private int     		labourId;
    /**
     * Has no alias setter, so only setVerbatimRowId changes it from 0.
     */
    private int     		verbatimRowId;
    /**
     * This and the next id are written only by their own setters and both default to 0; toString
     * prints them.
     */
    private int 			labourAddedThruMenuTypeId;
    private int 			labourAddedThruServiceActionTypeId;
    /**
     * Written by both setVerbatimChassisNumber and setChassisNo, and read by
     * getVerbatimChassisNumber.
     */
    private String     		verbatimChassisNumber                   	= "";
    /**
     * Written by setLabourDescription and by the alias setLabDescptn.
     */
    private String      	labourDescription                           = "";
    /**
     * Written by setLabourCode and by the alias setLabCode.
     */
    private String      	labourCode                                  = "";
    /**
     * Read by both getLabourStdHours and getStdHours. It is stored as text, so callers that parse
     * it must handle the empty default, which Float.parseFloat rejects with NumberFormatException.
     */
    private String			labourStdHours								= "";
    /**
     * Also written by setLabrRatePerHour and returned by getLabrRatePerHour, so the per-hour alias
     * and this amount are one stored value.
     */
    private String 			labourAmount								= "";
    /**
     * Has no alias; only setLabourDiscountedAmount writes it.
     */
    private String			labourDiscountedAmount						= "";
    /**
     * Written by setLabourGroup and setLabGroup; the matching position below has no alias setter.
     */
    private String 			labourGroup									= "";
    private String			labourGroupPos								= "";
    /**
     * setBillableTypeName writes this field and getBillableName reads it, alongside the labourX
     * accessors.
     */
    private String 			labourBillableName							= "";
    private String 			labourBillableType							= "";
    /**
     * setBillableTypeIndex writes this field, so the billable "index" and this "Pos" value are the
     * same string.
     */
    private String 			labourBillableTypePos						= "";
    /**
     * getIsUnderAmc returns this text unchanged; it is never turned into a boolean.
     */
    private String 			labourAmcFlag								= "";
    private String 			labourDiscountType							= "";
    /**
     * getDiscountIndex returns this field, the discount type position, and not the billable or
     * group position.
     */
    private String 			labourDiscountTypePos						= "";
    /**
     * setDiscRate writes this field and getDiscountRate reads it. labourMinDiscRate below has its
     * own setter only.
     */
    private String 			labourDiscRate								= "";
    private String 			labourMinDiscRate							= "";
    /**
     * Also written by setCstmrPaidInd.
     */
    private String 			labourCustPadInd							= "";
    /**
     * Also written by setWarntyInd.
     */
    private String 			labourWarrentyInd							= "";
    private String 			labourServiceActionMandatoryFlag			= "";
    /**
     * These four split values are filled by setCusPerc, setOemPerc, setDlrPerc and setInsPerc.
     * They are read by getCustomerPercent, getOemPercent, getDealerPercent and
     * getInsurancePercent, or by the labourX getters.
     */
    private String 			labourCust									= "";
    private String 			labourOem									= "";
    private String 			labourDir									= "";
    private String 			labourIns									= "";
    /**
     * The floats carry about seven significant digits. For example, 123456.78 is stored as
     * 123456.78125. setBasicAmountValue writes this field as well as setCalculatedAmount.
     */
    private float 			calculatedAmount							= 0;
    /**
     * Also written by setAmountBeforeDiscount; it is independent of calculatedAmount, so neither
     * updates the other.
     */
    private float 			calculatedAmountWithoutDiscount				= 0;
    /**
     * Also written by setMod.
     */
    private String 			labourMod									= "";
    /**
     * Each of the three slots has its own setter pair, but the alias getLabourDoneBy reads only
     * this first slot.
     */
    private String 			labourDoneBy1								= "";
    private String 			labourDoneBy2								= "";
    private String 			labourDoneBy3								= "";
    /**
     * Also written by setBasicAmount. This text is separate from the float calculatedAmount, which
     * setBasicAmountValue fills.
     */
    private String 			labourBaseAmount							= "";
    private String 			labourTaxAmount								= "";
    private String 			labourTotalAmount							= "";
    /**
     * The sub-contract amount and code are also written by setSubConAmt and setSubContCode.
     */
    private String 			labourSubContAmount							= "";
    private String 			labourSubContCode							= "";
    /**
     * Shared by two names. setLabourFlagOut and setSelected both write it, and getLabourFlagOut,
     * getFlagOut and getSelected all return it.
     */
    private String 			labourFlagOut								= "";
    private int 			labourIsMenuType							= 0;
    /**
     * getIsAmountEditable returns this field as stored text.
     */
    private String 			labourModfblInd								= "";
    private String 			labourInsUpdateInd							= "";
    /**
     * The three per-hour rates default to "0" rather than empty, so parsing a fresh value gives 0
     * instead of an exception.
     */
    private String 			labourWarrntyRatePerHour					= "0";
    /**
     * setLabrRatePerHour overwrites this rate together with labourAmount.
     */
    private String 			labourCustomerRatePerHour					= "0";
    private String 			labourRecomndCustomerRatePerHour			= "0";
    /**
     * The only int that does not start at 0. It stays 1 until setLabourAddFromCreateOrEdit is
     * called.
     */
    private int 	labourAddFromCreateOrEdit									= 1;

    /**
     * Has no alias getter or setter; only setLabourGroupPos changes it.
     */
    public String getLabourGroupPos() {
        return labourGroupPos;
    }

    public void setLabourMod(String labourMod) {
        this.labourMod = labourMod;
    }

    public int getLabourId() {
        return labourId;
    }

    public void setLabourModfblInd(String labourModfblInd) {
        this.labourModfblInd = labourModfblInd;
    }

    public String getLabourIns() {
        return labourIns;
    }

    public void setLabourOem(String labourOem) {
        this.labourOem = labourOem;
    }

    public String getLabourInsUpdateInd() {
        return labourInsUpdateInd;
    }

    public void setLabourRecomndCustomerRatePerHour(String labourRecomndCustomerRatePerHour) {
        this.labourRecomndCustomerRatePerHour = labourRecomndCustomerRatePerHour;
    }

    /**
     * Plain int; the name does not tie it to labourAddedThruMenuTypeId, which is stored
     * separately.
     */
    public int getLabourIsMenuType() {
        return labourIsMenuType;
    }

    public void setLabourStdHours(String labourStdHours) {
        this.labourStdHours = labourStdHours;
    }

    public String getLabourMinDiscRate() {
        return labourMinDiscRate;
    }

    public void setLabourServiceActionMandatoryFlag(String labourServiceActionMandatoryFlag) {
        this.labourServiceActionMandatoryFlag = labourServiceActionMandatoryFlag;
    }

    public String getLabourMod() {
        return labourMod;
    }

    public void setLabourSubContAmount(String labourSubContAmount) {
        this.labourSubContAmount = labourSubContAmount;
    }

    public String getLabourModfblInd() {
        return labourModfblInd;
    }

    public void setLabourSubContCode(String labourSubContCode) {
        this.labourSubContCode = labourSubContCode;
    }

    public String getLabourOem() {
        return labourOem;
    }

    public void setLabourTaxAmount(String labourTaxAmount) {
        this.labourTaxAmount = labourTaxAmount;
    }

    public String getLabourRecomndCustomerRatePerHour() {
        return labourRecomndCustomerRatePerHour;
    }

    public void setLabourTotalAmount(String labourTotalAmount) {
        this.labourTotalAmount = labourTotalAmount;
    }

    public String getLabourStdHours() {
        return labourStdHours;
    }

    public void setLabourWarrentyInd(String labourWarrentyInd) {
        this.labourWarrentyInd = labourWarrentyInd;
    }

    public String getLabourServiceActionMandatoryFlag() {
        return labourServiceActionMandatoryFlag;
    }

    public void setLabourWarrntyRatePerHour(String labourWarrntyRatePerHour) {
        this.labourWarrntyRatePerHour = labourWarrntyRatePerHour;
    }

    public String getLabourSubContAmount() {
        return labourSubContAmount;
    }

    public void setVerbatimChassisNumber(String verbatimChassisNumber) {
        this.verbatimChassisNumber = verbatimChassisNumber;
    }

    public String getLabourSubContCode() {
        return labourSubContCode;
    }

    public void setVerbatimRowId(int verbatimRowId) {
        this.verbatimRowId = verbatimRowId;
    }

    public String getLabourTaxAmount() {
        return labourTaxAmount;
    }

    public String getLabourTotalAmount() {
        return labourTotalAmount;
    }

    public String getLabourWarrentyInd() {
        return labourWarrentyInd;
    }

    public String getLabourWarrntyRatePerHour() {
        return labourWarrntyRatePerHour;
    }

    public String getVerbatimChassisNumber() {
        return verbatimChassisNumber;
    }

    public int getVerbatimRowId() {
        return verbatimRowId;
    }

    /**
     * Writes the same float as setBasicAmountValue, so the later of the two calls decides the
     * value.
     */
    public void setCalculatedAmount(float calculatedAmount) {
        this.calculatedAmount = calculatedAmount;
    }

    public void setCalculatedAmountWithoutDiscount(float calculatedAmountWithoutDiscount) {
        this.calculatedAmountWithoutDiscount = calculatedAmountWithoutDiscount;
    }

    public void setLabourAmcFlag(String labourAmcFlag) {
        this.labourAmcFlag = labourAmcFlag;
    }

    /**
     * Replaces the default of 1; no other method here reads or changes this value.
     */
    public void setLabourAddFromCreateOrEdit(int labourAddFromCreateOrEdit) {
        this.labourAddFromCreateOrEdit = labourAddFromCreateOrEdit;
    }

    public void setLabourAddedThruMenuTypeId(int labourAddedThruMenuTypeId) {
        this.labourAddedThruMenuTypeId = labourAddedThruMenuTypeId;
    }

    public void setLabourAddedThruServiceActionTypeId(int labourAddedThruServiceActionTypeId) {
        this.labourAddedThruServiceActionTypeId = labourAddedThruServiceActionTypeId;
    }

    public float getCalculatedAmount() {
        return calculatedAmount;
    }

    public void setLabourAmount(String labourAmount) {
        this.labourAmount = labourAmount;
    }

    public float getCalculatedAmountWithoutDiscount() {
        return calculatedAmountWithoutDiscount;
    }

    public void setLabourBaseAmount(String labourBaseAmount) {
        this.labourBaseAmount = labourBaseAmount;
    }

    public String getLabourAmcFlag() {
        return labourAmcFlag;
    }

    public void setLabourBillableName(String labourBillableName) {
        this.labourBillableName = labourBillableName;
    }

    public int getLabourAddFromCreateOrEdit() {
        return labourAddFromCreateOrEdit;
    }

    public void setLabourBillableType(String labourBillableType) {
        this.labourBillableType = labourBillableType;
    }

    public int getLabourAddedThruMenuTypeId() {
        return labourAddedThruMenuTypeId;
    }

    public void setLabourBillableTypePos(String labourBillableTypePos) {
        this.labourBillableTypePos = labourBillableTypePos;
    }

    public int getLabourAddedThruServiceActionTypeId() {
        return labourAddedThruServiceActionTypeId;
    }

    public void setLabourCode(String labourCode) {
        this.labourCode = labourCode;
    }

    public String getLabourAmount() {
        return labourAmount;
    }

    public void setLabourCust(String labourCust) {
        this.labourCust = labourCust;
    }

    public String getLabourBaseAmount() {
        return labourBaseAmount;
    }

    public void setLabourCustPadInd(String labourCustPadInd) {
        this.labourCustPadInd = labourCustPadInd;
    }

    public String getLabourBillableName() {
        return labourBillableName;
    }

    public void setLabourCustomerRatePerHour(String labourCustomerRatePerHour) {
        this.labourCustomerRatePerHour = labourCustomerRatePerHour;
    }

    public String getLabourBillableType() {
        return labourBillableType;
    }

    public void setLabourDescription(String labourDescription) {
        this.labourDescription = labourDescription;
    }

    public String getLabourBillableTypePos() {
        return labourBillableTypePos;
    }

    public void setLabourDir(String labourDir) {
        this.labourDir = labourDir;
    }

    public String getLabourCode() {
        return labourCode;
    }

    public void setLabourDiscRate(String labourDiscRate) {
        this.labourDiscRate = labourDiscRate;
    }

    public String getLabourCust() {
        return labourCust;
    }

    public void setLabourDiscountType(String labourDiscountType) {
        this.labourDiscountType = labourDiscountType;
    }

    public String getLabourCustPadInd() {
        return labourCustPadInd;
    }

    public void setLabourDiscountTypePos(String labourDiscountTypePos) {
        this.labourDiscountTypePos = labourDiscountTypePos;
    }

    public String getLabourCustomerRatePerHour() {
        return labourCustomerRatePerHour;
    }

    public void setLabourDiscountedAmount(String labourDiscountedAmount) {
        this.labourDiscountedAmount = labourDiscountedAmount;
    }

    public String getLabourDescription() {
        return labourDescription;
    }

    public void setLabourDoneBy1(String labourDoneBy1) {
        this.labourDoneBy1 = labourDoneBy1;
    }

    public String getLabourDir() {
        return labourDir;
    }

    public void setLabourDoneBy2(String labourDoneBy2) {
        this.labourDoneBy2 = labourDoneBy2;
    }

    public String getLabourDiscRate() {
        return labourDiscRate;
    }

    public void setLabourDoneBy3(String labourDoneBy3) {
        this.labourDoneBy3 = labourDoneBy3;
    }

    public String getLabourDiscountType() {
        return labourDiscountType;
    }

    /**
     * Writes the same field as setSelected; getFlagOut and getSelected then return this value.
     */
    public void setLabourFlagOut(String labourFlagOut) {
        this.labourFlagOut = labourFlagOut;
    }

    public String getLabourDiscountTypePos() {
        return labourDiscountTypePos;
    }

    public void setLabourGroup(String labourGroup) {
        this.labourGroup = labourGroup;
    }

    public String getLabourDiscountedAmount() {
        return labourDiscountedAmount;
    }

    public void setLabourGroupPos(String labourGroupPos) {
        this.labourGroupPos = labourGroupPos;
    }

    public String getLabourDoneBy1() {
        return labourDoneBy1;
    }

    public void setLabourId(int labourId) {
        this.labourId = labourId;
    }

    public String getLabourDoneBy2() {
        return labourDoneBy2;
    }

    public void setLabourIns(String labourIns) {
        this.labourIns = labourIns;
    }

    public String getLabourDoneBy3() {
        return labourDoneBy3;
    }

    public void setLabourInsUpdateInd(String labourInsUpdateInd) {
        this.labourInsUpdateInd = labourInsUpdateInd;
    }

    public String getLabourFlagOut() {
        return labourFlagOut;
    }

    public void setLabourIsMenuType(int labourIsMenuType) {
        this.labourIsMenuType = labourIsMenuType;
    }

    public String getLabourGroup() {
        return labourGroup;
    }

    public void setLabourMinDiscRate(String labourMinDiscRate) {
        this.labourMinDiscRate = labourMinDiscRate;
    }

    /**
     * Labels come from their own naming (mLabourDes, mLabourSTDHrs, mVerbatimChessisNumber) rather
     * than the field names. Strings are wrapped in single quotes while ints and floats are not.
     * The five fields declared after this method are not printed.
     */
    @Override
    public String toString() {
        return "CloseVerbatimAddLabourModel{" +
                "mLabourId=" + labourId +
                ", mVerbatimRowId=" + verbatimRowId +
                ", mLabourAddedThruMenuTypeId=" + labourAddedThruMenuTypeId +
                ", mLabourAddedThruServiceActionTypeId=" + labourAddedThruServiceActionTypeId +
                ", mVerbatimChessisNumber='" + verbatimChassisNumber + '\'' +
                ", mLabourDes='" + labourDescription + '\'' +
                ", mLabourCode='" + labourCode + '\'' +
                ", mLabourSTDHrs='" + labourStdHours + '\'' +
                ", mLabourAmount='" + labourAmount + '\'' +
                ", mLabourDiscountedAmount='" + labourDiscountedAmount + '\'' +
                ", mLabourGroup='" + labourGroup + '\'' +
                ", mLabourGroupPos='" + labourGroupPos + '\'' +
                ", mLabourBillableName='" + labourBillableName + '\'' +
                ", mLabourBillableType='" + labourBillableType + '\'' +
                ", mLabourBillableTypePos='" + labourBillableTypePos + '\'' +
                ", mLabourAMCFlag='" + labourAmcFlag + '\'' +
                ", mLabourDiscountType='" + labourDiscountType + '\'' +
                ", mLabourDiscountTypePos='" + labourDiscountTypePos + '\'' +
                ", mLabourDiscRate='" + labourDiscRate + '\'' +
                ", mLabourMinDiscRate='" + labourMinDiscRate + '\'' +
                ", mLabourCustPadInd='" + labourCustPadInd + '\'' +
                ", mLabourWarrentyInd='" + labourWarrentyInd + '\'' +
                ", mLabourServiceActionMandtryFlag='" + labourServiceActionMandatoryFlag + '\'' +
                ", mLabourCust='" + labourCust + '\'' +
                ", mLabourOEM='" + labourOem + '\'' +
                ", mLabourDir='" + labourDir + '\'' +
                ", mLabourIns='" + labourIns + '\'' +
                ", mCalculatedAmount=" + calculatedAmount +
                ", mCalculatedAmountWithoutDiscount=" + calculatedAmountWithoutDiscount +
                ", mLabourMod='" + labourMod + '\'' +
                ", mLabourDoneBy1='" + labourDoneBy1 + '\'' +
                ", mLabourDoneBy2='" + labourDoneBy2 + '\'' +
                ", mLabourDoneBy3='" + labourDoneBy3 + '\'' +
                ", mLabourBaseAmount='" + labourBaseAmount + '\'' +
                ", mLabourTaxAmount='" + labourTaxAmount + '\'' +
                ", mLabourTotalAmount='" + labourTotalAmount + '\'' +
                ", mLabourSubContAmount='" + labourSubContAmount + '\'' +
                ", mLabourSubContCode='" + labourSubContCode + '\'' +
                ", mLabourFlagOut='" + labourFlagOut + '\'' +
                ", mLabourIsMenuType=" + labourIsMenuType +
                ", mLabourModfblInd='" + labourModfblInd + '\'' +
                ", mLabourInsUpdateInd='" + labourInsUpdateInd + '\'' +
                ", mLabourWarrntyRatePerHour='" + labourWarrntyRatePerHour + '\'' +
                ", mLabourCustomerRatePerHour='" + labourCustomerRatePerHour + '\'' +
                ", mLabourRecomndCustomerRatePerHour='" + labourRecomndCustomerRatePerHour + '\'' +
                ", mLabourAddFromCreateOrEdit=" + labourAddFromCreateOrEdit +
                '}';
    }

    /**
     * Separate from labourStdHours and from the per-hour rate fields; only its own getter and
     * setter touch it.
     */
    private String ratePerStdHour = "";
    /**
     * Standalone text, not folded into any amount field above.
     */
    private String otherAmount = "";
    /**
     * Int status that starts at 0. No other field or method in this class depends on it.
     */
    private int status = 0;
    /**
     * Kept as text, so callers compare strings rather than test a boolean.
     */
    private String labourIsAuthorized = "";
    /**
     * Also stored as text with an empty default; only its own accessors use it.
     */
    private String isFetchedFromMest = "";

    /**
     * The alias setters from here down write the labour fields above under other names. For
     * example, setVerbatimChassisNumber("Y") followed by setChassisNo("X") leaves
     * getVerbatimChassisNumber() returning "X".
     */
    public void setChassisNo(String chassisNo) {
        this.verbatimChassisNumber = chassisNo;
    }

    public void setAmcFlag(String amcFlag) {
        this.labourAmcFlag = amcFlag;
    }

    public void setBillableType(String billableType) {
        this.labourBillableType = billableType;
    }

    public void setBillableTypeName(String billableTypeName) {
        this.labourBillableName = billableTypeName;
    }

    /**
     * Writes labourBillableTypePos, the same value getLabourBillableTypePos returns.
     */
    public void setBillableTypeIndex(String billableTypeIndex) {
        this.labourBillableTypePos = billableTypeIndex;
    }

    public void setCstmrPaidInd(String cstmrPaidInd) {
        this.labourCustPadInd = cstmrPaidInd;
    }

    public void setDiscRate(String discRate) {
        this.labourDiscRate = discRate;
    }

    public void setDiscType(String discType) {
        this.labourDiscountType = discType;
    }

    /**
     * Writes labourDiscountTypePos, which getDiscountIndex and getLabourDiscountTypePos both
     * return.
     */
    public void setDiscTypeIndex(String discTypeIndex) {
        this.labourDiscountTypePos = discTypeIndex;
    }

    /**
     * The four Perc setters map cus, oem, ins and dlr onto labourCust, labourOem, labourIns and
     * labourDir in that order.
     */
    public void setCusPerc(String cusPerc) {
        this.labourCust = cusPerc;
    }

    public void setOemPerc(String oemPerc) {
        this.labourOem = oemPerc;
    }

    public void setInsPerc(String insPerc) {
        this.labourIns = insPerc;
    }

    public void setDlrPerc(String dlrPerc) {
        this.labourDir = dlrPerc;
    }

    /**
     * The three DoneBy aliases write the three numbered slots one to one.
     */
    public void setDoneBy1(String doneBy1) {
        this.labourDoneBy1 = doneBy1;
    }

    public void setDoneBy2(String doneBy2) {
        this.labourDoneBy2 = doneBy2;
    }

    public void setDoneBy3(String doneBy3) {
        this.labourDoneBy3 = doneBy3;
    }

    public void setLabCode(String labCode) {
        this.labourCode = labCode;
    }

    public void setLabDescptn(String labDescptn) {
        this.labourDescription = labDescptn;
    }

    public void setLabGroup(String labGroup) {
        this.labourGroup = labGroup;
    }

    public void setMod(String mod) {
        this.labourMod = mod;
    }

    public void setStdHrs(String stdHrs) {
        this.labourStdHours = stdHrs;
    }

    public void setSubConAmt(String subConAmt) {
        this.labourSubContAmount = subConAmt;
    }

    public void setSubContCode(String subContCode) {
        this.labourSubContCode = subContCode;
    }

    public void setTaxAmount(String taxAmount) {
        this.labourTaxAmount = taxAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.labourTotalAmount = totalAmount;
    }

    public void setWarntyInd(String warntyInd) {
        this.labourWarrentyInd = warntyInd;
    }

    /**
     * Fills the text field labourBaseAmount, not the float calculatedAmount.
     */
    public void setBasicAmount(String basicAmount) {
        this.labourBaseAmount = basicAmount;
    }

    /**
     * Writes calculatedAmount, the same float setCalculatedAmount and getCalculatedAmount use.
     */
    public void setBasicAmountValue(float basicAmountValue) {
        this.calculatedAmount = basicAmountValue;
    }

    /**
     * Writes calculatedAmountWithoutDiscount, read by getCalculatedAmountWithoutDiscount.
     */
    public void setAmountBeforeDiscount(float amountBeforeDiscount) {
        this.calculatedAmountWithoutDiscount = amountBeforeDiscount;
    }

    public String getBillableName() {
        return labourBillableName;
    }

    /**
     * Returns the same field as getLabourStdHours.
     */
    public String getStdHours() {
        return labourStdHours;
    }

    public String getDiscountIndex() {
        return labourDiscountTypePos;
    }

    public String getDiscountRate() {
        return labourDiscRate;
    }

    public String getCustomerPercent() {
        return labourCust;
    }

    public String getOemPercent() {
        return labourOem;
    }

    public String getDealerPercent() {
        return labourDir;
    }

    public String getInsurancePercent() {
        return labourIns;
    }

    /**
     * getFlagOut and getSelected below return the identical field.
     */
    public String getFlagOut() {
        return labourFlagOut;
    }

    /**
     * Returns the AMC flag text as stored, whatever the setter was given.
     */
    public String getIsUnderAmc() {
        return labourAmcFlag;
    }

    /**
     * Returns only the first done-by slot; labourDoneBy2 and labourDoneBy3 are reachable only
     * through their numbered getters.
     */
    public String getLabourDoneBy() {
        return labourDoneBy1;
    }

    /**
     * Returns labourModfblInd unchanged.
     */
    public String getIsAmountEditable() {
        return labourModfblInd;
    }

    public String getSelected() {
        return labourFlagOut;
    }

    /**
     * Overwrites labourFlagOut, the same field setLabourFlagOut writes.
     */
    public void setSelected(String selected) {
        this.labourFlagOut = selected;
    }

    public String getRatePerStdHour() {
        return ratePerStdHour;
    }

    public void setRatePerStdHour(String ratePerStdHour) {
        this.ratePerStdHour = ratePerStdHour;
    }

    /**
     * Returns labourAmount, not labourCustomerRatePerHour. The two agree only until one of them is
     * set on its own.
     */
    public String getLabrRatePerHour() {
        return labourAmount;
    }

    /**
     * Keeps labourAmount and labourCustomerRatePerHour equal. A later setter can split them: after
     * setLabrRatePerHour("450") and then setLabourCustomerRatePerHour("500"), getLabrRatePerHour
     * returns "450" while getLabourCustomerRatePerHour returns "500".
     */
    public void setLabrRatePerHour(String labrRatePerHour) {
        this.labourAmount = labrRatePerHour;
        this.labourCustomerRatePerHour = labrRatePerHour;
    }

    public String getOtherAmount() {
        return otherAmount;
    }

    public void setOtherAmount(String otherAmount) {
        this.otherAmount = otherAmount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Replaces the int status; no other field changes with it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getLabourIsAuthorized() {
        return labourIsAuthorized;
    }

    public void setLabourIsAuthorized(String labourIsAuthorized) {
        this.labourIsAuthorized = labourIsAuthorized;
    }

    public String getIsFetchedFromMest() {
        return isFetchedFromMest;
    }

    /**
     * Stores the text as given; no value is checked or normalized.
     */
    public void setIsFetchedFromMest(String isFetchedFromMest) {
        this.isFetchedFromMest = isFetchedFromMest;
    }
}
