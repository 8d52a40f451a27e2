package app.measurement.flags;

public final class Providers {
    private Providers() {
    }

    public static <T> ValueProvider<T> constant(final T value) {
        return () -> value;
    }

    /**
     * Asks the given provider once, on the first get(), and hands that value out from then on.
     */
    public static <T> ValueProvider<T> memoize(final ValueProvider<T> provider) {
        return new ValueProvider<T>() {
            private volatile boolean done;
            private T value;

            @Override
            public T get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = provider.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }
}
