/*
 * Employee record filled by Gson from the API's field names, and parcelable so it can be passed
 * between Android components. The parcel constructor and writeToParcel must use the same field
 * order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Employee implements Parcelable, Serializable {

    @SerializedName("EmployeeName")
    private String employeeName;
    @SerializedName("MobileNo")
    private String mobileNo;
    @SerializedName("DepartmentName")
    private String departmentName;

    /**
     * The read order (name, mobile number, department) must match the write order in
     * writeToParcel, or the fields come back swapped.
     */
    protected Employee( Parcel in ) {
        employeeName = in.readString();
        mobileNo = in.readString();
        departmentName = in.readString();
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeString( employeeName );
        dest.writeString( mobileNo );
        dest.writeString( departmentName );
    }

    /**
     * Android calls CREATOR to rebuild parcelled employees; EmployeeListResponse also uses it for
     * its list.
     */
    public static final Creator<Employee> CREATOR = new Creator<Employee>() {
        @Override
        public Employee createFromParcel( Parcel in ) {
            return new Employee( in );
        }

        @Override
        public Employee[] newArray( int size ) {
            return new Employee[size];
        }
    };

}
