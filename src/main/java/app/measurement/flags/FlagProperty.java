package app.measurement.flags;

/**
 * A flag's value. No stored value can be read without a Context, so get() gives the default.
 */
public final class FlagProperty<T> {
    private final T defaultValue;

    FlagProperty(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get() {
        return defaultValue;
    }
}
