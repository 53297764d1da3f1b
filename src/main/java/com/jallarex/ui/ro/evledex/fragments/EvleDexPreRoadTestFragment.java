/*
 * The road-test tab that records the pre-repair test on the RO. It sets the pre road test status
 * to "C" and stores the chosen QC employee's id as both its employee id and its done-by.
 */
package com.jallarex.ui.ro.evledex.fragments;

import app.customer.RepairOrder;

/** The road test before the repair (CloseRoadTestActivity's first tab). */
public class EvleDexPreRoadTestFragment extends RoadTestFragment {

    public static EvleDexPreRoadTestFragment newInstance(String status, String officerName) {
        return withArgs(new EvleDexPreRoadTestFragment(), status, officerName);
    }

    @Override
    protected void store(RepairOrder repairOrder, String empId) {
        repairOrder.setPreRoadTestStatus("C");
        repairOrder.setPreRoadTestEmpId(empId);
        repairOrder.setPreRoadTestDoneBy(empId);
    }
}
