package app.booking;

/**
 * Strings start as "" and ints as 0, so these getters return null only if a setter was given null.
 * Setters store values without trimming or checks.
 */
public class ServiceRecord {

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
     * average, maximum and minimum are boxed Double and stay null until set. Unboxing an unset
     * one, for example double d = getAverage(), throws NullPointerException.
     */
    private Double average;
    private Double maximum;
    private Double minimum;
    /**
     * rows and columns take Java's default 0. startCount, endCount and score set 0 explicitly,
     * with the same effect.
     */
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
}
