/*
 * Byte source whose subclass computes derived bytes on demand; getBytes caches them for reuse
 * between calls.
 */
package app.cache;

import java.lang.ref.WeakReference;

abstract class WeakBytesCache extends ByteSource {

    static private final WeakReference EMPTY = new WeakReference(null);
    private WeakReference cache = EMPTY;

    WeakBytesCache( byte[] sourceBytes ) {
        super( sourceBytes );
    }

    // Bytes are held weakly and recomputed once they have been collected.
    @Override
    final byte[] getBytes() {
        // Locking on this makes concurrent callers wait for one computation instead of each
        // computing and replacing the cache.
        synchronized (this) {
            byte[] result = (byte[])cache.get();
            if (result == null)
                cache = new WeakReference( result = computeBytes() );
            return result;
        }
    }

    abstract protected byte[] computeBytes();

}
