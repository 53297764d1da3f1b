/*
 * Response envelope for an appointment search. It returns a flat list of AppointmentModel rows
 * without the header counts that AppointmentData carries, plus the server's error flag, message
 * and message code.
 */
package com.jallarex.lobbyHs.network.api.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchAppointmentResponse {

	/**
	 * The list is null when the "Data" key is missing, and empty only when the server sends an
	 * empty array.
	 */
	@SerializedName("Data")
	private List<AppointmentModel> Data;
	@SerializedName("HasError")
	private boolean HasError;
	@SerializedName("Message")
	private String Message;
	@SerializedName("MessageCode")
	private String MessageCode;

	public List<AppointmentModel> getData() {
		return Data;
	}

	public String getMessage() {
		return Message;
	}

	public String getMessageCode() {
		return MessageCode;
	}

	public boolean isHasError() {
		return HasError;
	}

	public void setData(List<AppointmentModel> data) {
		Data = data;
	}

	public void setHasError(boolean hasError) {
		HasError = hasError;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public void setMessageCode(String messageCode) {
		MessageCode = messageCode;
	}
}
