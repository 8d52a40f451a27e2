// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the player states and the listener the app
// registers.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    interface EventListener {
        /** The repeat mode changed. */
        default void onRepeatModeChanged(int repeatMode) {
        }

        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        }

        /** Loading started or stopped. */
        default void onLoadingChanged(boolean isLoading) {
        }

        /** The playback parameters changed. */
        default void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        /** Playback failed. */
        default void onPlayerError(ExoPlaybackException error) {
        }

        default void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
        }
    }
}
