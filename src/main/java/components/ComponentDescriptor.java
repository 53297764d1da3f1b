package components;

import aa.c_2;
import aa.q_2;
import components.f_2;
import components.i_2;

import java.util.Iterator;
import java.util.Set;

/** Describes the registered entries as a space-separated list of name/value pairs. */
public class ComponentDescriptor implements i_2 {

  private final ec.d_2 container;
  private final String description;

  /**
   * The description is built once here, so later changes to the set do not alter it.
   */
  ComponentDescriptor(Set<f_2> components, ec.d_2 container) {
    this.description = describe(components);
    this.container = container;
  }

  public static c_2<i_2> component() {
    return c_2.e(i_2.class)
        .b(q_2.o(f_2.class))
        .f(ComponentDescriptor::create)
        .d();
  }

  private static i_2 create(aa.d_2 container) {
    return new ComponentDescriptor(container.g(f_2.class), ec.d_2.a());
  }

  /**
   * Joins entries as "b()/c()" with one space between them and none after the last. Two entries
   * ("x","1") and ("y","2") give "x/1 y/2"; an empty set gives an empty string.
   */
  private static String describe(Set<f_2> components) {
    StringBuilder envBuilder = new StringBuilder();
    for (Iterator<f_2> it = components.iterator(); it.hasNext(); ) {
      f_2 component = it.next();
      envBuilder.append(component.b());
      envBuilder.append('/');
      envBuilder.append(component.c());
      if (it.hasNext()) {
        envBuilder.append(' ');
      }
    }
    return envBuilder.toString();
  }

  /**
   * The fixed description comes first. The container's entries are described again on every call
   * and added after one space, which is left out when they are empty.
   */
  @Override
  public String a() {
    if (container.b().isEmpty()) {
      return description;
    } else {
      return this.description + ' ' + describe(this.container.b());
    }
  }
}
