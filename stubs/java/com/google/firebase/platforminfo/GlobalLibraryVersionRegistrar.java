// Stand-in for Firebase's GlobalLibraryVersionRegistrar (com.google.firebase:firebase-common, not
// served here): the library versions registered process-wide. Nothing here registers one, so the
// set stays empty. Only the members the app's files call.
package com.google.firebase.platforminfo;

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
