package functional;

/** Something that can be called; the builders that extend it say with what arguments. */
public interface Invocable {
}
