// Stand-in for the ads SDK's internal result receiver (the SDK can't be had here).
package com.google.android.gms.internal.ads;

public interface ResultSink {
    void setResult(int result);
}
