package app.booking;

/**
 * Each field carries an annotation pair whose quoted key is a string literal. Renaming a field
 * leaves its key as it was. The class declares no constructor or setters: every field starts null,
 * and each getter returns the stored value unchanged.
 */
public class CustomerAddress {
	@pc.a_2 @pc.c_2("addrType") 
	private String addrType;
	@pc.a_2 @pc.c_2("custAdrs1") 
	private String custAdrs1;
	@pc.a_2 @pc.c_2("custAdrs2")
	private String custAdrs2;
	@pc.a_2 @pc.c_2("custAdrs3")
	private String custAdrs3;
	@pc.a_2 @pc.c_2("custCity")
	private String custCity;
	@pc.a_2 @pc.c_2("custDist")
	private String custDist;
	@pc.a_2 @pc.c_2("custFax")
	private String custFax;
	@pc.a_2 @pc.c_2("custLoclty")
	private String custLoclty;
	@pc.a_2 @pc.c_2("custPhon1")
	private String custPhon1;
	@pc.a_2 @pc.c_2("custPhon2")
	private String custPhon2;
	@pc.a_2 @pc.c_2("custPinCd")
	private String custPinCd;
	@pc.a_2 @pc.c_2("custStat")
	private String custStat;
	@pc.a_2 @pc.c_2("custTehsil")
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
	
	
}
