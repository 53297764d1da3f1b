// Stand-in for Firebase's UserAgentPublisher (com.google.firebase:firebase-common, not served
// here): gives the user agent string made of the libraries' names and versions.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {

    String getUserAgent();
}
