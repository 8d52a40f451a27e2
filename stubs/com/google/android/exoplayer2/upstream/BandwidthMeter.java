// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): bandwidth estimates.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
}
