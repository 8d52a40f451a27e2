// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): it renders nothing. Once prepared it moves, on
// the main looper, from buffering to ready and, when set to play, on to ended, telling its
// listeners of each state.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class SimpleExoPlayer implements Player {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<EventListener> listeners = new ArrayList<>();
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    /** Sets whether to play once ready. */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        if (playWhenReady && state == STATE_READY) {
            moveTo(STATE_ENDED);
        }
    }

    /** Adds a listener. */
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource) {
        moveTo(STATE_BUFFERING);
        moveTo(STATE_READY);
        if (playWhenReady) {
            moveTo(STATE_ENDED);
        }
    }

    public void seekTo(long positionMs) {
    }

    /** The playback position in milliseconds; nothing plays, so it stays 0. */
    public long getCurrentPosition() {
        return 0;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /** Releases the player: it stops and tells no one any more. */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        state = STATE_IDLE;
    }

    private void moveTo(final int next) {
        state = next;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : new ArrayList<>(listeners)) {
                    listener.onPlayerStateChanged(playWhenReady, next);
                }
            }
        });
    }
}
