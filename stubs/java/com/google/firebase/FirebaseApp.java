// Stand-in for FirebaseApp (com.google.firebase:firebase-common, not served here): named as a type
// only by the app's files; they call none of its members.
package com.google.firebase;

public class FirebaseApp {
}
