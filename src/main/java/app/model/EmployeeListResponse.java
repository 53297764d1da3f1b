/*
 * API reply carrying an error flag, message fields and a list of employees, filled by Gson and
 * parcelable so it can be passed between components. Its parcel constructor must read exactly what
 * writeToParcel writes, in the same order.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EmployeeListResponse implements Parcelable {

    @SerializedName("HasError")
    private boolean hasError;
    @SerializedName("MessageCode")
    private String messageCode;
    @SerializedName("Message")
    private String message;
    @SerializedName("Data")
    private ArrayList<Employee> data;

    protected EmployeeListResponse( Parcel in ) {
        // Parcel has no plain boolean field here, so the flag travels as a byte: 1 for true and 0
        // for false, and any nonzero byte reads back as true.
        hasError = in.readByte() != 0;
        messageCode = in.readString();
        message = in.readString();
        // Rebuilds each item through Employee.CREATOR. A null list written by writeTypedList comes
        // back as null, not as an empty list.
        data = in.createTypedArrayList( Employee.CREATOR );
    }

    public ArrayList<Employee> getData() {
        return data;
    }

    public boolean isError() {
        return hasError;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel( Parcel dest, int flags ) {
        dest.writeByte( (byte)(hasError ? 1 : 0) );
        dest.writeString( messageCode );
        dest.writeString( message );
        dest.writeTypedList( data );
    }

    public static final Creator<EmployeeListResponse> CREATOR = new Creator<EmployeeListResponse>() {
        @Override
        public EmployeeListResponse createFromParcel( Parcel in ) {
            return new EmployeeListResponse( in );
        }

        @Override
        public EmployeeListResponse[] newArray( int size ) {
            return new EmployeeListResponse[size];
        }
    };

}
