package rennedex;

public final class FirebaseAppFactory implements ui.a_2 {

    private final PerfModule module;

    public FirebaseAppFactory(PerfModule module) {
        this.module = module;
    }

    public static FirebaseAppFactory create(PerfModule module) {
        return new FirebaseAppFactory(module);
    }

    public static r9.g_2 provideFirebaseApp(PerfModule module) {
        return bi.b_2.c(module.getFirebaseApp());
    }

    @Override
    public r9.g_2 get() {
        return provideFirebaseApp(this.module);
    }

}
