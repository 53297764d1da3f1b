package com.jallarex.ui.ro.openro.service360.model;

import pc.c_2;

/**
 * Same shape as ChargeItem: a name with an amount kept as text.
 */
public class AmountItem {
    public AmountItem(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    @c_2("name")
    String name;
    @c_2("amount")
    String amount;
}
