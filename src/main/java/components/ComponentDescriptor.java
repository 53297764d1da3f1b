package components;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;
import ec.GlobalLibraryVersionRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Iterator;
import java.util.Set;

/** Describes the registered entries as a space-separated list of name/value pairs. */
public class ComponentDescriptor implements UserAgentPublisher {

  private final GlobalLibraryVersionRegistrar container;
  private final String description;

  /**
   * The description is built once here, so later changes to the set do not alter it.
   */
  ComponentDescriptor(Set<LibraryVersion> components, GlobalLibraryVersionRegistrar container) {
    this.description = describe(components);
    this.container = container;
  }

  public static Component<UserAgentPublisher> component() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryVersion.class))
        .factory(ComponentDescriptor::create)
        .build();
  }

  private static UserAgentPublisher create(ComponentContainer container) {
    return new ComponentDescriptor(container.setOf(LibraryVersion.class), GlobalLibraryVersionRegistrar.getInstance());
  }

  /**
   * Joins entries as "name/version" with one space between them and none after the last. Two entries
   * ("x","1") and ("y","2") give "x/1 y/2"; an empty set gives an empty string.
   */
  private static String describe(Set<LibraryVersion> components) {
    StringBuilder envBuilder = new StringBuilder();
    for (Iterator<LibraryVersion> it = components.iterator(); it.hasNext(); ) {
      LibraryVersion component = it.next();
      envBuilder.append(component.getLibraryName());
      envBuilder.append('/');
      envBuilder.append(component.getVersion());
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
  public String getUserAgent() {
    if (container.getRegisteredVersions().isEmpty()) {
      return description;
    } else {
      return this.description + ' ' + describe(this.container.getRegisteredVersions());
    }
  }
}
