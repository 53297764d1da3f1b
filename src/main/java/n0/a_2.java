package n0;

import yi.d_2;

public final class a_2<T> implements m0.b_2<T> {
    @Override // m0.b_2
    public Object a(m0.a_2 exception, d_2<? super T> continuation) {
        // Always throws the given exception unchanged and never produces a value.
        throw sneakyThrow(exception);
    }

    // Rethrows without declaring the exception, since the interface method has no throws clause
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
