/*
 * Static wrappers over Kotlin coroutine intrinsics. a creates an unstarted coroutine from a block
 * with receiver and completion, b wraps a continuation with its interceptor, and c returns the
 * suspension marker.
 */
package zi;

import kotlin.jvm.functions.Function2;

/**
 * The static methods forward their arguments unchanged to IntrinsicsKt.
 */
public final class b_2 {
    public static kotlin.coroutines.Continuation a(Function2 block, Object receiver,kotlin.coroutines.Continuation completion) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.createCoroutineUnintercepted(block, receiver,completion);
    }

    public static kotlin.coroutines.Continuation b(kotlin.coroutines.Continuation completion) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(completion);
    }

    /**
     * Suspending code returns this marker to signal it has suspended rather than produced a
     * result.
     */
    public static Object c() {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
