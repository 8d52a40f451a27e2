/*
 * Presents one boolean setting, read in the measurement package's context, as a FeatureFlag that
 * always reports itself available.
 */
package app.measurement.flags;

public final class EngagementFixFlag implements FeatureFlag {
    /**
     * Built once when the class loads and shared by every instance.
     */
    private static final FlagProperty<Boolean> flag = new FlagBuilder(ContextLookup.forPackage("com.google.android.gms.measurement")).booleanFlag("measurement.client.freeride_engagement_fix", true);

    @Override // app.measurement.flags.FeatureFlag
    public final boolean isAvailable() {
        return true;
    }

    @Override // app.measurement.flags.FeatureFlag
    public final boolean isEnabled() {
        return flag.get();
    }
}
