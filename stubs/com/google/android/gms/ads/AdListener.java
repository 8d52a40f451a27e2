// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): ad callbacks, none of which
// the stand-in ads ever call.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    /** An ad was loaded. */
    public void AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClosed() {
    }

    /** The ad was closed. */
    public void mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv() {
    }
}
