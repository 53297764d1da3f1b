package components;

public final class VersionProvider {
  /**
   * Returns null when the class behind vi.f_2 is absent, so callers must handle null.
   */
  public static String getVersionInfo() {
    try {
      return vi.f_2.q.toString();
    } catch (NoClassDefFoundError ignored) {
      // the class is not on the classpath
      return null;
    }
  }
}
