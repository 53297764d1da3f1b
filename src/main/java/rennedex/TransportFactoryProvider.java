/*
 * Dagger factory returning the TransportFactory stored in PerfModule; get() and
 * provideTransportFactory share one path, and checkNotNullFromProvides throws if the module was
 * constructed with null.
 */
package rennedex;

import com.google.android.datatransport.TransportFactory;

public final class TransportFactoryProvider implements dagger.internal.Factory {

    private final PerfModule module;

    public TransportFactoryProvider(PerfModule module) {
        this.module = module;
    }

    public static TransportFactoryProvider create(PerfModule module) {
        return new TransportFactoryProvider(module);
    }

    public static TransportFactory provideTransportFactory(PerfModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getTransportFactory());
    }

    @Override
    public TransportFactory get() {
        return provideTransportFactory(module);
    }
}
