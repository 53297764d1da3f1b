package app.vehicle.model;

/**
 * The WAP entry of an RO being closed: whether the advisor spoke with the customer about a new
 * vehicle, the customer's interest ("EX" exchange, "AB" additional buy, "NI" not interested), the
 * model chosen and the customer's remark. The RO JSON builders read the same values under the
 * names the server uses.
 */
public class Interaction {

    private String interaction;
    private String interestType;
    private String modelName;
    private int modelPosition;
    private String modelCode;
    private String customerRemark;

    public String getInteraction() {
        return interaction;
    }

    public void setInteraction(String interaction) {
        this.interaction = interaction;
    }

    public String getInterestType() {
        return interestType;
    }

    public void setInterestType(String interestType) {
        this.interestType = interestType;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getModelPosition() {
        return modelPosition;
    }

    public void setModelPosition(int modelPosition) {
        this.modelPosition = modelPosition;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getInteractionDone() {
        return interaction;
    }

    public String getCustomerInterest() {
        return interestType;
    }

    public String getNewVehicleModel() {
        return modelCode;
    }

    public String getCustomerRemarks() {
        return customerRemark;
    }
}
