/*
 * Labour line record whose named accessors (labour code, rates, amounts, discounts, bill type,
 * indicators) keep their values in the generically named fields declared first, so several names
 * share one field. For example, setManHours, setStdHrs and setUnit all write unit, and setRate
 * writes header, which getCustomerRatePerHrs reads. Writing through any alias changes what every
 * other alias of that field returns. Most String fields start as "", and nothing is checked or
 * converted on the way in or out.
 */
package app.booking;

public class VehicleJobDetails {


    private String label ="";
    private String description="";
    private String code="";
    private String unit="";
    private String extra="";
    private String detail="";
    private String note="";
    private String memo = "";
    private String reference="";
    private String remark="";
    private String status="";
    private String summary="";
    private String origin="";
    private String prefix="";
    private String qualifier="";
    private String record="";
    private String source="";
    private String text="";
    private String upper="";
    private String value="";
    private String width="";
    private String extension="";
    private String year="";
    /**
     * weight and height are floats starting at 0 and carry the calculated amount with and without
     * discount.
     */
    private float weight=0;
    private int count;
    private float height=00;
    private String barcode="";
    private String color = "";
    private int index;
    private int dayCount =0;
    private String entry= "";
    private String footer="";
    /**
     * gap, header and inset start as "0" rather than "". getWarrantyRatePerHrs,
     * getCustomerRatePerHrs and getRecommendedCustomerRatePerHrs read them, so each reports "0"
     * until its own setter runs.
     */
    private String gap = "0";
    private String header="0";
    private String inset="0";


    public String getEntry() {
        return entry;
    }

    public String getWidth() {
        return width;
    }

    public String getInset() {
        return inset;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpper() {
        return upper;
    }

    public String getText() {
        return text;
    }

    public String getGap() {
        return gap;
    }

    public String getLabel() {
        return label;
    }

    public int getIndex() {
        return index;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setQualifier(String qualifier) {
        this.qualifier = qualifier;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public float getWeight() {
        return weight;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public float getHeight() {
        return height;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getSummary() {
        return summary;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getExtra() {
        return extra;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getReference() {
        return reference;
    }

    public String getRemark() {
        return remark;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getStatus() {
        return status;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public String getCode() {
        return code;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getValue() {
        return value;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSource() {
        return source;
    }

    public void setEntry(String entry) {
        this.entry = entry;
    }

    public String getHeader() {
        return header;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public String getDescription() {
        return description;
    }

    public void setInset(String inset) {
        this.inset = inset;
    }

    public String getExtension() {
        return extension;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setUpper(String upper) {
        this.upper = upper;
    }

    public String getOrigin() {
        return origin;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public String getDetail() {
        return detail;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getColor() {
        return color;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getNote() {
        return note;
    }

    public String getMemo() {
        return memo;
    }

    public int getCount() {
        return count;
    }

    public String getYear() {
        return year;
    }

    public String getFooter() {
        return footer;
    }

    public int getDayCount() {
        return dayCount;
    }

    public String getRecord() {
        return record;
    }

    public String getBarcode() {
        return barcode;
    }
    private String billableTypeShortName = "";
    private String custPaidId = "";
    /**
     * Kept as the String "false", not a boolean, and returned as text by getHoursExcluded.
     */
    private String hoursExcluded = "false";
    private String insUpdInd = "";
    private int isMenuType = 0;
    private String labourCode = "";
    private String labourGroup = "";
    private String minDiscRate = "";
    private String modifyInd = "";
    private String serviceActionMandatoryInd = "";
    private String verbatimChassisNumber = "";
    private int verbatimRowId = 0;
    private String warrantyInd = "";
    private String additionalFlag = "";
    private String comment = "";
    private String costCenter = "";
    private String discount = "";
    private String endTime = "";
    private String opCode = "";
    private String paidAmount = "";
    private String quantity = "";
    private String reason = "";
    private String repairType = "";
    private String selected = "";
    private int sourcePos = 0;
    private String startTime = "";
    private String technician = "";
    private String totalAmount = "";
    /**
     * The amc flag has no setter of its own; it reads summary, which only setSummary writes.
     */
    public String getAmcFlag() {
        return summary;
    }
    /**
     * Amount and rate per hour both read extra, which setAmount and setExtra write.
     */
    public String getAmount() {
        return extra;
    }
    public void setAmount(String amount) {
        this.extra = amount;
    }
    /**
     * Billable name, billable type name and bill type all use reference: after setBillType("W"),
     * getBillableName() returns "W".
     */
    public String getBillableName() {
        return reference;
    }
    public void setBillableName(String billableName) {
        this.reference = billableName;
    }
    /**
     * Billable type shares remark with setBillTypeCode and with the remark accessors.
     */
    public String getBillableType() {
        return remark;
    }
    public void setBillableType(String billableType) {
        this.remark = billableType;
    }
    public String getBillableTypeName() {
        return reference;
    }
    /**
     * Shares status with setBillTypePos and with getStatus and setStatus.
     */
    public String getBillableTypePos() {
        return status;
    }
    public void setBillableTypePos(String billableTypePos) {
        this.status = billableTypePos;
    }
    public String getBillableTypeShortName() {
        return billableTypeShortName;
    }
    public void setBillableTypeShortName(String billableTypeShortName) {
        this.billableTypeShortName = billableTypeShortName;
    }
    /**
     * Calculated amount and labour amount both read weight, a float that starts at 0.
     */
    public float getCalculatedAmount() {
        return weight;
    }
    public void setCalculatedAmount(float calculatedAmount) {
        this.weight = calculatedAmount;
    }
    /**
     * Reads height, the float that setHeight also writes.
     */
    public float getCalculatedAmountWithoutDiscount() {
        return height;
    }
    public void setCalculatedAmountWithoutDiscount(float calculatedAmountWithoutDiscount) {
        this.height = calculatedAmountWithoutDiscount;
    }
    /**
     * Cust, customer percent and customer discount share value, so setCustomerDiscount changes
     * what getCust returns.
     */
    public String getCust() {
        return value;
    }
    public void setCust(String cust) {
        this.value = cust;
    }
    /**
     * Cust paid id is stored in source and shared with getSource and setSource.
     */
    public String getCustPaidId() {
        return source;
    }
    public void setCustPaidId(String custPaidId) {
        this.source = custPaidId;
    }
    public String getCustomerPercent() {
        return value;
    }
    /**
     * Reads header, which starts as "0" and is also written by setRate and setHeader.
     */
    public String getCustomerRatePerHrs() {
        return header;
    }
    public void setCustomerRatePerHrs(String customerRatePerHrs) {
        this.header = customerRatePerHrs;
    }
    /**
     * Dealer percent and dir both use extension; getDealerPercent has no setter of its own, so
     * only setDir or setExtension changes it.
     */
    public String getDealerPercent() {
        return extension;
    }
    public String getDir() {
        return extension;
    }
    public void setDir(String dir) {
        this.extension = dir;
    }
    /**
     * Disc rate and discount rate share qualifier.
     */
    public String getDiscRate() {
        return qualifier;
    }
    public void setDiscRate(String discRate) {
        this.qualifier = discRate;
    }
    /**
     * Discount amount lives in detail.
     */
    public String getDiscountAmount() {
        return detail;
    }
    public void setDiscountAmount(String discountAmount) {
        this.detail = discountAmount;
    }
    public String getDiscountRate() {
        return qualifier;
    }
    /**
     * Discount type lives in origin.
     */
    public String getDiscountType() {
        return origin;
    }
    public void setDiscountType(String discountType) {
        this.origin = discountType;
    }
    /**
     * Discount type position and tax amount share prefix: setTaxAmount("18") makes
     * getDiscountTypePos() return "18".
     */
    public String getDiscountTypePos() {
        return prefix;
    }
    public void setDiscountTypePos(String discountTypePos) {
        this.prefix = discountTypePos;
    }
    /**
     * Flag out and deleted share color, so setDeleted changes what getFlagOut returns.
     */
    public String getFlagOut() {
        return color;
    }
    public void setFlagOut(String flagOut) {
        this.color = flagOut;
    }
    /**
     * Group and labour group are one value, kept in note.
     */
    public String getGroup() {
        return note;
    }
    public void setGroup(String group) {
        this.note = group;
    }
    /**
     * Group position lives in memo.
     */
    public String getGroupPos() {
        return memo;
    }
    public void setGroupPos(String groupPos) {
        this.memo = groupPos;
    }
    public String getHoursExcluded() {
        return hoursExcluded;
    }
    /**
     * Ins and insurance percent share year.
     */
    public String getIns() {
        return year;
    }
    public void setIns(String ins) {
        this.year = ins;
    }
    /**
     * Written by both setInsUpdInd and setInsUpdateInd and stored in footer, so the last of the
     * two wins.
     */
    public String getInsUpdInd() {
        return footer;
    }
    public void setInsUpdInd(String insUpdInd) {
        this.footer = insUpdInd;
    }
    public String getInsurancePercent() {
        return year;
    }
    /**
     * Menu type lives in dayCount, an int that starts at 0.
     */
    public int getIsMenuType() {
        return dayCount;
    }
    public void setIsMenuType(int isMenuType) {
        this.dayCount = isMenuType;
    }
    public float getLabourAmount() {
        return weight;
    }
    /**
     * Labour code is stored in code and shared with getCode and setCode.
     */
    public String getLabourCode() {
        return code;
    }
    public void setLabourCode(String labourCode) {
        this.code = labourCode;
    }
    /**
     * Reads description, which setLabourDescription and setDescription both write.
     */
    public String getLabourDesc() {
        return description;
    }
    public String getLabourGroup() {
        return note;
    }
    public void setLabourGroup(String labourGroup) {
        this.note = labourGroup;
    }
    /**
     * Labour row id lives in count, an int that starts at 0.
     */
    public int getLabourRowId() {
        return count;
    }
    public void setLabourRowId(int labourRowId) {
        this.count = labourRowId;
    }
    /**
     * Min disc rate lives in record.
     */
    public String getMinDiscRate() {
        return record;
    }
    public void setMinDiscRate(String minDiscRate) {
        this.record = minDiscRate;
    }
    /**
     * Mod and modified both read barcode.
     */
    public String getMod() {
        return barcode;
    }
    public void setMod(String mod) {
        this.barcode = mod;
    }
    public String getModified() {
        return barcode;
    }
    /**
     * Modify indicator lives in entry.
     */
    public String getModifyInd() {
        return entry;
    }
    public void setModifyInd(String modifyInd) {
        this.entry = modifyInd;
    }
    /**
     * Oem and oem percent share width.
     */
    public String getOem() {
        return width;
    }
    public void setOem(String oem) {
        this.width = oem;
    }
    public String getOemPercent() {
        return width;
    }
    /**
     * Reads extra, the same field as getAmount, not header, which setRate writes.
     */
    public String getRatePerHour() {
        return extra;
    }
    /**
     * Reads inset, which starts as "0".
     */
    public String getRecommendedCustomerRatePerHrs() {
        return inset;
    }
    public void setRecommendedCustomerRatePerHrs(String recommendedCustomerRatePerHrs) {
        this.inset = recommendedCustomerRatePerHrs;
    }
    /**
     * Stored in upper.
     */
    public String getServiceActionMandatoryInd() {
        return upper;
    }
    public void setServiceActionMandatoryInd(String serviceActionMandatoryInd) {
        this.upper = serviceActionMandatoryInd;
    }
    /**
     * Standard hours, std hrs and man hours all share unit: setManHours("1.5") makes
     * getStandardHours() return "1.5".
     */
    public String getStandardHours() {
        return unit;
    }
    public String getStdHrs() {
        return unit;
    }
    public void setStdHrs(String stdHrs) {
        this.unit = stdHrs;
    }
    /**
     * Verbatim chassis number and ro number share label.
     */
    public String getVerbatimChassisNumber() {
        return label;
    }
    public void setVerbatimChassisNumber(String verbatimChassisNumber) {
        this.label = verbatimChassisNumber;
    }
    /**
     * Verbatim row id and verbatim id share index.
     */
    public int getVerbatimRowId() {
        return index;
    }
    public void setVerbatimRowId(int verbatimRowId) {
        this.index = verbatimRowId;
    }
    /**
     * Warranty indicator lives in text.
     */
    public String getWarrantyInd() {
        return text;
    }
    public void setWarrantyInd(String warrantyInd) {
        this.text = warrantyInd;
    }
    /**
     * Reads gap, which stays "0" until setWarrantyRatePerHrs or setGap writes it.
     */
    public String getWarrantyRatePerHrs() {
        return gap;
    }
    public void setWarrantyRatePerHrs(String warrantyRatePerHrs) {
        this.gap = warrantyRatePerHrs;
    }
    public void setAdditionalFlag(String additionalFlag) {
        this.additionalFlag = additionalFlag;
    }
    /**
     * Writes reference, the same field that setBillableName writes.
     */
    public void setBillType(String billType) {
        this.reference = billType;
    }
    /**
     * Writes remark, so getBillableType returns the bill type code.
     */
    public void setBillTypeCode(String billTypeCode) {
        this.remark = billTypeCode;
    }
    public void setBillTypePos(String billTypePos) {
        this.status = billTypePos;
    }
    public void setComment(String comment) {
        this.comment = comment;
    }
    public void setCostCenter(String costCenter) {
        this.costCenter = costCenter;
    }
    /**
     * Writes value, replacing whatever setCust stored.
     */
    public void setCustomerDiscount(String customerDiscount) {
        this.value = customerDiscount;
    }
    /**
     * Writes color, so getFlagOut returns the deleted value.
     */
    public void setDeleted(String deleted) {
        this.color = deleted;
    }
    public void setDiscount(String discount) {
        this.discount = discount;
    }
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
    /**
     * Same effect as setInsUpdInd: both write footer.
     */
    public void setInsUpdateInd(String insUpdateInd) {
        this.footer = insUpdateInd;
    }
    public void setLabourDescription(String labourDescription) {
        this.description = labourDescription;
    }
    /**
     * Writes unit, so getStdHrs and getStandardHours return the man hours.
     */
    public void setManHours(String manHours) {
        this.unit = manHours;
    }
    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }
    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    /**
     * Writes header, so the value shows up in getCustomerRatePerHrs and getHeader.
     */
    public void setRate(String rate) {
        this.header = rate;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }
    /**
     * Writes label, replacing the verbatim chassis number.
     */
    public void setRoNumber(String roNumber) {
        this.label = roNumber;
    }
    public void setSelected(String selected) {
        this.selected = selected;
    }
    public void setSourcePos(int sourcePos) {
        this.sourcePos = sourcePos;
    }
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
    /**
     * Writes prefix, replacing the discount type position.
     */
    public void setTaxAmount(String taxAmount) {
        this.prefix = taxAmount;
    }
    public void setTechnician(String technician) {
        this.technician = technician;
    }
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
    /**
     * Writes index, the same field that setVerbatimRowId writes.
     */
    public void setVerbatimId(int verbatimId) {
        this.index = verbatimId;
    }
}
