/*
 * Mutable data holder for a vehicle service entry: vehicle identity, owner and location, booking
 * slot and date, display fields, and a set of labour and menu fields. Strings start empty and
 * numbers start at zero, so getters return those defaults until a setter runs. Several accessors
 * with labour and verbatim names read and write the vehicle fields instead of fields of their own.
 * Group uses fuel, service count uses model, verbatim close status uses insurance and verbatim
 * status uses serviceName, so setting either name of a pair overwrites the other.
 */
package app.vehicle.model;

import java.util.ArrayList;

import app.booking.ServiceRecord;
import app.labour.CloseVerbatimAddLabour;

public class VehicleServiceDetails {



    /**
     * quantity and the other numeric fields default to 0, which callers cannot tell apart from an
     * explicitly set 0.
     */
    private int quantity = 0;
    private String title = "";
    private int code = 0;
    private String brand = "";
    private String model = "";
    private String engine = "";
    private String fuel = "";
    private String color = "";
    private String transmission = "";
    private String variant = "";
    private String registration = "";
    private String chassis = "";
    /**
     * Separate from kmReading; setting one leaves the other unchanged.
     */
    private int mileage = 0;

    private String insurance = "";
    private String city = "";
    private String state = "";
    private String district = "";
    private String mobile = "";
    /**
     * slot is an int, while time and date are kept as plain strings with no parsing.
     */
    private int slot = 0;
    private String time = "";
    private String date = "";
    private int serviceType = 0;
    private String serviceName = "";
    private String vehicleNo = "";
    private String owner = "";
    private int kmReading = 0;
    private int year = 0;
    private float price = 0;
    private String label = "";
    private String note = "";
    private int step = 0;
    private int index = 0;
    private float ratio = 0;
    private float scale = 0;
    private int flag = 0;
    private String subtitle = "";
    private String detail = "";
    private String caption = "";
    /**
     * Both lists start as null rather than empty.
     */
    private ArrayList<ServiceRecord> items = null;
    private ArrayList<CloseVerbatimAddLabour> extras = null;

    public int getQuantity(){
        return this.quantity;
    }

    public String getCity(){
        return this.city;
    }

    /**
     * code is an int and is independent of the string labourCode.
     */
    public int getCode(){
        return  this.code;
    }
    public String getDate(){
        return this.date;
    }
    public int getServiceType() { return this.serviceType; }
    /**
     * Returns the same field as getVerbatimStatus, so after setVerbatimStatus("Open") this also
     * returns "Open".
     */
    public String getServiceName(){
        return this.serviceName;
    }

    public String getDistrict(){
        return this.district;
    }

    public String getState(){
        return this.state;
    }

    /**
     * Returns kmReading, which is separate from mileage; a value set with setMileage does not show
     * here.
     */
    public int getKmReading (){ return  this.kmReading;
    }

    public int getStep(){
        return  this.step;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setCaption(String caption){
        this.caption = caption;
    }

    public void setRatio (float ratio){
        this.ratio = ratio;
    }

    public void setScale(float scale){
        this.scale = scale;
    }

    public void setNote(String note){
        this.note = note;
    }

    public void setPrice(float price){
        this.price = price;
    }

    public void setVehicleNo(String vehicleNo){
        this.vehicleNo = vehicleNo;
    }

    public void setSubtitle(String subtitle){
        this.subtitle = subtitle;
    }

    public void setDetail(String detail){
        this.detail = detail;
    }

    public void setIndex(int index){
        this.index = index;
    }

    public void setFlag(int flag){
        this.flag = flag;
    }

    public void setLabel(String label){
        this.label = label;
    }

    public void setYear(int year){
        this.year = year;
    }

    public void setOwner(String owner){
        this.owner = owner;
    }

    public void setBrand(String brand){
        this.brand = brand;
    }

    public void setMobile(String mobile){
        this.mobile = mobile;
    }

    public String getTitle(){
        return this.title;
    }

    public void setSlot(int slot){
        this.slot = slot;
    }

    public String getCaption(){
        return this.caption;
    }

    public void setTime(String time){
        this.time = time;
    }

    public float getRatio(){
        return this.ratio;
    }

    public void setVariant(String variant){
        this.variant = variant;
    }

    public String getNote(){
        return this.note;
    }

    public void setTransmission(String transmission){
        this.transmission = transmission;
    }

    public float getPrice(){
        return this.price;
    }

    /**
     * Shares its field with setGroup; whichever runs last is what both getFuel and getGroup
     * return.
     */
    public void setFuel(String fuel){
        this.fuel = fuel;
    }

    /**
     * vehicleNo and registration are separate fields; setting one does not fill the other.
     */
    public String getVehicleNo(){
        return this.vehicleNo;
    }

    public void setColor(String color){
        this.color = color;
    }

    public String getSubtitle(){
        return this.subtitle;
    }

    /**
     * Shares its field with setServiceCount, so setModel("A") followed by setServiceCount("3")
     * leaves getModel returning "3".
     */
    public void setModel(String model){
        this.model = model;
    }

    public String getDetail(){
        return this.detail;
    }

    public void setEngine(String engine){
        this.engine = engine;
    }

    public int getIndex(){
        return this.index;
    }

    public void setRegistration(String registration){
        this.registration = registration;
    }

    public String getLabel(){
        return this.label;
    }

    public void setChassis(String chassis){
        this.chassis = chassis;
    }

    public int getYear(){
        return this.year;
    }

    public void setMileage(int mileage){
        this.mileage = mileage;
    }

    public String getOwner(){
        return this.owner;
    }

    /**
     * Writes the same field as setVerbatimCloseStatus, so the later call wins.
     */
    public void setInsurance(String insurance){
        this.insurance = insurance;
    }

    public String getBrand(){
        return this.brand;
    }

    public void setQuantity(int quantity){
        this.quantity = quantity;
    }

    public String getMobile(){
        return this.mobile;
    }

    public void setCity(String city){
        this.city = city;
    }

    public int getSlot(){
        return this.slot;
    }

    public void setCode(int code){
        this.code = code;
    }

    public String getTime(){
        return this.time;
    }

    public void setDate(String date){
        this.date = date;
    }

    public String getVariant(){
        return this.variant;
    }

    public void setServiceType(int value){
        this.serviceType = value;
    }

    public String getTransmission(){
        return this.transmission;
    }

    /**
     * Also sets the verbatim status, since both use serviceName.
     */
    public void setServiceName(String value){
        this.serviceName = value;
    }

    public String getFuel(){
        return this.fuel;
    }

    public void setDistrict(String value){
        this.district = value;
    }

    public String getColor(){
        return this.color;
    }

    public void setState(String value){
        this.state = value;
    }

    public String getModel(){
        return this.model;
    }

    public void setKmReading (int kmReading){
        this.kmReading = kmReading;
    }

    public String getEngine(){
        return this.engine;
    }

    public void setStep(int step){
        this.step = step;
    }

    public String getRegistration(){
        return this.registration;
    }

    public String getChassis(){
        return this.chassis;
    }

    public int getMileage(){
        return this.mileage;
    }

    public String getInsurance(){
        return this.insurance;
    }

    /**
     * Fields used only by the labour and menu accessors below; unlike the aliased ones, these have
     * their own storage.
     */
    private String labourCode = "";
    private String labourGroupPos = "";
    private String menuCode = "";
    private String menuDesc = "";
    private String menuType = "";
    private String status = "";
    private int syncFlag = 0;
    private String verbatimIndex = "";

    /**
     * Reads fuel: after setFuel("Diesel") this returns "Diesel".
     */
    public String getGroup() {
        return fuel;
    }

    /**
     * Overwrites fuel, so a later getFuel returns the group value.
     */
    public void setGroup(String group) {
        this.fuel = group;
    }

    public String getLabourCode() {
        return labourCode;
    }

    public void setLabourCode(String labourCode) {
        this.labourCode = labourCode;
    }

    public String getLabourGroupPos() {
        return labourGroupPos;
    }

    /**
     * The position is kept as a string; no parsing is done.
     */
    public void setLabourGroupPos(String labourGroupPos) {
        this.labourGroupPos = labourGroupPos;
    }

    public String getMenuCode() {
        return menuCode;
    }

    public void setMenuCode(String menuCode) {
        this.menuCode = menuCode;
    }

    public String getMenuDesc() {
        return menuDesc;
    }

    public void setMenuDesc(String menuDesc) {
        this.menuDesc = menuDesc;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /**
     * Reads model, so it returns the vehicle model text unless setServiceCount overwrote it; the
     * count is stored as a string, not a number.
     */
    public String getServiceCount() {
        return model;
    }

    /**
     * Overwrites model; getModel afterwards returns this count string.
     */
    public void setServiceCount(String serviceCount) {
        this.model = serviceCount;
    }

    /**
     * status is its own field, distinct from the verbatim status that reuses serviceName.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Starts at 0 until setSyncFlag runs.
     */
    public int getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }

    /**
     * Returns insurance: a value set with setInsurance appears here, and the reverse.
     */
    public String getVerbatimCloseStatus() {
        return insurance;
    }

    /**
     * Overwrites insurance, so getInsurance then returns the close status.
     */
    public void setVerbatimCloseStatus(String verbatimCloseStatus) {
        this.insurance = verbatimCloseStatus;
    }

    /**
     * The verbatim index is kept as a string, separate from the int index field.
     */
    public String getVerbatimIndex() {
        return verbatimIndex;
    }

    public void setVerbatimIndex(String verbatimIndex) {
        this.verbatimIndex = verbatimIndex;
    }

    /**
     * Returns serviceName, the same value getServiceName gives.
     */
    public String getVerbatimStatus() {
        return serviceName;
    }

    /**
     * Overwrites serviceName, so getServiceName then returns the verbatim status.
     */
    public void setVerbatimStatus(String verbatimStatus) {
        this.serviceName = verbatimStatus;
    }
}
