package components;

public final class VersionProvider {
  /**
   * Returns null when the class behind KotlinVersion is absent, so callers must handle null.
   */
  public static String getVersionInfo() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ignored) {
      // the class is not on the classpath
      return null;
    }
  }
}
