package n0;

import hj.l_2;

import yi.d_2;

public final class b_2<T> implements m0.b_2<T> {
    private final l_2<m0.a_2, T> produceNewData;

    public b_2(l_2<? super m0.a_2, ? extends T> produceNewData) {
        this.produceNewData = (l_2<m0.a_2, T>) produceNewData;
    }

    @Override // m0.b_2
    public Object a(m0.a_2 exception, d_2<? super T> continuation) {
        // Replaces the failed data with whatever produceNewData returns for this exception.
        return this.produceNewData.o(exception);
    }
}
