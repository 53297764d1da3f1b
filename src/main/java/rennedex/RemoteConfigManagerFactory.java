package rennedex;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigManagerFactory implements ui.a_2 {

    private final PerfModule module;

    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfModule module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
        return bi.b_2.c(module.getRemoteConfigManager());
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(module);
    }
}
