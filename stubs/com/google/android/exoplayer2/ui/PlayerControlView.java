// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the playback controls.
package com.google.android.exoplayer2.ui;

public final class PlayerControlView {
    private PlayerControlView() {
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
