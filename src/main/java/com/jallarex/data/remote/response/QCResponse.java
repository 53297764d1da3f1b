package com.jallarex.data.remote.response;

import java.util.List;

import pc.c_2;

/**
 * There are no setters, so Java callers can only read it. getQcDetails may return null.
 */
public class QCResponse {

	@c_2("messageCode")
	private String messageCode;

	@c_2("qcDetails")
	private List<QcDetailsItem> qcDetails;

	@c_2("isSuccessful")
	private String isSuccessful;

	public String getIsSuccessful() {
		return isSuccessful;
	}

	public String getMessageCode() {
		return messageCode;
	}

	public List<QcDetailsItem> getQcDetails(){
		return qcDetails;
	}

}
