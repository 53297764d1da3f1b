package app.alerts;

import com.jallarex.models.VehicleServiceActionsLabourDetailsModel;
import com.jallarex.models.VehicleServiceActionsPartsDetailsModel;

import java.util.ArrayList;

import app.util.ApiConfig;

/**
 * Holds an alert message with its service action parts and labours.
 */
public class ServiceActionAlerts {
    private ApiConfig.PartsIssueType                                    serviceAction;
    private String                                                      alertMessage;
    private ArrayList<VehicleServiceActionsPartsDetailsModel>           parts;
    private ArrayList<VehicleServiceActionsLabourDetailsModel>          labours;

    /**
     * The lists are stored by reference, not copied, so later changes the caller makes to them
     * show up here. Either list may be null.
     */
    public ServiceActionAlerts(ApiConfig.PartsIssueType serviceAction, String alertMessage, ArrayList<VehicleServiceActionsPartsDetailsModel> parts, ArrayList<VehicleServiceActionsLabourDetailsModel> labours) {
        this.alertMessage   = alertMessage;
        this.parts          = parts;
        this.labours        = labours;
        this.serviceAction  = serviceAction;
    }

    public String getAlertMessage() {
        return alertMessage;
    }

    /**
     * To avoid a crash if labours is null
     * @return List of labours
     */
    public ArrayList<VehicleServiceActionsLabourDetailsModel> getLabours() {
        // The empty list returned for null is a new instance each call and is not kept, so adding
        // to it does not change this alert.
        return (labours == null)? new ArrayList<>() : labours;
    }

    /**
     * To avoid a crash if parts is null
     * @return List of Parts
     */
    public ArrayList<VehicleServiceActionsPartsDetailsModel> getParts() {
        return (parts == null)? new ArrayList<>() : parts;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so a null list shows as "null" even though the getters return an
        // empty list. serviceAction is not printed.
        return "ServiceActionAlertsModel{" +
                "alertMessage='" + alertMessage + '\'' +
                ", parts=" + parts +
                ", labours=" + labours +
                '}';
    }
}
