package com.jallarex.ui.ro.openro.service360.model;

import pc.c_2;

/**
 * A named item with a numeric count. The amount stays a string and nothing here derives it from
 * count.
 */
public class ItemQuantity {

    @c_2("name")
    String name;

    @c_2("count")
    int count;

    @c_2("amount")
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
