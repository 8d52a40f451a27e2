// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): ad callbacks, none of which
// the stand-in ads ever call.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }
}
