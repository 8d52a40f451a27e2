// Stand-in for the ads SDK's internal null check (the SDK can't be had here).
package com.google.android.gms.internal.ads;

public final class NullChecks {
    private NullChecks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
