package app.measurement.flags;

public final class FeatureFlags implements ValueProvider {
    private static FeatureFlags instance = new FeatureFlags();
    private final ValueProvider<FeatureFlag> provider;

    public FeatureFlags() {
        // The default setup always supplies a constant provider of a new EngagementFixFlag.
        this(Providers.constant(new EngagementFixFlag()));
    }

    private FeatureFlags(ValueProvider<FeatureFlag> provider) {
        this.provider = Providers.memoize(provider);
    }

    /**
     * Static accessors always go through the shared default instance, so they read the
     * EngagementFixFlag it was built with.
     */
    public static boolean isEnabled() {
        return ((FeatureFlag) instance.get()).isEnabled();
    }

    public static boolean isAvailable() {
        return ((FeatureFlag) instance.get()).isAvailable();
    }

    @Override // app.measurement.flags.ValueProvider
    public final Object get() {
        return (FeatureFlag) this.provider.get();
    }
}
