// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): why an ad failed to load.
package com.google.android.gms.ads;

public class LoadAdError {
    /** 3: no ad to show. */
    public int getCode() {
        return 3;
    }
}
