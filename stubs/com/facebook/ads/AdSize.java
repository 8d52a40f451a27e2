// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): banner sizes.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_90
}
