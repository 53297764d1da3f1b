/*
 * Maps one customer address from JSON through Gson. Each field carries @SerializedName with the
 * JSON key it is read from, and @Expose so it is still included when Gson is built to skip
 * unannotated fields. There are no setters, so values arrive by Gson assigning the fields directly
 * and are read through getters. Several getters are alternative names for one field: getPin and
 * getPinCode both return custPinCd. A key missing from the JSON leaves its field null.
 */
package app.booking;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerAddress {
	@Expose @SerializedName("addrType") 
	private String addrType;
	@Expose @SerializedName("custAdrs1") 
	private String custAdrs1;
	@Expose @SerializedName("custAdrs2")
	private String custAdrs2;
	@Expose @SerializedName("custAdrs3")
	private String custAdrs3;
	@Expose @SerializedName("custCity")
	private String custCity;
	@Expose @SerializedName("custDist")
	private String custDist;
	@Expose @SerializedName("custFax")
	private String custFax;
	@Expose @SerializedName("custLoclty")
	private String custLoclty;
	@Expose @SerializedName("custPhon1")
	private String custPhon1;
	@Expose @SerializedName("custPhon2")
	private String custPhon2;
	@Expose @SerializedName("custPinCd")
	private String custPinCd;
	@Expose @SerializedName("custStat")
	private String custStat;
	@Expose @SerializedName("custTehsil")
	private String custTehsil;
	
	
	public String getAddrType() {
		return addrType;
	}
	public String getCustAdrs1() {
		return custAdrs1;
	}
	public String getCustAdrs2() {
		return custAdrs2;
	}
	public String getCustAdrs3() {
		return custAdrs3;
	}
	public String getCustCity() {
		return custCity;
	}
	public String getCustFax() {
		return custFax;
	}
	public String getCustLoclty() {
		return custLoclty;
	}
	public String getCustPhon1() {
		return custPhon1;
	}
	public String getCustPhon2() {
		return custPhon2;
	}
	public String getCustPinCd() {
		return custPinCd;
	}
	public String getCustStat() {
		return custStat;
	}
	
	
	/**
	 * Bound to the "mobile" key like the other annotated fields. getMobile is the getter that
	 * reads it.
	 */
	@Expose @SerializedName("mobile")
	private String mobile;
	/**
	 * getAddress1 and getAddressLine1 both return custAdrs1. The 2 and 3 pairs follow the same
	 * pattern for custAdrs2 and custAdrs3.
	 */
	public String getAddress1() {
		return custAdrs1;
	}
	public String getAddressLine1() {
		return custAdrs1;
	}
	public String getAddress2() {
		return custAdrs2;
	}
	public String getAddressLine2() {
		return custAdrs2;
	}
	public String getAddress3() {
		return custAdrs3;
	}
	public String getAddressLine3() {
		return custAdrs3;
	}
	public String getCity() {
		return custCity;
	}
	public String getCityName() {
		return custCity;
	}
	public String getFax() {
		return custFax;
	}
	public String getLocality() {
		return custLoclty;
	}
	public String getMobile() {
		return mobile;
	}
	public String getPhone1() {
		return custPhon1;
	}
	public String getPin() {
		return custPinCd;
	}
	public String getPinCode() {
		return custPinCd;
	}
	public String getState() {
		return custStat;
	}
	public String getStateName() {
		return custStat;
	}
}
