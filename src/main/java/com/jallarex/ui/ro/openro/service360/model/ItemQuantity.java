/*
 * Pairs a name with an integer count and a string amount, which Gson maps to "name", "count" and
 * "amount", and the getters return each value as stored.
 */
package com.jallarex.ui.ro.openro.service360.model;

import com.google.gson.annotations.SerializedName;

public class ItemQuantity {

    @SerializedName("name")
    String name;

    @SerializedName("count")
    int count;

    @SerializedName("amount")
    String amount;

    public ItemQuantity(String name, int count, String amount) {
        this.name = name;
        this.count = count;
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public String getName() {
        return name;
    }
}
