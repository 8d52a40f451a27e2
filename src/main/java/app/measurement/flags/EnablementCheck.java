package app.measurement.flags;

/**
 * Declares availability only, with no enabled-state query.
 */
public interface EnablementCheck {
    boolean isAvailable();
}
