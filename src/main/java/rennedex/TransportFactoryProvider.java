package rennedex;

public final class TransportFactoryProvider implements ui.a_2 {

    private final PerfModule module;

    public TransportFactoryProvider(PerfModule module) {
        this.module = module;
    }

    public static TransportFactoryProvider create(PerfModule module) {
        return new TransportFactoryProvider(module);
    }

    public static lb.e_2 provideTransportFactory(PerfModule module) {
        return bi.b_2.c(module.getTransportFactory());
    }

    @Override
    public lb.e_2 get() {
        return provideTransportFactory(module);
    }
}
