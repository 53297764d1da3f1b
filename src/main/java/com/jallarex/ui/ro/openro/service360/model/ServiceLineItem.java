package com.jallarex.ui.ro.openro.service360.model;

/**
 * One row of the Service 360 RO details table, or its header row: every column is display text.
 */
public class ServiceLineItem {

    private final String code;
    private final String description;
    private final String tax;
    private final String quantity;
    private final String rate;
    private final String amount;
    private final String total;

    /**
     * Columns in the order the table shows them: code, description, tax, quantity, rate, part
     * amount and labour charge.
     */
    public ServiceLineItem(String code, String description, String tax, String quantity, String rate, String amount, String total) {
        this.code = code;
        this.description = description;
        this.tax = tax;
        this.quantity = quantity;
        this.rate = rate;
        this.amount = amount;
        this.total = total;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getTax() {
        return tax;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getRate() {
        return rate;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotal() {
        return total;
    }
}
