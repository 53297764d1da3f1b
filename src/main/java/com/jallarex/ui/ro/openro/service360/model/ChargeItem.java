/*
 * Has the same two-string shape as AmountItem: a name and an amount that Gson serializes under
 * "name" and "amount".
 */
package com.jallarex.ui.ro.openro.service360.model;

import com.google.gson.annotations.SerializedName;

public class ChargeItem {
    public ChargeItem(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    @SerializedName("name")
    String name;
    @SerializedName("amount")
    String amount;
}
