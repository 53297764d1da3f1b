package app.config;

/** The settings a DataSource is configured from. */
public class Settings2 {
}
