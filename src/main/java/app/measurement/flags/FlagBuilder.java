/*
 * Builds boolean flag properties whose get() returns the default passed in.
 */
package app.measurement.flags;

public final class FlagBuilder {
    public FlagBuilder(ContextLookup lookup) {
    }

    public FlagProperty<Boolean> booleanFlag(String name, boolean defaultValue) {
        return new FlagProperty<>(defaultValue);
    }
}
