package rennedex;

import h6.j_2;

public final class InstallationsProviderFactory implements ui.a_2 {

    private final PerfModule module;

    public InstallationsProviderFactory(PerfModule module) {
        this.module = module;
    }

    public static InstallationsProviderFactory create(PerfModule module) {
        return new InstallationsProviderFactory(module);
    }

    public static kb.b_2<j_2> provideInstallationsProvider(PerfModule module) {
        return bi.b_2.c(module.getInstallationsProvider());
    }

    @Override
    public kb.b_2<j_2> get() {
        return provideInstallationsProvider(module);
    }
}
