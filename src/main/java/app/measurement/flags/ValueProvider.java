/*
 * A source that yields a value of type T on each get() call.
 */
package app.measurement.flags;

public interface ValueProvider<T> {
    T get();
}
