// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): banner sizes.
package com.google.android.gms.ads;

public enum AdSize {
    BANNER, SMART_BANNER, t6BHbL
}
