package com.jallarex.data.remote.response;

import pc.c_2;

public class QcDetailsItem{

	@c_2("desigCode")
	private String desigCode;

	@c_2("desigDesc")
	private String desigDesc;

	@c_2("empId")
	private String empId;

	@c_2("mileId")
	private String mileId;

	@c_2("name")
	private String name;

	/**
	 * Held as text, so sorting by it is lexicographic: "10" sorts before "9".
	 */
	@c_2("srNo")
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
