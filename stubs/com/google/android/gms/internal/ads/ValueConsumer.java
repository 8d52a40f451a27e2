// Stand-in for the ads SDK's internal consumer type (the SDK can't be had here).
package com.google.android.gms.internal.ads;

public interface ValueConsumer {
    void accept(Object value);
}
