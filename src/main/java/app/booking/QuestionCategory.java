package app.booking;

/**
 * One category of the probing questionnaire: its id picks the question screen, its name is the
 * row's title and its icon the image path under the blob store.
 */
public class QuestionCategory {
    private int categoryId;
    private String categoryName;
    private String categoryIcon;

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }
    public int getId() {
        return categoryId;
    }
    public String getTitle() {
        return categoryName;
    }
    public String getImagePath() {
        return categoryIcon;
    }
}
