/*
 * The road-test tab that records the post-repair test on the RO. It sets the post road test status
 * to "C" and stores the chosen QC employee's id as both its employee id and its done-by.
 */
package com.jallarex.ui.ro.evledex.fragments;

import app.customer.RepairOrder;

/** The road test after the repair (CloseRoadTestActivity's second tab, Q Gate 2). */
public class EvleDexPostRoadTestFragment extends RoadTestFragment {

    public static EvleDexPostRoadTestFragment newInstance(String status, String officerName) {
        return withArgs(new EvleDexPostRoadTestFragment(), status, officerName);
    }

    @Override
    protected void store(RepairOrder repairOrder, String empId) {
        repairOrder.setPostRoadTestStatus("C");
        repairOrder.setPostRoadTestEmpId(empId);
        repairOrder.setPostRoadTestDoneBy(empId);
    }
}
