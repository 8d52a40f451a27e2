// Stand-in for the ads SDK's internal typed provider (the SDK can't be had here).
package com.google.android.gms.internal.ads;

public interface TypedProvider<T> {
    T get();
}
