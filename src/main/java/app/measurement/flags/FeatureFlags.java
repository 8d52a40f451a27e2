/*
 * Gives static access to one shared FeatureFlag. The default constructor supplies a constant
 * EngagementFixFlag source, which the private constructor wraps with Providers.memoize. The static
 * checks route through that shared instance's get().
 */
package app.measurement.flags;

public final class FeatureFlags implements ValueProvider<FeatureFlag> {
    private static FeatureFlags instance = new FeatureFlags();
    private final ValueProvider<FeatureFlag> provider;

    public FeatureFlags() {
        this(Providers.constant(new EngagementFixFlag()));
    }

    private FeatureFlags(ValueProvider<FeatureFlag> provider) {
        this.provider = Providers.memoize(provider);
    }

    /**
     * Always reads the static instance, never a FeatureFlags object a caller created with the
     * public constructor.
     */
    public static boolean isEnabled() {
        return instance.get().isEnabled();
    }

    public static boolean isAvailable() {
        return instance.get().isAvailable();
    }

    @Override // app.measurement.flags.ValueProvider
    public final FeatureFlag get() {
        return this.provider.get();
    }
}
