package com.jallarex.ui.ro.zennonex.menu.views;

import android.os.Bundle;

import com.jallarex.ui.ro.openro.menu.views.AlertTekAlertsFragment;

/**
 * The tek alerts tab of the edit-RO alerts screen: the same list of the session's tek alerts as
 * the open-RO alerts screen shows.
 */
public class ZennoNexAlertTekAlerts extends AlertTekAlertsFragment {

    public static ZennoNexAlertTekAlerts newInstance(Integer param1) {
        ZennoNexAlertTekAlerts fragment = new ZennoNexAlertTekAlerts();
        fragment.setArguments(new Bundle());
        return fragment;
    }
}
