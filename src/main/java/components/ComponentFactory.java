package components;

import aa.c_2;
import aa.d_2;
import aa.q_2;
import components.f_2;

import android.content.Context;

public class ComponentFactory {

  /**
   * The name and version are fixed when the component is defined.
   */
  public static c_2<?> create(String name, String version) {
    return c_2.l(f_2.a(name, version), f_2.class);
  }

  /**
   * The value is looked up from the container's Context only when the component is built, not when
   * it is registered.
   */
  public static c_2<?> createWithExtractor(
      final String name, final ValueExtractor<Context> versionFinder) {
    return c_2.m(f_2.class)
        .b(q_2.l(Context.class))
        .f(container -> createFromContainer(name, versionFinder, container))
        .d();
  }

  private static f_2 createFromContainer(
      String name, ValueExtractor versionFinder, d_2 container) {
    Context application = container.a(Context.class);
    return f_2.a(name, versionFinder.extract(application));
  }

  public interface ValueExtractor<T> {
    String extract(T t);
  }
}
