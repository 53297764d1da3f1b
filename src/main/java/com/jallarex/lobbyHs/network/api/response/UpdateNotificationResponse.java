/*
 * Status-only response for a notification update. It has no Data field, so only the error flag,
 * message and message code are read from the body.
 */
package com.jallarex.lobbyHs.network.api.response;

import com.google.gson.annotations.SerializedName;

public class UpdateNotificationResponse  {

	/**
	 * This defaults to false when the key is missing, so a body without "HasError" reads as
	 * success.
	 */
	@SerializedName("HasError")
	private boolean HasError;
	@SerializedName("Message")
	private String Message;
	@SerializedName("MessageCode")
	private String MessageCode;

	public String getMessage() {
		return Message;
	}

	public String getMessageCode() {
		return MessageCode;
	}

	public boolean isHasError() {
		return HasError;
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
