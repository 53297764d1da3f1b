package zi;

import hj.p_2;

/**
 * The static methods forward their arguments unchanged to c_2 and to the parent d_2.
 */
public final class b_2 extends d_2{
    public static yi.d_2 a(p_2 block, Object receiver,yi.d_2 completion) {
        return c_2.a(block, receiver,completion);
    }

    public static yi.d_2 b(yi.d_2 completion) {
        return c_2.b(completion);
    }

    public static Object c() {
        return d_2.c();
    }
}
