/*
 * Holds one record of general-purpose fields. These are text fields for labels, contact details,
 * codes, categories and statuses, int indexes and counters, and boxed Double amounts. A second set
 * of "2"-suffixed fields and a few percentage and quantity fields are declared at the end. Each
 * field has its own getter and setter and no two accessors share storage, so setting code leaves
 * code2 untouched. Text fields start as "" and ints as 0, but total, discount and tax start null.
 */
package app.customer;

public class VehicleRecord {

    /**
     * Has no initializer, so a fresh record reports id 0 and cannot be told apart from a record
     * explicitly given id 0.
     */
    private int id;

    /**
     * Because it starts at "", getTitleText on a fresh record returns an empty string rather than
     * null, unless a setter has since stored null. The same holds for each text field below.
     */
    private String titleText = "";

    private String label = "";

    private String remarks = "";

    private String kind = "";

    /**
     * Text, and separate from the int rating further down; setting one does not update the other.
     */
    private String ratingText = "";

    private String subText = "";

    private String nickname = "";

    private String address = "";

    private String phone = "";

    private String email = "";

    private String unit = "";

    private String subCategory = "";

    private String code = "";

    private String category = "";

    private String header = "";

    private String statusText = "";

    private String priority = "";

    private String zone = "";

    /**
     * Distinct from statusText, status and statusCode2, each of which has its own accessors.
     */
    private String statusCode = "";

    private String status = "";

    private String categoryName = "";

    private String group = "";

    /**
     * Separate from both code and subCode2.
     */
    private String subCode = "";

    /**
     * The index pair is held as ints, set through parameters named startPos and endPos. Nothing
     * checks that start is not after end.
     */
    private int startIndex = 0;

    private int endIndex = 0;

    /**
     * Separate from counter below: setCounter(5) leaves getCounterValue at 0 until setCounterValue
     * is called.
     */
    private int counterValue = 0;

    private String extra = "";

    private String locale = "";

    private String footer = "";

    private String note = "";

    private String caption = "";

    private String description = "";

    private int counter = 0;

    private String region = "";

    /**
     * A boxed Double that is null until setTotal is called. On a fresh record, double t =
     * getTotal() throws NullPointerException when Java unboxes the null; the same applies to
     * discount and tax.
     */
    private Double total;

    private Double discount;

    private Double tax;

    /**
     * These three ints have no initializer but still start at 0, as Java gives every int field.
     */
    private int slotCount;

    private int rating;

    private int weight;

    public String getFooter() {
        return footer;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public String getHeader() {
        return header;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setSlotCount(int slotCount) {
        this.slotCount = slotCount;
    }

    public String getRatingText() {
        return ratingText;
    }

    public String getSubText() {
        return subText;
    }

    public String getGroup() {
        return group;
    }

    public String getPriority() {
        return priority;
    }

    public String getCaption() {
        return caption;
    }

    public String getDescription() {
        return description;
    }

    public String getKind() {
        return kind;
    }

    public String getStatusText() {
        return statusText;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getTitleText() {
        return titleText;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public void setTax(Double tax) {
        this.tax = tax;
    }

    /**
     * Stores the value as given, so negative or out-of-order indexes are accepted.
     */
    public void setStartIndex(int startPos) {
        this.startIndex = startPos;
    }

    public void setEndIndex(int endPos) {
        this.endIndex = endPos;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Writes counter only; counterValue is a different field with its own setter.
     */
    public void setCounter(int counter) {
        this.counter = counter;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns null until setTax is called, like getTotal and getDiscount.
     */
    public Double getTax() {
        return tax;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public Double getTotal() {
        return total;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getUnit() {
        return unit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getCounter() {
        return counter;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getRating() {
        return rating;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getWeight() {
        return weight;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getNickname() {
        return nickname;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLocale() {
        return locale;
    }

    public void setSubCode(String subCode) {
        this.subCode = subCode;
    }

    public String getAddress() {
        return address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getEmail() {
        return email;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getRegion() {
        return region;
    }

    /**
     * The parameter is named counter, but the value goes to counterValue and the counter field is
     * left untouched.
     */
    public void setCounterValue(int counter) {
        this.counterValue = counter;
    }

    public String getZone() {
        return zone;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getLabel() {
        return label;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public String getStatus() {
        return status;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getCategory() {
        return category;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getCode() {
        return code;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public String getSubCode() {
        return subCode;
    }

    public void setSubText(String subText) {
        this.subText = subText;
    }

    public int getId() {
        return id;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }

    public String getExtra() {
        return extra;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * Returns the value stored by setCounterValue, never the one stored by setCounter.
     */
    public int getCounterValue() {
        return counterValue;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getNote() {
        return note;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * The suffixed fields are independent of their unsuffixed namesakes, so setCode2("B") leaves
     * getCode returning whatever setCode stored. Each starts at "" or 0.
     */
    private String category2 = "";
    private String code2 = "";
    private String extra2 = "";
    private String label2 = "";
    /**
     * An int like rating, but stored separately and starting at 0.
     */
    private int rating2 = 0;
    private String statusCode2 = "";
    private String statusText2 = "";
    private String subCategory2 = "";
    private String subCode2 = "";
    /**
     * Both percentages are text rather than numbers, so a value such as "12.5" stays a String and
     * any calculation needs the caller to parse it.
     */
    private String insurancePercent = "";
    private String oemPercent = "";
    /**
     * The quantity is text here, while rateAmount is an int that starts at 0.
     */
    private String quantity = "";
    private int rateAmount = 0;

    public String getCategory2() {
        return category2;
    }

    public void setCategory2(String category2) {
        this.category2 = category2;
    }

    public String getCode2() {
        return code2;
    }

    public void setCode2(String code2) {
        this.code2 = code2;
    }

    public String getExtra2() {
        return extra2;
    }

    public void setExtra2(String extra2) {
        this.extra2 = extra2;
    }

    public String getLabel2() {
        return label2;
    }

    public void setLabel2(String label2) {
        this.label2 = label2;
    }

    public int getRating2() {
        return rating2;
    }

    public void setRating2(int rating2) {
        this.rating2 = rating2;
    }

    public String getStatusCode2() {
        return statusCode2;
    }

    public void setStatusCode2(String statusCode2) {
        this.statusCode2 = statusCode2;
    }

    public String getStatusText2() {
        return statusText2;
    }

    public void setStatusText2(String statusText2) {
        this.statusText2 = statusText2;
    }

    public String getSubCategory2() {
        return subCategory2;
    }

    public void setSubCategory2(String subCategory2) {
        this.subCategory2 = subCategory2;
    }

    public String getSubCode2() {
        return subCode2;
    }

    public void setSubCode2(String subCode2) {
        this.subCode2 = subCode2;
    }

    public String getInsurancePercent() {
        return insurancePercent;
    }

    public void setInsurancePercent(String insurancePercent) {
        this.insurancePercent = insurancePercent;
    }

    public String getOemPercent() {
        return oemPercent;
    }

    public void setOemPercent(String oemPercent) {
        this.oemPercent = oemPercent;
    }

    public String getQuantity() {
        return quantity;
    }

    /**
     * Stores the text as given; nothing checks that it is numeric.
     */
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getRateAmount() {
        return rateAmount;
    }

    /**
     * An int, so fractional rates cannot be stored; the value passed in is kept as it is.
     */
    public void setRateAmount(int rateAmount) {
        this.rateAmount = rateAmount;
    }
}
