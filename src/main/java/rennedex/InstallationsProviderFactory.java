/*
 * Dagger factory that hands out the installations Provider held by a PerfModule rather than an
 * instance from it, so callers still call the Provider to obtain FirebaseInstallationsApi.
 * checkNotNullFromProvides throws if the module holds null.
 */
package rennedex;

import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallationsApi;

public final class InstallationsProviderFactory implements dagger.internal.Factory {

    private final PerfModule module;

    public InstallationsProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static InstallationsProviderFactory create(PerfModule module) {
        return new InstallationsProviderFactory(module);
    }

    public static Provider<FirebaseInstallationsApi> provideInstallationsProvider(PerfModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getInstallationsProvider());
    }

    @Override
    public Provider<FirebaseInstallationsApi> get() {
        return provideInstallationsProvider(module);
    }
}
