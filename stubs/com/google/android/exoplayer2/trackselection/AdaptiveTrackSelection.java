// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): adaptive track choice.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelection {
    private AdaptiveTrackSelection() {
    }

    public static final class Factory {
        public Factory(BandwidthMeter bandwidthMeter) {
        }
    }
}
