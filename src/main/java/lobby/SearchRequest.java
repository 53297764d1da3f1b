package lobby;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the walk-in lobby search: a registration number at the dealer's location.
 */
public class SearchRequest {

    @SerializedName("RegNo")
    private String regNo;
    @SerializedName("DealerCode")
    private String dealerCode;
    @SerializedName("LocationCode")
    private String locationCode;

    public void setRegNo(String regNo) {
        this.regNo = regNo;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }
}
