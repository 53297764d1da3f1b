package timing;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * A time mark taken when it is made, on the clock that counts since boot, so it keeps its meaning
 * when parcelled to another process. getDurationMicros gives the time since the mark.
 */
public class Clock implements Parcelable {

    private final long startMicros;

    public Clock() {
        this(nowMicros());
    }

    private Clock(long startMicros) {
        this.startMicros = startMicros;
    }

    private static long nowMicros() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public long getDurationMicros() {
        return nowMicros() - startMicros;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(startMicros);
    }

    public static final Creator<Clock> CREATOR = new Creator<Clock>() {
        @Override
        public Clock createFromParcel(Parcel parcel) {
            return new Clock(parcel.readLong());
        }

        @Override
        public Clock[] newArray(int size) {
            return new Clock[size];
        }
    };
}
