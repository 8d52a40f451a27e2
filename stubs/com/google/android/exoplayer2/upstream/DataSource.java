// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): a source of media bytes.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
