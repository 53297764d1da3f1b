/*
 * Holds a vehicle's id, model name and mileage. The id and model name have getters and setters,
 * while mileage is set through setMileage as an int that starts at 0.
 */
package app.vehicle.model;

public class VehicleSummary {

    private String vehicleId;
    private String modelName;
    private int mileage;
    public String getVehicleId() {
        return vehicleId;
    }
    public String getModelName() {
        return modelName;
    }
    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }
    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
    /**
     * Takes an int, so any parsing from text happens before the call; negative values are stored
     * unchecked.
     */
    public void setMileage(int parseInt) {
        this.mileage = parseInt;
    }
}
