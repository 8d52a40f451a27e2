// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the chosen tracks.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
