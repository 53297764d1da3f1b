package rennedex;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import h6.j_2;

public class PerfModule {

    private final r9.g_2 firebaseApp;
    private final lb.e_2 transportFactory;
    private final kb.b_2<com.google.firebase.remoteconfig.c_2> remoteConfigProvider;
    private final kb.b_2<j_2> installationsProvider;

    public PerfModule(r9.g_2 firebaseApp, lb.e_2 transportFactory, kb.b_2<com.google.firebase.remoteconfig.c_2> remoteConfigProvider, kb.b_2<j_2> installationsProvider) {
        this.firebaseApp = firebaseApp;
        this.transportFactory = transportFactory;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installationsProvider = installationsProvider;
    }

    com.google.firebase.perf.config.a_2 getConfigResolver(){
        return com.google.firebase.perf.config.a_2.g();
    }

    r9.g_2 getFirebaseApp() {
        return firebaseApp;
    }

    lb.e_2 getTransportFactory() {
        return transportFactory;
    }

    kb.b_2<com.google.firebase.remoteconfig.c_2> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    kb.b_2<j_2> getInstallationsProvider() {
        return installationsProvider;
    }

}
