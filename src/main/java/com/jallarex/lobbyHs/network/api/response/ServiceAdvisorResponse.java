/*
 * Response envelope for a single service advisor action. Its nested Data object carries a creation
 * time, a description and the vehicle assignment id the action refers to, next to the usual error
 * flag, message and message code.
 */
package com.jallarex.lobbyHs.network.api.response;

import com.google.gson.annotations.SerializedName;

public class ServiceAdvisorResponse {

	@SerializedName("Data")
	private Data data;
	@SerializedName("HasError")
	private boolean hasError;
	@SerializedName("Message")
	private String message;
	@SerializedName("MessageCode")
	private String messageCode;

	public Data getData() {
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

	public void setData(Data data) {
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

	/**
	 * Declared static, so Gson can build it without an outer ServiceAdvisorResponse instance.
	 */
	public static class Data {

		@SerializedName("CreatedDate")
		private String createdDate;
		@SerializedName("Desc")
		private String desc;
		/**
		 * This stays 0 when the key is absent, and 0 cannot be told apart from a real id of 0.
		 */
		@SerializedName("VehAssignId")
		private int vehAssignId;

		public String getCreatedDate() {
			return createdDate;
		}

		public String getDesc() {
			return desc;
		}

		public int getVehAssignId() {
			return vehAssignId;
		}

		public void setCreatedDate(String createdDate) {
			this.createdDate = createdDate;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public void setVehAssignId(int vehAssignId) {
			this.vehAssignId = vehAssignId;
		}
	}
}
