/*
 * Response envelope for the service advisor list. It holds a list of AdvisorResponse entries
 * alongside the server's error flag, message and message code.
 */
package com.jallarex.lobbyHs.network.api.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ServiceAdvisorListResponse {

	/**
	 * Each element is an AdvisorResponse, and the list is null when the "Data" key is absent.
	 */
	@SerializedName("Data")
	private List<AdvisorResponse> Data;
	@SerializedName("HasError")
	private boolean HasError;
	@SerializedName("Message")
	private String Message;
	@SerializedName("MessageCode")
	private String MessageCode;

	public List<AdvisorResponse> getData() {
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

	public void setData(List<AdvisorResponse> data) {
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
