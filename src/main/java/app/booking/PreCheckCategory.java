package app.booking;

import com.google.gson.annotations.SerializedName;

/**
 * Represents a pre-check item with its category id and name, selection status,
 * and the id and name of the pre-check.
 */
public class PreCheckCategory {

    /**
     * The @SerializedName strings keep the "m" prefix that the accessor names drop. Renaming a field leaves
     * its string unchanged.
     */
    @SerializedName("mCategoryId")
    private int mCategoryId;
    @SerializedName("mCategoryName")
    private String mCategoryName;
    @SerializedName("mPreCheckId")
    private int mPreCheckId;
    /**
     * Starts false. The int ids start at 0, so an unset id cannot be told apart from an id of 0.
     */
    @SerializedName("mCheckSelectedType")
    private boolean mCheckSelectedType;
    @SerializedName("mPreCheckName")
    private String mPreCheckName;

    public boolean isCheckSelectedType() {
        return mCheckSelectedType;
    }

    public int getPreCheckId() {
        return mPreCheckId;
    }

    public String getPreCheckName() {
        return mPreCheckName;
    }

    public void setCategoryId(int mCategoryId) {
        this.mCategoryId = mCategoryId;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public void setCheckSelectedType(boolean mCheckSelectedType) {
        this.mCheckSelectedType = mCheckSelectedType;
    }

    public void setPreCheckId(int mPreCheckId) {
        this.mPreCheckId = mPreCheckId;
    }

    public void setPreCheckName(String mPreCheckName) {
        this.mPreCheckName = mPreCheckName;
    }

}
