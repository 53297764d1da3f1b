package rennedex;

public final class ConfigResolverFactory implements ui.a_2 {

    private final PerfModule module;

    public ConfigResolverFactory(PerfModule module) {
        this.module = module;
    }

    public static ConfigResolverFactory create(PerfModule module) {
        return new ConfigResolverFactory(module);
    }

    public static com.google.firebase.perf.config.a_2 provideConfigResolver(PerfModule module) {
        return bi.b_2.c(module.getConfigResolver());
    }

    @Override
    public com.google.firebase.perf.config.a_2 get() {
        return provideConfigResolver(module);
    }
}
