/*
 * DataStore corruption handler that recovers by calling the supplied function with the
 * CorruptionException and returning its value as the replacement data. The continuation is never
 * used, so the function runs synchronously.
 */
package n0;

import kotlin.jvm.functions.Function1;

import kotlin.coroutines.Continuation;

public final class b_2<T> implements androidx.datastore.core.CorruptionHandler<T> {
    private final Function1<androidx.datastore.core.CorruptionException, T> produceNewData;

    public b_2(Function1<? super androidx.datastore.core.CorruptionException, ? extends T> produceNewData) {
        this.produceNewData = (Function1<androidx.datastore.core.CorruptionException, T>) produceNewData;
    }

    @Override // m0.b_2
    public Object handleCorruption(androidx.datastore.core.CorruptionException exception, Continuation<? super T> continuation) {
        return this.produceNewData.invoke(exception);
    }
}
