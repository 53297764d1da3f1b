// Stand-in for Firebase's GlobalLibraryVersionRegistrar (com.google.firebase:firebase-common): the
// served class gives its versions only inside com.google.firebase.platforminfo, as that package's
// own LibraryVersion. The library versions registered process-wide; nothing here registers one, so
// the set stays empty. Only the members the app's files call.
package ec;

import components.LibraryVersion;

import java.util.Collections;
import java.util.Set;

public final class GlobalLibraryVersionRegistrar {

    private static final GlobalLibraryVersionRegistrar instance = new GlobalLibraryVersionRegistrar();

    private GlobalLibraryVersionRegistrar() {}

    public static GlobalLibraryVersionRegistrar getInstance() {
        return instance;
    }

    public Set<LibraryVersion> getRegisteredVersions() {
        return Collections.emptySet();
    }
}
