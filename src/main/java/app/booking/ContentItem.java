/*
 * Mutable record of text, link, count and price values, filled through setters and read back
 * through a smaller set of getters. Nothing is validated or derived: each getter returns the last
 * value stored in its field, or the field's default.
 */
package app.booking;

public class ContentItem {


    private String thumbnail;
    private String cover;
    /**
     * Holds the title text: setTitle writes this String field and getTitle returns it, and no
     * rating accessor reads or writes it.
     */
    private String rating;
    private String region;
    private String body;
    private String summary;
    /**
     * score, rating2 and price are boxed Doubles, so their getters return null until set; a caller
     * that unboxes such a result to double gets a NullPointerException.
     */
    private Double score;
    private String link;
    /**
     * views, likes, comments and position are primitive ints, so they start at 0 rather than null.
     */
    private int views;
    private int likes;
    private String tagLine;
    private int comments;
    private String createdAt;
    private String updatedAt;
    private String slug;
    private String subtitle;
    private String notes;
    private String category;
    /**
     * Holds the numeric rating: setRating stores its Double argument here and getRating returns
     * it. For example, setRating(4.5) makes getRating() return 4.5 and leaves getTitle()
     * unchanged.
     */
    private Double rating2;
    private String code;
    private String author;
    private int position;
    private String sku;
    private String language;
    private Double price;
    private String format;


    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public Double getRating() {
        return rating2;
    }

    public Double getScore() {
        return score;
    }

    public int getViews() {
        return views;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getTitle() {
        return rating;
    }

    public Double getPrice() {
        return price;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCover() {
        return cover;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setRating(Double rating2) {
        this.rating2 = rating2;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public void setTagLine(String tagLine) {
        this.tagLine = tagLine;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The argument is stored in the field named rating, so a later getTitle() returns it while
     * getRating() does not.
     */
    public void setTitle(String rating) {
        this.rating = rating;
    }
}
