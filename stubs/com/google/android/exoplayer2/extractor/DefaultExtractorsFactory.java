// Stand-in for ExoPlayer 2 (a media renderer, not rebuilt here): the container formats an extractor source reads.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory {
}
