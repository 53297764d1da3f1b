/*
 * Holds a name and an amount, both strings, which Gson maps to the JSON keys "name" and "amount".
 */
package com.jallarex.ui.ro.openro.service360.model;

import com.google.gson.annotations.SerializedName;

public class AmountItem {
    public AmountItem(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    @SerializedName("name")
    String name;
    @SerializedName("amount")
    String amount;
}
