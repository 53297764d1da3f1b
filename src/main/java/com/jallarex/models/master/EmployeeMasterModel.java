/*
 * Holds one employee record from a master list, read by Gson from capitalized JSON keys such as
 * "Id", "FullName" and "DesgntnCode". Each field has a getter and a setter. Only the id is
 * numeric; active status, type and every code are strings kept as received, with no validation or
 * conversion here.
 */
package com.jallarex.models.master;

import com.google.gson.annotations.SerializedName;

public class EmployeeMasterModel {
    /**
     * As an int, the id stays 0 when the "Id" key is absent. Gson fails the whole record if the
     * value is a non-numeric string.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("FullName")
    private String fullName;
    /**
     * Active is a string rather than a boolean, so callers compare text and its possible values
     * come from the JSON source.
     */
    @SerializedName("Active")
    private String active;
    @SerializedName("Type")
    private String type;
    /**
     * Several field names differ from their keys: designationCode reads "DesgntnCode",
     * departmentCode reads "DeptCode" and divisionCode reads "DivsnCode". The annotation, not the
     * field name, decides which key is read.
     */
    @SerializedName("DesgntnCode")
    private String designationCode;
    @SerializedName("Code")
    private String code;
    @SerializedName("MileId")
    private String mileId;
    @SerializedName("DeptCode")
    private String departmentCode;
    @SerializedName("DivsnCode")
    private String divisionCode;

    public String getActive() {
        return active;
    }

    public String getCode() {
        return code;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public String getDesignationCode() {
        return designationCode;
    }

    public String getDivisionCode() {
        return divisionCode;
    }

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getMileId() {
        return mileId;
    }

    public String getType() {
        return type;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public void setDesignationCode(String designationCode) {
        this.designationCode = designationCode;
    }

    public void setDivisionCode(String divisionCode) {
        this.divisionCode = divisionCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMileId(String mileId) {
        this.mileId = mileId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "EmployeeMasterModel{" +
                "id=" + id +
                ", fullName='" + fullName + '\'' +
                ", active='" + active + '\'' +
                ", type='" + type + '\'' +
                ", designationCode='" + designationCode + '\'' +
                ", code='" + code + '\'' +
                ", mileId='" + mileId + '\'' +
                ", departmentCode='" + departmentCode + '\'' +
                ", divisionCode='" + divisionCode + '\'' +
                '}';
    }
}
