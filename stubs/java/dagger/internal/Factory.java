// Stand-in for Dagger's Factory (com.google.dagger:dagger, not served here): what a generated
// factory implements, a provider of one value.
package dagger.internal;

public interface Factory<T> {

    T get();
}
