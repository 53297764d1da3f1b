package app.booking;

/**
 * String fields start as "", so getters return an empty string rather than null unless a setter
 * was given null. Numeric fields start at zero.
 */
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
     * weight and height are float, so fractional values such as 0.1 are stored approximately.
     */
    private float weight=0;
    /**
     * count and index rely on Java's default of 0. dayCount sets 0 explicitly, with the same
     * result.
     */
    private int count;
    /**
     * 00 is the int literal zero widened to float, the same value as weight's 0.
     */
    private float height=00;
    private String barcode="";
    private String color = "";
    private int index;
    private int dayCount =0;
    private String entry= "";
    private String footer="";
    /**
     * gap, header and inset start as "0" rather than "", so an empty-string check does not tell
     * whether these three were ever set.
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
}
