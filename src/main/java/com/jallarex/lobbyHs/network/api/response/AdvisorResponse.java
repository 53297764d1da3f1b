/*
 * Gson model for one advisor entry in ServiceAdvisorListResponse, holding a name, an open count, a
 * status code with its label and a user id. It implements Serializable, so it can be placed in an
 * Intent or Bundle.
 */
package com.jallarex.lobbyHs.network.api.response;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class AdvisorResponse implements Serializable {

	@SerializedName("EmpName")
	private String EmpName;
	/**
	 * Int fields stay 0 when their key is missing from the JSON, so 0 cannot be told apart from an
	 * absent value.
	 */
	@SerializedName("RoOpen")
	private int RoOpen;
	@SerializedName("StatusCd")
	private int StatusCd;
	@SerializedName("StatusName")
	private String StatusName;
	@SerializedName("UserId")
	private String UserId;

	public String getEmpName() {
		return EmpName;
	}

	public int getRoOpen() {
		return RoOpen;
	}

	public int getStatusCd() {
		return StatusCd;
	}

	public String getStatusName() {
		return StatusName;
	}

	public String getUserId() {
		return UserId;
	}

	public void setEmpName(String empName) {
		EmpName = empName;
	}

	public void setRoOpen(int roOpen) {
		RoOpen = roOpen;
	}

	public void setStatusCd(int statusCd) {
		StatusCd = statusCd;
	}

	public void setStatusName(String statusName) {
		StatusName = statusName;
	}

	public void setUserId(String userId) {
		UserId = userId;
	}
}
