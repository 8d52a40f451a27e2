// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the track selector.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
