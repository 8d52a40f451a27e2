// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the tracks of a source.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
