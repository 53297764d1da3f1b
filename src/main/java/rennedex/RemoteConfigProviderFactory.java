/*
 * Dagger factory exposing the Provider of RemoteConfigComponent passed to PerfModule's
 * constructor; it returns the Provider itself, leaving the component to be fetched later through
 * it. checkNotNullFromProvides throws when the module was given null.
 */
package rennedex;

import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.RemoteConfigComponent;

public final class RemoteConfigProviderFactory implements dagger.internal.Factory {

    private final PerfModule module;

    public RemoteConfigProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static RemoteConfigProviderFactory create(PerfModule module) {
        return new RemoteConfigProviderFactory(module);
    }

    public static Provider<RemoteConfigComponent> provideRemoteConfigProvider(PerfModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getRemoteConfigProvider());
    }

    @Override
    public Provider<RemoteConfigComponent> get() {
        return provideRemoteConfigProvider(module);
    }
}
