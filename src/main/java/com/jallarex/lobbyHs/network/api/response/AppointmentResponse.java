/*
 * Response envelope for the appointment list call. It pairs the AppointmentData payload with the
 * server's error flag, message and message code.
 */
package com.jallarex.lobbyHs.network.api.response;

import com.google.gson.annotations.SerializedName;

public class AppointmentResponse {

	@SerializedName("Data")
	private AppointmentData data;
	/**
	 * This defaults to false when the key is missing, so a body without "HasError" reads as a
	 * success.
	 */
	@SerializedName("HasError")
	private boolean hasError;
	@SerializedName("Message")
	private String message;
	@SerializedName("MessageCode")
	private String messageCode;

	public AppointmentData getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public boolean isHasError() {
		return hasError;
	}

	public void setData(AppointmentData data) {
		this.data = data;
	}

	public void setHasError(boolean hasError) {
		this.hasError = hasError;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessageCode(String messageCode) {
		this.messageCode = messageCode;
	}
}
