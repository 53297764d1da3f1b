// Stand-in for Firebase's Component (com.google.firebase:firebase-components, not served here): the
// description of one component, the interface it provides, what it depends on and the factory that
// makes it. Only the members the app's files call.
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Component<T> {

    private final Class<T> providedInterface;
    private final List<Dependency> dependencies;
    private final ComponentFactory<T> factory;
    private final boolean intoSet;

    private Component(Builder<T> builder) {
        this.providedInterface = builder.providedInterface;
        this.dependencies = Collections.unmodifiableList(new ArrayList<>(builder.dependencies));
        this.factory = builder.factory;
        this.intoSet = builder.intoSet;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface, false);
    }

    /** A builder of a component that adds its value to the set of all values of the interface. */
    public static <T> Builder<T> intoSetBuilder(Class<T> anInterface) {
        return new Builder<>(anInterface, true);
    }

    /** A component that adds the given value to the set of all values of the interface. */
    public static <T> Component<T> intoSet(T value, Class<T> anInterface) {
        return intoSetBuilder(anInterface).factory(container -> value).build();
    }

    public static final class Builder<T> {
        private final Class<T> providedInterface;
        private final boolean intoSet;
        private final List<Dependency> dependencies = new ArrayList<>();
        private ComponentFactory<T> factory;

        private Builder(Class<T> providedInterface, boolean intoSet) {
            this.providedInterface = providedInterface;
            this.intoSet = intoSet;
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> factory) {
            this.factory = factory;
            return this;
        }

        public Component<T> build() {
            if (factory == null) {
                throw new IllegalStateException("Missing required property: factory.");
            }
            return new Component<>(this);
        }
    }
}
