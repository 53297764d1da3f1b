/*
 * Holds one account entry as plain mutable fields, with no checks and no derived values. Only
 * discount, tax, rating, id, type, name, amount, startIndex, endIndex, accountId and accountStatus
 * have getters. A value passed to any other setter cannot be read back through this class. Nothing
 * is copied or validated on the way in.
 */
package app.customer;

/**
 * Account entry data.
 */
public class ServiceAccount {

    private String name;
    private String remarks;
    private String unit;
    private String label;
    /**
     * A boxed Double, like tax and amount, so it stays null until set and getDiscount returns null
     * on a fresh object. Unboxing that result into a double throws NullPointerException.
     */
    private Double discount;
    private String nickname;
    private String status;
    /**
     * A primitive int, so an unset rating reads as 0 and cannot be told apart from a rating
     * explicitly set to 0.
     */
    private int rating;
    private Double tax;
    private int slotCount;
    private String category;
    private int weight;
    /**
     * The id is a String and is separate from accountId further down; setting one leaves the other
     * unchanged.
     */
    private String id;
    private String type;
    private String category2;
    private int quantity;
    /**
     * Start and end indexes are kept as text, with no parsing and no check that start comes before
     * end.
     */
    private String startIndex;
    private String endIndex;
    private String subCategory;
    private String statusText;
    private String detail;
    private String subCode;
    private Double amount;
    private String code;
    private String note;
    private String region;

    public void setCategory2(final String category2) {
        this.category2 = category2;
    }

    public void setSubCategory(final String subCategory) {
        this.subCategory = subCategory;
    }

    public void setQuantity(final int quantity) {
        this.quantity = quantity;
    }

    public void setNote(final String note) {
        this.note = note;
    }

    public void setStatusText(final String statusText) {
        this.statusText = statusText;
    }

    public void setAmount(final Double amount) {
        this.amount = amount;
    }

    public void setSubCode(final String subCode) {
        this.subCode = subCode;
    }

    public void setStartIndex(final String startIndex) {
        this.startIndex = startIndex;
    }

    public void setEndIndex(final String endIndex) {
        this.endIndex = endIndex;
    }

    public Double getDiscount() {
        return discount;
    }

    public Double getTax() {
        return tax;
    }

    public int getRating() {
        return rating;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Double getAmount() {
        return amount;
    }

    public String getStartIndex() {
        return startIndex;
    }

    public String getEndIndex() {
        return endIndex;
    }

    public void setRemarks(final String remarks) {
        this.remarks = remarks;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setUnit(final String unit) {
        this.unit = unit;
    }

    public void setRegion(final String region) {
        this.region = region;
    }

    public void setDiscount(final Double discount) {
        this.discount = discount;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public void setNickname(final String nickname) {
        this.nickname = nickname;
    }

    public void setTax(final Double tax) {
        this.tax = tax;
    }

    public void setDetail(final String detail) {
        this.detail = detail;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    public void setRating(final int rating) {
        this.rating = rating;
    }

    public void setSlotCount(final int slotCount) {
        this.slotCount = slotCount;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public void setWeight(final int weight) {
        this.weight = weight;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Declared after the methods but ordinary fields. Both start null and, unlike most fields
     * above, can be written and read back.
     */
    private String accountId;
    private String accountStatus;

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getAccountStatus() {
        return accountStatus;
    }

    public void setAccountStatus(String accountStatus) {
        this.accountStatus = accountStatus;
    }
}
