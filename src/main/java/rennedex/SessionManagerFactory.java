/*
 * Dagger factory for SessionManager; each get() asks PerfModule, which returns
 * SessionManager.getInstance(), and checkNotNullFromProvides turns a null result into an
 * exception. No instance is cached in the factory.
 */
package rennedex;

import com.google.firebase.perf.session.SessionManager;

public final class SessionManagerFactory implements dagger.internal.Factory {

    private final PerfModule module;

    public SessionManagerFactory(PerfModule module) {
        this.module = module;
    }

    public static SessionManagerFactory create(PerfModule module) {
        return new SessionManagerFactory(module);
    }

    public static SessionManager provideSessionManager(PerfModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getSessionManager());
    }

    @Override
    public SessionManager get() {
        return provideSessionManager(module);
    }
}
