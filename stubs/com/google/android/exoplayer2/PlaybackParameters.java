// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): playback speed settings.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
