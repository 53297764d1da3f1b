/*
 * Copies the array's elements into a new list, throwing NullPointerException on any null element,
 * and returns an unmodifiable view of that copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableLists {
    public static List unmodifiableListOf(Object[] values) {
        ArrayList list = new ArrayList(values.length);
        for (Object value : values) {
            list.add(Objects.requireNonNull(value));
        }
        return Collections.unmodifiableList(list);
    }
}
