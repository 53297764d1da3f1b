package app.result;

/** What a DataSource's fetch yields. */
public class Result {
}
