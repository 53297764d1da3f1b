/*
 * Holds the Firebase objects passed to its constructor and exposes them, along with three library
 * singletons, through package-private getters called by the factory classes in this package.
 * FirebaseApp, TransportFactory and the two Providers come back exactly as stored, while
 * ConfigResolver, RemoteConfigManager and SessionManager are looked up through getInstance() on
 * each call and are not part of this module's state.
 */
package rennedex;

import com.google.android.datatransport.TransportFactory;
import com.google.firebase.FirebaseApp;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import com.google.firebase.installations.FirebaseInstallationsApi;

public class PerfModule {

    private final FirebaseApp firebaseApp;
    private final TransportFactory transportFactory;
    private final Provider<RemoteConfigComponent> remoteConfigProvider;
    private final Provider<FirebaseInstallationsApi> installationsProvider;

    /**
     * No null checks here; a null argument shows up only when the matching factory passes it to
     * checkNotNullFromProvides.
     */
    public PerfModule(FirebaseApp firebaseApp, TransportFactory transportFactory, Provider<RemoteConfigComponent> remoteConfigProvider, Provider<FirebaseInstallationsApi> installationsProvider) {
        this.firebaseApp = firebaseApp;
        this.transportFactory = transportFactory;
        this.remoteConfigProvider = remoteConfigProvider;
        this.installationsProvider = installationsProvider;
    }

    ConfigResolver getConfigResolver(){
        return ConfigResolver.getInstance();
    }

    FirebaseApp getFirebaseApp() {
        return firebaseApp;
    }

    TransportFactory getTransportFactory() {
        return transportFactory;
    }

    Provider<RemoteConfigComponent> getRemoteConfigProvider() {
        return remoteConfigProvider;
    }

    RemoteConfigManager getRemoteConfigManager() {
        return RemoteConfigManager.getInstance();
    }

    SessionManager getSessionManager() {
        return SessionManager.getInstance();
    }

    Provider<FirebaseInstallationsApi> getInstallationsProvider() {
        return installationsProvider;
    }

}
