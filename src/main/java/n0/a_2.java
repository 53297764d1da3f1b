package n0;

import kotlin.coroutines.Continuation;

public final class a_2<T> implements androidx.datastore.core.CorruptionHandler<T> {
    @Override // m0.b_2
    public Object handleCorruption(androidx.datastore.core.CorruptionException exception, Continuation<? super T> continuation) {
        // Always throws the given exception unchanged and never produces a value.
        throw sneakyThrow(exception);
    }

    // Rethrows without declaring the exception, since the interface method has no throws clause
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
