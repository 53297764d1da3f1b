// Stand-in for FirebaseInstallationsApi (com.google.firebase:firebase-installations-interop, not
// served here): named as a type only by the app's files; they call none of its members.
package com.google.firebase.installations;

public interface FirebaseInstallationsApi {
}
