// Stand-in for the ads SDK's native ad format with its image type (the SDK can't be had here).
package com.google.android.gms.ads.formats;

public class NativeAd {
    /** An image of a native ad. */
    public abstract static class Image {
    }
}
