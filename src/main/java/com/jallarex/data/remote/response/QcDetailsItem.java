/*
 * One entry of a QC reply giving a designation code and description, employee id, name, serial
 * number and mileId, all plain strings filled by Gson and exposed through getters only.
 */
package com.jallarex.data.remote.response;

import com.google.gson.annotations.SerializedName;

public class QcDetailsItem{

	@SerializedName("desigCode")
	private String desigCode;

	@SerializedName("desigDesc")
	private String desigDesc;

	@SerializedName("empId")
	private String empId;

	@SerializedName("mileId")
	private String mileId;

	@SerializedName("name")
	private String name;

	@SerializedName("srNo")
	private String srNo;

	public String getDesigCode(){
		return desigCode;
	}

	public String getDesigDesc(){
		return desigDesc;
	}

	public String getEmpId(){
		return empId;
	}

	public String getMileId(){
		return mileId;
	}

	public String getName(){
		return name;
	}

	public String getSrNo(){
		return srNo;
	}
}
