package rennedex;

public final class RemoteConfigProviderFactory implements ui.a_2 {

    private final PerfModule module;

    public RemoteConfigProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfModule module) {
        return new RemoteConfigProviderFactory(module);
    }

    public static kb.b_2<com.google.firebase.remoteconfig.c_2> provideRemoteConfigProvider(PerfModule module) {
        return bi.b_2.c(module.getRemoteConfigProvider());
    }

    @Override
    public kb.b_2<com.google.firebase.remoteconfig.c_2> get() {
        return provideRemoteConfigProvider(module);
    }
}
