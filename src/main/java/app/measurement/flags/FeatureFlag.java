package app.measurement.flags;

/**
 * A flag that can say whether it is there at all and whether it is switched on.
 */
public interface FeatureFlag extends EnablementCheck {
    boolean isEnabled();
}
