/*
 * Dagger factory for RemoteConfigManager; the module returns RemoteConfigManager.getInstance(), so
 * every get() yields whatever that method returns and nothing is cached here. A null result makes
 * checkNotNullFromProvides throw.
 */
package rennedex;

import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigManagerFactory implements dagger.internal.Factory {

    private final PerfModule module;

    public RemoteConfigManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigManagerFactory create(PerfModule module) {
        return new RemoteConfigManagerFactory(module);
    }

    public static RemoteConfigManager provideRemoteConfigManager(PerfModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getRemoteConfigManager());
    }

    @Override
    public RemoteConfigManager get() {
        return provideRemoteConfigManager(module);
    }
}
