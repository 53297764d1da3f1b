/*
 * Three coroutine states; p caches their entries built from values().
 */
package zi;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final kotlin.enums.EnumEntries<a_2> p = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
