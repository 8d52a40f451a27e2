// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): a playback failure.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}
