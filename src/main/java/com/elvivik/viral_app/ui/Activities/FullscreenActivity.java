/*
 * Builds an ExoPlayer, binds it to the layout's player view, prepares it with a single extractor
 * source and starts playback at once. onDestroy releases the player.
 */
package com.elvivik.viral_app.ui.Activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.elvivik.viral_app.R;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

/**
 * Plays one video full screen: the "local" file when given, else the "video" address, from the
 * "duration" position in milliseconds.
 */
public class FullscreenActivity extends AppCompatActivity {
    private SimpleExoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen);
        String local = getIntent().getStringExtra("local");
        // A local path becomes a content URI through FileProvider. The authority must match a
        // provider the app declares, and the file must lie in that provider's configured paths, or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = local != null
                ? FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(local))
                : Uri.parse(getIntent().getStringExtra("video"));
        player = ExoPlayerFactory.newSimpleInstance(this, new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter())));
        SimpleExoPlayerView playerView = findViewById(R.id.video_view_fullscreen);
        playerView.setPlayer(player);
        // The two nulls give the source no event handler and no listener.
        player.prepare(new ExtractorMediaSource(uri, new DefaultDataSourceFactory(this, Util.getUserAgent(this, "ExoPlayer2")),
                new DefaultExtractorsFactory(), null, null));
        // The extra must be present and hold a whole number of milliseconds. A null or non-numeric
        // value makes parseLong throw NumberFormatException. For example, "15000" seeks to 15 s.
        player.seekTo(Long.parseLong(getIntent().getStringExtra("duration")));
        player.setPlayWhenReady(true);
    }

    @Override
    protected void onDestroy() {
        // Releasing frees the player's codecs and threads. The player cannot be used after this.
        player.release();
        super.onDestroy();
    }
}
