// Stand-in for Firebase's LibraryVersion (com.google.firebase:firebase-common): the served class is
// package-private in com.google.firebase.platforminfo, so the carried pieces of package components
// can't reach it. A library's name and version. Only the members the app's files call.
package components;

public final class LibraryVersion {

    private final String libraryName;
    private final String version;

    private LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }

    public static LibraryVersion create(String libraryName, String version) {
        return new LibraryVersion(libraryName, version);
    }

    public String getLibraryName() {
        return libraryName;
    }

    public String getVersion() {
        return version;
    }
}
