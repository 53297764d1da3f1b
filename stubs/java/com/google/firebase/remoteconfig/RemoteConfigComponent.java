// Stand-in for RemoteConfigComponent (com.google.firebase:firebase-config, not served here): named
// as a type only by the app's files; they call none of its members.
package com.google.firebase.remoteconfig;

public class RemoteConfigComponent {
}
