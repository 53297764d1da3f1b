/*
 * Dagger factory returning the FirebaseApp stored in a PerfModule; both get() and
 * provideFirebaseApp go through checkNotNullFromProvides, so a module built with a null app fails
 * here rather than later.
 */
package rennedex;

import com.google.firebase.FirebaseApp;

public final class FirebaseAppFactory implements dagger.internal.Factory {

    private final PerfModule module;

    public FirebaseAppFactory(PerfModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfModule module) {
        return new FirebaseAppFactory(module);
    }

    public static FirebaseApp provideFirebaseApp(PerfModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.getFirebaseApp());
    }

    @Override
    public FirebaseApp get() {
        return provideFirebaseApp(this.module);
    }

}
