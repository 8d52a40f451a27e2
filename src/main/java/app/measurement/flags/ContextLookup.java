package app.measurement.flags;

/**
 * Where a package's stored flags would be looked up. It is built in class initialisation, with no
 * Context, so there is no store to read and every flag keeps its default.
 */
public final class ContextLookup {
    private ContextLookup() {
    }

    public static ContextLookup forPackage(String packageName) {
        return new ContextLookup();
    }
}
