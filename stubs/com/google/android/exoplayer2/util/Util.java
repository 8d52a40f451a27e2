// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): utilities.
package com.google.android.exoplayer2.util;

import android.content.Context;

public final class Util {
    private Util() {
    }

    /** The user agent: the given name, then the app's package. */
    public static String getUserAgent(Context context, String applicationName) {
        return applicationName + "/" + context.getPackageName();
    }
}
