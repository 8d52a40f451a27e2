// Stand-in for the ads SDK's internal provider type (the SDK can't be had here).
package com.google.android.gms.internal.ads;

public interface ValueProvider {
    Object get();
}
