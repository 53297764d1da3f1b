/*
 * Dagger factory that supplies ConfigResolver from a PerfModule; get() delegates to the static
 * provide method, which asks the module on each call and throws through checkNotNullFromProvides
 * if the module returns null.
 */
package rennedex;

import com.google.firebase.perf.config.ConfigResolver;

public final class ConfigResolverFactory implements dagger.internal.Factory {

    private final PerfModule module;

    public ConfigResolverFactory(PerfModule module) {
        this.module = module;
    }

    public static ConfigResolverFactory create(PerfModule module) {
        return new ConfigResolverFactory(module);
    }

    public static ConfigResolver provideConfigResolver(PerfModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getConfigResolver());
    }

    @Override
    public ConfigResolver get() {
        return provideConfigResolver(module);
    }
}
