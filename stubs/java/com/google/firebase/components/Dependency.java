// Stand-in for Firebase's Dependency (com.google.firebase:firebase-components, not served here): a
// component's need of one interface, either one required value or the set of all its values. Only
// the members the app's files call.
package com.google.firebase.components;

public final class Dependency {

    private final Class<?> anInterface;
    private final boolean set;

    private Dependency(Class<?> anInterface, boolean set) {
        this.anInterface = anInterface;
        this.set = set;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface, false);
    }

    public static Dependency setOf(Class<?> anInterface) {
        return new Dependency(anInterface, true);
    }
}
