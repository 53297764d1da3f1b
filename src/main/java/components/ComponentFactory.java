/*
 * Builds components that each add one LibraryVersion to a set. The version is either fixed up
 * front or computed from the Context when the container builds the component.
 */
package components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

import android.content.Context;

public class ComponentFactory {

  public static Component<?> create(String name, String version) {
    return Component.intoSet(LibraryVersion.create(name, version), LibraryVersion.class);
  }

  public static Component<?> createWithExtractor(
      final String name, final ValueExtractor<Context> versionFinder) {
    return Component.intoSetBuilder(LibraryVersion.class)
        .add(Dependency.required(Context.class))
        .factory(container -> createFromContainer(name, versionFinder, container))
        .build();
  }

  private static LibraryVersion createFromContainer(
      String name, ValueExtractor versionFinder, ComponentContainer container) {
    Context application = container.get(Context.class);
    return LibraryVersion.create(name, versionFinder.extract(application));
  }

  public interface ValueExtractor<T> {
    String extract(T t);
  }
}
