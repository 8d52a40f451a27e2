// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the default bandwidth meter.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter {
}
