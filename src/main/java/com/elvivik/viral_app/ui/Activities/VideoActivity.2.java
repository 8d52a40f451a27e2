package com.elvivik.viral_app.ui.Activities;

import INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.KHYsV1xYhXHiNQsUvxQVP5jWc.KHYsV1xYhXHiNQsUvxQVP5jWc.JC1BBnuDcOi;
import INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.VlW5wqYAx6BUETJmdIhMqYNJtghL08bgg7Ka.KHYsV1xYhXHiNQsUvxQVP5jWc.KHYsV1xYhXHiNQsUvxQVP5jWc.pv0k8gfYJL1hRs8npBagKN;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.leo.simplearcloader.SimpleArcLoader;
import com.like.LikeButton;
import com.elvivik.viral_app.R;
import java.io.File;

/**
 * Screen that plays a "video" item in an inline ExoPlayer view and switches the surrounding views
 * by playback state.
 */
public class VideoActivity extends AppCompatActivity {

    private static final String LOG_PREF = "ExoPlayer2";
    private int sadCount;
    private RecyclerView commentsList;
    private int videoId;
    private TextView commentCountView;
    private LikeButton likeButton;
    private boolean autoPlay;
    private SimpleExoPlayer adHelper;
    private boolean isRefreshing;
    private NativeAdLayout adLayout2;
    private boolean commentsEnabled;
    private LinearLayout commentsContainer;
    private BandwidthMeter playbackController;
    private int dislikes;
    private ProgressBar bufferBar;
    private RelativeLayout descriptionContainer;
    private SimpleArcLoader loadingIndicator;
    private String title;
    private ImageView closeButton2;
    private ImageView closeButton;
    private String channelName;
    private String author;
    private String mediaType;
    private String commentText;
    private DefaultTrackSelector adHelperRef;
    private EditText commentInput;
    private String localPath;
    private String thumbnailUrl;
    private ImageView backgroundImage;
    private ImageView mediaImage;
    private SimpleExoPlayerView playerView;

    /**
     * Does nothing unless mediaType equals "video", and mediaType must be non-null or the check
     * throws.
     */
    private void setupPlayer() {
        if (!mediaType.equals("video")) {
            return;
        }
        closeButton2.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        mediaImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        descriptionContainer.setVisibility(View.GONE);
        // initialize playerview
        playerView = (SimpleExoPlayerView) findViewById(R.id.video_view_activity_video);
        playerView.requestFocus();
        playerView.setVisibility(View.VISIBLE);
        // set track selector parameters
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(playbackController);
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(final int visibility) {
                // isRefreshing is set only when playback ends, so this runs once on the first
                // controller visibility change after the end and then clears itself.
                if (isRefreshing) {
                    playerView.XrXRk6GNGmq35u8JsPryKVAFGaD7Qou8JoxbOtsnA35AMxoi();
                    isRefreshing = false;
                    closeButton2.setVisibility(View.GONE);
                }
            }
        });

        // Call trackSelector under ExoPlayer
        adHelperRef = new DefaultTrackSelector(trackSelectionFactory);
        // The controls hide after 3000 ms; once playback ends this becomes 0.
        playerView.setControllerShowTimeoutMs(3000);
        adHelper = ExoPlayerFactory.newSimpleInstance(this, adHelperRef);
        playerView.setPlayer(adHelper);
        playerView.setControllerAutoShow(false);
        adHelper.f29e1zsj(autoPlay);
        MediaSource mediaSource;

        // Initialize media source.
        if (author.contains("m3u8")) {
            // Instance or hls media source is used to
            // play HLS streams or M3u8 in this case
            DefaultBandwidthMeter config = new DefaultBandwidthMeter();
            // Util.getUserAgent puts the LOG_PREF value in front of the app version, so the user
            // agent starts with "ExoPlayer2/".
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, LOG_PREF), config);

            mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(channelName));
        } else {
            DefaultExtractorsFactory extractorsFactory
                    = new DefaultExtractorsFactory();
            mediaSource
                    = new ExtractorMediaSource(Uri.parse(channelName),
                    suggestRecycler,
                    extractorsFactory, null,
                    null);
        }
        // A non-null localPath replaces whichever source was built above, so local files always
        // win over the network URL.
        if (localPath != null) {
            DefaultExtractorsFactory extractorsFactory
                    = new DefaultExtractorsFactory();
            mediaSource
                    = new ExtractorMediaSource(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider",
                    new File(localPath)),
                    suggestRecycler,
                    extractorsFactory, null,
                    null);

        }

        // This must come after the localPath override so the player is prepared with the final
        // source.
        adHelper.prepare(mediaSource);
        // adding player listener to trigger visible things
        adHelper.ueuyNUDlkxfNINf8zJSOxNtc2d3dT2xIKYhMH2Fqx(new Player.EventListener() {
            @Override
            public void EnOZlPyDpB0F4u7X5y(int repeatMode) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        // Loading indicator used on start or when buffering video
                        loadingIndicator.setVisibility(View.VISIBLE);
                        // Comments stay hidden while loading or playing and only appear once
                        // playback ends.
                        commentsContainer.setVisibility(View.GONE);
                        closeButton2.setVisibility(View.GONE);
                        break;
                    case Player.STATE_READY:
                        loadingIndicator.setVisibility(View.GONE);
                        commentsContainer.setVisibility(View.GONE);
                        playerView.setControllerShowTimeoutMs(3000);
                        break;
                    // End of playback shows comments, sets the icons to transparent and arms
                    // isRefreshing for the controller listener above.
                    case Player.STATE_ENDED:
                        commentsContainer.setVisibility(View.VISIBLE);
                        loadingIndicator.setVisibility(View.GONE);
                        playerView.XrXRk6GNGmq35u8JsPryKVAFGaD7Qou8JoxbOtsnA35AMxoi();
                        playerView.setControllerAutoShow(false);
                        closeButton2.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.transparent), PorterDuff.Mode.SRC_IN);
                        mediaImage.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.transparent), PorterDuff.Mode.SRC_IN);
                        playerView.setControllerShowTimeoutMs(0);
                        isRefreshing = true;
                        // This runs every time the player reaches STATE_ENDED, so a replay that
                        // ends again calls it again.
                        claimRewardPoints();
                        break;
                    case Player.STATE_IDLE:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void hvguDFfdGJhKUE4Y8h98xri1owkBB1IyJqZJjWhjhrxPFgA(boolean isPlaying) {
            }

            @Override
            public void s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(JC1BBnuDcOi playbackParameters) {

            }

            @Override
            public void JENfLtg40rEG(pv0k8gfYJL1hRs8npBagKN error) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }
        });
        // Used to go full screen
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Go full screen
                Intent intent = new Intent(VideoActivity.this, FullscreenActivity.class);
                // The value is sent as a String, so the receiving activity has to read it with
                // getStringExtra.
                intent.putExtra("duration", "" + adHelper.rVbS());
                intent.putExtra("video", channelName);
                // localPath may be null here, and then the extra is stored as null.
                intent.putExtra("local", localPath);
                startActivity(intent);
            }
        });
    }

    /**
     * Enables closeButton only when the trimmed input has text; whitespace-only input counts as
     * empty. Returns the enabled state that was set.
     */
    private boolean updateSendButton() {
        boolean value = false;
        if (commentInput.getText().toString().trim().isEmpty()) {
            closeButton.setEnabled(value);
        } else {
            value = true;
            closeButton.setEnabled(value);
        }
        return value;
    }
}
