package app.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import java.util.Objects;

/**
 * Live data helpers.
 */
public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    /** The source's values, each passed on only when it differs from the last one passed on. */
    public static <T> LiveData<T> distinct(LiveData<T> source) {
        MediatorLiveData<T> result = new MediatorLiveData<>();
        result.addSource(source, new androidx.lifecycle.Observer<T>() {
            private boolean first = true;
            private T last;

            @Override
            public void onChanged(T value) {
                if (first || !Objects.equals(last, value)) {
                    first = false;
                    last = value;
                    result.setValue(value);
                }
            }
        });
        return result;
    }
}
