// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): a source of media to play.
package com.google.android.exoplayer2.source;

public interface MediaSource {
}
