/*
 * Holds one verbatim entry with its RO details, source, status, menu code, group and complaint
 * choices plus their position numbers, and the part and labour totals with and without discount.
 * It is a plain mutable holder: setters store what they are given with no checks, and fields start
 * at 0, 0.0 or "" except the two lists, which start null. Many accessors are second names for one
 * field; for example, setChassisNo and setChessisNo both write ChessisNo, so a value set under one
 * name is read under every alias. toString renders the earlier-declared fields on one line.
 */
package app.booking;

import java.util.ArrayList;

public class VerbatimModel
{

    /**
     * Sequence is not part of toString; only setSequence and getSequence touch it.
     */
    private int Sequence;
    /**
     * RowId backs getRowId, getId and getVerbatimId, and is set by setRowId or setId; it is
     * distinct from LocalId.
     */
    private int RowId = 0;
    /**
     * The field and its accessors keep the ChessisNo spelling; getChassisNo and setChassisNo reach
     * this same field.
     */
    private String ChessisNo = "";
    private String RODescription = "";
    private String ROOpeningDate = "";
    private String ServiceActionComplainNo = "";
    private String VerRemark = "";
    private String ROSource = "";
    /**
     * Each Pos field sits beside a text value such as ROSource or Status. Nothing here keeps the
     * two in step, so a caller that changes one has to set the other itself.
     */
    private int ROSourcePos = 0;
    private String ROSourceType = "";
    private String Status = "";
    private int StatusPos = 0;
    private String StatusType = "";
    private String MenuCode = "";
    private String PurpleCouponType = "";
    private int VerbatimAddFrom = 0;
    /**
     * Part totals are int and labour totals are float. A caller casting 149.99 to int stores 149,
     * and a float holds only about seven significant digits, so 1234567.89f is kept as
     * 1234567.875.
     */
    private int PartTotalAmount = 0;
    private float LaborTotalAmount = 0.0f;
    /**
     * The after-discount totals are strings, stored exactly as the caller formatted them and never
     * derived from the numeric totals in this class.
     */
    private String PartTotalAfterDiscAmount = "";
    private String LaborTotalAfterDiscAmount = "";
    private int PartCalculationTotalAmount = 0;
    private float LaborCalculationTotalAmount = 0.0f;
    /**
     * The WithoutDiscount figures are set on their own; nothing here computes them from the
     * discounted calculation totals or compares them with those totals.
     */
    private float LaborCalculationTotalAmountWithoutDiscount = 0.0f;
    private int PartCalculationTotalAmountWithoutDiscount = 0;
    private int MenuCodePos = 0;
    private String MenuCodeCat = "";
    private String MenuCodeDes = "";
    /**
     * Stored as given; getInsUpdateInd and getInsUpdInd both read it, and no allowed values are
     * checked.
     */
    private String InsUpdateInd = "";
    private String VerbatimGroup = "";
    private int VerbatimGroupPos = 0;
    private String VerbatimGroupDes = "";
    private String VerbatimComplain = "";
    private int VerbatimComplainPos = 0;
    private String VerbatimComplainCode = "";
    private String VerbatimAddDesc = "";
    /**
     * Both lists start null. toString concatenates them, printing "null" in that state and the
     * list's own toString once a list is assigned.
     */
    private ArrayList<ServiceRecord> ArrayListAddPart = null;
    private ArrayList<VehicleJobDetails> ArrayListAddLabour = null;
    private String PreRoadTest = "";
    private String ProbingSheetCategory = "";
    private String ProbingSheetId = "";
    /**
     * ProbingSheetRef has a getter and a setter but is left out of toString, which ends at
     * ProbingSheetId.
     */
    private String ProbingSheetRef = "";


    public String getStatus()
    {
        return Status;
    }

    public int getStatusPos()
    {
        return StatusPos;
    }

    public String getStatusType()
    {
        return StatusType;
    }

    public String getVerRemark()
    {
        return VerRemark;
    }

    public String getVerbatimAddDesc()
    {
        return VerbatimAddDesc;
    }

    public int getVerbatimAddFrom()
    {
        return VerbatimAddFrom;
    }

    public String getVerbatimComplain()
    {
        return VerbatimComplain;
    }

    public String getVerbatimComplainCode()
    {
        return VerbatimComplainCode;
    }

    public int getVerbatimComplainPos()
    {
        return VerbatimComplainPos;
    }

    public String getVerbatimGroup()
    {
        return VerbatimGroup;
    }

    public String getVerbatimGroupDes()
    {
        return VerbatimGroupDes;
    }

    public int getVerbatimGroupPos()
    {
        return VerbatimGroupPos;
    }

    public void setProbingSheetRef(String probingSheetRef)
    {
        ProbingSheetRef = probingSheetRef;
    }

    public void setSequence(int sequence)
    {
        Sequence = sequence;
    }

    /**
     * Writes the field also set by setChassisNo; no length or format check is made.
     */
    public void setChessisNo(String chessisNo)
    {
        ChessisNo = chessisNo;
    }

    public void setInsUpdateInd(String insUpdateInd)
    {
        InsUpdateInd = insUpdateInd;
    }

    /**
     * Writes the same field as setTotalLabourCalculatedAmount, so whichever of the two runs last
     * decides getLaborCalculationTotalAmount.
     */
    public void setLaborCalculationTotalAmount(float laborCalculationTotalAmount)
    {
        LaborCalculationTotalAmount = laborCalculationTotalAmount;
    }

    public void setLaborCalculationTotalAmountWithoutDiscount(float laborCalculationTotalAmountWithoutDiscount)
    {
        LaborCalculationTotalAmountWithoutDiscount = laborCalculationTotalAmountWithoutDiscount;
    }

    public void setLaborTotalAfterDiscAmount(String laborTotalAfterDiscAmount)
    {
        LaborTotalAfterDiscAmount = laborTotalAfterDiscAmount;
    }

    /**
     * LaborTotalAmount is also written by setTotalLaborAmount and read back by getLabourAmount and
     * getTotalLaborAmount.
     */
    public void setLaborTotalAmount(float laborTotalAmount)
    {
        LaborTotalAmount = laborTotalAmount;
    }

    /**
     * Only MenuCode changes; MenuCodeCat, MenuCodeDes and MenuCodePos each need their own setter
     * call.
     */
    public void setMenuCode(String menuCode)
    {
        MenuCode = menuCode;
    }

    public void setMenuCodeCat(String menuCodeCat)
    {
        MenuCodeCat = menuCodeCat;
    }

    public void setMenuCodeDes(String menuCodeDes)
    {
        MenuCodeDes = menuCodeDes;
    }

    public void setMenuCodePos(int menuCodePos)
    {
        MenuCodePos = menuCodePos;
    }

    /**
     * Shares PartCalculationTotalAmount with setTotalPartCalculatedAmount. The int parameter means
     * a caller must cast a fractional sum, which drops the fraction.
     */
    public void setPartCalculationTotalAmount(int partCalculationTotalAmount)
    {
        PartCalculationTotalAmount = partCalculationTotalAmount;
    }

    public void setPartCalculationTotalAmountWithoutDiscount(int partCalculationTotalAmountWithoutDiscount)
    {
        PartCalculationTotalAmountWithoutDiscount = partCalculationTotalAmountWithoutDiscount;
    }

    public String getProbingSheetRef()
    {
        return ProbingSheetRef;
    }

    public void setPartTotalAfterDiscAmount(String partTotalAfterDiscAmount)
    {
        PartTotalAfterDiscAmount = partTotalAfterDiscAmount;
    }

    public int getSequence()
    {
        return Sequence;
    }

    /**
     * PartTotalAmount is also read by getPartAmount and getTotalPartAmount and written by
     * setTotalPartAmount.
     */
    public void setPartTotalAmount(int partTotalAmount)
    {
        PartTotalAmount = partTotalAmount;
    }

    public String getChessisNo()
    {
        return ChessisNo;
    }

    public void setPreRoadTest(String preRoadTest)
    {
        PreRoadTest = preRoadTest;
    }

    public String getInsUpdateInd()
    {
        return InsUpdateInd;

    }

    public void setProbingSheetCategory(String probingSheetCategory)
    {
        ProbingSheetCategory = probingSheetCategory;
    }

    /**
     * Returns whatever setLaborCalculationTotalAmount or setTotalLabourCalculatedAmount stored
     * last, or 0.0 if neither ran.
     */
    public float getLaborCalculationTotalAmount()
    {
        return LaborCalculationTotalAmount;
    }

    public void setProbingSheetId(String probingSheetId)
    {
        ProbingSheetId = probingSheetId;
    }

    public float getLaborCalculationTotalAmountWithoutDiscount()
    {
        return LaborCalculationTotalAmountWithoutDiscount;
    }

    public void setPurpleCouponType(String purpleCouponType)
    {
        PurpleCouponType = purpleCouponType;
    }

    public String getLaborTotalAfterDiscAmount()
    {
        return LaborTotalAfterDiscAmount;
    }

    public void setRODescription(String rODescription)
    {
        RODescription = rODescription;
    }

    public float getLaborTotalAmount()
    {
        return LaborTotalAmount;
    }

    /**
     * Kept as text with no date parsing; setRoOpenDate writes the same field.
     */
    public void setROOpeningDate(String rOOpeningDate)
    {
        ROOpeningDate = rOOpeningDate;
    }

    public String getMenuCode()
    {
        return MenuCode;
    }

    public void setROSource(String rOSource)
    {
        ROSource = rOSource;
    }

    public String getMenuCodeCat()
    {
        return MenuCodeCat;
    }

    /**
     * Stores the position as given, negatives included; ROSource is not changed.
     */
    public void setROSourcePos(int rOSourcePos)
    {
        ROSourcePos = rOSourcePos;
    }

    public String getMenuCodeDes()
    {
        return MenuCodeDes;
    }

    public void setROSourceType(String rOSourceType)
    {
        ROSourceType = rOSourceType;
    }

    public int getMenuCodePos()
    {
        return MenuCodePos;
    }

    /**
     * Same field as setId, so a later setId overwrites this value.
     */
    public void setRowId(int rowId)
    {
        RowId = rowId;
    }

    /**
     * Returns whatever setPartCalculationTotalAmount or setTotalPartCalculatedAmount stored last,
     * or 0 if neither ran.
     */
    public int getPartCalculationTotalAmount()
    {
        return PartCalculationTotalAmount;
    }

    public void setServiceActionComplainNo(String serviceActionComplainNo)
    {
        ServiceActionComplainNo = serviceActionComplainNo;
    }

    public String getPartTotalAfterDiscAmount()
    {
        return PartTotalAfterDiscAmount;
    }

    /**
     * Writes Status, which getStatusDesc also returns; StatusPos and StatusType keep their
     * previous values.
     */
    public void setStatus(String status)
    {
        Status = status;
    }

    public int getPartTotalAmount()
    {
        return PartTotalAmount;
    }

    public void setStatusPos(int statusPos)
    {
        StatusPos = statusPos;
    }

    public String getPreRoadTest()
    {
        return PreRoadTest;
    }


    public void setStatusType(String statusType)
    {
        StatusType = statusType;
    }

    public String getProbingSheetCategory()
    {
        return ProbingSheetCategory;
    }

    public void setVerRemark(String verRemark)
    {
        VerRemark = verRemark;
    }

    public String getProbingSheetId()
    {
        return ProbingSheetId;
    }

    public void setVerbatimAddDesc(String verbatimAddDesc)
    {
        VerbatimAddDesc = verbatimAddDesc;
    }

    public String getPurpleCouponType()
    {
        return PurpleCouponType;
    }

    /**
     * The int is kept as given with no range check; setAddFrom and getAddFrom use the same field.
     */
    public void setVerbatimAddFrom(int verbatimAddFrom)
    {
        VerbatimAddFrom = verbatimAddFrom;
    }

    public String getRODescription()
    {
        return RODescription;
    }

    /**
     * setComplain writes this same field; VerbatimComplainCode and VerbatimComplainPos keep their
     * previous values.
     */
    public void setVerbatimComplain(String verbatimComplain)
    {
        VerbatimComplain = verbatimComplain;
    }

    /**
     * Builds one line of label=value pairs, with text values in single quotes. Sequence,
     * ProbingSheetRef and every field declared from LocalId onward are left out. On a new object
     * the output shows mRowId=0, mChessisNo='' and mLaborTotalAmount=0.0, because float
     * concatenation prints a decimal part.
     */
    @Override
    public String toString()
    {
        // The labels carry an m prefix that the field names lack, so text searches over this
        // output must use forms such as mRowId.
        return "VerbatimModel{" +
                "mRowId=" + RowId +
                ", mChessisNo='" + ChessisNo + '\'' +
                ", mRODescription='" + RODescription + '\'' +
                ", mROOpeningDate='" + ROOpeningDate + '\'' +
                ", mServiceActionComplainNo='" + ServiceActionComplainNo + '\'' +
                ", mVerRemark='" + VerRemark + '\'' +
                ", mROSource='" + ROSource + '\'' +
                ", mROSourcePos=" + ROSourcePos +
                ", mROSourceType='" + ROSourceType + '\'' +
                ", mStatus='" + Status + '\'' +
                ", mStatusPos=" + StatusPos +
                ", mStatusType='" + StatusType + '\'' +
                ", mMenuCode='" + MenuCode + '\'' +
                ", mPurpleCouponType='" + PurpleCouponType + '\'' +
                ", mVerbatimAddFrom=" + VerbatimAddFrom +
                ", mPartTotalAmount=" + PartTotalAmount +
                ", mLaborTotalAmount=" + LaborTotalAmount +
                ", mPartTotalAfterDiscAmount='" + PartTotalAfterDiscAmount + '\'' +
                ", mLaborTotalAfterDiscAmount='" + LaborTotalAfterDiscAmount + '\'' +
                ", mPartCalculationTotalAmount=" + PartCalculationTotalAmount +
                ", mLaborCalculationTotalAmount=" + LaborCalculationTotalAmount +
                ", mLaborCalculationTotalAmountWithoutDiscount=" + LaborCalculationTotalAmountWithoutDiscount +
                ", mPartCalculationTotalAmountWithoutDiscount=" + PartCalculationTotalAmountWithoutDiscount +
                ", mMenuCodePos=" + MenuCodePos +
                ", mMenuCodeCat='" + MenuCodeCat + '\'' +
                ", mMenuCodeDes='" + MenuCodeDes + '\'' +
                ", mInsUpdateInd='" + InsUpdateInd + '\'' +
                ", mVerbatimGroup='" + VerbatimGroup + '\'' +
                ", mVerbatimGroupPos=" + VerbatimGroupPos +
                ", mVerbatimGroupDes='" + VerbatimGroupDes + '\'' +
                ", mVerbatimComplain='" + VerbatimComplain + '\'' +
                ", mVerbatimComplainPos=" + VerbatimComplainPos +
                ", mVerbatimComplainCode='" + VerbatimComplainCode + '\'' +
                ", mVerbatimAddDesc='" + VerbatimAddDesc + '\'' +
                ", mArrayListAddPart=" + ArrayListAddPart +
                ", mArrayListAddLabour=" + ArrayListAddLabour +
                ", mPreRoadTest='" + PreRoadTest + '\'' +
                ", mProbingSheetCategory='" + ProbingSheetCategory + '\'' +
                ", mProbingSheetId='" + ProbingSheetId + '\'' +

                '}';
    }


    public String getROOpeningDate()
    {
        return ROOpeningDate;
    }


    /**
     * setComplainCode writes this same field; the complaint text in VerbatimComplain is separate
     * and is not changed here.
     */
    public void setVerbatimComplainCode(String verbatimComplainCode)
    {
        VerbatimComplainCode = verbatimComplainCode;
    }

    public String getROSource()
    {
        return ROSource;
    }

    /**
     * setComplainPosition writes this same field.
     */
    public void setVerbatimComplainPos(int verbatimComplainPos)
    {
        VerbatimComplainPos = verbatimComplainPos;
    }

    public int getROSourcePos()
    {
        return ROSourcePos;
    }

    /**
     * setGroup writes the same field; VerbatimGroupDes and VerbatimGroupPos are not updated with
     * it.
     */
    public void setVerbatimGroup(String verbatimGroup)
    {
        VerbatimGroup = verbatimGroup;
    }

    public String getROSourceType()
    {
        return ROSourceType;
    }

    public void setVerbatimGroupDes(String verbatimGroupDes)
    {
        VerbatimGroupDes = verbatimGroupDes;
    }

    public int getRowId()
    {
        return RowId;
    }

    public void setVerbatimGroupPos(int verbatimGroupPos)
    {
        VerbatimGroupPos = verbatimGroupPos;
    }

    public String getServiceActionComplainNo()
    {
        return ServiceActionComplainNo;
    }


    /**
     * These later fields start at 0 or "" like the earlier ones and are not part of toString.
     * Remarks here is a different field from VerRemark, which getRemark and setRemark use.
     */
    private int LocalId = 0;
    private String MenuDesc = "";
    private String MenuType = "";
    private String OriginalSource = "";
    private int PreCheckId = 0;
    private String RecallId = "";
    private String RoNumber = "";
    private String VerbatimText = "";
    private int VerbatimType = 0;
    private String ActiveFlag = "";
    private String AttachmentName = "";
    private String AttachmentPath = "";
    private int CategoryId = 0;
    private String CustomerVoice = "";
    private String DeletedFlag = "";
    private int EstimatedTime = 0;
    private int ListLimit = 0;
    private String Observation = "";
    private String Operation = "";
    private String PartCode = "";
    private String Remarks = "";
    private String RequestType = "";
    private int Revision = 0;
    private int SortOrder = 0;
    private String SubCategory = "";
    private String SubStatus = "";
    private String TechnicianRemarks = "";
    private String UserId = "";
    /**
     * getAddDesc and setAddDesc read and write VerbatimAddDesc, the same value getVerbatimAddDesc
     * returns.
     */
    public String getAddDesc()
    {
        return VerbatimAddDesc;
    }
    public void setAddDesc(String addDesc)
    {
        VerbatimAddDesc = addDesc;
    }
    public int getAddFrom()
    {
        return VerbatimAddFrom;
    }
    public void setAddFrom(int addFrom)
    {
        VerbatimAddFrom = addFrom;
    }
    public String getChassisNo()
    {
        return ChessisNo;
    }
    public void setChassisNo(String chassisNo)
    {
        ChessisNo = chassisNo;
    }
    /**
     * getComplain and setComplain share VerbatimComplain with getVerbatimComplain and
     * setVerbatimComplain.
     */
    public String getComplain()
    {
        return VerbatimComplain;
    }
    public void setComplain(String complain)
    {
        VerbatimComplain = complain;
    }
    /**
     * Reads VerbatimComplainCode, as getVerbatimComplainCode and getVerbatimCode do.
     */
    public String getComplainCode()
    {
        return VerbatimComplainCode;
    }
    public void setComplainCode(String complainCode)
    {
        VerbatimComplainCode = complainCode;
    }
    public int getComplainPosition()
    {
        return VerbatimComplainPos;
    }
    public void setComplainPosition(int complainPosition)
    {
        VerbatimComplainPos = complainPosition;
    }
    /**
     * Reads RODescription, so getRODescription and getVerbatimDesc return the same text.
     */
    public String getDescription()
    {
        return RODescription;
    }
    public void setDescription(String description)
    {
        RODescription = description;
    }
    /**
     * getGroup/setGroup and the GroupDesc and GroupPosition pairs below alias VerbatimGroup,
     * VerbatimGroupDes and VerbatimGroupPos.
     */
    public String getGroup()
    {
        return VerbatimGroup;
    }
    public void setGroup(String group)
    {
        VerbatimGroup = group;
    }
    public String getGroupDesc()
    {
        return VerbatimGroupDes;
    }
    public void setGroupDesc(String groupDesc)
    {
        VerbatimGroupDes = groupDesc;
    }
    public int getGroupPosition()
    {
        return VerbatimGroupPos;
    }
    public void setGroupPosition(int groupPosition)
    {
        VerbatimGroupPos = groupPosition;
    }
    /**
     * Id, RowId and VerbatimId name one field: after setId(7), getRowId and getVerbatimId also
     * return 7, while getLocalId is unaffected.
     */
    public int getId()
    {
        return RowId;
    }
    public void setId(int id)
    {
        RowId = id;
    }
    /**
     * Reads InsUpdateInd, the same field getInsUpdateInd returns.
     */
    public String getInsUpdInd()
    {
        return InsUpdateInd;
    }
    /**
     * Reads LaborTotalAmount, as getLaborTotalAmount and getTotalLaborAmount do.
     */
    public float getLabourAmount()
    {
        return LaborTotalAmount;
    }
    public float getTotalLaborAmount()
    {
        return LaborTotalAmount;
    }
    public void setTotalLaborAmount(float totalLaborAmount)
    {
        LaborTotalAmount = totalLaborAmount;
    }
    /**
     * LocalId is an int of its own that setId, getId and setRowId do not reach.
     */
    public int getLocalId()
    {
        return LocalId;
    }
    /**
     * The MenuCodeCategory, MenuCodeDescription and MenuCodePosition pairs alias MenuCodeCat,
     * MenuCodeDes and MenuCodePos.
     */
    public String getMenuCodeCategory()
    {
        return MenuCodeCat;
    }
    public void setMenuCodeCategory(String menuCodeCategory)
    {
        MenuCodeCat = menuCodeCategory;
    }
    public String getMenuCodeDescription()
    {
        return MenuCodeDes;
    }
    public void setMenuCodeDescription(String menuCodeDescription)
    {
        MenuCodeDes = menuCodeDescription;
    }
    public int getMenuCodePosition()
    {
        return MenuCodePos;
    }
    public void setMenuCodePosition(int menuCodePosition)
    {
        MenuCodePos = menuCodePosition;
    }
    /**
     * MenuDesc and MenuType are fields of their own, separate from the MenuCodeDes field behind
     * getMenuCodeDescription.
     */
    public String getMenuDesc()
    {
        return MenuDesc;
    }
    public String getMenuType()
    {
        return MenuType;
    }
    public String getOriginalSource()
    {
        return OriginalSource;
    }
    public void setOriginalSource(String originalSource)
    {
        OriginalSource = originalSource;
    }
    /**
     * Returns PartTotalAmount, the same int that getPartTotalAmount and getTotalPartAmount return.
     */
    public int getPartAmount()
    {
        return PartTotalAmount;
    }
    public int getTotalPartAmount()
    {
        return PartTotalAmount;
    }
    public void setTotalPartAmount(int totalPartAmount)
    {
        PartTotalAmount = totalPartAmount;
    }
    public int getPreCheckId()
    {
        return PreCheckId;
    }
    public void setPreCheckId(int preCheckId)
    {
        PreCheckId = preCheckId;
    }
    /**
     * Returns ProbingSheetCategory, as getProbingSheetCategory does.
     */
    public String getProbingCategory()
    {
        return ProbingSheetCategory;
    }
    public String getRecallId()
    {
        return RecallId;
    }
    /**
     * getRemark and setRemark use VerRemark; setRemarks further down writes the separate Remarks
     * field instead.
     */
    public String getRemark()
    {
        return VerRemark;
    }
    public void setRemark(String remark)
    {
        VerRemark = remark;
    }
    /**
     * RoNumber has its own field, separate from RowId and ServiceActionComplainNo.
     */
    public String getRoNumber()
    {
        return RoNumber;
    }
    public void setRoNumber(String roNumber)
    {
        RoNumber = roNumber;
    }
    /**
     * Alias pair for ROOpeningDate; the date stays a string and is not parsed.
     */
    public String getRoOpenDate()
    {
        return ROOpeningDate;
    }
    public void setRoOpenDate(String roOpenDate)
    {
        ROOpeningDate = roOpenDate;
    }
    /**
     * getSource, getSourceDesc and getROSource all return ROSource, so the source and its
     * description are one value here.
     */
    public String getSource()
    {
        return ROSource;
    }
    public void setSource(String source)
    {
        ROSource = source;
    }
    public String getSourceDesc()
    {
        return ROSource;
    }
    /**
     * The SourcePosition and SourceType pairs alias ROSourcePos and ROSourceType.
     */
    public int getSourcePosition()
    {
        return ROSourcePos;
    }
    public void setSourcePosition(int sourcePosition)
    {
        ROSourcePos = sourcePosition;
    }
    public String getSourceType()
    {
        return ROSourceType;
    }
    public void setSourceType(String sourceType)
    {
        ROSourceType = sourceType;
    }
    /**
     * Returns Status, as getStatus does; there is no separate status description field.
     */
    public String getStatusDesc()
    {
        return Status;
    }
    /**
     * Alias pair for StatusPos.
     */
    public int getStatusPosition()
    {
        return StatusPos;
    }
    public void setStatusPosition(int statusPosition)
    {
        StatusPos = statusPosition;
    }
    /**
     * The TotalLaborAfterDiscount and TotalPartAfterDiscount pairs alias LaborTotalAfterDiscAmount
     * and PartTotalAfterDiscAmount, both of which are strings.
     */
    public String getTotalLaborAfterDiscountAmount()
    {
        return LaborTotalAfterDiscAmount;
    }
    public void setTotalLaborAfterDiscountAmount(String totalLaborAfterDiscountAmount)
    {
        LaborTotalAfterDiscAmount = totalLaborAfterDiscountAmount;
    }
    public String getTotalPartAfterDiscountAmount()
    {
        return PartTotalAfterDiscAmount;
    }
    public void setTotalPartAfterDiscountAmount(String totalPartAfterDiscountAmount)
    {
        PartTotalAfterDiscAmount = totalPartAfterDiscountAmount;
    }
    /**
     * Returns VerbatimComplainCode, not a separate verbatim code.
     */
    public String getVerbatimCode()
    {
        return VerbatimComplainCode;
    }
    public String getVerbatimDesc()
    {
        return RODescription;
    }
    /**
     * Returns RowId, like getId and getRowId.
     */
    public int getVerbatimId()
    {
        return RowId;
    }
    /**
     * VerbatimText is its own field, unrelated to the RODescription field behind getVerbatimDesc.
     */
    public String getVerbatimText()
    {
        return VerbatimText;
    }
    public void setVerbatimText(String verbatimText)
    {
        VerbatimText = verbatimText;
    }
    public int getVerbatimType()
    {
        return VerbatimType;
    }
    public void setActiveFlag(String activeFlag)
    {
        ActiveFlag = activeFlag;
    }
    public void setAttachmentName(String attachmentName)
    {
        AttachmentName = attachmentName;
    }
    public void setAttachmentPath(String attachmentPath)
    {
        AttachmentPath = attachmentPath;
    }
    /**
     * CategoryId is an int of its own, separate from ProbingSheetCategory and MenuCodeCat.
     */
    public void setCategoryId(int categoryId)
    {
        CategoryId = categoryId;
    }
    public void setCustomerVoice(String customerVoice)
    {
        CustomerVoice = customerVoice;
    }
    public void setDeletedFlag(String deletedFlag)
    {
        DeletedFlag = deletedFlag;
    }
    public void setEstimatedTime(int estimatedTime)
    {
        EstimatedTime = estimatedTime;
    }
    public void setListLimit(int listLimit)
    {
        ListLimit = listLimit;
    }
    public void setObservation(String observation)
    {
        Observation = observation;
    }
    public void setOperation(String operation)
    {
        Operation = operation;
    }
    public void setPartCode(String partCode)
    {
        PartCode = partCode;
    }
    /**
     * Writes Remarks, which getRemark does not read; getRemark returns VerRemark.
     */
    public void setRemarks(String remarks)
    {
        Remarks = remarks;
    }
    public void setRequestType(String requestType)
    {
        RequestType = requestType;
    }
    public void setRevision(int revision)
    {
        Revision = revision;
    }
    public void setSortOrder(int sortOrder)
    {
        SortOrder = sortOrder;
    }
    public void setSubCategory(String subCategory)
    {
        SubCategory = subCategory;
    }
    public void setSubStatus(String subStatus)
    {
        SubStatus = subStatus;
    }
    public void setTechnicianRemarks(String technicianRemarks)
    {
        TechnicianRemarks = technicianRemarks;
    }
    /**
     * This and the next three setters write the calculation totals that
     * setLaborCalculationTotalAmount, setLaborCalculationTotalAmountWithoutDiscount,
     * setPartCalculationTotalAmount and setPartCalculationTotalAmountWithoutDiscount also write.
     * The two part setters take int, so a caller casting 88.6 stores 88.
     */
    public void setTotalLabourCalculatedAmount(float totalLabourCalculatedAmount)
    {
        LaborCalculationTotalAmount = totalLabourCalculatedAmount;
    }
    public void setTotalLabourCalculatedAmountWithoutDiscount(float totalLabourCalculatedAmountWithoutDiscount)
    {
        LaborCalculationTotalAmountWithoutDiscount = totalLabourCalculatedAmountWithoutDiscount;
    }
    public void setTotalPartCalculatedAmount(int totalPartCalculatedAmount)
    {
        PartCalculationTotalAmount = totalPartCalculatedAmount;
    }
    public void setTotalPartCalculatedAmountWithoutDiscount(int totalPartCalculatedAmountWithoutDiscount)
    {
        PartCalculationTotalAmountWithoutDiscount = totalPartCalculatedAmountWithoutDiscount;
    }
    public void setUserId(String userId)
    {
        UserId = userId;
    }
}
