// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the player's view, showing nothing but its
// controller state.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {
    private PlayerControlView.VisibilityListener visibilityListener;
    private boolean controllerShown;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setControllerVisibilityListener(PlayerControlView.VisibilityListener listener) {
        visibilityListener = listener;
    }

    /** Shows the controller; the listener hears of it when it was hidden. */
    public void showController() {
        if (!controllerShown) {
            controllerShown = true;
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(View.VISIBLE);
            }
        }
    }

    public void setControllerShowTimeoutMs(int timeoutMs) {
    }

    public void setControllerAutoShow(boolean autoShow) {
    }

    public void setPlayer(SimpleExoPlayer player) {
    }
}
