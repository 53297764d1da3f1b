/*
 * Gson model for one appointment or vehicle row, holding customer, vehicle, advisor and status
 * fields. It implements Serializable, so it can be passed between screens. Besides the plain
 * accessors, it has helpers that turn numeric status and type codes into display labels. Those
 * helpers take the code as an argument, or read the type code field, rather than using the
 * server's VehInStatusName.
 */
package com.jallarex.lobbyHs.network.api.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AppointmentModel implements Serializable {

	@SerializedName("ApntmntDate")
	private String ApntmntDate;
	@SerializedName("ApntmntType")
	private String ApntmntType;
	@SerializedName("ApntmntTypeCd")
	private int ApntmntTypeCd;
	@SerializedName("CustmrName")
	private String CustmrName;
	@SerializedName("ModlGropName")
	private String ModlGropName;
	@SerializedName("RegNo")
	private String RegNo;
	@SerializedName("RoStatusCd")
	private int RoStatusCd;
	@SerializedName("SvcAdvName")
	private String SvcAdvName;
	/**
	 * This uses the same "VehAssignId" JSON key as ServiceAdvisorResponse.Data.
	 */
	@SerializedName("VehAssignId")
	private int VehAssignId;
	@SerializedName("VehAssignPending")
	private String VehAssignPending;

	@SerializedName("VehInStatusCd")
	private int VehInStatusCd;
	@SerializedName("VehInStatusName")
	private String VehInStatusName;

	@SerializedName("VehModlUrl")
	private String VehModlUrl;
	@SerializedName("VehTrackerId")
	private int VehTrackerId;

	@SerializedName("msgVehicleNotFound")
	private String msgVehicleNotFound;


	public String getApntmntDate() {
		return ApntmntDate;
	}

	public String getApntmntType() {
		return ApntmntType;
	}

	public int getApntmntTypeCd() {
		return ApntmntTypeCd;
	}

	/**
	 * Maps a status code passed in by the caller, rather than any field, to a label. Codes 1 to 4
	 * are covered, so 3 gives "Delay < 15min". Any other value, such as 0 or 9, returns an empty
	 * string, never null.
	 */
	public String getAssignVehInStatus(int vehicleStatus) {
		String inStatus = "";
		switch (vehicleStatus) {

			case 1:
				inStatus = "Before Time";
				break;
			case 2:
				inStatus = "On Time";
				break;
			case 3:
				inStatus = "Delay < 15min";
				break;
			case 4:
				inStatus = "Delay > 15min";
				break;
		}
		return inStatus;
	}


	public String getCustmrName() {
		// Trims surrounding whitespace from the server value, so " Ann " becomes "Ann". A missing
		// name stays null instead of throwing.
		return CustmrName == null ? null : CustmrName.trim();
	}

	public String getModlGropName() {
		return ModlGropName;
	}

	public String getMsgVehicleNotFound() {
		return msgVehicleNotFound;
	}

	/**
	 * Covers a separate range of codes, 9 to 13, so 11 gives "In Service". A code from the other
	 * helper's range, such as 2, returns an empty string here.
	 */
	public String getInServiceVehInStatus(int vehicleStatus) {
		String inStatus = "";
		switch (vehicleStatus) {

			case 9:
				inStatus = "RO Not Open";
				break;
			case 10:
				inStatus = "RO Open";
				break;
			case 11:
				inStatus = "In Service";
				break;
			case 12:
				inStatus = "Quality Check";
				break;
			case 13:
				inStatus = "Washing";
				break;

		}
		return inStatus;
	}

	public String getRegNo() {
		return RegNo;
	}

	public int getRoStatusCd() {
		return RoStatusCd;
	}

	/**
	 * Only type code 2 yields the walk-in prefix. Every other value, including the default 0 when
	 * the key is absent, yields "Appointment On :".
	 */
	public String getStrApntmntTypeCd() {
		if(ApntmntTypeCd == 2){
			return "Walk-In :";
		}
		return  "Appointment On :";
	}

	public String getSvcAdvName() {
		return SvcAdvName;
	}

	public int getVehAssignId() {
		return VehAssignId;
	}

	public String getVehAssignPending() {
		return VehAssignPending;
	}

	public int getVehInStatusCd() {
		return VehInStatusCd;
	}

	public String getVehInStatusName() {
		return VehInStatusName;
	}

	public String getVehModlUrl() {
		return VehModlUrl;
	}

	public int getVehTrackerId() {
		return VehTrackerId;
	}

	public void setApntmntDate(String apntmntDate) {
		ApntmntDate = apntmntDate;
	}

	public void setApntmntType(String apntmntType) {
		ApntmntType = apntmntType;
	}

	public void setApntmntTypeCd(int apntmntTypeCd) {
		ApntmntTypeCd = apntmntTypeCd;
	}

	public void setCustmrName(String custmrName) {
		CustmrName = custmrName;
	}

	public void setModlGropName(String modlGropName) {
		ModlGropName = modlGropName;
	}
	public void setMsgVehicleNotFound(String msgVehicleNotFound) {
		this.msgVehicleNotFound = msgVehicleNotFound;
	}

	public void setRegNo(String regNo) {
		RegNo = regNo;
	}

	public void setRoStatusCd(int roStatusCd) {
		RoStatusCd = roStatusCd;
	}

	public void setSvcAdvName(String svcAdvName) {
		SvcAdvName = svcAdvName;
	}

	public void setVehAssignId(int vehAssignId) {
		VehAssignId = vehAssignId;
	}

	public void setVehAssignPending(String vehAssignPending) {
		VehAssignPending = vehAssignPending;
	}

	public void setVehInStatusCd(int vehInStatusCd) {
		VehInStatusCd = vehInStatusCd;
	}

	public void setVehInStatusName(String vehInStatusName) {
		VehInStatusName = vehInStatusName;
	}

	public void setVehModlUrl(String vehModlUrl) {
		VehModlUrl = vehModlUrl;
	}

	public void setVehTrackerId(int vehTrackerId) {
		VehTrackerId = vehTrackerId;
	}

}
