/*
 * Priced line item whose named accessors (part number, rates, discounts, quantities, prices) keep
 * their values in the generically named fields declared first, so several accessor pairs and
 * aliases share one field. For example, setPartNo writes caption, setQuantity writes suffix, and
 * getKey returns whatever setAfterDiscRate stored. Writing through any alias overwrites the value
 * that every other alias of that field returns, so two names must not be used for different data.
 * The price getters turn a null Double into 0, while the plain Double getters on the same fields
 * can still return null.
 */
package app.booking;

public class ServiceRecord {

    /**
     * The String fields start as "", so their getters return null only if a caller has passed null
     * to a setter.
     */
    private String title = "";
    private String subtitle = "";
    private String caption = "";
    private String footnote="";
    private String suffix = "";
    private String tag = "";
    private String key = "";
    private String alias = "";
    private String digest = "";
    private String signature = "";
    private String hash = "";
    private String token = "";
    private String nonce = "";
    private String payload = "";
    private String cookie = "";
    private String secret = "";
    private String salt = "";
    private String pepper = "";
    private String ribbon = "";
    private String banner = "";
    private String badge = "";
    private String mode = "";
    private String region = "";
    /**
     * average holds the mrp, and maximum holds the selling and base price. Both start as null, so
     * getAverage and getMaximum can return null while getMrp and getSellingPrice return 0 for the
     * same state.
     */
    private Double average;
    private Double maximum;
    private Double minimum;
    private int rows;
    private int columns;
    private int startCount = 0;
    private int endCount = 0;
    private int score = 0;
    private String brand = "";
    private String model = "";

    public String getMode() {
        return mode;
    }

    public String getSalt() {
        return salt;
    }

    public String getFootnote() {
        return footnote;
    }

    public String getSecret() {
        return secret;
    }

    /**
     * Returns maximum unchanged, so it is null before any price is set, whereas getSellingPrice
     * and getBasePrice return 0.0 in that case.
     */
    public Double getMaximum() {
        return maximum;
    }

    public String getTitle() {
        return title;
    }

    public int getColumns() {
        return columns;
    }

    public void setStartCount(int startCount) {
        this.startCount = startCount;
    }

    public void setEndCount(int endCount) {
        this.endCount = endCount;
    }

    public void setMinimum(Double minimum) {
        this.minimum = minimum;
    }
    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPepper(String pepper) {
        this.pepper = pepper;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }
    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setBadge(String badge) {
        this.badge = badge;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public int getStartCount() {
        return startCount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getEndCount() {
        return endCount;
    }

    public void setAverage(Double average) {
        this.average = average;
    }

    /**
     * minimum is reached only through this getter and setMinimum; no aliased accessor shares it.
     */
    public Double getMinimum() {
        return minimum;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getHash() {
        return hash;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getKey() {
        return key;
    }

    public void setRibbon(String ribbon) {
        this.ribbon = ribbon;
    }

    public String getAlias() {
        return alias;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getDigest() {
        return digest;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getSignature() {
        return signature;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getModel() {
        return model;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }

    public String getPepper() {
        return pepper;
    }

    public void setFootnote(String footnote) {
        this.footnote = footnote;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getBanner() {
        return banner;
    }

    public void setMaximum(Double maximum) {
        this.maximum = maximum;
    }

    public String getPayload() {
        return payload;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToken() {
        return token;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public String getNonce() {
        return nonce;
    }

    public String getRegion() {
        return region;
    }

    public int getRows() {
        return rows;
    }

    public String getBadge() {
        return badge;
    }

    public String getBrand() {
        return brand;
    }

    public int getScore() {
        return score;
    }

    public Double getAverage() {
        return average;
    }

    public String getCookie() {
        return cookie;
    }

    public String getCaption() {
        return caption;
    }

    public String getRibbon() {
        return ribbon;
    }

    public String getSuffix() {
        return suffix;
    }

    public String getTag() {
        return tag;
    }
    private String afterDiscRate = "";
    private String amcFlag = "";
    private Double basePrice;
    private String billTypeCode = "";
    private String billableName = "";
    private String billableType = "";
    private String billableTypePos = "";
    private int calculatedPrice = 0;
    private int calculatedPriceWithoutDiscount = 0;
    private String category = "";
    private String complaintCode = "";
    private int complaintType = 0;
    private Double costPrice;
    private String cust = "";
    private String description = "";
    private String dir = "";
    private String discRate = "";
    private String discountType = "";
    private String discountTypePos = "";
    private String flagOut = "";
    /**
     * gndpPrice is a primitive double, so it starts at 0.0. getCostPrice and setCostPrice both go
     * through it.
     */
    private double gndpPrice;
    private int id = 0;
    private String ins = "";
    private String insUpdateInd = "";
    private int isMenuType = 0;
    private String mdsId = "";
    private String minDiscRate = "";
    private double mrp;
    private String oem = "";
    private String partCategory = "";
    private String partGroup = "";
    private String partNo = "";
    private int partRowId = 0;
    private String quantity = "";
    private String rate = "";
    private String sal = "";
    private double sellingPrice;
    private String serviceActionMandatoryInd = "";
    private String underAmc = "";
    private String uom = "";
    private String verbatimChassisNumber = "";
    private int verbatimRowId = 0;
    private String warrantyEligible = "";
    private String warrantyInd = "";
    private String billTypePosition = "";
    private String editedRate = "";
    private String typeCode = "";
    private String typeName = "";
    /**
     * Reads key, the same field getKey returns, so setAfterDiscRate and setKey overwrite each
     * other.
     */
    public String getAfterDiscRate() {
        return key;
    }
    public void setAfterDiscRate(String afterDiscRate) {
        this.key = afterDiscRate;
    }
    /**
     * The amc flag lives in hash and is shared with getHash and setHash.
     */
    public String getAmcFlag() {
        return hash;
    }
    public void setAmcFlag(String amcFlag) {
        this.hash = amcFlag;
    }
    /**
     * Returns the selling price boxed as a Double, so the result is 0.0 rather than null when
     * maximum was never set.
     */
    public Double getBasePrice() {
        return getSellingPrice();
    }
    /**
     * Writes maximum through setSellingPrice and stores a null argument as 0.0. For example,
     * setBasePrice(null) makes both getBasePrice() and getMaximum() return 0.0.
     */
    public void setBasePrice(Double basePrice) {
        setSellingPrice(basePrice == null ? 0 : basePrice);
    }
    public String getBillTypeCode() {
        return billTypeCode;
    }
    public void setBillTypeCode(String billTypeCode) {
        this.billTypeCode = billTypeCode;
    }
    /**
     * Billable name, billable type name and type name all share alias: after setTypeName("X"),
     * getBillableName() returns "X".
     */
    public String getBillableName() {
        return alias;
    }
    public void setBillableName(String billableName) {
        this.alias = billableName;
    }
    /**
     * Billable type shares digest with setTypeCode, getDigest and setDigest.
     */
    public String getBillableType() {
        return digest;
    }
    public void setBillableType(String billableType) {
        this.digest = billableType;
    }
    public String getBillableTypeName() {
        return alias;
    }
    /**
     * Shares signature with setBillTypePosition and with the signature accessors.
     */
    public String getBillableTypePos() {
        return signature;
    }
    public void setBillableTypePos(String billableTypePos) {
        this.signature = billableTypePos;
    }
    /**
     * Calculated price shares startCount with the updated price and getStartCount: after
     * setUpdatedPrice(250), getCalculatedPrice() returns 250.
     */
    public int getCalculatedPrice() {
        return startCount;
    }
    public void setCalculatedPrice(int calculatedPrice) {
        this.startCount = calculatedPrice;
    }
    /**
     * Shares endCount with the price-without-discount pair and with getEndCount.
     */
    public int getCalculatedPriceWithoutDiscount() {
        return endCount;
    }
    public void setCalculatedPriceWithoutDiscount(int calculatedPriceWithoutDiscount) {
        this.endCount = calculatedPriceWithoutDiscount;
    }
    /**
     * Category and part category are both stored in model, so setPartCategory replaces what
     * setCategory stored, and getModel returns whichever was written last.
     */
    public String getCategory() {
        return model;
    }
    public void setCategory(String category) {
        this.model = category;
    }
    public String getComplaintCode() {
        return complaintCode;
    }
    public void setComplaintCode(String complaintCode) {
        this.complaintCode = complaintCode;
    }
    public int getComplaintType() {
        return complaintType;
    }
    /**
     * Returns gndpPrice boxed; because that field is a primitive starting at 0.0, this never
     * returns null.
     */
    public Double getCostPrice() {
        return getGndpPrice();
    }
    /**
     * Stores a null cost price as 0.0 in gndpPrice.
     */
    public void setCostPrice(Double costPrice) {
        setGndpPrice(costPrice == null ? 0 : costPrice);
    }
    /**
     * Cust, cust percent and customer percent all read or write pepper.
     */
    public String getCust() {
        return pepper;
    }
    public void setCust(String cust) {
        this.pepper = cust;
    }
    public String getCustPercent() {
        return pepper;
    }
    public void setCustPercent(String custPercent) {
        this.pepper = custPercent;
    }
    public String getCustomerPercent() {
        return pepper;
    }
    /**
     * Dealer percent and dir share banner, as do getBanner and setBanner.
     */
    public String getDealerPercent() {
        return banner;
    }
    public void setDealerPercent(String dealerPercent) {
        this.banner = dealerPercent;
    }
    /**
     * Description and part description are one value, kept in subtitle and also returned by
     * getSubtitle.
     */
    public String getDescription() {
        return subtitle;
    }
    public void setDescription(String description) {
        this.subtitle = description;
    }
    public String getDir() {
        return banner;
    }
    public void setDir(String dir) {
        this.banner = dir;
    }
    /**
     * Disc rate and discount rate are aliases over payload.
     */
    public String getDiscRate() {
        return payload;
    }
    public void setDiscRate(String discRate) {
        this.payload = discRate;
    }
    public String getDiscountRate() {
        return payload;
    }
    public void setDiscountRate(String discountRate) {
        this.payload = discountRate;
    }
    /**
     * Discount type lives in token, shared with getToken and setToken.
     */
    public String getDiscountType() {
        return token;
    }
    public void setDiscountType(String discountType) {
        this.token = discountType;
    }
    /**
     * Both discount-type-position pairs store into nonce, so the last one written wins.
     */
    public String getDiscountTypePos() {
        return nonce;
    }
    public void setDiscountTypePos(String discountTypePos) {
        this.nonce = discountTypePos;
    }
    public String getDiscountTypePosition() {
        return nonce;
    }
    public void setDiscountTypePosition(String discountTypePosition) {
        this.nonce = discountTypePosition;
    }
    /**
     * Flag out is held in region and is shared with getRegion and setRegion.
     */
    public String getFlagOut() {
        return region;
    }
    public void setFlagOut(String flagOut) {
        this.region = flagOut;
    }
    public double getGndpPrice() {
        return gndpPrice;
    }
    public void setGndpPrice(double gndpPrice) {
        this.gndpPrice = gndpPrice;
    }
    /**
     * Id and part row id share rows, so setPartRowId(7) also makes getId() and getRows() return 7.
     */
    public int getId() {
        return rows;
    }
    public void setId(int id) {
        this.rows = id;
    }
    /**
     * Ins and insurance percent share badge.
     */
    public String getIns() {
        return badge;
    }
    public void setIns(String ins) {
        this.badge = ins;
    }
    /**
     * Both ins-update getters read brand, which setInsUpdateInd and setBrand write.
     */
    public String getInsUpdInd() {
        return brand;
    }
    public String getInsUpdateInd() {
        return brand;
    }
    public void setInsUpdateInd(String insUpdateInd) {
        this.brand = insUpdateInd;
    }
    public String getInsurancePercent() {
        return badge;
    }
    public void setInsurancePercent(String insurancePercent) {
        this.badge = insurancePercent;
    }
    /**
     * The menu-type value is stored in score, an int that starts at 0.
     */
    public int getIsMenuType() {
        return score;
    }
    public void setIsMenuType(int isMenuType) {
        this.score = isMenuType;
    }
    public String getMdsId() {
        return mdsId;
    }
    public void setMdsId(String mdsId) {
        this.mdsId = mdsId;
    }
    /**
     * Min disc rate lives in cookie.
     */
    public String getMinDiscRate() {
        return cookie;
    }
    public void setMinDiscRate(String minDiscRate) {
        this.cookie = minDiscRate;
    }
    /**
     * Unboxes average and returns 0 when it is null. setMrp always stores a non-null value, so 0
     * comes back this way only for an unset record or after setAverage(null).
     */
    public double getMrp() {
        return average == null ? 0 : average;
    }
    /**
     * Boxes the double into average, so getAverage then returns the same number.
     */
    public void setMrp(double mrp) {
        this.average = mrp;
    }
    /**
     * Oem and oem percent share ribbon.
     */
    public String getOem() {
        return ribbon;
    }
    public void setOem(String oem) {
        this.ribbon = oem;
    }
    public String getOemPercent() {
        return ribbon;
    }
    public void setOemPercent(String oemPercent) {
        this.ribbon = oemPercent;
    }
    public String getPartCategory() {
        return model;
    }
    public void setPartCategory(String partCategory) {
        this.model = partCategory;
    }
    /**
     * Reads subtitle, the same value that getDescription returns.
     */
    public String getPartDesc() {
        return subtitle;
    }
    public String getPartGroup() {
        return partGroup;
    }
    public void setPartGroup(String partGroup) {
        this.partGroup = partGroup;
    }
    /**
     * Part number is stored in caption.
     */
    public String getPartNo() {
        return caption;
    }
    public void setPartNo(String partNo) {
        this.caption = partNo;
    }
    public int getPartRowId() {
        return rows;
    }
    public void setPartRowId(int partRowId) {
        this.rows = partRowId;
    }
    /**
     * Uses the same field as the calculated-price-without-discount pair.
     */
    public int getPriceWithoutDiscount() {
        return endCount;
    }
    public void setPriceWithoutDiscount(int priceWithoutDiscount) {
        this.endCount = priceWithoutDiscount;
    }
    /**
     * Quantity and required quantity both come from suffix and are kept as text.
     */
    public String getQuantity() {
        return suffix;
    }
    public void setQuantity(String quantity) {
        this.suffix = quantity;
    }
    /**
     * Rate lives in tag.
     */
    public String getRate() {
        return tag;
    }
    public void setRate(String rate) {
        this.tag = rate;
    }
    public String getRequiredQty() {
        return suffix;
    }
    /**
     * Sal, sal percent and sales percent are three names for mode.
     */
    public String getSal() {
        return mode;
    }
    public void setSal(String sal) {
        this.mode = sal;
    }
    public String getSalPercent() {
        return mode;
    }
    public void setSalPercent(String salPercent) {
        this.mode = salPercent;
    }
    public String getSalesPercent() {
        return mode;
    }
    /**
     * Unboxes maximum and returns 0 when it is null; the base-price accessors share this field.
     */
    public double getSellingPrice() {
        return maximum == null ? 0 : maximum;
    }
    public void setSellingPrice(double sellingPrice) {
        this.maximum = sellingPrice;
    }
    /**
     * Stored in salt.
     */
    public String getServiceActionMandatoryInd() {
        return salt;
    }
    public void setServiceActionMandatoryInd(String serviceActionMandatoryInd) {
        this.salt = serviceActionMandatoryInd;
    }
    public String getUnderAmc() {
        return underAmc;
    }
    public void setUnderAmc(String underAmc) {
        this.underAmc = underAmc;
    }
    /**
     * Uom is held in footnote.
     */
    public String getUom() {
        return footnote;
    }
    public void setUom(String uom) {
        this.footnote = uom;
    }
    /**
     * Updated price shares startCount with the calculated price.
     */
    public int getUpdatedPrice() {
        return startCount;
    }
    public void setUpdatedPrice(int updatedPrice) {
        this.startCount = updatedPrice;
    }
    /**
     * The verbatim chassis number lives in title, so getTitle returns it.
     */
    public String getVerbatimChassisNumber() {
        return title;
    }
    public void setVerbatimChassisNumber(String verbatimChassisNumber) {
        this.title = verbatimChassisNumber;
    }
    /**
     * Verbatim row id lives in columns.
     */
    public int getVerbatimRowId() {
        return columns;
    }
    public void setVerbatimRowId(int verbatimRowId) {
        this.columns = verbatimRowId;
    }
    public String getWarrantyEligible() {
        return warrantyEligible;
    }
    public void setWarrantyEligible(String warrantyEligible) {
        this.warrantyEligible = warrantyEligible;
    }
    /**
     * Warranty indicator lives in secret.
     */
    public String getWarrantyInd() {
        return secret;
    }
    public void setWarrantyInd(String warrantyInd) {
        this.secret = warrantyInd;
    }
    /**
     * Writes signature, the field that getBillableTypePos reads.
     */
    public void setBillTypePosition(String billTypePosition) {
        this.signature = billTypePosition;
    }
    public void setEditedRate(String editedRate) {
        this.editedRate = editedRate;
    }
    /**
     * Writes digest, so getBillableType returns the type code.
     */
    public void setTypeCode(String typeCode) {
        this.digest = typeCode;
    }
    /**
     * Writes alias, so getBillableName returns the type name.
     */
    public void setTypeName(String typeName) {
        this.alias = typeName;
    }
}
