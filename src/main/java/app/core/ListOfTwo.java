package app.core;

import java.util.List;

/** Unmodifiable list of two non-null elements. */
public final class ListOfTwo {
    /**
     * Both arguments are required; a null one throws NullPointerException.
     */
    public static List of(Object a, Object b) {
        return ImmutableLists.unmodifiableListOf(new Object[] { a, b });
    }
}
