// Stand-in for Firebase's ComponentContainer (com.google.firebase:firebase-components, not served
// here): what a component factory gets its dependencies from. Only the members the app's files
// call.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {

    <T> T get(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
