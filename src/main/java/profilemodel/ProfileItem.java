package profilemodel;

/**
 * One row of the profile screen: a label and the value shown under it.
 */
public class ProfileItem {
    private String title;
    private String description;

    public ProfileItem(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
