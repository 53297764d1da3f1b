package app.core;

import java.util.List;

/** Unmodifiable list of one non-null element. */
public final class ListOfOne {
    /**
     * The argument is required; null throws NullPointerException.
     */
    public static List of(Object a) {
        return ImmutableLists.unmodifiableListOf(new Object[] { a });
    }
}
