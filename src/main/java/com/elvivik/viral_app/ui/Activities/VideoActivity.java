/*
 * Shows one post, either a video played inline with ExoPlayer or an image, and handles what a
 * viewer can do with it: six reactions of which at most one is held, comments, following the
 * author, favourites, a report dialog, reward points at the end of playback, banner, native and
 * interstitial ads, and download-then-share. onCreate copies the post's details from intent extras
 * into fields, then runs initViews before initClickListeners and updateViews, since both use the
 * views it binds. Server calls go through Retrofit; replies overwrite the count fields and their
 * views, and per-video flags such as the chosen reaction live in SessionManager under keys built
 * from videoId. A share tap flows through showInterstitialAd, shareToApp and sendTrackingEvent
 * into DownloadAndShareTask, whose onPostExecute hands the saved file to the chosen app. The
 * player is rebuilt in onResume and released in onPause and onStop.
 */
package com.elvivik.viral_app.ui.Activities;

import lib.support.app.widget.PlayerHelper;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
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
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.leo.simplearcloader.SimpleArcLoader;
import com.like.LikeButton;
import com.elvivik.viral_app.App;
import com.elvivik.viral_app.comment.model.MediaItem;
import com.elvivik.viral_app.data.FavoritesStorage;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.model.Comment;
import com.elvivik.viral_app.model.Post;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.storage.HistoryStore;
import com.elvivik.viral_app.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;
import es.dmoral.toasty.Toasty;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Screen for one video. It wires the reaction buttons, the buttons that show interstitials, the
 * follow and profile actions, and the comment box. Reaction state is kept in SessionManager under
 * one key per video.
 *
 * Screen that plays a "video" item in an inline ExoPlayer view and switches the surrounding views
 * by playback state.
 *
 * Screen for one video (videoId) that shows its comments, posts new ones and refreshes two
 * reaction counters from the server.
 */
public class VideoActivity extends AppCompatActivity {

    // Suffixes for abbreviating large counts, keyed by their lower bound.
    private static final NavigableMap<Long, String> abbreviationThresholds = new TreeMap<>();
    private boolean isLiked;
    private LinearLayout adContainer;
    private String title;
    private LinearLayout replayLayout;
    private ImageView thumbnailImage;
    private String description;
    private ImageView replayButton;
    private CircleImageView userAvatar;
    private LikeButton facebookButton;
    private LinearLayoutManager relatedLayoutManager;
    private String videoUrl;
    private String thumbnailUrl;
    private EditText commentEdit;
    private String videoType;
    /**
     * Read from the "id" extra in onCreate. It names the post in every server call and in the
     * favourites and history lists, and builds the SessionManager keys "reaction_<id>",
     * "<id>_share" and "<id>_view", so screens showing the same post share those flags.
     */
    private int videoId;
    private RecyclerView relatedRecycler;
    private RelativeLayout playerLayout;
    private ProgressBar commentAddProgress;
    private SimpleArcLoader arcLoader;
    /**
     * The author's id from the "userid" extra. updateFollowState compares it with the logged-in
     * viewer's id to decide whether the follow button shows, and the header tap passes it to the
     * profile screen.
     */
    private int userId;
    private CommentAdapter commentAdapter;
    private String userName;
    private RelativeLayout descriptionLayout;
    private TextView reactionCountText;
    private ImageView reportButton;
    private RelativeLayout commentsLayout;
    private PlayerHelper playerHelper;
    private String userImage;
    private ImageView commentButton;
    private Button followButton;
    private ImageView facebookShareIcon;
    private NativeAdLayout nativeAdLayout;
    private ImageView commentAddButton;
    private TextView loveCountView;
    /**
     * Path of a file already on the device, from the "local" extra and possibly null. When set,
     * setupPlayer plays this file instead of originalUrl, the full-screen intent forwards it, and
     * the share step falls back to it when no download has produced a path.
     */
    private String localPath;
    private ImageView sendButton;
    private ProgressBar commentsProgress;
    private String tags;
    // Facebook Native Banner Ad
    private NativeBannerAd nativeBannerAd;
    private boolean reviewed;
    private String colorCode;
    private CardView reactionsCard;
    private boolean isDownloaded;
    private SimpleExoPlayerView playerView;
    private SessionManager prefManager;
    private ImageView channelImage;
    private ProgressBar downloadProgress;
    private RecyclerView commentsRecycler;
    private String shareUrl;
    /**
     * Share code, 90001 to 90009, saved when a Facebook interstitial is shown; the dismissal
     * callback in loadInterstitialAd passes it to shareToApp so the share resumes once the ad is
     * closed.
     */
    private Integer pendingClickPosition;
    private TextView descriptionText;
    private LinearLayout reactionsLayout;
    private String downloadUrl;
    private String fileName;
    private LinearLayoutManager commentsLayoutManager;
    private RelativeLayout errorLayout;
    private int currentPage = 0;
    private Boolean requestData = Boolean.FALSE;
    private String language;
    private List<Comment> comments;
    private boolean isLoading;
    private final String logTag;
    private static final String LOG_PREF = "ExoPlayer2";
    private int sadCount;
    private RecyclerView commentsList;
    private TextView commentCountView;
    /**
     * Initial play-when-ready for the player. initViews sets it to true, and releaseAdHelper
     * copies the player's current value back before releasing, so a player rebuilt in onResume
     * starts playing or paused as the old one was.
     */
    private boolean autoPlay;
    /**
     * The ExoPlayer instance for this screen. It is null before the first setupPlayer and after
     * each releaseAdHelper; setupPlayer builds a new one every time it runs.
     */
    private SimpleExoPlayer adHelper;
    /**
     * Set when playback reaches its end. The next controller visibility change then forces the
     * controller to stay shown, hides pauseButton and clears this flag, so only that one change is
     * acted on.
     */
    private boolean isRefreshing;
    private boolean commentsEnabled;
    private BandwidthMeter bandwidthMeter;
    private int wowCount;
    private ProgressBar commentListProgress;
    private RelativeLayout thumbnailLayout;
    private ImageView pauseButton;
    private String originalUrl;
    private String extension;
    private String kind;
    /**
     * Path of the file saved by DownloadAndShareTask. It stays null until a task has saved or
     * found the file, and onPostExecute reads it to choose between sharing that file, sharing
     * localPath, or showing a failure toast.
     */
    private String commentText;
    /**
     * Track selector of the current player, created and cleared together with adHelper.
     */
    private DefaultTrackSelector adHelperRef;
    private EditText commentInput;
    private ImageView fullscreenButton;
    private ImageView playButton;
    private String thumbnail;
    private TextView titleText, descriptionView, userNameText;
    private TextView commentCountLabel;
    private CircleImageView userImageView;
    /**
     * Counts start from the intent extras, and each is replaced by the number the server returns
     * after an add or delete call. reactionCount starts as their sum and is then moved by one per
     * add or remove without waiting for the server.
     */
    private int likeCount, hahaCount, loveCount, angryCount, reactionCount;
    private ImageView mediaImageView;
    private TextView likeCountView, wowCountView, hahaCountView, angryCountView, sadCountView;
    private int commentCount = 0;
    private ImageView startButton;
    private LikeButton loveButton, wowButton, angryButton, hahaButton, commentsButton, sadButton;
    private LikeButton instagramButton, favoriteButton, shareButton;
    private LikeButton whatsappButton, messengerButton, likeButton, downloadButton, hikeButton, snapchatButton;
    private LikeButton showReactionsButton;
    private LikeButton twitterButton;
    private SimpleArcLoader loadingIndicator;
    private ImageView emptyCommentImage;
    private InterstitialAd facebookInterstitial;
    private List<Post> relatedPosts;
    private ImageView commentBoxCloseButton, reportImage, whatsappShareIcon;
    /**
     * Created in onCreate before any view is wired. The reaction methods and updateReactionUi read
     * and write through this field, so they need onCreate to have set it; other methods build
     * their own local SessionManager.
     */
    private SessionManager sessionManager;
    private RelativeLayout dialogTopLayout;
    private ProgressBar downloadProgressBar;
    private ImageView verifiedImage;
    private TextView downloadText;
    private RelativeLayout actionPanel;
    private RecyclerView recyclerView;
    private LinearLayoutManager commentLayoutManager, playlistLayoutManager;
    private ShareAdapter shareAdapter;
    private List<MediaItem> relatedItems = new ArrayList<>();
    /**
     * Built once in initViews and used by setupPlayer for both the remote progressive stream and
     * the local file; the HLS path builds a separate factory.
     */
    private DataSource.Factory dataSourceFactory;
    /**
     * True while the download overlay is showing, and changed only through setPanelVisible.
     * sendTrackingEvent starts no task while it is true, so a second share tap during a download
     * is dropped.
     */
    private Boolean isAdShowing = false;
    /*
     * Loading InterstitialAd
     * */
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Strip shown while a reaction call runs; each reaction callback hides it on reply or failure.
     */
    private LinearLayout loadingLayout;
    private LinearLayout layoutAda;
    private NativeAdLayout adLayout;
    // MIME type given to the share intents
    private String shareMimeType;
    private String createdDate;
    private int downloads;
    private int viewCount;
    private RelativeLayout overlayLayout;
    // Screen that opened this activity ("from" extra)
    private String sourceScreen;

    private int pendingRequests;
    private int requestCount = 0;
    private NativeAdLayout adLayout2;
    private LinearLayout interactionButtons;
    private int pendingLoads;
    private ImageView imageView;
    private String type;

    static {
        // Each key is the smallest value that takes its suffix. formatCount looks up the greatest
        // key not above the value, so 999999 uses the 1000 entry and 1000000 uses the M entry.
        abbreviationThresholds.put(1000L, "k");
        abbreviationThresholds.put(1000000L, "M");
        abbreviationThresholds.put(1000000000L, "G");
        abbreviationThresholds.put(1000000000000L, "T");
        abbreviationThresholds.put(1000000000000000L, "P");
        abbreviationThresholds.put(1000000000000000000L, "E");
    }

    public VideoActivity() {
        // language is "0" until onCreate replaces it with the stored LANGUAGE_DEFAULT that
        // loadStatuses sends.
        language = "0";
        relatedPosts = new ArrayList<>();
        comments = new ArrayList<>();
        isLoading = false;
        // logTag is final, so it has to be assigned here; the native ad listener reads it.
        logTag = VideoActivity.class.getSimpleName();
    }

    // Sends the message for the given id and shows the outcome in a toast.
    private void sendMessage(int id, String msg, Dialog dialog) {
        // The progress dialog covers the request and is dismissed in both callbacks, and the
        // report dialog passed in is dismissed with it, so the report sheet closes once any reply
        // or failure arrives.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_login));
        ApiClient.getClient()
                .create(ViralApi.class)
                .addReport(id, msg)
                .enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                progressDialog.dismiss();
                dialog.dismiss();
                // A transport failure, such as no network, shows the no-connection message.
                Toasty.error(VideoActivity.this.getApplicationContext(),
                        VideoActivity.this.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }

            // Both success and an HTTP error status close the dialogs. The duration 0 passed below
            // is Toast.LENGTH_SHORT, and an error status reuses the no-connection text.
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                (response.isSuccessful()
                        ? Toasty.success(VideoActivity.this.getApplicationContext(),
                        VideoActivity.this.getResources().getString(R.string.message_sended), 0)
                        : Toasty.error(VideoActivity.this.getApplicationContext(),
                        VideoActivity.this.getString(R.string.no_connection), 0)).show();
                progressDialog.dismiss();
                dialog.dismiss();
            }
        });
    }

    /**
     * Does nothing unless kind equals "video", and kind must be non-null or the check
     * throws.
     */
    private void setupPlayer() {
        if (!kind.equals("video")) {
            return;
        }
        // The tints go back to white here because the ended state turns both buttons transparent;
        // a replay through this method makes them visible again.
        pauseButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        playButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.white), PorterDuff.Mode.SRC_IN);
        // The thumbnail layer is hidden so the player surface beneath it is seen.
        thumbnailLayout.setVisibility(View.GONE);
        // initialize playerview
        playerView = (SimpleExoPlayerView) findViewById(R.id.video_view_activity_video);
        playerView.requestFocus();
        playerView.setVisibility(View.VISIBLE);
        // set track selector parameters
        AdaptiveTrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        // The listener fires on every show or hide of the controller. Only the first change after
        // playback ended does anything: it pins the controller on screen, hides pauseButton, and
        // clears isRefreshing so later changes are left to the player view.
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(final int visibility) {
                if (isRefreshing) {
                    playerView.showController();
                    isRefreshing = false;
                    pauseButton.setVisibility(View.GONE);
                }
            }
        });

        // Call trackSelector under ExoPlayer
        adHelperRef = new DefaultTrackSelector(trackSelectionFactory);
        // Controls hide after 3000 ms without interaction; the ended state sets this to 0 so they
        // stay, and the ready state puts 3000 back.
        playerView.setControllerShowTimeoutMs(3000);
        // A fresh player is created on every call, bound to the track selector above and attached
        // to the view. onPause and onStop release it through releaseAdHelper, and onResume calls
        // this method again.
        adHelper = ExoPlayerFactory.newSimpleInstance(this, adHelperRef);
        playerView.setPlayer(adHelper);
        // The controller does not pop up on its own when playback starts or pauses; it appears on
        // touch or through showController.
        playerView.setControllerAutoShow(false);
        // On first open autoPlay is true, so playback starts as soon as the source is ready; after
        // a pause it holds the state saved by releaseAdHelper.
        adHelper.setPlayWhenReady(autoPlay);
        MediaSource mediaSource;

        // Initialize media source.
        if (extension.contains("m3u8")) {
            // Instance or hls media source is used to
            // play HLS streams or M3u8 in this case
            DefaultBandwidthMeter config = new DefaultBandwidthMeter();
            // Any extension containing "m3u8" is treated as an HLS playlist, read through its own
            // data source factory with the LOG_PREF user agent. extension comes from the intent
            // and must be non-null here, or contains throws.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, LOG_PREF), config);

            mediaSource = new HlsMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(originalUrl));
        } else {
            DefaultExtractorsFactory extractorsFactory
                    = new DefaultExtractorsFactory();
            // Other extensions, such as mp4, use a progressive source built from the shared
            // dataSourceFactory with the default extractors.
            mediaSource
                    = new ExtractorMediaSource(Uri.parse(originalUrl),
                    dataSourceFactory,
                    extractorsFactory, null,
                    null);
        }
        // A local file overrides the remote source chosen above, which is then discarded. The file
        // is served as a content URI through the FileProvider authority made of the package name
        // plus ".provider".
        if (localPath != null) {
            DefaultExtractorsFactory extractorsFactory
                    = new DefaultExtractorsFactory();
            mediaSource
                    = new ExtractorMediaSource(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider",
                    new File(localPath)),
                    dataSourceFactory,
                    extractorsFactory, null,
                    null);

        }

        // The player starts loading here; the listener added just after receives the state changes
        // that drive the overlay views.
        adHelper.prepare(mediaSource);
        // adding player listener to trigger visible things
        adHelper.addListener(new Player.EventListener() {
            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                // Buffering shows the spinner and hides replay and pause, ready hides the spinner
                // and replay, and ended shows replay and pins the controller. Idle and any other
                // state change nothing.
                switch (playbackState) {
                    case Player.STATE_BUFFERING:
                        // Loading indicator used on start or when buffering video
                        loadingIndicator.setVisibility(View.VISIBLE);
                        replayLayout.setVisibility(View.GONE);
                        pauseButton.setVisibility(View.GONE);
                        break;
                    case Player.STATE_READY:
                        loadingIndicator.setVisibility(View.GONE);
                        replayLayout.setVisibility(View.GONE);
                        playerView.setControllerShowTimeoutMs(3000);
                        break;
                    case Player.STATE_ENDED:
                        // At the end the replay layout shows, the controller is shown with a 0 ms
                        // timeout so it stays, play and pause are tinted transparent so only
                        // replay is visible, and isRefreshing is armed for the controller
                        // listener.
                        replayLayout.setVisibility(View.VISIBLE);
                        loadingIndicator.setVisibility(View.GONE);
                        playerView.showController();
                        playerView.setControllerAutoShow(false);
                        pauseButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.transparent), PorterDuff.Mode.SRC_IN);
                        playButton.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.transparent), PorterDuff.Mode.SRC_IN);
                        playerView.setControllerShowTimeoutMs(0);
                        isRefreshing = true;
                        // This runs each time playback reaches its end, replays included;
                        // claimRewardPoints itself allows one claim per video.
                        claimRewardPoints();
                        break;
                    case Player.STATE_IDLE:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onPlayerError(ExoPlaybackException error) {
            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            }
        });
        // Used to go full screen
        fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Go full screen
                Intent intent = new Intent(VideoActivity.this, FullscreenActivity.class);
                // The current position in milliseconds is sent as a string, together with both the
                // remote URL and the local path, so the full-screen screen receives the same media
                // and where playback stood.
                intent.putExtra("duration", "" + adHelper.getCurrentPosition());
                intent.putExtra("video", originalUrl);
                intent.putExtra("local", localPath);
                startActivity(intent);
            }
        });
    }

    /**
     * Enables commentAddButton only when the trimmed input has text; whitespace-only input counts as
     * empty. Returns the enabled state that was set.
     */
    private boolean updateSendButton() {
        boolean value = false;
        if (commentInput.getText().toString().trim().isEmpty()) {
            commentAddButton.setEnabled(value);
        } else {
            value = true;
            commentAddButton.setEnabled(value);
        }
        return value;
    }

    private void updateViews() {
        if (kind.equals("video")) {
            // A video loads its media from thumbnail and an image loads from originalUrl. Any
            // other type leaves mediaImageView as it was.
            RequestCreator imageRequest = Picasso.with(getApplicationContext()).load(thumbnail);
                // The transparent drawable is used both while loading and on error, so a failed
                // thumbnail leaves the area blank.
                imageRequest.placeholder(R.drawable.bg_transparant);
                imageRequest.error(R.drawable.bg_transparant);
                imageRequest.into(mediaImageView);
        }
        else if (kind.equals("image")) {
            RequestCreator imageRequest = Picasso.with(getApplicationContext()).load(originalUrl);
                imageRequest.placeholder(R.drawable.bg_transparant);
                imageRequest.error(R.drawable.bg_transparant);
                imageRequest.into(mediaImageView);
        }
        // The author avatar loads for every kind, falling back to the profile drawable while
        // loading and on error.
        RequestCreator imageRequest = Picasso.with(getApplicationContext()).load(userImage);
            imageRequest.placeholder(R.drawable.profile);
            imageRequest.error(R.drawable.profile);
            imageRequest.into(userImageView);
        titleText.setText(title);

        // A null or empty description leaves descriptionView at whatever visibility the layout
        // gives it.
        if (description != null && !description.equals("")) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }
        userNameText.setText(userName);
        // Comment counts are shown as plain numbers while reaction counts go through formatCount,
        // so 1500 comments shows "1500" but 1500 reactions shows "1.5k".
        String temp = commentCount + "";
        commentCountView.setText(temp);

        reactionCountText.setText(formatCount(reactionCount));
        if (commentsEnabled) commentsLayout.setVisibility(View.VISIBLE);
        else commentsLayout.setVisibility(View.GONE);

        commentCountView.setText(commentCount + "");
        // The comment box header pairs the count with the localised word for comments, e.g. "3 "
        // followed by that string.
        commentCountLabel.setText(commentCount + " " + getResources().getString(R.string.comments));

        if (commentsEnabled) commentsLayout.setVisibility(View.VISIBLE);
        else commentsLayout.setVisibility(View.GONE);

        // Each reaction count here still comes from its intent extra; later server replies
        // overwrite these texts one at a time.
        likeCountView.setText(formatCount(likeCount));
        loveCountView.setText(formatCount(loveCount));
        angryCountView.setText(formatCount(angryCount));
        hahaCountView.setText(formatCount(hahaCount));
        wowCountView.setText(formatCount(wowCount));
        sadCountView.setText(formatCount(sadCount));

    }

    // Abbreviates large counts using the suffix table, keeping one decimal for small leading parts
    public static String formatCount(final long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        // Negative values are formatted by their magnitude with a leading minus sign, e.g. -1500
        // gives "-1.5k".
        if (value < 0) return "-" + formatCount(-value);
        // Values from 0 to 999 are returned unchanged, e.g. 999 gives "999".
        if (value < 1000) return Long.toString(value); //deal with easy case

        // floorEntry returns the greatest key not above value; since 1000 is the smallest key and
        // value is at least 1000 here, an entry is always found.
        Map.Entry<Long, String> e = abbreviationThresholds.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // Dividing by a tenth of the threshold keeps one extra digit and truncates rather than
        // rounds: 1500 with threshold 1000 gives 1500 / 100 = 15, and 1999 gives 19.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is kept only when the leading part is one digit and the tenths digit is not
        // zero: 15 gives 1.5 against 1, so "1.5k"; 10 gives 1.0 equal to 1, so "1k"; 120 is not
        // below 100, so "12k".
        boolean hasDecimal = truncated < 100 && ((double) truncated / 10d) != (truncated / 10);
        // The double path prints the tenths, e.g. 1.5; the integer path drops them, e.g. 120 / 10
        // = 12.
        return hasDecimal ? (double) truncated / 10d + suffix : (truncated / 10) + suffix;
    }

    /**
     * Encodes the UTF-8 bytes of data with Base64.DEFAULT, whose output ends with a line break.
     * claimRewardPoints uses it for the value it posts, and callers have to handle the declared
     * NoSuchAlgorithmException.
     */
    public static String encodeBase64(String data) throws NoSuchAlgorithmException {
        byte[] bytes;
        try {
            bytes = data.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // If UTF-8 were unsupported, the stack trace is printed and an empty string is
            // returned instead of throwing.
            return "";
        }
        return Base64.encodeToString(bytes,
                Base64.DEFAULT);
    }

    private void initClickListeners() {
        // The report icon opens the report dialog through onDismissClick.
        reportImage.setOnClickListener(this::onDismissClick);
        // Replay builds a new player from the start of the media through setupPlayer.
        replayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPlayer();
            }
        });
        // The thumbnail is hidden before setupPlayer runs, so the player is set up with the
        // thumbnail already gone.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thumbnailLayout.setVisibility(View.GONE);
                setupPlayer();
            }
        });
        // All six reaction buttons follow one pattern. liked sends that button's reaction, and
        // unLiked makes a different call, clears the selected reaction and stores "none". Both
        // paths hide reactionsCard, so the card closes whichever way the button is toggled.
        likeButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                addLikeReaction(videoId);
                 reactionsCard.setVisibility(View.GONE);

            }

            @Override
            public void unLiked(LikeButton button) {
                // Unliking sends the delete call, then updateReactionUi("none") clears every
                // highlight, and the stored value becomes "none" so handleReaction has nothing to
                // remove on the next pick.
                removeLikeReaction(videoId);
                updateReactionUi("none");
                sessionManager.putString("reaction_" + videoId, "none");
                reactionsCard.setVisibility(View.GONE);
            }
        });
        loveButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                addLoveReaction(videoId);
                reactionsCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                removeLoveReaction(videoId);
                updateReactionUi("none");
                sessionManager.putString("reaction_" + videoId, "none");
                reactionsCard.setVisibility(View.GONE);
            }
        });
        wowButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                addWowReaction(videoId);
                reactionsCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                removeWowReaction(videoId);
                updateReactionUi("none");
                sessionManager.putString("reaction_" + videoId, "none");
                reactionsCard.setVisibility(View.GONE);
            }
        });
        angryButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                addAngryReaction(videoId);
                reactionsCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                removeAngryReaction(videoId);
                updateReactionUi("none");
                sessionManager.putString("reaction_" + videoId, "none");
                reactionsCard.setVisibility(View.GONE);
            }
        });
        sadButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // The sad reaction is posted by sendReactionType, which calls addVideoSad.
                sendReactionType(videoId);
                reactionsCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                removeSadReaction(videoId);
                updateReactionUi("none");
                sessionManager.putString("reaction_" + videoId, "none");
                reactionsCard.setVisibility(View.GONE);
            }
        });
        hahaButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // The haha reaction is posted by addReaction, which calls addVideoHaha.
                addReaction(videoId);
                reactionsCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                removeHahaReaction(videoId);
                updateReactionUi("none");
                sessionManager.putString("reaction_" + videoId, "none");
                reactionsCard.setVisibility(View.GONE);
            }
        });
        commentBoxCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the comment box toggles the panel, which also reloads the comment list.
                toggleActionPanel();
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follow and unfollow share this one handler; updateFollowButton sends the request
                // and sets the label from the server's answer.
                updateFollowButton();
            }
        });
        dialogTopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the author header opens the author's profile screen with the id, name
                // and avatar URL from the intent extras.
                Intent intent = new Intent(VideoActivity.this, AllFullScreenUserActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("image", userImage);
                startActivity(intent);
            }
        });
        whatsappShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd(90001);
            }
        });
        // Each of these animation-end listeners turns its button back to unliked before showing an
        // interstitial, so the button never stays liked and every tap plays the animation again.
        // The value passed differs per button, but whatsappButton shares 90001 with whatsappShareIcon,
        // and facebookButton shares 90003 with facebookShareIcon.
        whatsappButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                whatsappButton.setLiked(false);
                showInterstitialAd(90001);
            }
        });
        messengerButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                messengerButton.setLiked(false);
                showInterstitialAd(90002);
            }
        });
        facebookShareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd(90003);
            }
        });
        facebookButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                facebookButton.setLiked(false);
                showInterstitialAd(90003);
            }
        });
        instagramButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                instagramButton.setLiked(false);
                showInterstitialAd(90004);
            }
        });
        twitterButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                twitterButton.setLiked(false);
                showInterstitialAd(90005);
            }
        });
        shareButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                shareButton.setLiked(false);
                showInterstitialAd(90006);
            }
        });
        downloadButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                downloadButton.setLiked(false);
                showInterstitialAd(90007);
            }
        });
        hikeButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                hikeButton.setLiked(false);
                showInterstitialAd(90008);
            }
        });
        snapchatButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                snapchatButton.setLiked(false);
                showInterstitialAd(90009);
            }
        });
        favoriteButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // Both states call the same toggle: saveVideoEntry adds the post when it is
                // missing from favourites and removes it otherwise. Button and store agree because
                // initViews set the button from the stored list.
                saveVideoEntry();
            }

            @Override
            public void unLiked(LikeButton button) {
                saveVideoEntry();
            }
        });
        commentAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // postComment checks the login state itself and opens the login screen when
                // needed.
                postComment();
            }
        });
        // The watcher enables commentAddButton only while the input holds non-blank text.
        commentInput.addTextChangedListener(new CommentTextWatcher(commentInput));
        commentsButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                // The button is reset to unliked in both states so it never stays highlighted, and
                // every tap toggles the comments panel.
                commentsButton.setLiked(false);
                toggleActionPanel();
            }

            @Override
            public void unLiked(LikeButton button) {
                commentsButton.setLiked(false);
                toggleActionPanel();
            }
        });
        // Either state of this button resets the action button and shows the reaction card
        showReactionsButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                commentsButton.setLiked(false);
                reactionsCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void unLiked(LikeButton button) {
                commentsButton.setLiked(false);
                reactionsCard.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Calls updateSendButton after each edit, but only when the watched view has the id
     * edit_text_comment_add. Attached to any other view it does nothing. The before and during
     * hooks are left empty, so the send button is updated once per edit, after the text is final.
     * Only the comment input field triggers a refresh of the send button. Edits to other views are
     * ignored.
     */
    private class CommentTextWatcher implements TextWatcher {
        private View editedView;

        private CommentTextWatcher(View view) {
            this.editedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int id = this.editedView.getId();
            if (id == R.id.edit_text_comment_add) {
                VideoActivity.this.updateSendButton();
            }
        }
    }

    private void showReportDialog() {
        final Dialog dialog = new Dialog(this,R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is overridden by setCancelable(false) below, before the dialog is shown, so outside
        // taps do not close it.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //for dialog max width
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        //this is set the dialog screen in buttom
        lp.gravity = Gravity.BOTTOM;
        //no dim behind dialog
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The bottom gravity and the cleared dim flag take effect once the changed attributes are
        // written back here.
        window.setAttributes(lp);

        final SessionManager sessionManager = new SessionManager(getApplicationContext());
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_report);

        // Both buttons live in dialog_report, which has to be the content view before these
        // lookups, so setContentView comes first.
        Button button_send = (Button) dialog.findViewById(R.id.buttun_send_report);
        Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final EditText editText = (EditText) dialog.findViewById(R.id.edit_text_feed_back);
        button_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed feedback, possibly empty, goes straight to sendMessage, which shows
                // its own progress dialog and closes this one after the server answers.
                sendMessage(videoId,editText.getText().toString(),dialog);
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                // Only back is consumed, so other keys reach the text box. Back has
                // to dismiss it here because the dialog is not cancelable.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        dialog.show();

    }

    private void loadAdMobInterstitial() {
        // create the interstitial ad only once
        if (adMobInterstitial == null) {
            SessionManager sessionManager = new SessionManager(this);
            adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
            // The ad unit id is read once, when the object is first made; later calls reuse the
            // object, so a change to the stored id does not reach this screen.
            adMobInterstitial.setAdUnitId(sessionManager.getString("ADMIN_INTERSTITIAL_ADMOB_ID"));
        }
        // request a new ad if one isn't already loaded
        if (!adMobInterstitial.isLoaded()) {
            AdRequest adRequestInterstitial =
                    new AdRequest.Builder()
                            .build();
            // A new request is made only when no ad is loaded, so repeated calls from
            // showInterstitialAd do not replace an ad that is ready.
            adMobInterstitial.loadAd(adRequestInterstitial);

        }
    }

    /*
     * Initializing view with the ID
     * */
    private void initViews() {

        reportImage = (ImageView) findViewById(R.id.image_view_report);

        /*
         * Card view holding the reactions
         * */
        reactionsCard = (CardView) findViewById(R.id.card_view_reactions);

        /*
         * Player initialization and Related Video items
         * */

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_status_load_more);

        // The helper is given the related list's RecyclerView and the dialog_view layout, and the
        // built instance is shared with ShareAdapter below.
        final PlayerHelper.Builder playerExoHelperBuilder = new PlayerHelper
                .Builder(/* parent activity */ this);
        // recyclerview to autoplay
        playerExoHelperBuilder.setRecyclerView(recyclerView);
        // layout
        playerExoHelperBuilder.setLayout(R.layout.dialog_view);
        /*
         * Build ExoHelper
         * */

        playerHelper = playerExoHelperBuilder.build();

        playlistLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        /*
         * Related items adapter
         * */
        shareAdapter = new ShareAdapter(relatedPosts,relatedItems,this,playerHelper);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(shareAdapter);
        recyclerView.setLayoutManager(playlistLayoutManager);

        SimpleArcLoader langPlayerLoader = (SimpleArcLoader) findViewById(R.id.simple_arc_loader_lang_player);

        /*
         * TextView/ ImageView /RelativeLayout /LinearLayout
         * */
        mediaImageView = (ImageView) findViewById(R.id.image_view_video_activity_video);
        verifiedImage = (ImageView) findViewById(R.id.image_view_status_verified);
        startButton = (ImageView) findViewById(R.id.image_view_load_video_item);
        thumbnailLayout = (RelativeLayout) findViewById(R.id.relative_layout_activity_video_thum);
        fullscreenButton =  (ImageView) findViewById(R.id.exo_controller_full);
        whatsappShareIcon = (ImageView) findViewById(R.id.exo_share_whatsapp);
        facebookShareIcon = (ImageView) findViewById(R.id.exo_share_facebook);
        replayButton = (ImageView) findViewById(R.id.exo_replay);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout_controller);
        // The controller container is made visible whatever its layout default.
        relativeLayout.setVisibility(View.VISIBLE);
        replayLayout = (LinearLayout) findViewById(R.id.linear_layout_exo_replay);

        reactionCountText = (TextView) findViewById(R.id.text_view_reaction_count);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_layout_reactions_loading);

        showReactionsButton = (LikeButton) findViewById(R.id.like_button_reaction_activity_video);
        downloadButton = (LikeButton) findViewById(R.id.like_button_download_activity_video);
        facebookButton = (LikeButton) findViewById(R.id.like_button_facebook_activity_video);
        instagramButton = (LikeButton) findViewById(R.id.like_button_instagram_activity_video);

        downloadProgressBar = (ProgressBar) findViewById(R.id.progress_bar_activity_video);
        downloadText = (TextView) findViewById(R.id.text_view_progress_activity_video);
        overlayLayout = (RelativeLayout) findViewById(R.id.relative_layout_progress_activity_video);

        angryButton = (LikeButton) findViewById(R.id.like_button_angry_activity_video);
        likeButton = (LikeButton) findViewById(R.id.like_button_like_activity_video);
        loveButton = (LikeButton) findViewById(R.id.like_button_love_activity_video);
        sadButton = (LikeButton) findViewById(R.id.like_button_sad_activity_video);
        wowButton = (LikeButton) findViewById(R.id.like_button_woow_activity_video);
        hahaButton = (LikeButton) findViewById(R.id.like_button_haha_activity_video);

        sadCountView = (TextView) findViewById(R.id.text_view_sad_activity_video);
        angryCountView = (TextView) findViewById(R.id.text_view_angry_activity_video);
        hahaCountView = (TextView) findViewById(R.id.text_view_haha_activity_video);
        loveCountView = (TextView) findViewById(R.id.text_view_love_activity_video);
        likeCountView = (TextView) findViewById(R.id.text_view_like_activity_video);
        wowCountView = (TextView) findViewById(R.id.text_view_woow_activity_video);

        commentBoxCloseButton = (ImageView) findViewById(R.id.image_view_comment_box_close);
        commentCountLabel = (TextView) findViewById(R.id.text_view_comment_box_count);

        ScrollView descriptionScrollView = (ScrollView) findViewById(R.id.scroll_view_main);
        RelativeLayout relativeLayoutDescription = (RelativeLayout)findViewById(R.id.relative_layout_main);

        whatsappButton = (LikeButton) findViewById(R.id.like_button_whatsapp_activity_video);
        messengerButton = (LikeButton) findViewById(R.id.like_button_messenger_activity_video);
        twitterButton = (LikeButton) findViewById(R.id.like_button_twitter_activity_video);
        snapchatButton = (LikeButton) findViewById(R.id.like_button_snapshat_activity_video);
        hikeButton = (LikeButton) findViewById(R.id.like_button_hike_activity_video);
        favoriteButton = (LikeButton) findViewById(R.id.like_button_fav_activity_video);
        shareButton = (LikeButton) findViewById(R.id.like_botton_share_activity_video);
        userNameText = (TextView) findViewById(R.id.text_view_activity_video_name_user);
        titleText = (TextView) findViewById(R.id.text_view_activity_video_title);
        descriptionView = (TextView) findViewById(R.id.text_view_activity_video_description);
        userImageView = (CircleImageView) findViewById(R.id.circle_image_view_activity_video_user);

        playlistLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);


        commentLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        commentCountView = (TextView) findViewById(R.id.text_view_wallpaper_comments_count);
        commentsLayout = (RelativeLayout) findViewById(R.id.relative_layout_comment_section);
        commentInput = (EditText) findViewById(R.id.edit_text_comment_add);
        commentAddProgress = (ProgressBar) findViewById(R.id.progress_bar_comment_add);
        commentListProgress = (ProgressBar) findViewById(R.id.progress_bar_comment_list);
        commentAddButton = (ImageView) findViewById(R.id.image_button_comment_add);
        commentsList = (RecyclerView) findViewById(R.id.recycle_view_comment);

        // The adapter holds comments by reference, so loadComments and postComment change the list
        // in place and then notify the adapter.
        commentAdapter = new CommentAdapter(comments,getApplication());
        commentsList.setHasFixedSize(true);
        commentsList.setAdapter(commentAdapter);
        commentsList.setLayoutManager(commentLayoutManager);
        emptyCommentImage = (ImageView) findViewById(R.id.imageView_empty_comment);
        commentsButton = (LikeButton) findViewById(R.id.like_botton_comment_activity_gif);
        actionPanel = (RelativeLayout) findViewById(R.id.relative_layout_wallpaper_comments);

        // Sending starts disabled; CommentTextWatcher enables it once the input has non-blank
        // text.
        commentAddButton.setEnabled(false);
        followButton = (Button) findViewById(R.id.button_follow_user_activity);

        dialogTopLayout = (RelativeLayout) findViewById(R.id.relative_layout_dialog_top);
        /*
        *
        * Getting favorite items
        * */
        final FavoritesStorage favoriteStore = new FavoritesStorage(this.getApplicationContext());
        // The stored favourites may be null when nothing was saved yet, so a missing list is
        // treated as empty.
        List<Post> channels = favoriteStore.getPosts();
        Boolean contains = false;
        if (channels == null){
            channels = new ArrayList<>();
        }
        for (int i=0;i<channels.size();i++){
            // The stored post id is compared with equals against the int videoId, which is boxed
            // to Integer for the comparison.
            if (channels.get(i).getPostId().equals(videoId)){
                contains = true;
            }
        }

        // favoriteButton mirrors the stored favorite state when the screen opens.
        if (contains == false){
            favoriteButton.setLiked(false);
        }else {
            favoriteButton.setLiked(true);
        }



        /*
         * Initialize
         * */
        autoPlay = true;



        /*
        *
        * Player initialization
        * */
        bandwidthMeter = new DefaultBandwidthMeter();

        // This factory, with the user agent "mediaPlayerSample", serves the progressive and local
        // sources in setupPlayer; it has to exist before setupPlayer first runs in onResume.
        dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),
                Util.getUserAgent(
                        getApplicationContext(),
                        "mediaPlayerSample")
        );

        fullscreenButton = (ImageView) findViewById(R.id.exo_controller_full);
        loadingIndicator = (SimpleArcLoader) findViewById(R.id.simple_arc_loader_exo);

        // pauseButton and playButton are the player's own control views; setupPlayer and the ended
        // state retint them.
        pauseButton = (ImageView) findViewById(R.id.exo_pause);
        playButton = (ImageView) findViewById(R.id.exo_play);



    }

    private void loadInterstitialAd() {
        if (facebookInterstitial == null) {
            SessionManager sessionManager = new SessionManager(this);
            // Created once per screen with the Facebook placement id from the session; later calls
            // reuse it.
            facebookInterstitial = new InterstitialAd(this, sessionManager.getString("ADMIN_INTERSTITIAL_FACEBOOK_ID"));
        }
        // A load starts only when no ad is loaded, with a listener whose dismissal callback
        // continues the pending share.
        if (!facebookInterstitial.isAdLoaded()) {
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                }

                @Override
                public void onAdClicked(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError e) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // When the user closes the ad the pending share runs, using the code
                    // showInterstitialAd stored right after calling show().
                    shareToApp(pendingClickPosition);
                }

                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                }
            }).build());
        }
    }

    private void loadStatuses() {
        ViralApi versionApi = ApiClient.getClient().create(ViralApi.class);
        // Random posts are requested for the language loaded from the session in onCreate.
        Call<List<Post>> call = versionApi.getRandomStatuses(language);
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                // A failure, an error status or an empty list leaves the current related posts as
                // they are.
                if (response.isSuccessful() && response.body().size() != 0) {
                    relatedPosts.clear();
                    for (int i = 0; i < response.body().size(); i++) {
                        relatedPosts.add(response.body().get(i));
                    }
                    shareAdapter.notifyDataSetChanged();
                    // Nested scrolling is turned off so the list moves with its scrolling parent
                    // instead of on its own.
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
            }
        });
    }

    private void releaseAdHelper() {
        // The null check lets both onPause and onStop call this; the second call finds adHelper
        // null and does nothing.
        if (adHelper != null) {
            // The auto-play state is read before release() so it survives the helper being
            // released.
            autoPlay = adHelper.getPlayWhenReady();
            adHelper.release();
            adHelper = null;
            adHelperRef = null;
        }
    }

    /**
     * Starts DownloadAndShareTask, the only place in this class that does, with type being the
     * target package string from shareToApp.
     */
    private void sendTrackingEvent(String type) {
        // While the download overlay is showing, the request is dropped rather than queued.
        if (!isAdShowing) {
            if (Build.VERSION.SDK_INT >= 11) {
                // The task receives its arguments in this order: originalUrl, title, extension, 0, type.
                new DownloadAndShareTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{this.originalUrl, this.title, this.extension, 0, type});
                return;
            }
            new DownloadAndShareTask().execute(new Object[]{AsyncTask.THREAD_POOL_EXECUTOR, this.originalUrl, this.title, this.extension, 0, type});
        }
    }

    private void updateFollowState() {
        // -1 stands for a logged-out viewer and is sent as the viewer id in that case.
        int currentUserId = -1;
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        if (sessionManager.getString("LOGGED").toString().equals("TRUE")) {
            // For a logged-in viewer the button is disabled until the server answers; both
            // callbacks enable it again.
            this.followButton.setEnabled(false);
            // ID_USER has to hold a decimal number, or parseInt throws.
            currentUserId = Integer.parseInt(sessionManager.getString("ID_USER"));
        }
        // The follow button is only shown on other users' videos
        if (currentUserId != this.userId) {
            // A logged-out viewer has id -1, so unless userId is -1 the button shows for them too.
            this.followButton.setVisibility(View.VISIBLE);
        }
        ViralApi versionApi = ApiClient.getClient().create(ViralApi.class);
        // The server gets the author id and the viewer id and answers with name/value pairs about
        // the author.
        Call<ApiResponse> call = versionApi.getUser(this.userId, currentUserId);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getValues().size(); i++) {
                        // A "trusted" pair of "true" shows the verified badge; any other value
                        // hides it.
                        if (response.body().getValues().get(i).getName().equals("trusted")) {
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                verifiedImage.setVisibility(View.VISIBLE);
                            } else {
                                verifiedImage.setVisibility(View.GONE);
                            }
                        }
                        if (response.body().getValues().get(i).getName().equals("follow")) {
                            Button button;
                            String str;
                            // A "follow" pair of "true" means the viewer already follows the
                            // author, so the button offers UnFollow.
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                button = followButton;
                                str = "UnFollow";
                            } else {
                                button = followButton;
                                str = "Follow";
                            }
                            button.setText(str);
                        }
                    }
                }
                // The button is enabled after any HTTP reply, error statuses included.
                followButton.setEnabled(true);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                followButton.setEnabled(true);
            }
        });
    }

    private void onDismissClick(View view) {
        // Method-reference target for the report icon; the view argument is not needed.
        showReportDialog();
    }

    public void addWowReaction(final Integer type) {
        loadingLayout.setVisibility(View.VISIBLE);
        // The parameter carries the video id from initClickListeners. Any reaction stored for it
        // is removed first through handleReaction, which lowers reactionCount, so switching from
        // like to woow at a total of 10 goes 10, 9, then back to 10 after the increment below.
        handleReaction(sessionManager.getString("reaction_" + type));
        // The total rises before the request is sent and is not lowered if it fails.
        reactionCount++;
        ViralApi versionApi = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = versionApi.addVideoWoow(type);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The server replies with the new woow count, which replaces the local value.
                    wowCount = response.body();
                    wowCountView.setText(formatCount(wowCount));
                    // Only a successful reply records "woow" as this video's reaction and
                    // highlights it; on failure the stored reaction keeps its previous value.
                    updateReactionUi("woow");
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    private void bindNativeBannerAd(NativeBannerAd nativeBannAd) {
        // Unregistering first detaches the ad from any views it was bound to before it is bound to
        // the new layout.
        nativeBannAd.unregisterView();
        adLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        layoutAda = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, adLayout, false);
        // The inflated layout is added to the container each time this runs.
        adLayout.addView(layoutAda);
        RelativeLayout adChoicesContainer = (RelativeLayout) layoutAda.findViewById(R.id.ad_choices_container);
        // The AdChoices view replaces whatever that container held and is placed first.
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannAd, adLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = (TextView) layoutAda.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) layoutAda.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = (TextView) layoutAda.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) layoutAda.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) layoutAda.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(nativeBannAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button are registered as clickable; the icon view
        // is passed as the ad's icon.
        nativeBannAd.registerViewForInteraction(layoutAda, nativeAdIconView, clickableViews);
    }

    public void recordShare(Integer key) {
        SessionManager sessionManager = new SessionManager(VideoActivity.this);
        // A logged-out viewer sends user 0 and an empty token.
        Integer id_user = 0;
        String token = "";
        if(sessionManager.getString("LOGGED").toString().equals("TRUE")) {
            id_user = Integer.parseInt(sessionManager.getString("ID_USER"));
            token = sessionManager.getString("TOKEN_USER");
        }

        String value = sessionManager.getString(key+"_share");
        // The "<id>_share" flag limits counting to one share per video: the first share of post 42
        // writes "42_share" and calls the server, and later shares of it skip the call. The flag
        // is written before the request, so the call is not repeated even if it fails.
        if(value.equals("true")) {
            // no reason to increment again
        } else {
            // add state for many click in 1 item
            sessionManager.putString(key+"_share", "true");

            // init api service
            ViralApi service = ApiClient.getClient().create(ViralApi.class);

            // call api for recording share
            service.addStatusShare(key, id_user, token).enqueue(new Callback<Integer>() {
                // Replies and failures are ignored; no shown count changes through this call.
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {

                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {

                }
            });
        }
    }

    public boolean isSubscribed () {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String isSubscribed = sessionManager.getString("SUBSCRIBED");
        // Only the exact string "TRUE" counts as subscribed; any other stored value, lower case
        // included, means not subscribed.
        if(isSubscribed.equals("TRUE")){
            return true;
        } else {
            return false;
        }
    }

    public void removeLoveReaction(Integer videoId) {
        // The total drops at once; reactionCountText shows it only the next time updateReactionUi
        // runs.
        reactionCount--;
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.deleteVideoLove(videoId);
        // The strip is shown after the request is built but before it is enqueued, and hidden in
        // both callbacks.
        loadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The love count after the removal, which saveVideoEntry later persists.
                    loveCount = response.body();
                    loveCountView.setText(formatCount(loveCount));
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void updateDownloadProgress(int progress) {
        downloadProgressBar.setProgress(progress);
        // For 42 the text reads the downloading string followed by " 42 %"; the bar takes the same
        // 0 to 100 value.
        downloadText.setText(getResources().getString(R.string.downloading)+ " "+progress+" %");

    }

    public void shareToApp(Integer type) {
        String pack = null;
        // Maps the share codes 90001 to 90009 used by the buttons in initClickListeners to a
        // target package string; any other code returns without starting anything.
        switch (type) {
            case 90001: {
                pack = "com.whatsapp";
                break;
            }

            case 90002: {
                pack = "com.facebook.orca";
                break;
            }

            case 90003: {
                pack = "com.facebook.katana";
                break;
            }

            case 90004: {
                pack = "com.instagram.android";
                break;
            }

            case 90005: {
                pack = "com.twitter.android";
                break;
            }

            case 90006: {
                // Not an installed app's package but a marker that onPostExecute turns into a
                // system chooser.
                pack = "com.android.all";
                break;
            }

            case 90007: {
                // Another marker; onPostExecute answers it with the downloaded toast and no share
                // intent.
                pack = "com.android.download";
                break;
            }

            case 90008: {
                pack = "com.bsb.hike";
                break;
            }

            case 90009: {
                pack = "com.snapchat.android";
                break;
            }

            default: {
                return;
            }
        }

        // The package string travels through the task as its fifth argument and is matched again
        // in onPostExecute.
        sendTrackingEvent(pack);
    }

    public void setPanelVisible (Boolean action) {
        // The overlay and isAdShowing always change together, so while the overlay is visible new
        // share requests are dropped.
        if(action == true) {
            overlayLayout.setVisibility(View.VISIBLE);
            isAdShowing = true;

        } else {
            overlayLayout.setVisibility(View.GONE);
            isAdShowing = false;
        }
    }

    public void saveVideoEntry(String summary) {
        // Saving the details video

        // Get and load own videos
        HistoryStore postStore = new HistoryStore(getApplicationContext());
        // Appends this post to the history store once per video; an existing entry is left
        // unchanged, summary included.
        List<Post> postList = postStore.getHistory();
        // newEntry ends true when the video is already in the history.
        Boolean newEntry = false;

        // init first empty list
        if(postList == null) {
            // A null history means nothing was stored yet and is treated as empty.
            postList = new ArrayList<>();
        }

        // check whether the video is already stored
        for (int i = 0; i < postList.size(); i++) {
            if (postList.get(i).getPostId().equals(videoId)) {
                newEntry = true;
            }
        }

        // Only a post not yet stored is added; the old entries are copied in order and the new one
        // goes last.
        if (newEntry == false) {
            // Load existing values
            List<Post> updated = new ArrayList<>();
            for(int i=0; i<postList.size(); i++) {
                updated.add(postList.get(i));
            }

            // Add new value
            // Add details to new object
                Post newPost = new Post();

                // add details to object
                newPost.setPostId(videoId);
                newPost.setTitle(title);
                newPost.setDescription(description);
                newPost.setDownloads(downloads);
                newPost.setViews(viewCount);
                newPost.setThumbnail(thumbnail);
                newPost.setOriginal(originalUrl);
                newPost.setAuthor(userName);
                newPost.setUserId(userId);
                newPost.setTags(tags);
                newPost.setReviewed(reviewed);
                newPost.setUserImage(userImage);
            newPost.setCommentCount(commentCount);
            newPost.setCommentable(commentsEnabled);
                newPost.setCreated(createdDate);
                newPost.setExtension(extension);
                newPost.setType(shareMimeType);
                newPost.setKind(kind);
                newPost.setLikeCount(likeCount);
                newPost.setLoveCount(loveCount);
                newPost.setAngryCount(angryCount);
                newPost.setSadCount(sadCount);
                newPost.setHahaCount(hahaCount);
                newPost.setWowCount(wowCount);
                // summary is the saved file path that onPostExecute passes in.
                newPost.setSummary(summary);


            // Add new entry to list
            updated.add(newPost);

            // save the new ArrayList
            postStore.saveAll(updated);
        }
    }

    public void removeLikeReaction(Integer videoId) {
        reactionCount--;
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.deleteVideoLike(videoId);
        loadingLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The like count after the removal, which saveVideoEntry later persists.
                    likeCount = response.body();
                    likeCountView.setText(formatCount(likeCount));
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);

            }
        });
    }

    public void updateFollowButton() {

        // check the session first
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String isLoggedIn = sessionManager.getString("LOGGED").toString();

        // Without a login the viewer is sent to the login screen and no request is made.
        if(!isLoggedIn.equals("TRUE")){
            startActivity(new Intent(VideoActivity.this, LoginActivity.class));
            return;
        }

        // The button shows a loading label and is disabled until a reply or failure arrives.
        followButton.setText(getResources().getString(R.string.loading));
        followButton.setEnabled(false);

        String userId = sessionManager.getString("ID_USER");
        String token = sessionManager.getString("TOKEN_USER");
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        // The request names the author, then the viewer as a number parsed from ID_USER, then the
        // viewer's token.
        Call<ApiResponse> call = api.followUser(this.userId, Integer.parseInt(userId), token);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // Code 200 means the viewer now follows the author and 202 means the follow
                    // was removed, so the label offers the opposite action.
                    if(response.body().getCode().equals(200)) {
                        // follow user
                        followButton.setText("UnFollow");
                    } else if (response.body().getCode().equals(202)) {
                        followButton.setText("Follow");
                    }
                }
                followButton.setEnabled(true);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                followButton.setEnabled(true); // Re-enable on failure
            }
        });
    }

    public void addLoveReaction(Integer type) {
        // Any earlier reaction is removed before the love request, the same order the other add
        // methods use.
        handleReaction(sessionManager.getString("reaction_" + type));
        loadingLayout.setVisibility(View.VISIBLE);
        reactionCount++;
        ApiClient.getClient().create(ViralApi.class).addVideoLove(type).enqueue(new retrofit2.Callback<Integer>() {
            @Override
            public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    loveCount = response.body();
                    loveCountView.setText(formatCount(loveCount));
                    updateReactionUi("love");
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void showInterstitialAd(Integer pos) {
        SessionManager sessionManager = new SessionManager(VideoActivity.this);
        // Subscribers skip every ad and share at once.
        if (!(isSubscribed())) {
            if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")) {
                loadInterstitialAd();
                // Frequency cap: while ADMIN_INTERSTITIAL_CLICKS exceeds the running counter, the
                // share proceeds and the counter rises. With the setting at 2, taps one and two
                // share directly, leaving the counter at 1 then 2, and tap three shows a loaded ad
                // and resets it to 0. The same counter key serves every network.
                if ((sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"))) {
                    shareToApp(pos);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS") + 1);
                } else if (facebookInterstitial.isAdLoaded()) {
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                    facebookInterstitial.show();
                    // The share waits for the ad to close; the dismissal callback set in
                    // loadInterstitialAd reads this code.
                    pendingClickPosition=pos;
                } else {
                    // With no ad ready the share goes ahead and the counter is left as is, so the
                    // next tap checks for an ad again.
                    shareToApp(pos);
                }
            } else if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
                loadAdMobInterstitial();
                if ((sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"))) {
                    shareToApp(pos);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS") + 1);
                } else if (adMobInterstitial.isLoaded()) {
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                    adMobInterstitial.show();
                    // The listener is attached after show(); on close it starts the next load and
                    // continues the share with the captured code.
                    adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError i) {
                            // Any failure code other than 3 shows a toast and leaves the screen
                            // through onBackPressed.
                            if (i.getCode() != 3) {
                                Toasty.normal(getApplicationContext(), "Ads Blocked - Let's try again later", Toast.LENGTH_SHORT).show();
                                onBackPressed();
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            loadAdMobInterstitial();
                            shareToApp(pos);
                        }
                    });
                } else {
                    shareToApp(pos);
                }
            } else if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("BOTH")) {
                loadAdMobInterstitial();
                loadInterstitialAd();
                if ((sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"))) {
                    shareToApp(pos);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS") + 1);
                } else if (sessionManager.getString("AD_INTERSTITIAL_SHOW_TYPE").equals("ADMOB")) { //change interstitial

                    // In BOTH mode AD_INTERSTITIAL_SHOW_TYPE names the network to try next.
                    // Showing an AdMob ad flips it to FACEBOOK and showing a Facebook ad flips it
                    // to ADMOB; a network with nothing ready shares directly and leaves the flag,
                    // so that network is tried again on the next tap.
                    if (!adMobInterstitial.isLoaded()) {
                        shareToApp(pos);
                        loadInterstitialAd();
                    } else {
                        sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                        sessionManager.putString("AD_INTERSTITIAL_SHOW_TYPE", "FACEBOOK");
                        adMobInterstitial.show();
                        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError i) {
                                if (i.getCode() != 3) {
                                    Toasty.normal(getApplicationContext(), "Ads Blocked - Let's try again later", Toast.LENGTH_SHORT).show();
                                    onBackPressed();
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                shareToApp(pos);
                                loadInterstitialAd();
                            }
                        });
                    }

                } else {
                    // Any flag value other than ADMOB selects the Facebook ad here.
                    if (facebookInterstitial.isAdLoaded()) {
                        sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                        sessionManager.putString("AD_INTERSTITIAL_SHOW_TYPE", "ADMOB");
                        facebookInterstitial.show();
                        pendingClickPosition=pos;
                    } else {
                        shareToApp(pos);
                    }
                }
            } else {
                // An unknown interstitial type shows no ad and shares directly.
                shareToApp(pos);
            }
        } else {
            shareToApp(pos);
        }
    }

    public void loadBannerAds() {
        // Subscribers get no banner.
        if (!(isSubscribed())) {
            SessionManager sessionManager = new SessionManager(this.getApplicationContext());
            // FACEBOOK loads the Facebook banner, ADMOB the AdMob one, and BOTH alternates per
            // call through Banner_Ads_display: a stored FACEBOOK means AdMob this time and the
            // flag becomes ADMOB, and any other value means Facebook and the flag becomes
            // FACEBOOK.
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                loadBannerAd2();
            }

            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                loadBannerAd();
            }

            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {
                if (sessionManager.getString("Banner_Ads_display").equals("FACEBOOK")) {
                    sessionManager.putString("Banner_Ads_display", "ADMOB");
                    loadBannerAd();
                } else {
                    sessionManager.putString("Banner_Ads_display", "FACEBOOK");
                    loadBannerAd2();
                }
            }
        }
    }

    // Toggles this video in the saved list: adds it if missing, removes it otherwise
    public void saveVideoEntry() {
        FavoritesStorage saveStore = new FavoritesStorage(this.getApplicationContext());
        //check for existing data
        List<Post> posts = saveStore.getPosts();
        // A null list means nothing is stored yet.
        if (posts == null) {
            posts = new ArrayList<>();
        }

        //check if already saved
        Boolean makeNew = false;
        // makeNew ends true when the post is already a favourite, which selects the removal
        // branch.
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getPostId().equals(videoId)) {
                makeNew = true;
            }
        }
        if (!makeNew) {
            ArrayList<Post> posts2 = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                posts2.add(posts.get(i));
            }
            // The new favourite is a snapshot of the fields as they are now, including counts
            // updated by earlier reaction replies.
            Post post = new Post();
            post.setPostId(this.videoId);
            post.setTitle(this.title);
            post.setDescription(this.description);
            post.setDownloads(this.downloads);
            post.setViews(this.viewCount);
            post.setThumbnail(this.thumbnail);
            post.setOriginal(this.originalUrl);
            post.setUserId(this.userId);
            post.setAuthor(this.userName);
            post.setTags(this.tags);
            post.setReviewed(this.reviewed);
            post.setUserImage(this.userImage);
            post.setCommentCount(this.commentCount);
            post.setCommentable(this.commentsEnabled);
            post.setCreated(this.createdDate);
            post.setExtension(this.extension);
            post.setType(this.shareMimeType);
            post.setLikeCount(this.likeCount);
            post.setKind(this.kind);
            post.setLoveCount(this.loveCount);
            post.setAngryCount(this.angryCount);
            post.setSadCount(this.sadCount);
            post.setHahaCount(this.hahaCount);
            post.setWowCount(this.wowCount);
            posts2.add(post);
            saveStore.savePosts(posts2);
        } else {
            ArrayList<Post> posts2 = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                // Every entry with this id is dropped, so duplicates, if any, go too.
                if (!posts.get(i).getPostId().equals(videoId)) {
                    posts2.add(posts.get(i));
                }
            }
            saveStore.savePosts(posts2);
        }
    }

    public void addLikeReaction(Integer videoId) {
        handleReaction(sessionManager.getString("reaction_" + videoId));
        reactionCount++;
        loadingLayout.setVisibility(View.VISIBLE);
        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = service.addVideoLike(videoId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    likeCount = response.body();
                    likeCountView.setText(formatCount(likeCount));
                    updateReactionUi("like");
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void loadBannerAd() {

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // AdMob and Facebook banners both go into this container, and each call adds another view
        // to it.
        LinearLayout continerAd = findViewById(R.id.adView);

        AdView adViewLayout = new AdView(this);
        adViewLayout.setAdSize(AdSize.t6BHbL);
        adViewLayout.setAdUnitId(sessionManager.getString("ADMIN_BANNER_ADMOB_ID"));
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewLayout.loadAd(adRequest);

        continerAd.addView(adViewLayout);

        // The listener is set after loadAd; the view is made visible once an ad arrives.
        adViewLayout.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adViewLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void handleReaction(String reaction) {
        // Maps a stored reaction name to its delete call; "none", or any name not listed, removes
        // nothing. reaction must be non-null, and the wow reaction is stored with the spelling
        // "woow".
        if (reaction.equals("like"))
            removeLikeReaction(videoId);
        else if (reaction.equals("woow"))
            removeWowReaction(videoId);
        else if (reaction.equals("love"))
            removeLoveReaction(videoId);
        else if (reaction.equals("angry"))
            removeAngryReaction(videoId);
        else if (reaction.equals("sad"))
            removeSadReaction(videoId);
        else if (reaction.equals("haha"))
            removeHahaReaction(videoId);
    }

    public void loadComments() {
        // The spinner replaces both the list and the empty-state image while the request runs.
        commentListProgress.setVisibility(View.VISIBLE);
        commentsList.setVisibility(View.GONE);
        emptyCommentImage.setVisibility(View.GONE);

        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<List<Comment>> call = service.getComments(videoId);
        call.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, retrofit2.Response<List<Comment>> response) {
                if (response.isSuccessful()) {

                    // A successful reply replaces the whole list, and commentCount takes the
                    // server's list size, overriding the count from the intent.
                    comments.clear();
                    commentCount = response.body().size();
                    commentCountView.setText(commentCount + "");
                    commentCountLabel.setText(commentCount + " " + getResources().getString(R.string.comments));

                    // An empty reply shows the empty-state image instead of the list.
                    if (response.body().size() != 0) {

                        for (int i = 0; i < response.body().size(); i++) {
                            comments.add(response.body().get(i));
                        }
                        commentAdapter.notifyDataSetChanged();
                        commentListProgress.setVisibility(View.GONE);
                        commentsList.setVisibility(View.VISIBLE);
                        emptyCommentImage.setVisibility(View.GONE);
                    } else {
                        commentListProgress.setVisibility(View.GONE);
                        commentsList.setVisibility(View.GONE);
                        emptyCommentImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    // An error status shows the list again with whatever it held before.
                    commentListProgress.setVisibility(View.GONE);
                    commentsList.setVisibility(View.VISIBLE);
                }
                commentsList.setNestedScrollingEnabled(false);
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                // A transport failure also reveals the previous list; the counts stay as they
                // were.
                commentListProgress.setVisibility(View.GONE);
                commentsList.setVisibility(View.VISIBLE);
            }
        });
    }

    public void removeHahaReaction(Integer videoId) {
        reactionCount--;

        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        loadingLayout.setVisibility(View.VISIBLE);
        Call<Integer> call = service.deleteVideoHaha(videoId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    hahaCount = response.body();
                    hahaCountView.setText(formatCount(hahaCount));
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void removeSadReaction(Integer videoId) {
        reactionCount--;
        loadingLayout.setVisibility(View.VISIBLE);
        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = service.deleteVideoSad(videoId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    sadCount = response.body();
                    sadCountView.setText(formatCount(sadCount));
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void claimRewardPoints() {
        String vD = "";
        int versionCode;
        try {
            // The app's own version code is sent with the claim; if the package lookup fails, -1
            // marks it and no claim is made.
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }

        if (versionCode != -1) {
            SessionManager sessionManager = new SessionManager(this);
            // Logged-out viewers get a sign-in warning each time playback ends instead of a claim.
            if (sessionManager.getString("LOGGED").toString().equals("TRUE")) {

                // ID_USER has to be numeric or parseInt throws.
                int userId = Integer.parseInt(sessionManager.getString("ID_USER"));
                String deviceId = sessionManager.getString("TOKEN_USER");

                if (sessionManager.getString(videoId + "_view").equals("true") == false) {//only able to claim points once per video

                    sessionManager.putString(videoId + "_view", "true");// save the video id to disable future claims

                    ViralApi service = ApiClient.getClient().create(ViralApi.class);
                    try {
                        // The id is offset by a fixed constant before encoding; vD stays empty if
                        // encodeBase64 throws.
                        vD = encodeBase64((videoId + 55463938) + "");
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    // The claim carries the version code, the encoded id, the user id and the
                    // stored token.
                    Call<Integer> rCall = service.addStatusView(versionCode, vD, userId, deviceId);
                    rCall.enqueue(new Callback<Integer>() {
                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                            // Only a successful HTTP status triggers the congratulation toast; the
                            // reply body is not read.
                            if (response.isSuccessful()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toasty.success(VideoActivity.this,
                                                "Congratulations! You've Earned A Reward Points.", Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    });
                }
            } else {
                Toasty.warning(this,
                        "Please SIGNIN first to collect your reward points!", Toast.LENGTH_LONG).show();
            }

        }

    }

    // Function to toggle the visibility of the action panel
    public void toggleActionPanel() {
        // Comments are reloaded on every toggle, closing included.
        loadComments();
        Animation animation;
        // A visible panel slides down and becomes GONE when the animation ends; a hidden one
        // becomes VISIBLE as the slide-up starts, so the animation is seen.
        if (actionPanel.getVisibility() == View.VISIBLE) {
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    actionPanel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    actionPanel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        actionPanel.startAnimation(animation);
    }

    /**
     * Decrements reactionCount before the call is made. loadingLayout stays visible until the
     * call succeeds or fails. Only a successful HTTP reply replaces angryCount and
     * angryCountView; otherwise both keep their old values.
     */
    public void removeAngryReaction(Integer postId) {
        reactionCount--;
        ViralApi videosApi = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> addReport = videosApi.deleteVideoAngry(postId);

        loadingLayout.setVisibility(View.VISIBLE);

        addReport.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    angryCount = response.body();
                    angryCountView.setText(formatCount(angryCount));
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void postComment() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        // Logged-out users are sent to the login screen and nothing is posted.
        if (sessionManager.getString("LOGGED").toString().equals("TRUE")) {

            String commentText;
            try {
                // The text is sent Base64-encoded from its UTF-8 bytes; if that fails the raw text
                // is sent.
                byte[] data = commentInput.getText().toString().getBytes("UTF-8");
                commentText = Base64.encodeToString(data, Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                commentText = commentInput.getText().toString();
                e.printStackTrace();
            }
            // The spinner takes the send button's place until the reply or failure restores it,
            // which also blocks a second tap in the meantime.
            commentAddProgress.setVisibility(View.VISIBLE);
            commentAddButton.setVisibility(View.GONE);
            ViralApi commentsService = ApiClient.getClient().create(ViralApi.class);
            // The user id is sent as the stored string, followed by the video id and the encoded
            // text.
            Call<ApiResponse> commentPost = commentsService.addComment(sessionManager.getString("ID_USER").toString(), videoId, commentText);
            commentPost.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        // A reply code of 200 means the comment was stored; other codes show the
                        // server's message as an error.
                        if (response.body().getCode() == 200) {
                            String commentId = "";
                            String commentContent = "";
                            String commentUser = "";
                            String commentTrusted = "false";
                            String commentImage = "";

                            // The count is raised locally rather than reloaded from the server.
                            commentCount++;
                            commentCountView.setText("" + commentCount);
                            commentCountLabel.setText(commentCountView.getText() + " " + getResources().getString(R.string.comments));

                            commentsList.setVisibility(View.VISIBLE);
                            emptyCommentImage.setVisibility(View.GONE);

                            Toast toast = Toasty.success(VideoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            toast.show();

                            // Clearing the input fires CommentTextWatcher, which disables the send
                            // button again.
                            commentInput.setText("");
                            // The new comment's fields come back as name/value pairs
                            for (int i = 0; i < response.body().getValues().size(); i++) {
                                if (response.body().getValues().get(i).getName().equals("id")) {
                                    commentId = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("content")) {
                                    commentContent = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("user")) {
                                    commentUser = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("trusted")) {
                                    commentTrusted = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("image")) {
                                    commentImage = response.body().getValues().get(i).getValue();
                                }

                            }

                            // The new comment is built from the reply pairs and shown with the
                            // localised "now" text as its time.
                            Comment feedCommentItem = new Comment();
                            feedCommentItem.acceptCount(Integer.parseInt(commentId));
                            feedCommentItem.setUser(commentUser);
                            feedCommentItem.setContent(commentContent);
                            feedCommentItem.setImage(commentImage);
                            feedCommentItem.setEnabled(true);
                            feedCommentItem.setTrusted(commentTrusted);
                            feedCommentItem.setCreated(getResources().getString(R.string.now_time));

                            comments.add(feedCommentItem);
                            commentAdapter.notifyDataSetChanged();
                        } else {

                            Toast toast = Toasty.error(VideoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                    // The list scrolls to its last item after any HTTP reply.
                    commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);
                    commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);
                    commentAdapter.notifyDataSetChanged();
                    commentAddProgress.setVisibility(View.GONE);
                    commentAddButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    commentAddProgress.setVisibility(View.GONE);
                    commentAddButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void fetchLanguages() {
        ViralApi videoListService = ApiClient.getClient().create(ViralApi.class);
        Call<List<LocalizedImage>> videoList = videoListService.getAllLanguages();

        videoList.enqueue(new Callback<List<LocalizedImage>>() {
            @Override
            public void onResponse(Call<List<LocalizedImage>> call, Response<List<LocalizedImage>> response) {

            }

            @Override
            public void onFailure(Call<List<LocalizedImage>> call, Throwable t) {

            }
        });
    }

    /**
     * This works like removeAngryReaction but calls deleteVideoWoow and writes the result to wowCount
     * and wowCountView. Both methods share loadingLayout, so whichever call finishes first hides it
     * even if the other is still running.
     */
    public void removeWowReaction(Integer postId) {
        reactionCount--;
        ViralApi videosApi = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> addReport = videosApi.deleteVideoWoow(postId);

        loadingLayout.setVisibility(View.VISIBLE);

        addReport.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    wowCount = response.body();
                    wowCountView.setText(formatCount(wowCount));
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

	public void loadBannerAd2() {
		SessionManager sessionManager = new SessionManager(getApplicationContext());

		com.facebook.ads.AdView adView2;
		LinearLayout adContainer;
		// Same container as loadBannerAd, so either banner chosen in loadBannerAds lands in one
		// place.
		adContainer = findViewById(R.id.adView);

		// Create an ad.
		adView2 = new com.facebook.ads.AdView(VideoActivity.this, sessionManager.getString("ADMIN_BANNER_FACEBOOK_ID"),
				com.facebook.ads.AdSize.BANNER_HEIGHT_90);

		// Add the ad view to your activity layout
		adContainer.addView(adView2);

		// Initiate a request to load an ad.
		adView2.loadAd();
	}

	public void addReaction(final Integer id) {
		loadingLayout.setVisibility(View.VISIBLE);
		// The parameter is the video id; the stored reaction is read and removed before the haha
		// request.
		String reaction = sessionManager.getString("reaction_" + id);
		handleReaction(reaction);
		reactionCount++;
		ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
		Call<Integer> call = apiService.addVideoHaha(id);
		call.enqueue(new Callback<Integer>() {
			@Override
			public void onResponse(Call<Integer> call, Response<Integer> response) {
				if (response.isSuccessful()) {
					hahaCount = response.body();
					hahaCountView.setText(formatCount(hahaCount));
					updateReactionUi("haha");
				}
				loadingLayout.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<Integer> call, Throwable t) {
				loadingLayout.setVisibility(View.GONE);
			}
		});
	}

	public void sendReactionType(final Integer id) {
		// The parameter is the video id; the stored reaction is read and removed before the sad
		// request.
		String reaction = sessionManager.getString("reaction_" + id);
		handleReaction(reaction);
		loadingLayout.setVisibility(View.VISIBLE);
		reactionCount++;
		ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
		Call<Integer> call = apiService.addVideoSad(id);
		call.enqueue(new Callback<Integer>() {
			@Override
			public void onResponse(Call<Integer> call, Response<Integer> response) {
				if (response.isSuccessful()) {
					sadCount = response.body();
					sadCountView.setText(formatCount(sadCount));
					updateReactionUi("sad");
				}
				loadingLayout.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<Integer> call, Throwable t) {
				loadingLayout.setVisibility(View.GONE);
			}
		});
	}

	public void checkPermissions() {
		// On API level M and above, a missing write-storage permission sends the user to
		// PermissionActivity and closes this screen; both branches of the rationale check do the
		// same.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
				if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
						Manifest.permission.READ_CONTACTS)) {
					startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
					overridePendingTransition(R.anim.enter, R.anim.exit);
					// finish() does not stop the caller, so onCreate and onResume carry on after
					// this returns.
					finish();
					return;
				} else {
					startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
					overridePendingTransition(R.anim.enter, R.anim.exit);
					finish();
					return;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Opened with a "from" extra, back goes to MainActivity and finishes this screen;
		// otherwise it follows the normal back stack. Both use the back transition.
		if (sourceScreen != null) {
			startActivity(new Intent(this, MainActivity.class));
			overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
			finish();
		} else {
			super.onBackPressed();
			overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);

		// The display is kept on while this screen is in front.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// The permission check runs first; if it finishes the activity, the rest of onCreate still
		// runs.
		checkPermissions();
		fetchLanguages();

		// Extras have to be present, since every field below is read from them without a null
		// check.
		Bundle extras = getIntent().getExtras();
		sourceScreen = extras.getString("from");
		videoId = extras.getInt("id");
		title = extras.getString("title");
		description = extras.getString("description");
		thumbnail = extras.getString("thumbnail");
		userId = extras.getInt("userid");
		userName = extras.getString("user");
		userImage = extras.getString("userimage");
		shareMimeType = extras.getString("type");
		originalUrl = extras.getString("original");
		extension = extras.getString("extension");
		commentsEnabled = extras.getBoolean("comment");
		downloads = extras.getInt("downloads");
		viewCount = extras.getInt("views");
		tags = extras.getString("tags");
		reviewed = extras.getBoolean("review");
		commentCount = extras.getInt("comments");
		createdDate = extras.getString("created");
		localPath = extras.getString("local");
		wowCount = extras.getInt("woow");
		likeCount = extras.getInt("like");
		loveCount = extras.getInt("love");
		angryCount = extras.getInt("angry");
		sadCount = extras.getInt("sad");
		hahaCount = extras.getInt("haha");
		kind = extras.getString("kind");

		// Set before initClickListeners and updateReactionUi, which read it.
		sessionManager = new SessionManager(getApplicationContext());
		// The stored language is what loadStatuses sends for related posts.
		language = sessionManager.getString("LANGUAGE_DEFAULT");

		// Toolbar setup
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The total is the sum of the six extras, e.g. 3 likes and 2 loves with no others give 5.
		reactionCount = hahaCount + likeCount + loveCount + wowCount + sadCount + angryCount;
		// Interstitial ads for non-subscribers, by the configured network
		if (!(isSubscribed())) {
			if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
				loadAdMobInterstitial();
			} else if (!sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")) {
				if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("BOTH")) {
					loadAdMobInterstitial();
					loadInterstitialAd();
				}
			} else {
				loadInterstitialAd();
			}
		}

		// initViews comes first, since the listener setup and the view updates use the views it
		// binds.
		initViews();
		initClickListeners();
		updateViews();
		updateFollowState();
		// The reaction saved on an earlier visit is highlighted again.
		updateReactionUi(sessionManager.getString("reaction_" + videoId));

		// Related posts, the native banner and the regular banner load after the views are ready.
		loadStatuses();
		loadNativeBannerAd();

		loadBannerAds();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up arrow repeats the back logic of onBackPressed.
				if (sourceScreen != null) {
					startActivity(new Intent(this, MainActivity.class));
					overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
					finish();
				} else {
					super.onBackPressed();
					overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The player is released whenever the screen leaves the foreground; onResume rebuilds it.
		releaseAdHelper();
	}

	@Override
	public void onResume() {
		super.onResume();
		checkPermissions();
		// A new player is built on every resume, for instance after returning from the full-screen
		// screen; setupPlayer returns at once for a post that is not a video.
		setupPlayer();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Releasing again after onPause does nothing, as adHelper is already null.
		releaseAdHelper();
	}

    /**
     * Clears all six counters and buttons first, then highlights at most one, so exactly one
     * reaction or none is shown as selected. "woow" uses wowCountView
     * and wowButton, "love" uses loveCountView and loveButton, "angry" uses
     * angryCountView and angryButton, "sad" uses sadCountView and sadButton, "haha" uses
     * hahaCountView and hahaButton. str must not be null. An unrecognised value leaves
     * everything cleared and saves nothing.
     */
    public void updateReactionUi(String str) {
        likeCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        loveCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        angryCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        sadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        hahaCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        wowCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));

        likeCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        wowCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        loveCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        sadCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        angryCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        hahaCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));


        likeButton.setLiked(false);
        loveButton.setLiked(false);
        angryButton.setLiked(false);
        hahaButton.setLiked(false);
        sadButton.setLiked(false);
        wowButton.setLiked(false);

        // Each match rewrites the stored reaction, so calling this with the stored value just
        // writes it again.
        if (str.equals("like")) {
            sessionManager.putString("reaction_" + videoId, "like");
            likeCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            likeCountView.setTextColor(getResources().getColor(R.color.white));
            likeButton.setLiked(true);

        } else if (str.equals("woow")) {
            sessionManager.putString("reaction_" + videoId, "woow");
            wowCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            wowCountView.setTextColor(getResources().getColor(R.color.white));
            wowButton.setLiked(true);

        } else if (str.equals("love")) {
            sessionManager.putString("reaction_" + videoId, "love");
            loveCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            loveCountView.setTextColor(getResources().getColor(R.color.white));
            loveButton.setLiked(true);
        } else if (str.equals("angry")) {
            sessionManager.putString("reaction_" + videoId, "angry");
            angryCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            angryCountView.setTextColor(getResources().getColor(R.color.white));
            angryButton.setLiked(true);

        } else if (str.equals("sad")) {
            sessionManager.putString("reaction_" + videoId, "sad");
            sadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            sadCountView.setTextColor(getResources().getColor(R.color.white));
            sadButton.setLiked(true);

        } else if (str.equals("haha")) {
            sessionManager.putString("reaction_" + videoId, "haha");
            hahaCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            hahaCountView.setTextColor(getResources().getColor(R.color.white));
            hahaButton.setLiked(true);
        }

        // The total shown is reactionCount, which the add and remove methods have already moved.
        reactionCountText.setText(formatCount(reactionCount));

    }

    public void loadNativeBannerAd() {

        // A separate local SessionManager is used here; the sessionManager field is not read or changed by
        // this method.
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // Subscribers get no native ad.
        if (sessionManager.getString("SUBSCRIBED").equals("TRUE")) {
            return;
        }
        // The placement id comes from ADMIN_NATIVE_BANNER_FACEBOOK_ID; the ad is kept in the field
        // so onAdLoaded can tell whether it is still current.
        nativeBannerAd = new NativeBannerAd(this, sessionManager.getString("ADMIN_NATIVE_BANNER_FACEBOOK_ID"));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                String str = logTag;
                String str2 = "Native ad failed to load: " + adError.getErrorMessage();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // A callback for an ad other than the one in the field is ignored.
                if (nativeBannerAd == null || nativeBannerAd != ad) {

                    return;
                }
                // bindNativeBannerAd inflates the ad layout into its container and registers the
                // clickable views.
                bindNativeBannerAd(nativeBannerAd);
                String str = logTag;

            }

            @Override
            public void onAdClicked(Ad ad) {
                String str = logTag;

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                String str = logTag;

            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                String str = logTag;

            }
        };
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    public void addAngryReaction(Integer angry) {
        // The video id arrives as angry; the stored reaction is removed first, so the previous
        // reaction's count drops before this one rises.
        handleReaction(sessionManager.getString("reaction_" + angry));

        loadingLayout.setVisibility(View.VISIBLE);
        // reactionCount is raised before the request is sent and is not lowered if the call fails;
        // updateReactionUi shows it in reactionCountText.
        reactionCount++;

        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call;

        call = apiService.addVideoAngry(angry);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                if (response.isSuccessful()) {
                    angryCount = response.body();
                    angryCountView.setText(formatCount(angryCount));
                    updateReactionUi("angry");
                }
                loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * The enclosing activity's shareMimeType supplies the MIME type for every share intent, so
     * it must be set before any share method runs.
     *
     * Downloads a video and hands it to a share target. Arguments, in order: URL string, title,
     * file extension, an Integer id, and the target package name. A missing or mistyped argument
     * throws inside doInBackground, where it is swallowed, and nothing is saved.
     */
    class DownloadAndShareTask extends AsyncTask<Object, String, String> {

        /**
         * Last progress value published; onProgressUpdate ignores repeats, so many reads at 37%
         * update the bar once.
         */
        private String lastResult = "-100";
        /**
         * Cleared by onCancelled and checked in the read loop.
         */
        private boolean running = true;
        /**
         * Target package taken from the fifth argument in doInBackground and matched in
         * onPostExecute.
         */
        private String targetPackage;

        private void showDownloadedToast() {
            // Shown for the download-only target, which saves the file without opening another
            // app.
            Toast customToast = Toasty.success(getApplicationContext(),
                    getResources().getString(R.string.images_downloaded),
                    Toast.LENGTH_SHORT, true
            );

            customToast.show();
        }

        public void shareToSnapchat(String filePath) {
            File imageFile = new File(filePath);
            // Every share method wraps the saved file in a content URI from the app's FileProvider
            // authority, the package name plus ".provider"; the file has to sit under a path that
            // provider exposes, or getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits the intent to that one app, so no chooser appears.
            shareIntent.setPackage("com.snapchat.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(shareMimeType);
            // The read grant lets the receiving app open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // If the app is missing, ActivityNotFoundException is caught and an app-specific toast
            // is shown instead.
            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.snapchat_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        /**
         * Same steps as shareToSnapchat, with its own package and not-installed message.
         */
        public void shareToInstagram(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(shareMimeType);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.instagram_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        /**
         * Same steps as shareToSnapchat, with its own package and not-installed message.
         */
        public void shareToMessenger(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(shareMimeType);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.messenger_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        /**
         * Same steps as shareToSnapchat, with its own package and not-installed message.
         */
        public void shareToFacebook(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(shareMimeType);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.facebook_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        /**
         * Same steps as shareToSnapchat, with its own package and not-installed message.
         */
        public void shareToTwitter(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(shareMimeType);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.twitter_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            try {
                // Repeated values are skipped, so the overlay and bar change only when the whole
                // percentage changes.
                if (!values[0].equals(lastResult)) {
                    lastResult = values[0];
                    String progressText = values[0] + "%";
                    setPanelVisible(true);
                    // A value that is not a number is dropped by the surrounding catch.
                    updateDownloadProgress(Integer.parseInt(values[0]));
                }
            } catch (Exception ignored) { }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the calling thread before the background work starts, so isAdShowing is
            // already true when sendTrackingEvent returns.
            setPanelVisible(true);

        }

        @Override
        protected void onPostExecute(String s) {
            // The overlay closes and new share taps are accepted again before the share starts.
            setPanelVisible(false);

            // commentText is null until a task has saved or found the file on this screen. In that
            // case a local file, if any, is shared; otherwise a failure toast is shown.
            if (commentText == null) {
                if (localPath != null) {
                    switch (targetPackage) {
                        case "com.whatsapp":
                            shareToWhatsApp(localPath);
                            break;
                        case "com.bsb.hike":
                            shareToHike(localPath);
                            break;
                        case "com.facebook.katana":
                            shareToFacebook(localPath);
                            break;
                        case "com.twitter.android":
                            shareToTwitter(localPath);
                            break;
                        case "com.facebook.orca":
                            shareToMessenger(localPath);
                            break;
                        case "com.snapchat.android":
                            shareToSnapchat(localPath);
                            break;
                        case "com.instagram.android":
                            shareToInstagram(localPath);
                            break;
                        case "com.android.all":
                            shareViaChooser(localPath);
                            break;
                        case "com.android.download":
                            showDownloadedToast();
                            break;
                    }
                }else {
                    try {

                        // App.getInstance() supplies the context for the failure toast.
                        Toasty.error(App.getInstance(), getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT, true).show();
                    } catch (Exception e) {
                    }
                }
            } else {
                // With a saved path, the share is recorded, the post is added to history with the
                // path as its summary, and the file goes to the chosen app.
                recordShare(videoId);
                saveVideoEntry(commentText);
                switch (targetPackage) {
                    case "com.whatsapp":
                        shareToWhatsApp(commentText);
                        break;
                    case "com.bsb.hike":
                        shareToHike(commentText);
                        break;
                    case "com.facebook.katana":
                        shareToFacebook(commentText);
                        break;
                    case "com.twitter.android":
                        shareToTwitter(commentText);
                        break;
                    case "com.facebook.orca":
                        shareToMessenger(commentText);
                        break;
                    case "com.snapchat.android":
                        shareToSnapchat(commentText);
                        break;
                    case "com.instagram.android":
                        shareToInstagram(commentText);
                        break;
                    case "com.android.all":
                        shareViaChooser(commentText);
                        break;
                    case "com.android.download":
                        showDownloadedToast();
                        break;
                }
            }
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            running = false;
        }

        @Override
        protected String doInBackground(Object... objects) {
            InputStream input = null;
            // versionCode holds the device's API level, used below to choose the save folder.
            int versionCode = Build.VERSION.SDK_INT;

            try {
                URL url = new URL((String) objects[0]);
                String title = (String) objects[1];
                String extension = (String) objects[2];
                // the id argument is only checked; the file name uses the activity's own id
                ((Integer) objects[3]).intValue();
                targetPackage = (String) objects[4];

                String pathToFile = (String) objects[0];

                int lengthOfFile;

                URLConnection conection = url.openConnection();
                // Asking for identity encoding keeps the reported length equal to the bytes read.
                conection.setRequestProperty("Accept-Encoding", "identity");
                conection.connect();

                lengthOfFile = conection.getContentLength();
                String lenghtOfFile = "" + lengthOfFile;


                // input stream to read file - with 8k buffer
                input = new BufferedInputStream(url.openStream(), 8192);

                // Output stream to write file
                String path = Environment.getExternalStorageDirectory().toString() + "/MalaysianViral/";
                // From API level 30 the file goes to the app's own downloads folder instead of the
                // shared storage folder.
                if (versionCode >= 30) {
                    path = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/";
                }
                // The folder is created when missing; a path that exists as a regular file also
                // counts as missing.
                if (!directoryExists(path)) {
                    File folder = new File(path);
                    folder.mkdirs();
                    folder.mkdir();
                }

                // The name is the title with each '/' replaced by '_', then the video id and the
                // extension: title "a/b", id 7 and extension "mp4" give "a_b_7.mp4". If that file
                // exists, the download is skipped and the file reused.
                if (!new File(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension).exists()) {

                    // Bytes go to a ".part" file first.
                    OutputStream output = new FileOutputStream(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension + ".part");

                    byte data[] = new byte[1024];

                    long total = 0;
                    int count;
                    while (((count = input.read(data)) != -1)) {
                        // Progress is the share of the reported length read so far, e.g. 512000 of
                        // 1024000 bytes publishes "50".
                        total += count;
                        // publishing the progress....
                        // After this onProgressUpdate will be called
                        publishProgress("" + (int) ((total * 100) / lengthOfFile));

                        // writing data to file

                        output.write(data, 0, count);

                        if (!running) {
                            // cancelling does not stop the download
                        }

                    }

                    // flushing output
                    output.flush();

                    // closing streams
                    output.close();
                    input.close();
                    // Only a whole file takes the name that later downloads reuse.
                    new File(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension + ".part").renameTo(new File(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension));
                }

                // The media scanner is told about the finished file so the system media index
                // includes it.
                MediaScannerConnection.scanFile(getApplicationContext(),
                        new String[]{path + title.toString().replace("/", "_") + "_" + videoId + "." + extension}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

                Intent intent;
                // API level 19 (KITKAT) and later get a scan request for this one file; older
                // levels get a media-mounted broadcast for the whole external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(new File(path + title.toString().replace("/", "_") + "_" + videoId + "." + extension)));
                } else {
                    intent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                }
                sendBroadcast(intent);

                // The final path is left in commentText for onPostExecute, since the task result
                // is null.
                commentText = path + title.toString().replace("/", "_") + "_" + videoId + "." + extension;

            } catch (Exception e) {
            }
            // The result is always null; onPostExecute learns of success only through commentText.
            return null;
        }

        public boolean directoryExists(String path) {
            // True only for an existing directory; a missing path or a regular file gives false.
            boolean exist = false;
            File f = new File(path);
            if (f.exists()) {
                if (f.isDirectory()) {
                    exist = true;
                }
            }

            return exist;
        }

        /**
         * Shares the saved file to one app by package, with the link text as extra text, following
         * the same steps as the other share methods.
         */
        public void shareToWhatsApp(String downloadFrom) {
            Uri imageUri = FileProvider.getUriForFile(VideoActivity.this,
                    VideoActivity.this.getApplicationContext().getPackageName() + ".provider",
                    new File(downloadFrom));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.whatsapp");
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            // The MIME type comes from shareMimeType.
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toasty.error(VideoActivity.this.getApplicationContext(), getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * Same steps as shareToWhatsApp, with its own package and not-installed message.
         */
        public void shareToHike(String downloadFrom) {
            Uri imageUri = FileProvider.getUriForFile(VideoActivity.this,
                    VideoActivity.this.getApplicationContext().getPackageName() + ".provider",
                    new File(downloadFrom));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.bsb.hike");
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException ex) {
                Toasty.error(VideoActivity.this.getApplicationContext(), getResources().getString(R.string.hike_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }

        /**
         * No package is set here, so the system chooser lists every app that accepts the MIME
         * type.
         */
        public void shareViaChooser(String downloadFrom) {
            Uri imageUri = FileProvider.getUriForFile(VideoActivity.this,
                    VideoActivity.this.getApplicationContext().getPackageName() + ".provider",
                    new File(downloadFrom));
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, imageUri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                // The chooser title is the share-via text followed by the app name.
                startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_via) + " " + getResources().getString(R.string.app_name)));
            } catch (android.content.ActivityNotFoundException ex) {
                Toasty.error(VideoActivity.this.getApplicationContext(), getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }
        }
    }
}
