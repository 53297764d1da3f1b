package com.jallarex.ui.ro.openro.service360.model;

import pc.c_2;

/**
 * A name paired with an amount. The amount is kept as text, not as a number.
 */
public class ChargeItem {
    public ChargeItem(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    @c_2("name")
    String name;
    @c_2("amount")
    String amount;
}
