// Stand-in for Dagger's Preconditions (com.google.dagger:dagger, not served here): the check that a
// provides method gave a value. Only the members the app's files call.
package dagger.internal;

public final class Preconditions {

    private Preconditions() {}

    public static <T> T checkNotNullFromProvides(T reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
