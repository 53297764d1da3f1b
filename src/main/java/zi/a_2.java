package zi;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    /**
     * values() returns a new array on each call. p takes it once, in declaration order.
     */
    private static final bj.a_2 p = bj.b_2.a(values());
}
