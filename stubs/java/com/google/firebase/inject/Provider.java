// Stand-in for Firebase's Provider (com.google.firebase:firebase-components, not served here):
// gives a value when asked.
package com.google.firebase.inject;

public interface Provider<T> {

    T get();
}
