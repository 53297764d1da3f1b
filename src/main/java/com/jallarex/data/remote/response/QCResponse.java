/*
 * Holds a QC reply's success text, message code and the list of QcDetailsItem entries found under
 * qcDetails.
 */
package com.jallarex.data.remote.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class QCResponse {

	@SerializedName("messageCode")
	private String messageCode;

	@SerializedName("qcDetails")
	private List<QcDetailsItem> qcDetails;

	@SerializedName("isSuccessful")
	private String isSuccessful;

	public String getIsSuccessful() {
		return isSuccessful;
	}

	public String getMessageCode() {
		return messageCode;
	}

	/**
	 * Null when qcDetails is absent.
	 */
	public List<QcDetailsItem> getQcDetails(){
		return qcDetails;
	}

}
