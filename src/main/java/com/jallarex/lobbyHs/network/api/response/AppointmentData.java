/*
 * Payload of AppointmentResponse: the header counters plus the appointment list read from the
 * "appointment" key. Either field is null when its key is absent from the JSON.
 */
package com.jallarex.lobbyHs.network.api.response;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AppointmentData {

	@SerializedName("headerCount")
	private HeaderCount headerCount;
	@SerializedName("appointment")
	private ArrayList<AppointmentModel> appointmentList;

	public ArrayList<AppointmentModel> getAppointmentList() {
		return appointmentList;
	}

	public HeaderCount getHeaderCount() {
		return headerCount;
	}

}
