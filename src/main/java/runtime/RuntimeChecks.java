package runtime;

/**
 * Null and equality checks used by the data classes: a required parameter or value that is null
 * fails at once with its name in the message.
 */
public final class RuntimeChecks {

    private RuntimeChecks() {}

    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }

    public static void checkNotNullValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
