/*
 * Mutable description of a repair part (code, name, category, unit, price and remark) filled
 * through setters; only part code and unit can be read back here.
 */
package app.booking;

public class RepairPartInfo {

    private String partCode;
    private String partName;
    private String category;
    private String unit;
    /**
     * Price is stored as text, so any arithmetic requires the caller to parse it.
     */
    private String price;
    private String remark;

    public String getPartCode() {
        return partCode;
    }

    public String getUnit() {
        return unit;
    }

    public void setPartCode(String partCode) {
        this.partCode = partCode;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
