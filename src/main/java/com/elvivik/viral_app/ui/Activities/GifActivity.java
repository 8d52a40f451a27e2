/*
 * Shows a single post passed in through intent extras, with its GIF, author header, six reaction
 * counters, a comment panel, a list of other statuses, ads, and share buttons. onCreate copies the
 * extras into fields first. initViews reads gifId, and setupClickListeners and populateViews use
 * the views that initViews binds, so the order of these calls in onCreate matters. The add
 * reaction methods first undo the reaction stored under "reaction_<id>" in SessionManager, then
 * post the new one, take the count the server returns, and let selectReaction repaint the counters
 * and store the choice; pendingRequests keeps the running reaction total that followerCountView
 * shows. A share button passes a code to showInterstitialAndContinue, which may show an
 * interstitial first; shareToApp maps the code to a target string, and shareToPackage starts
 * DownloadTask, which saves the file and hands it to a send intent in onPostExecute.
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
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.like.LikeButton;
import com.like.OnAnimationEndListener;
import com.like.OnLikeListener;
import com.elvivik.viral_app.App;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.comment.model.MediaItem;
import com.elvivik.viral_app.data.FavoritesStorage;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.model.Comment;
import com.elvivik.viral_app.model.Post;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.storage.HistoryStore;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.whygraphics.gifview.gif.GIFView;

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
 * Shows one GIF post with reaction and share buttons, a comment section and a status list. Views
 * are bound in initViews, and reports are sent through submitReport.
 *
 * This screen shows one gif. It toggles the gif's local saved copy, sends reactions and a single
 * view report, and loads interstitial ads.
 *
 * Screen for one post: reaction buttons that update counts from the server, banner ads chosen by
 * session settings, and a background task that shares a file to a single chosen app.
 */
public class GifActivity extends AppCompatActivity {

    /**
     * Thresholds for formatCount, from 10^3 to 10^18, each mapped to its suffix letter. A
     * NavigableMap is used so floorEntry can find the largest threshold not above a value. 10^18
     * is the largest power of 1000 that fits in a long, so every long of 1000 or more has an
     * entry.
     */
    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    private ViralApi apiService;

    private String gifTitle;

    private TextView titleTextView;

    private String gifDescription;

    private CircleImageView profileImageView;

    private RelativeLayout topLayout;

    private LikeButton likeButton;

    private Button followButton;

    private String gifUrl;

    private String originalUrl;

    private TextView descriptionTextView;

    private ProgressBar progressBar;

    private String imageUrl;

    /**
     * Post id from the "id" extra. It is sent with every reaction, comment and report call and
     * with the view and share reports. It forms the session keys "reaction_<id>", "<id>_view" and
     * "<id>_share", is matched against stored favorites and history, and becomes part of the
     * downloaded file name.
     */
    private int gifId;

    private TextView nameTextView;

    private LikeButton loveButton;

    private InterstitialAd facebookInterstitialAd;

    private TextView followerTextView;


    private ImageView closeChatImageView;

    /**
     * View count from the "views" extra; it is only copied into the Post snapshots that
     * toggleSavedGif and saveHistory store.
     */
    private int viewCount;

    private RelativeLayout bottomLayout;


    private LinearLayout commentLayout;




    private ImageView sendImageView;

    private LikeButton angryButton;

    /**
     * Sad count from the "sad" extra. It is replaced by the count the server returns from
     * addSadReaction or removeSadReaction, and is shown in ratingCountView.
     */
    private int sadTotal;

    /**
     * Adapter over the comments list, built in initViews. loadComments and postComment change that
     * list in place and then notify the adapter.
     */
    private CommentAdapter commentAdapter;

    private LikeButton wowButton;

    private ImageView downloadImageView;


    private String downloadUrl;

    private RelativeLayout adLayout;

    private LikeButton hahaButton;

    private String mimeType;

    private ImageView backImageView;

    private ImageView verifiedImageView;

    private NativeAdLayout nativeAdLayout;

    private LikeButton sadButton;

    private String fileExtension;

    private LinearLayoutManager layoutManager;

    private LikeButton favouriteButton;


    private LinearLayout emptyLayout;

    private TextView categoryTextView;

    private int adId;

    private LikeButton reactionButton;

    private String filePath;

    private int downloads;

    private RecyclerView recyclerView;

    private String cachedFolderPath;


    private boolean darkTheme;

    private TextView tapTextView;

    private String currentTime;

    private TextView commentTextView;

    private Integer reactionId;

    private LinearLayoutManager commentLayoutManager;


    private boolean subscribed;


    private RecyclerView commentRecyclerView;

    private RelativeLayout chatLayout;

    private int lastPosition;

    private ShareAdapter mediaSourceHolder;


    /**
     * Set in onCreate before any handler can run. The reaction methods and selectReaction read and
     * write "reaction_<id>" through this field, while several other methods build their own
     * SessionManager.
     */
    private SessionManager sessionManager;


    private int apiType;


    private String jsonResponse;


    private TextView loveCount;

    private NativeBannerAd nativeBannerAd;


    private EditText commentEditText;


    private ImageView shareImageView;

    /**
     * Count from the "woow" extra and from the woow reaction calls; it is shown in postCountView.
     */
    private int wowCount;

    private String reaction;

    private int historyId;

    /**
     * Author id from the "userid" extra. checkFollowStatus and refreshFollowButton send it, and it
     * is passed to AllFullScreenUserActivity when the author header is tapped.
     */
    private int userId;

    private ProgressBar commentProgressBar;


    private TextView hasCommentsTextView;


    private GIFView gifView;

    private ProgressBar loadingProgressBar;

    private CardView cardView;

    private TextView angryCount;

    private int offset = 0;

    private Boolean adAdded = Boolean.FALSE;

    private String currentPage;

    /**
     * Comment list shared with commentAdapter. loadComments clears it and refills it with the
     * server's list; postComment appends the comment that was just posted.
     */
    private ArrayList<Comment> comments;

    /**
     * Status posts for the list below the GIF. They are handed to ShareAdapter together with
     * gifItems in initViews, and loadStatuses replaces the contents in place.
     */
    private List<Post> items;

    private List<MediaItem> gifItems;



    /**
     * Container looked up again each time populateNativeBannerAd inflates a native banner into it.
     */
    private NativeAdLayout nativeAdContainer;
    private LinearLayout nativeBannerAdView;

    /**
     * True while DownloadTask runs, from onPreExecute to onPostExecute, and set through
     * setAdVisible. shareToPackage ignores new share requests while it is true, so the share
     * buttons start one download at a time.
     */
    private Boolean adVisible = false;
    private ImageView commentBoxCloseButton;
    private ImageView commentAddButton;
    private String userName;
    private String userImage;
    /**
     * Share code kept while a Facebook interstitial is on screen. The listener in
     * loadFacebookInterstitial passes it to shareToApp when the ad is dismissed.
     */
    private Integer lastReactionId;
    private LikeButton favoriteButton;
    private LikeButton commentLikeButton;

    // Animated reaction buttons
    private LikeButton animatedLikeButtonOne, animatedLikeButtonTwo, animatedLikeButtonThree,
            animatedLikeButtonFour, animatedLikeButtonFive, animatedLikeButtonSix,
            animatedLikeButtonEight, animatedLikeButtonNine;

    private ImageView reportButton;
    /**
     * Path of a file that DownloadTask finished. onPostExecute shares it, or falls back to
     * localPath when it is null.
     */
    private String downloadedFilePath;
    private RecyclerView commentsList;
    private RelativeLayout commentSectionLayout;
    private RelativeLayout wallpaperCommentsLayout;
    private ProgressBar commentAddProgress;
    private ProgressBar commentListProgress;
    private LinearLayoutManager statusLayoutManager;
    private ShareAdapter adapter;
    private PlayerHelper playerHelper;
    private ImageView emptyImage;
    private TextView ratingCountView;
    private TextView hahaCountView;
    private TextView postCountView;
    private TextView commentsLabel;
    private TextView downloadStatusText;
    private TextView commentCount;
    private ImageView backgroundImageView;
    private TextView gifTitleText;
    private TextView descriptionView;
    private ImageView verifiedBadge;
    private TextView subtitleView;
    /**
     * Thumbnail layer over the GIF. populateViews hides it once GIFView reports a successful load
     * and leaves it in place on failure.
     */
    private RelativeLayout gifLoadingLayout;
    private RelativeLayout dialogTopLayout;
    private LinearLayout loadingLayout;
    /**
     * Shows formatCount(pendingRequests), the total of all six reaction counts; populateViews and
     * selectReaction set it.
     */
    private TextView followerCountView;
    /**
     * Progress bar and caption that updateDownloadProgress sets while a download runs.
     */
    private ProgressBar downloadProgressBar;
    private TextView likeCountView;
    /**
     * The end of its animation sends share code 90007, which shareToApp turns into the
     * download-only target.
     */
    private LikeButton downloadButton;
    /**
     * Shown by setAdVisible(true) while a download runs and hidden when the task ends.
     */
    private RelativeLayout overlayLayout;
    private final String TAG;

    // Data fields
    private String title, description, backgroundUrl, extension;
    /**
     * commentTotal starts from the "comments" extra and then follows loadComments and postComment.
     * pendingRequests is set in onCreate to the sum of the six reaction counts. Each add reaction
     * call raises it and each remove call lowers it, before the server answers.
     */
    private int commentTotal = 0, pendingRequests, likeTotal, loveTotal;
    private int angryTotal, hahaTotal;
    /**
     * From the "comment" extra; populateViews shows the comment section only when it is true.
     */
    private boolean commentsEnabled;
    /**
     * Language code read from session key LANGUAGE_DEFAULT and sent with getRandomStatuses.
     */
    private String defaultLanguage;
    /**
     * Interstitials created on first use by loadFacebookInterstitial and loadGoogleInterstitial
     * and reused after that.
     */
    private InterstitialAd facebookInterstitial;
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    /**
     * MIME type from the "type" extra. It is set on every share intent and stored as the Post type
     * in favorites and history.
     */
    private String shareMimeType;
    private String tags;
    private String kind;
    private String created;
    private boolean reviewed;
    /**
     * localPath comes from the "local" extra and is the file shared when DownloadTask ends with no
     * downloaded path. When from is not null, back and up open MainActivity and finish this
     * screen.
     */
    private String localPath, from;

    private boolean isLoading;
    private int requestCount = 0;
    private TextView emptyText;
    private int scrollOffset;
    private int totalCount;
    private int pageIndex = 0;
    private int initialCommentCount = 0;
    private String key;
    /**
     * This is the id used by handleReaction and loadComments.
     */
    private int pendingCallsCount;
    private LinearLayout contentLayout;

    static {
        // Each threshold is a power of 1000. For example, floorEntry picks 1_000_000L with "M" for
        // 2_500_000.
        suffixes.put(1_000L, "k");
        suffixes.put(1_000_000L, "M");
        suffixes.put(1_000_000_000L, "G");
        suffixes.put(1_000_000_000_000L, "T");
        suffixes.put(1_000_000_000_000_000L, "P");
        suffixes.put(1_000_000_000_000_000_000L, "E");
    }

    public GifActivity() {
        new ArrayList<>();
        currentPage = "0";
        // The lists are created here, before onCreate, so initViews can hand the same objects to
        // the adapters and later loads can fill them in place.
        comments = new ArrayList<>();
        items = new ArrayList<>();
        gifItems = new ArrayList<>();
        TAG = GifActivity.class.getSimpleName();
    }

    /**
     * Shortens a count to a whole number or one decimal with a suffix; a decimal is kept only
     * below 10 of a unit. For example, 1234 gives "1.2k", 15300 gives "15k", 1000 gives "1k" and
     * -2500 gives "-2.5k". Values below 1000 are printed as they are.
     */
    public static String formatCount(long value) {
        //Long.MIN_VALUE == -Long.MIN_VALUE so we need an adjustment here
        if (value == Long.MIN_VALUE) return formatCount(Long.MIN_VALUE + 1);
        if (value < 0) return "-" + formatCount(-value);
        if (value < 1000) return Long.toString(value); //deal with easy case

        // floorEntry never returns null here, because value is at least 1000, the smallest key.
        Map.Entry<Long, String> e = suffixes.floorEntry(value);
        Long divideBy = e.getKey();
        String suffix = e.getValue();

        // divideBy / 10 keeps one extra digit. For 2_500_000 the entry is 1_000_000, so truncated
        // is 2_500_000 / 100_000 = 25.
        long truncated = value / (divideBy / 10); //the number part of the output times 10
        // A decimal is shown only when truncated is below 100 and its last digit is not zero. So
        // 25 gives "2.5", 20 gives "2", and 250 gives "25".
        boolean hasDecimal = truncated < 100 && (truncated / 10d) != (truncated / 10);
        return hasDecimal ? (truncated / 10d) + suffix : (truncated / 10) + suffix;
    }

    /**
     * Attaches every listener. It dereferences the views bound in initViews, so onCreate calls it
     * after initViews. The six reaction buttons share one pattern: liking calls the matching add
     * method, unliking calls the remove method and clears the stored reaction, and both close the
     * reaction card.
     */
    private void setupClickListeners() {
        reportButton.setOnClickListener(v -> showReportDialog());

        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // addLikeReaction undoes any other stored reaction first, so switching from
                // another reaction needs no extra call here.
                addLikeReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeLikeReaction(gifId);
                // selectReaction("none") clears every highlight but matches none of its branches,
                // so it stores nothing; the next line records "none" as the stored reaction.
                selectReaction("none");
                sessionManager.putString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        loveButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addLoveReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeLoveReaction(gifId);
                selectReaction("none");
                sessionManager.putString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        wowButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addWowReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeWowReaction(gifId);
                selectReaction("none");
                sessionManager.putString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        angryButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addAngryReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeAngryReaction(gifId);
                selectReaction("none");
                sessionManager.putString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        sadButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addSadReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeSadReaction(gifId);
                selectReaction("none");
                sessionManager.putString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        hahaButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addHahaReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeHahaReaction(gifId);
                selectReaction("none");
                sessionManager.putString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        // Closing the comment box runs the same toggle that opens it, and that toggle also reloads
        // the comments.
        commentBoxCloseButton.setOnClickListener(v -> toggleBottomPanel());

        // refreshFollowButton sends the follow toggle when the viewer is logged in and otherwise
        // opens LoginActivity.
        followButton.setOnClickListener(v -> {
            refreshFollowButton();
        });

        // Tapping the author header opens the author's page with the id, name and image taken from
        // the extras.
        dialogTopLayout.setOnClickListener(v -> {
            Intent intent = new Intent(GifActivity.this, AllFullScreenUserActivity.class);
            intent.putExtra("id", userId);
            intent.putExtra("name", userName);
            intent.putExtra("image", userImage);
            startActivity(intent);
        });


        // Set up animation end listeners
        animatedLikeButtonOne.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                // The liked state is reset when the animation ends so the button can animate again
                // on the next tap. The fixed code then goes to showInterstitialAndContinue, and
                // shareToApp maps codes 90001 to 90009 to share targets.
                animatedLikeButtonOne.setLiked(false);
                showInterstitialAndContinue(90001);
            }
        });

        animatedLikeButtonTwo.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonTwo.setLiked(false);
                showInterstitialAndContinue(90002);
            }
        });
        animatedLikeButtonThree.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonThree.setLiked(false);
                showInterstitialAndContinue(90003);
            }
        });
        animatedLikeButtonFour.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonFour.setLiked(false);
                showInterstitialAndContinue(90004);
            }
        });
        animatedLikeButtonFive.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonFive.setLiked(false);
                showInterstitialAndContinue(90005);
            }
        });
        animatedLikeButtonSix.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonSix.setLiked(false);
                // Code 90006 becomes "com.android.all", which onPostExecute sends to the system
                // chooser instead of a single package.
                showInterstitialAndContinue(90006);
            }
        });
        downloadButton.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                downloadButton.setLiked(false);
                // Code 90007 becomes "com.android.download". The file is only downloaded, and a
                // toast confirms it.
                showInterstitialAndContinue(90007);
            }
        });
        animatedLikeButtonEight.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonEight.setLiked(false);
                showInterstitialAndContinue(90008);
            }
        });
        animatedLikeButtonNine.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonNine.setLiked(false);
                showInterstitialAndContinue(90009);
            }
        });

        favoriteButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Both states call toggleSavedGif, which checks the stored favorites list, not the
                // button, to decide whether to add or remove this post.
                toggleSavedGif();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                toggleSavedGif();
            }
        });

        // Comment functionality
        commentAddButton.setOnClickListener(v -> postComment());

        // The watcher enables the send button only while the box holds non-blank text.
        commentEditText.addTextChangedListener(new CommentTextWatcher(commentEditText));

        commentLikeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // This button toggles the comment panel. Resetting liked keeps its icon from
                // staying in the liked state.
                commentLikeButton.setLiked(false);
                toggleBottomPanel();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                commentLikeButton.setLiked(false);
                toggleBottomPanel();
            }
        });

        reactionButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Either tap opens the reaction card; picking a reaction hides the card again.
                reactionButton.setLiked(false);
                cardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                reactionButton.setLiked(false);
                cardView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The text is trimmed before the check, so a box holding only spaces keeps the send button
     * disabled. The same result is also returned.
     */
    private boolean updateSendButtonState() {

        boolean enabled = !commentEditText.getText().toString().trim().isEmpty();

        commentAddButton.setEnabled(enabled);
        return enabled;

    }

    /**
     * Fills the native banner after onAdLoaded confirms the ad. unregisterView first unbinds the
     * ad from any views it was registered with, because it is registered again at the end of this
     * method.
     */
    private void populateNativeBannerAd(NativeBannerAd ad) {
        // Unbind any previous ad
        ad.unregisterView();

        // Inflate Layout
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        // The AdChoices view replaces anything left in its container and is placed at index 0.
        AdOptionsView adOptionsView = new AdOptionsView(GifActivity.this, ad, nativeAdContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerAdView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeBannerAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerAdView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // When the ad has no call to action, the button is made INVISIBLE, so it still takes its
        // space in the layout.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The whole banner view is registered for the ad, with nativeAdIconView passed as the icon
        // view and the list above as the only clickable views.
        ad.registerViewForInteraction(
                nativeBannerAdView,
                nativeAdIconView,
                clickableViews);
    }

    /**
     * Binds the views, sets up the adapters for the status list and the comment list, and sets the
     * favorite button from stored favorites. It reads gifId, so onCreate must copy the extras
     * first, and it must run before setupClickListeners and populateViews.
     */
    private void initViews() {

        reportButton = (ImageView) findViewById(R.id.image_view_report);
        cardView=(CardView)findViewById(R.id.card_view_reactions) ;
        /** status list **/
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_status_load_more);
        // PlayerHelper is built for the status RecyclerView with dialog_view as its layout and is
        // handed to ShareAdapter below.
        PlayerHelper.Builder builder=new PlayerHelper.Builder(GifActivity.this);
        builder.setRecyclerView(recyclerView);
        builder.setLayout(R.layout.dialog_view);

        playerHelper=builder.build();

        statusLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter=new ShareAdapter(items,gifItems,GifActivity.this,playerHelper);
        // setHasFixedSize tells RecyclerView that changes to its items do not change its own size.
        recyclerView.setHasFixedSize(true);


        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(statusLayoutManager);

        verifiedBadge = (ImageView) findViewById(R.id.image_view_status_verified);



        gifView = (GIFView) findViewById(R.id.gif_view_image_view_activity_gif);
        backgroundImageView = (ImageView) findViewById(R.id.image_view_activity_gif_original);
        ImageView videoPlayIcon = (ImageView) findViewById(R.id.image_view_load_video_item);
        gifLoadingLayout = (RelativeLayout) findViewById(R.id.relative_layout_activity_gif_thumbnail);
        followerCountView = (TextView) findViewById(R.id.text_view_reaction_count);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_layout_reactions_loading);
        reactionButton = (LikeButton) findViewById(R.id.like_button_reaction_activity_gif);
        downloadButton = (LikeButton) findViewById(R.id.like_button_download_activity_gif);
        animatedLikeButtonThree = (LikeButton) findViewById(R.id.like_button_facebook_activity_gif);
        animatedLikeButtonFour = (LikeButton) findViewById(R.id.like_button_instagram_activity_gif);
        downloadProgressBar = (ProgressBar) findViewById(R.id.progress_bar_activity_gif);
        downloadStatusText = (TextView) findViewById(R.id.text_view_progress_activity_gif);
        overlayLayout = (RelativeLayout) findViewById(R.id.relative_layout_progress_activity_gif);
        angryButton = (LikeButton) findViewById(R.id.like_button_angry_activity_gif);
        likeButton = (LikeButton) findViewById(R.id.like_button_like_activity_gif);
        loveButton = (LikeButton) findViewById(R.id.like_button_love_activity_gif);
        sadButton = (LikeButton) findViewById(R.id.like_button_sad_activity_gif);
        wowButton = (LikeButton) findViewById(R.id.like_button_woow_activity_gif);
        hahaButton = (LikeButton) findViewById(R.id.like_button_haha_activity_gif);
        ratingCountView = (TextView) findViewById(R.id.text_view_sad_activity_gif);
        angryCount = (TextView) findViewById(R.id.text_view_angry_activity_gif);
        hahaCountView = (TextView) findViewById(R.id.text_view_haha_activity_gif);
        loveCount = (TextView) findViewById(R.id.text_view_love_activity_gif);
        likeCountView = (TextView) findViewById(R.id.text_view_like_activity_gif);
        postCountView = (TextView) findViewById(R.id.text_view_woow_activity_gif);
        commentBoxCloseButton = (ImageView) findViewById(R.id.image_view_comment_box_close);
        commentsLabel = (TextView) findViewById(R.id.text_view_comment_box_count);
        ScrollView scroll_view_main = (ScrollView) findViewById(R.id.scroll_view_main);
        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.relative_layout_main);
        animatedLikeButtonOne = (LikeButton) findViewById(R.id.like_button_whatsapp_activity_gif);
        animatedLikeButtonTwo = (LikeButton) findViewById(R.id.like_button_messenger_activity_gif);
        animatedLikeButtonFive = (LikeButton) findViewById(R.id.like_button_twitter_activity_gif);
        animatedLikeButtonNine = (LikeButton) findViewById(R.id.like_button_snapshat_activity_gif);
        animatedLikeButtonEight = (LikeButton) findViewById(R.id.like_button_hike_activity_gif);
        favoriteButton = (LikeButton) findViewById(R.id.like_button_fav_activity_gif);
        animatedLikeButtonSix = (LikeButton) findViewById(R.id.like_botton_share_activity_gif);
        subtitleView = (TextView) findViewById(R.id.text_view_activity_gif_name_user);
        gifTitleText = (TextView) findViewById(R.id.text_view_activity_gif_title);
        descriptionView = (TextView) findViewById(R.id.text_view_activity_gif_description);
        profileImageView = (CircleImageView) findViewById(R.id.circle_image_view_activity_gif_user);

        statusLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        commentCount = (TextView) findViewById(R.id.text_view_wallpaper_comments_count);

        commentSectionLayout = (RelativeLayout) findViewById(R.id.relative_layout_comment_section);
        commentEditText = (EditText) findViewById(R.id.edit_text_comment_add);
        commentAddProgress = (ProgressBar) findViewById(R.id.progress_bar_comment_add);
        commentListProgress = (ProgressBar) findViewById(R.id.progress_bar_comment_list);
        commentAddButton = (ImageView) findViewById(R.id.image_button_comment_add);
        commentsList = (RecyclerView) findViewById(R.id.recycle_view_comment);
        // The comment adapter wraps the comments list created in the constructor, which
        // loadComments fills later.
        commentAdapter=new CommentAdapter(comments,getApplication());
        commentsList.setHasFixedSize(true);
        commentsList.setAdapter(commentAdapter);
        commentsList.setLayoutManager(commentLayoutManager);
        emptyImage = (ImageView) findViewById(R.id.imageView_empty_comment);
        commentLikeButton = (LikeButton) findViewById(R.id.like_botton_comment_activity_gif);
        wallpaperCommentsLayout = (RelativeLayout) findViewById(R.id.relative_layout_wallpaper_comments);


        // The button starts disabled; CommentTextWatcher enables it once text is typed.
        commentAddButton.setEnabled(false);
        followButton = (Button) findViewById(R.id.button_follow_user_activity);
        dialogTopLayout = (RelativeLayout) findViewById(R.id.relative_layout_dialog_top);

        /** wallpaper user followed **/
        List<Post> wallpaperFollowedList = new FavoritesStorage(getApplicationContext()).getPosts();
        if (wallpaperFollowedList == null) {
            wallpaperFollowedList = new ArrayList<>();
        }

        Boolean isFollowed = false;


        // The loop scans the whole list without stopping; any entry with this post id marks the
        // post as saved.
        for (int i = 0; i < wallpaperFollowedList.size(); i++) {
            if (wallpaperFollowedList.get(i).getPostId().equals(gifId)) {
                isFollowed = true;
            }
        }

        /** is user followed **/
        if (!isFollowed) {
            // No OnLikeListener is attached yet at this point, because setupClickListeners runs
            // later, so setting the state here does not trigger toggleSavedGif.
            favoriteButton.setLiked(false);
        } else {
            favoriteButton.setLiked(true);
        }

    }

    /**
     * Sends a report and shows a blocking progress dialog until the answer arrives.
     * showReportDialog passes gifId as reportType and the typed text as reportAdditional. Both the
     * response path and the failure path dismiss the progress dialog and the report dialog. An
     * unsuccessful response shows the same no-connection toast as a network failure.
     */
    private void submitReport(int reportType, String reportAdditional, Dialog dialog) {
        final ProgressDialog progressDialog = ProgressDialog.show(GifActivity.this, null, getString(R.string.progress_login));
        ApiClient.getClient().create(ViralApi.class).addReport(reportType,reportAdditional)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        (response.isSuccessful()?Toasty.info(getApplicationContext(),getResources().getString(R.string.message_sended),Toast.LENGTH_SHORT):
                                Toasty.normal(getApplicationContext(),getString(R.string.no_connection),Toast.LENGTH_SHORT)).show();
                        progressDialog.dismiss();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        progressDialog.dismiss();
                        dialog.dismiss();
                        Toasty.normal(getApplicationContext(),getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Loads random statuses in defaultLanguage into items. Only a successful, non-empty answer
     * replaces the list; an empty answer or a failure keeps what is already shown.
     */
    private void loadStatuses() {
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<List<Post>> call = api.getRandomStatuses(defaultLanguage);
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                // isSuccessful is checked first, so body() is only read from a successful
                // response.
                if (response.isSuccessful() && response.body().size() != 0) {
                    items.clear();
                    for (int i = 0; i < response.body().size(); i++) {
                        items.add(response.body().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    // Nested scrolling is turned off so the list does not handle scroll gestures
                    // of its own inside the page.
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
            }
        });
    }

    /**
     * Asks the server whether the author is verified and whether the viewer follows them. A viewer
     * who is not logged in is sent as -1. The follow button is shown whenever the viewer is not
     * the author, and it is disabled during the call only for logged-in viewers.
     */
    private void checkFollowStatus() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        Integer loggedInUserId = -1;
        if (sessionManager.getString("LOGGED").toString().equals("TRUE")) {
            followButton.setEnabled(false);
            loggedInUserId = Integer.parseInt(sessionManager.getString("ID_USER"));
        }
        // loggedInUserId is an Integer and userId an int, so this comparison unboxes and compares
        // the id values.
        if (loggedInUserId != userId) {
            followButton.setVisibility(View.VISIBLE);
        }
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<ApiResponse> call = api.getUser(userId, loggedInUserId);
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // The answer is a list of name/value pairs. "trusted" sets the verified badge,
                // "follow" sets the button text, and other names are ignored.
                if (response.isSuccessful()) {
                    for (int i = 0; i < response.body().getValues().size(); i++) {
                        if (response.body().getValues().get(i).getName().equals("trusted")) {
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                verifiedBadge.setVisibility(View.VISIBLE);
                            } else {
                                verifiedBadge.setVisibility(View.GONE);
                            }
                        }
                        if (response.body().getValues().get(i).getName().equals("follow")) {
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                followButton.setText("UnFollow");
                            } else {
                                followButton.setText("Follow");
                            }
                        }
                    }
                }
                // The button is re-enabled whether or not the response was successful.
                followButton.setEnabled(true);
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                followButton.setEnabled(true);
            }
        });
    }

    /**
     * Fills the header, the counters and the comment section from the extras, and starts the image
     * and GIF loads. Both the original URL and the thumbnail URL are loaded into
     * backgroundImageView, with the thumbnail request issued last.
     */
    private void populateViews() {
        RequestCreator imageRequest = Picasso.with(getApplicationContext()).load(originalUrl);
        imageRequest.placeholder(R.drawable.bg_transparant);
        imageRequest.error(R.drawable.bg_transparant);
        imageRequest.into(backgroundImageView);

        RequestCreator profileImageRequest = Picasso.with(getApplicationContext()).load(userImage);
        profileImageRequest.placeholder(R.drawable.profile);
        profileImageRequest.error(R.drawable.profile);
        profileImageRequest.into(profileImageView);

        RequestCreator bgImageRequest = Picasso.with(getApplicationContext()).load(backgroundUrl);
        bgImageRequest.placeholder(R.drawable.bg_transparant);
        bgImageRequest.error(R.drawable.bg_transparant);
        bgImageRequest.into(backgroundImageView);

        gifView.setVisibility(View.VISIBLE);
        // originalUrl is loaded twice: here with a "url:" prefix for GIFView, and above as a plain
        // image.
        gifView.setGifResource("url:" + originalUrl);
        // Only success hides the thumbnail layer. On failure the thumbnail stays as the visible
        // image.
        gifView.setOnSettingGifListener(new GIFView.OnSettingGifListener() {
            @Override
            public void onFailure(GIFView view, Exception e) {
            }

            @Override
            public void onSuccess(GIFView view, Exception e) {
                gifLoadingLayout.setVisibility(View.GONE);
            }
        });

        gifTitleText.setText(title);
        // The description view is shown only for a non-empty description; otherwise it keeps the
        // visibility set in the layout.
        if (description != null && !description.equals("")) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }
        subtitleView.setText(userName);
        commentCount.setText("" + commentTotal);

        // followerCountView shows the reaction total computed in onCreate; for example, 1250 is
        // shown as "1.2k".
        followerCountView.setText(formatCount(pendingRequests));

        if (commentsEnabled) {
            commentSectionLayout.setVisibility(View.VISIBLE);
        } else {
            commentSectionLayout.setVisibility(View.GONE);
        }

        commentCount.setText("" + commentTotal);

        // The label is the count, a space and the comments string, for example "3 " followed by
        // that string.
        commentsLabel.setText(commentTotal + " " + getResources().getString(R.string.comments));

        if (commentsEnabled) {
            commentSectionLayout.setVisibility(View.VISIBLE);
        } else {
            commentSectionLayout.setVisibility(View.GONE);
        }

        likeCountView.setText(formatCount(likeTotal));
        loveCount.setText(formatCount(loveTotal));
        angryCount.setText(formatCount(angryTotal));
        hahaCountView.setText(formatCount(hahaTotal));

        postCountView.setText(formatCount(wowCount));
        ratingCountView.setText(formatCount(sadTotal));
    }

    /**
     * Opens the report dialog at the bottom of the screen without dimming the activity behind it.
     * Send passes gifId and the typed text to submitReport, which closes the dialog when the
     * server answers; Cancel closes it at once.
     */
    private void showReportDialog() {
        final Dialog dialog = new Dialog(GifActivity.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        // Gravity BOTTOM and the cleared FLAG_DIM_BEHIND only take effect once they are written
        // back with setAttributes.
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // This later call overrides the earlier setCancelable(true), so touches outside the dialog
        // do not close it; Back is handled by the key listener below.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_report);
        Button sendButton = dialog.findViewById(R.id.buttun_send_report);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final EditText feedbackText = (EditText) dialog.findViewById(R.id.edit_text_feed_back);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReport(gifId, feedbackText.getText().toString(), dialog);
            }
        });

        // Only Back is consumed: it dismisses the dialog even though it is not cancelable, and
        // every other key reaches the text box.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });

        dialog.show();
    }

    /**
     * Starts a download-and-share for the given target unless a download is already running. The
     * arguments follow DownloadTask's order: the title is used as the name part of the file, and 0
     * is the content type.
     */
    private void shareToPackage(String permission) {
        if (!adVisible) {
            // From API 11, executeOnExecutor runs the task on the thread pool instead of the
            // default serial executor.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, originalUrl, title, extension,
                        0, permission);
            } else {
                new DownloadTask().execute(originalUrl, title, extension, 0, permission);
            }
        }
    }

    /**
     * Creates the AdMob interstitial once, using the unit id in ADMIN_INTERSTITIAL_ADMOB_ID, and
     * requests an ad only when none is loaded yet.
     */
    private void loadGoogleInterstitial(){
        if(googleInterstitial == null) {
            SessionManager sessionManager = new SessionManager(GifActivity.this);
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(
                    getApplicationContext());
            googleInterstitial.setAdUnitId(sessionManager.getString("ADMIN_INTERSTITIAL_ADMOB_ID"));

        }

        if (!googleInterstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            googleInterstitial.loadAd(adRequest);
        }
    }

    /**
     * Creates the Facebook interstitial once and loads it when no ad is loaded. The listener
     * attached to each load shares lastReactionId when the ad is dismissed, so whoever shows this
     * ad must set lastReactionId.
     */
    private void loadFacebookInterstitial(){

        if(facebookInterstitial == null) {
            SessionManager sessionManager = new SessionManager(GifActivity.this);
            facebookInterstitial = new InterstitialAd(this, sessionManager.getString("ADMIN_INTERSTITIAL_FACEBOOK_ID"));
        }

        if(!facebookInterstitial.isAdLoaded()){

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    shareToApp(lastReactionId);
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            facebookInterstitial.loadAd(facebookInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        }

    }

/**
 * Adds this post to the stored favorites if it is absent, or removes it if it is present, and then
 * saves the whole list. The added post is built from the current fields, so it stores the counts
 * shown on this screen at that moment.
 */
public void toggleSavedGif(){
    FavoritesStorage postStorage = new FavoritesStorage(getApplicationContext());
    List<Post> listPost = postStorage.getPosts();
    Boolean postIsSaved = false;

    if (listPost == null) {
        listPost = new ArrayList<>();
    }

    // The loop scans the whole list; one match is enough to treat the post as saved.
    for (int i = 0; i < listPost.size(); i++) {

        if (listPost.get(i).getPostId().equals(gifId)) {
            postIsSaved = true;
        }
    }

    if (!postIsSaved) {

        // The stored entries are copied into a new list before the new post is appended and the
        // list is saved.
        ArrayList<Post> postArrayList = new ArrayList<>();

        for (int i = 0; i < listPost.size(); i++) {
            postArrayList.add(listPost.get(i));
        }

        Post post2 = new Post();
        post2.setPostId(gifId);
        post2.setTitle(title);
        post2.setDescription(description);
        post2.setDownloads(downloads);
        post2.setViews(viewCount);

        post2.setThumbnail(backgroundUrl);
        post2.setOriginal(originalUrl);
        post2.setUserId(userId);
        post2.setAuthor(userName);
        post2.setTags(tags);
        post2.setReviewed(reviewed);
        post2.setUserImage(userImage);
        post2.setCommentCount(commentTotal);
        post2.setCommentable(commentsEnabled);

        post2.setCreated(created);
        post2.setExtension(extension);
        post2.setType(shareMimeType);
        post2.setLikeCount(likeTotal);
        post2.setKind(kind);
        post2.setLoveCount(loveTotal);
        post2.setAngryCount(angryTotal);
        // The sad count is taken from sadTotal, which addSadReaction and removeSadReaction overwrite
        // with the server's count.
        post2.setSadCount(sadTotal);
        post2.setHahaCount(hahaTotal);
        post2.setWowCount(wowCount);
        postArrayList.add(post2);

        postStorage.savePosts(postArrayList);
    } else {
        // Removal keeps every entry whose id differs, so all copies of this id are dropped.
        ArrayList<Post> postArrayList = new ArrayList<>();
        for (int i = 0; i < listPost.size(); i++) {
            if (!listPost.get(i).getPostId().equals(gifId)) {
                postArrayList.add(listPost.get(i));
            }
        }

        postStorage.savePosts(postArrayList);
    }

}

    /**
     * Slides the comment panel down if it is visible and up if it is not, and reloads the comments
     * in both cases.
     */
    public void toggleBottomPanel() {

            loadComments();

            Animation animation = null;
            // The current visibility picks the direction. The listeners below change the
            // visibility at the start or end of the animation, so it always plays on a visible
            // view.
            if (wallpaperCommentsLayout.getVisibility() ==  View.VISIBLE) {
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // after the animation is complete,
                        // hide the view by setting the
                        // visibility as GONE
                        wallpaperCommentsLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }else{
                animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // make the view visible as the animation starts
                        wallpaperCommentsLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            wallpaperCommentsLayout.startAnimation(animation);
    }

    // Reports a view of this gif to the server, once per stored "<id>_view" flag
    public void recordView(){

        // The version code stays -1 if the package lookup fails, and in that case no view is
        // reported.
        int appVersion = -1;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            appVersion = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if(appVersion != -1) {
            Integer userIdCount = 0;
            String userTokenSend = "";
            SessionManager sessionManager = new SessionManager(GifActivity.this);
            boolean loggedUser = sessionManager.getString("LOGGED").toString().equals("TRUE");
            // Logged-out viewers are reported with user id 0 and no token.
            if (loggedUser) {
                userIdCount = Integer.parseInt(sessionManager.getString("ID_USER"));
                userTokenSend = sessionManager.getString("TOKEN_USER");
            }

            if(!sessionManager.getString(gifId + "_view").equals("true")) {
                // The flag is written before the request is sent, so a failed request is not
                // repeated on a later visit.
                sessionManager.putString(gifId + "_view", "true");
                ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

                String videoIdEncoded = "";
                try {
                    // The id is passed through VideoActivity.encodeBase64 after a fixed offset is
                    // added to gifId.
                    videoIdEncoded = VideoActivity.encodeBase64("" + (55463938 + gifId));
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                }

                viralApi.addStatusView( appVersion , videoIdEncoded , userIdCount, userTokenSend).enqueue(new Callback<Integer>() {
                    @Override
                    public void onResponse(Call<Integer> call, Response<Integer> response) {

                    }

                    @Override
                    public void onFailure(Call<Integer> call, Throwable t) {

                    }
                });
            }
        }
    }

    /**
     * Deletes this viewer's like and shows the like count the server returns. pendingRequests
     * drops before the call and stays lowered if the call fails. The stored reaction and the
     * highlights are left to the caller.
     */
    public void removeLikeReaction(final Integer action){
        pendingRequests--;
        ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

        loadingLayout.setVisibility(View.VISIBLE);
        Call<Integer> call = viralApi.deleteVideoLike(
                action );

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                // A non-successful response keeps the old count; loadingLayout is hidden in every
                // case.
                if(response.isSuccessful()){
                    likeTotal = response.body();
                    likeCountView.setText(formatCount(likeTotal));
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
     * Replaces any stored reaction with sad. For example, with 5 likes and 2 sads the total is 7.
     * If "like" is stored, handleReaction calls removeLikeReaction, which lowers the total to 6,
     * and the increment here brings it back to 7. The total is redrawn when selectReaction runs on
     * success.
     */
    public void addSadReaction(final Integer action){

        // savedValue is the reaction that was stored before this tap.
        final String savedValue = sessionManager.getString("reaction_"+action);

        handleReaction(savedValue);
        loadingLayout.setVisibility(View.VISIBLE);
        // The counter goes up before the request and is not changed by its result. removeLikeReaction
        // and removeSadReaction lower it.
        pendingRequests++;

            ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

            Call<Integer> call = viralApi.addVideoSad(action);

            call.enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {

                    if (response.isSuccessful()) {

                        // The server's count replaces the local value instead of adding one to it.
                        sadTotal = response.body();
                        ratingCountView.setText(formatCount(sadTotal));
                        // Only after a successful response does selectReaction highlight sad and
                        // store it as this post's reaction.
                        selectReaction("sad");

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
     * This mirrors addSadReaction: it removes the sad reaction on the server and shows the sad count
     * that the server returns.
     */
    public void removeSadReaction(Integer action){
        // As in the other remove methods, the total is lowered before the call and not restored if
        // the call fails.
        pendingRequests--;
        loadingLayout.setVisibility(View.VISIBLE);
        ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

        Call<Integer> call = viralApi.deleteVideoSad(
                action );

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                if(response.isSuccessful()){
                    sadTotal = response.body();
                    ratingCountView.setText(formatCount(sadTotal));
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
     * Appends this GIF to the stored history unless an entry with the same post id exists. The
     * list is rebuilt and saved in full. Some Post fields take fields of different names (views
     * from viewCount, sadCount from sadTotal, hahaCount from hahaTotal).
     */
    public void saveHistory(String str) {
        HistoryStore store = new HistoryStore(getApplicationContext());
        List<Post> posts = store.getHistory();
        Boolean bool = false;
        if (posts == null) {
            posts = new ArrayList<>();
        }
        for (int i = 0; i < posts.size(); i++) {
            // The loop scans the whole history; any entry with this id prevents a second copy.
            if (posts.get(i).getPostId().equals(this.gifId)) {
                bool = true;
            }
        }
        if (!bool) {
            // The stored entries are copied into a new list, the new snapshot is appended, and the
            // whole list is saved.
            List<Post> singletonList = new ArrayList<>();
            for (int i2 = 0; i2 < posts.size(); i2++) {
                singletonList.add(posts.get(i2));
            }
            Post post = new Post();
            post.setPostId(this.gifId);
            post.setTitle(this.title);
            post.setDescription(this.description);
            post.setDownloads(this.downloads);
            post.setViews(this.viewCount);
            post.setThumbnail(this.backgroundUrl);
            post.setOriginal(this.originalUrl);
            post.setAuthor(this.userName);
            post.setUserId(this.userId);
            post.setTags(this.tags);
            post.setReviewed(this.reviewed);
            post.setUserImage(this.userImage);
            post.setCommentCount(this.commentTotal);
            post.setCommentable(this.commentsEnabled);
            post.setCreated(this.created);
            post.setExtension(this.extension);
            post.setType(this.shareMimeType);
            post.setKind(this.kind);
            post.setLikeCount(this.likeTotal);
            post.setLoveCount(this.loveTotal);
            post.setAngryCount(this.angryTotal);
            post.setSadCount(this.sadTotal);
            post.setHahaCount(this.hahaTotal);
            post.setWowCount(this.wowCount);
            // summary holds the string passed in; onPostExecute passes the downloaded file path.
            post.setSummary(str);
            singletonList.add(post);
            store.saveAll(singletonList);
        }
    }

    public void fetchLanguages() {
        ViralApi apiInterface = ApiClient.getClient().create(ViralApi.class);
        apiInterface.getAllLanguages().enqueue(new retrofit2.Callback<List<LocalizedImage>>() {
            @Override
            public void onResponse(retrofit2.Call<List<LocalizedImage>> call, retrofit2.Response<List<LocalizedImage>> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<List<LocalizedImage>> call, Throwable th) {
            }
        });
    }

    /**
     * Deletes the haha reaction and shows the haha count the server returns. Like the other remove
     * methods, it lowers pendingRequests at once.
     */
    public void removeHahaReaction(Integer postId) {
        this.pendingRequests--;

        ViralApi apiInterface = ApiClient.getClient().create(ViralApi.class);
        loadingLayout.setVisibility(View.VISIBLE);
        apiInterface.deleteVideoHaha(postId).enqueue(new retrofit2.Callback<Integer>() {
            @Override
            public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    hahaTotal = response.body();
                    hahaCountView.setText(formatCount(hahaTotal));
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(retrofit2.Call<Integer> call, Throwable th) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs the share for postId, sometimes after an interstitial. Subscribers and unknown ad types
     * share at once. For ADMOB, FACEBOOK and BOTH, the counter ADMOB_INTERSTITIAL_COUNT_CLICKS
     * lets a number of taps equal to ADMIN_INTERSTITIAL_CLICKS share without an ad. For example,
     * with a limit of 2 and the counter at 0, taps one and two share and raise the counter to 2,
     * and tap three shows an ad if one is loaded and resets the counter to 0.
     */
    public void showInterstitialAndContinue(Integer postId) {
        SessionManager sessionManager = new SessionManager(this);
        if(!isSubscribed()) {
            if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
                // Starts a load if no ad is loaded, so an ad may be ready on a later tap.
                loadGoogleInterstitial();
                if (sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS")) {
                    shareToApp(postId);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 1 + sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"));
                } else if (googleInterstitial.isLoaded()) {
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                    googleInterstitial.show();
                    // For this path the share runs in onAdClosed, after the ad closes, and a new
                    // ad is requested there.
                    googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Any failure code other than 3 shows a toast and leaves the screen
                            // through onBackPressed.
                            if (loadAdError.getCode() != 3) {
                                Toasty.normal(getApplicationContext(), "Ads Blocked - Let's try again later", Toast.LENGTH_SHORT).show();
                                GifActivity.this.onBackPressed();
                            }
                        }
                        @Override
                        public void onAdClosed() {
                            loadGoogleInterstitial();
                            shareToApp(postId);
                        }
                    });
                } else {
                    // With no loaded ad, the share goes ahead and the counter is not reset, so the
                    // next tap tries for an ad again.
                    shareToApp(postId);
                }
            }

            else if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")){
                loadFacebookInterstitial();
                // The Facebook path reads and writes the same ADMOB_INTERSTITIAL_COUNT_CLICKS
                // counter as the AdMob path.
                if (sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS")) {
                    shareToApp(postId);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 1 + sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"));

                } else {
                    if (facebookInterstitial.isAdLoaded()) {
                        sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                        facebookInterstitial.show();
                        // The share waits for onInterstitialDismissed, which reads lastReactionId.
                        lastReactionId = postId;
                    } else {
                        shareToApp(postId);
                    }
                }
            } else if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("BOTH")) {
                loadGoogleInterstitial();
                loadFacebookInterstitial();
                if (sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS")) {
                    shareToApp(postId);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 1 + sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"));

                }else{
                    // Alternates between the AdMob and the Facebook interstitial
                    if(sessionManager.getString("AD_INTERSTITIAL_SHOW_TYPE").equals("ADMOB")) {
                        // AD_INTERSTITIAL_SHOW_TYPE flips only when an ad is actually shown. Any
                        // stored value other than "ADMOB" takes the Facebook branch.
                        if (googleInterstitial.isLoaded()) {
                            sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                            sessionManager.putString("AD_INTERSTITIAL_SHOW_TYPE", "FACEBOOK");
                            googleInterstitial.show();
                            googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                                    if (loadAdError.getCode() != 3) {
                                        Toasty.normal(getApplicationContext(), "Ads Blocked - Let's try again later", Toast.LENGTH_SHORT).show();
                                        GifActivity.this.onBackPressed();
                                    }
                                }

                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    // In BOTH mode the share runs after the AdMob ad closes, and
                                    // the Facebook ad is loaded for its coming turn.
                                    shareToApp(postId);
                                    loadFacebookInterstitial();
                                }
                            });
                        }else{
                            // With no AdMob ad ready, the share goes ahead and the Facebook ad is
                            // loaded, but the turn stays with AdMob.
                            shareToApp(postId);
                            loadFacebookInterstitial();

                        }
                    }else{
                        // On Facebook's turn, a shown ad hands the next turn to AdMob and leaves
                        // the share to onInterstitialDismissed. With no ad ready, the share runs
                        // at once.
                        if (facebookInterstitial.isAdLoaded()) {
                            sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                            sessionManager.putString("AD_INTERSTITIAL_SHOW_TYPE", "ADMOB");
                            facebookInterstitial.show();
                            lastReactionId = postId;

                        }else{
                            shareToApp(postId);

                        }
                    }
                }
            } else {
                // Any other ADMIN_INTERSTITIAL_TYPE value shares with no ad.
                shareToApp(postId);
            }
        }else{
            shareToApp(postId);
        }
    }

    /**
     * Deletes the angry reaction and shows the angry count the server returns in angryCount.
     */
    public void removeAngryReaction(Integer id) {
        // When this is reached through addHahaReaction, it runs before that method's increment. The
        // decrement happens at once, not when the delete completes.
        pendingRequests--;
        ViralApi api = ApiClient
                .getClient()
                .create(ViralApi.class);

        loadingLayout.setVisibility(View.VISIBLE);

        api.deleteVideoAngry(id).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {

                    angryTotal = response.body();
                    angryCount.setText(formatCount(angryTotal));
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
     * Adds an AdMob banner to the adView container, using the unit id in ADMIN_BANNER_ADMOB_ID,
     * and makes it visible once it has loaded.
     */
    public void loadBannerAd(){
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        LinearLayout adContainer = findViewById(R.id.adView);
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.t6BHbL);
        adView.setAdUnitId(sessionManager.getString("ADMIN_BANNER_ADMOB_ID"));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The view is made visible only in onAdLoaded; a failed load leaves its visibility
                // unchanged.
                adView.setVisibility(View.VISIBLE);
            }
        });

    }

    // Hands the stored reaction of this gif to the matching handler
    public void handleReaction(String reaction){

        // Values that match no branch, such as "none", make no call, so the first reaction on a
        // post deletes nothing.
        if (reaction.equals("like")) {
                removeLikeReaction(gifId);
        } else if (reaction.equals("woow")) {
                removeWowReaction(gifId);
        } else if (reaction.equals("love")) {
                removeLoveReaction(gifId);
        } else if (reaction.equals("angry")) {
                removeAngryReaction(gifId);
            } else if (reaction.equals("sad")) {
                removeSadReaction(gifId);
            } else if (reaction.equals("haha")) {
                removeHahaReaction(gifId);
            }


    }

    /**
     * Sets the bar and the caption. For example, 40 gives the downloading string followed by " 40
     * %".
     */
    public void updateDownloadProgress(int progress) {

        downloadProgressBar.setProgress(progress);

        downloadStatusText.setText(getResources().getString(R.string.downloading) + " " + progress + " %");

    }

    /**
     * Loads a Facebook native banner unless SUBSCRIBED is "TRUE". The listener fills the layout
     * only for the ad held in nativeBannerAd.
     */
    public void loadNativeBannerAd() {

        SessionManager sessionManager = new SessionManager(getApplicationContext());

        if(sessionManager.getString("SUBSCRIBED").equals("TRUE")){
            return;
        }

        nativeBannerAd = new NativeBannerAd(this, sessionManager.getString("ADMIN_NATIVE_BANNER_FACEBOOK_ID"));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

                // Native ad finished downloading all assets
                String tag = TAG;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                String tag = TAG;
                String message = "Native ad failed to load: " + adError.getErrorMessage();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    // Returns when the field is null or the callback comes from a different ad
                    // object, so a stale callback cannot fill the layout.
                    return;
                }
                // Inflate Native Ad into Container
                populateNativeBannerAd(nativeBannerAd);
                String tag = TAG;
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                String tag = TAG;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                String tag = TAG;
            }


        };

        // load the ad
        nativeBannerAd.loadAd(
                nativeBannerAd
                        .buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());
    }

    public void addHahaReaction(Integer id) {
        loadingLayout.setVisibility(View.VISIBLE);
        // The stored reaction is handled first. An "angry" or "woow" handler decrements
        // pendingRequests, so the counter drops for the old reaction before the increment below
        // raises it for this one.
        handleReaction(sessionManager.getString("reaction_" + id));

        pendingRequests++;
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = api.addVideoHaha(id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    hahaTotal = response.body();
                    hahaCountView.setText(formatCount(hahaTotal));
                    // Only a successful response stores "haha" as the reaction and highlights it.
                    selectReaction("haha");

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
     * Turns a share code into the target string handed to shareToPackage. Codes 90001 to 90005,
     * 90008 and 90009 name app packages, 90006 means the system chooser, and 90007 means download
     * only. Any other code returns without doing anything.
     */
    public void shareToApp(Integer shareTypeCode) {
        String type = null;
        switch (shareTypeCode) {

            case 90001:
                type = "com.whatsapp";
                break;
            case 90002:
                type = "com.facebook.orca";
                break;
            case 90003:
                type = "com.facebook.katana";
                break;
            case 90004:
                type = "com.instagram.android";
                break;
            case 90005:
                type = "com.twitter.android";
                break;
            case 90009:
                type = "com.snapchat.android";
                break;
            case 90008:
                type = "com.bsb.hike";
                break;
            case 90006:
                type = "com.android.all";
                break;
            case 90007:
                type = "com.android.download";
                break;
            default:
                return;
        }
        // For example, 90007 leads to a download whose onPostExecute only shows the downloaded
        // toast.
        shareToPackage(type);

    }

    /**
     * This mirrors removeAngryReaction for the "woow" count, which is shown in postCountView.
     */
    public void removeWowReaction(Integer id){
        pendingRequests--;
        Call<Integer> call = ApiClient.getClient()
                .create(ViralApi.class)
                .deleteVideoWoow(id);

        loadingLayout.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {

                    wowCount = response.body();
                    postCountView.setText(formatCount(wowCount));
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
     * Fetches this post's comments and replaces the list. On success, the count shown becomes the
     * number of comments returned, and an empty list shows the empty image. On an error response
     * or a failure the old list stays and is shown again.
     */
    public void loadComments() {
        commentListProgress.setVisibility(View.VISIBLE);
        commentsList.setVisibility(View.GONE);
        emptyImage.setVisibility(View.GONE);


        Call<List<Comment>> call = ApiClient.getClient()
                .create(ViralApi.class)
                .getComments(gifId);

        call.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
                if (response.isSuccessful()) {

                    GifActivity.this.comments.clear();

                    // The length of the server's list overrides commentTotal, even when it differs
                    // from the extra.
                    commentTotal = response.body().size();
                    commentCount.setText(commentTotal + "");
                    commentsLabel.setText(commentTotal + " " + getResources().getString(R.string.comments));

                    if (response.body().size() != 0) {


                        for(int i = 0; i < response.body().size(); i++) {
                            GifActivity.this.comments.add(response.body().get(i));
                        }

                        commentAdapter.refresh();
                        commentListProgress.setVisibility(View.GONE);
                        commentsList.setVisibility(View.VISIBLE);
                        emptyImage.setVisibility(View.GONE);

                    } else {
                        commentListProgress.setVisibility(View.GONE);
                        commentsList.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    }
                } else {
                    commentListProgress.setVisibility(View.GONE);
                    commentsList.setVisibility(View.VISIBLE);
                }
                // Nested scrolling is turned off after any response, so the list does not handle
                // scroll gestures of its own.
                commentsList.setNestedScrollingEnabled(false);
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {
                commentListProgress.setVisibility(View.GONE);
                commentsList.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * On API 23 and later, a missing WRITE_EXTERNAL_STORAGE grant sends the user to
     * PermissionActivity and finishes this screen. finish() does not end onCreate early, so the
     * rest of onCreate still runs.
     */
    public void checkStoragePermission(){
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ActivityCompat.checkSelfPermission(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {

                startActivity(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)
                        ? new Intent(getApplicationContext(), PermissionActivity.class)
                        : new Intent(getApplicationContext(), PermissionActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                finish();
            }
        }
    }

    /**
     * Adds a Facebook banner of size BANNER_HEIGHT_90 to the adView container, using the id in
     * ADMIN_BANNER_FACEBOOK_ID, and loads it.
     */
    public void loadFacebookBannerAd() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        LinearLayout adContainer = findViewById(R.id.adView);
        AdView adView;
        adView = new AdView(this, sessionManager.getString("ADMIN_BANNER_FACEBOOK_ID"), AdSize.BANNER_HEIGHT_90);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * True only when session key SUBSCRIBED is exactly "TRUE". The ad loaders and the interstitial
     * gate check it.
     */
    public boolean isSubscribed() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        return sessionManager.getString("SUBSCRIBED").equals("TRUE");
    }

    /**
     * Follows the same steps as the other add methods: undo the stored reaction, raise
     * pendingRequests, post the like, and on success show the returned count and store "like".
     */
    public void addLikeReaction(Integer choice) {
        String liked = sessionManager.getString("reaction_" + choice);
        handleReaction(liked);
        pendingRequests++;
        loadingLayout.setVisibility(View.VISIBLE);
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = api.addVideoLike(choice);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    likeTotal = response.body();
                    likeCountView.setText(formatCount(likeTotal));
                    selectReaction("like");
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
     * Toggles following the author for a logged-in viewer and otherwise opens LoginActivity. The
     * server's code picks the label: 200 shows UnFollow and 202 shows Follow. Any other code, or
     * an error response, leaves the loading text in place while the button is re-enabled.
     */
    public void refreshFollowButton() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        if (sessionManager.getString("LOGGED").toString().equals("TRUE")) {
            followButton.setText(getResources().getString(R.string.loading));
            followButton.setEnabled(false);

            String from = sessionManager.getString("ID_USER");
            String token = sessionManager.getString("TOKEN_USER");

            final ViralApi api = ApiClient.getClient().create(ViralApi.class);
            // The viewer id is parsed from ID_USER and sent with TOKEN_USER.
            Call<ApiResponse> call = api.followUser(userId, Integer.parseInt(from), token);
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getCode().equals(200)) {
                            followButton.setText("UnFollow");
                        } else if (response.body().getCode().equals(202)) {
                            followButton.setText("Follow");
                        }
                    }
                    followButton.setEnabled(true);

                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    followButton.setEnabled(true);
                }
            });
        } else {
            Intent intent = new Intent(GifActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Posts the typed comment for a logged-in viewer and otherwise opens LoginActivity. The text
     * is sent as Base64 of its UTF-8 bytes. The send button is replaced by a spinner until the
     * call returns.
     */
    public void postComment() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        if (sessionManager.getString("LOGGED").toString().equals("TRUE")) {
            String commentBase64 = "";
            try {
                byte[] commentMessage = commentEditText.getText().toString().getBytes("UTF-8");
                commentBase64 = android.util.Base64.encodeToString(commentMessage, android.util.Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 is not supported, the raw text is sent instead.
                commentBase64 = commentEditText.getText().toString();
                e.printStackTrace();
            }

            commentAddProgress.setVisibility(View.VISIBLE);
            commentAddButton.setVisibility(View.GONE);

            final ViralApi api = ApiClient.getClient().create(ViralApi.class);
            Call<ApiResponse> call = api.addComment(sessionManager.getString("ID_USER").toString(), gifId, commentBase64);
            call.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        // getCode() returns an object elsewhere compared with equals, so == 200
                        // unboxes it and compares the values.
                        if (response.body().getCode() == 200) {
                            commentTotal++;
                            commentCount.setText("" + commentTotal);
                            commentsLabel.setText(commentCount.getText() + " " + getResources().getString(R.string.comments));

                            commentsList.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.GONE);

                            Toasty.success(GifActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            commentEditText.setText("");
                            String commentId = "";
                            String commentContent = "";
                            String commentUser = "";
                            String commentImage = "";
                            String commentTrusted = "false";

                            // The new comment is built from the name/value pairs in the answer. A
                            // missing "trusted" pair leaves it as "false", and created is set to
                            // the now_time string.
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

                            Comment post = new Comment();
                            post.acceptCount(Integer.parseInt(commentId));
                            post.setUser(commentUser);
                            post.setContent(commentContent);
                            post.setImage(commentImage);
                            post.setEnabled(Boolean.TRUE);
                            post.setTrusted(commentTrusted);
                            post.setCreated(getResources().getString(R.string.now_time));
                            comments.add(post);
                            commentAdapter.notifyDataSetChanged();

                        } else {
                            Toasty.error(GifActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Scrolls to the last item, where an appended comment sits, after both success
                    // and error codes.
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
            Intent intent = new Intent(GifActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    // Clears the stored reaction, then posts an angry reaction and shows the returned count
    public void addAngryReaction(Integer v){
        handleReaction(sessionManager.getString("reaction_" + v));
        loadingLayout.setVisibility(View.VISIBLE);
        // As in the other add methods, the total rises before the server answers.
        pendingRequests++;

        ApiClient.getClient().create(ViralApi.class).addVideoAngry(v).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    angryTotal = response.body();
                    angryCount.setText(formatCount(angryTotal));
                    selectReaction("angry");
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
     * Clears all six counters and buttons, then highlights the one named and stores it under
     * "reaction_<gifId>". Values with no branch, such as "none", leave everything cleared and
     * store nothing. Last, it redraws followerCountView from pendingRequests.
     */
    public void selectReaction(String reaction) {


        likeCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        loveCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        angryCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        ratingCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        hahaCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        postCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));

        likeCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        postCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        loveCount.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        ratingCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        angryCount.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        hahaCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));



        // Every button is reset before one is set, so at most one reaction button shows as liked.
        likeButton.setLiked(false);

        loveButton.setLiked(false);
        angryButton.setLiked(false);
        hahaButton.setLiked(false);
        sadButton.setLiked(false);
        wowButton.setLiked(false);


        if (reaction.equals("like")){
            sessionManager.putString("reaction_"+gifId, "like");
            likeCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            likeCountView.setTextColor(getResources().getColor(R.color.white));
            likeButton.setLiked(true);

        }else if (reaction.equals("woow")){
            sessionManager.putString("reaction_"+gifId, "woow");
            postCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            postCountView.setTextColor(getResources().getColor(R.color.white));
            wowButton.setLiked(true);

        }else if (reaction.equals("love")){
            sessionManager.putString("reaction_"+gifId, "love");
            loveCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            loveCount.setTextColor(getResources().getColor(R.color.white));
            loveButton.setLiked(true);

        }else if (reaction.equals("angry")){
            sessionManager.putString("reaction_"+gifId, "angry");
            angryCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            angryCount.setTextColor(getResources().getColor(R.color.white));
            angryButton.setLiked(true);

        }else if (reaction.equals("sad")){
            sessionManager.putString("reaction_"+gifId, "sad");
            ratingCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            ratingCountView.setTextColor(getResources().getColor(R.color.white));
            sadButton.setLiked(true);

        }else if (reaction.equals("haha")){
            sessionManager.putString("reaction_"+gifId, "haha");
            hahaCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            hahaCountView.setTextColor(getResources().getColor(R.color.white));
            hahaButton.setLiked(true);

        }

        // The total is redrawn only here, so the view follows pendingRequests only when
        // selectReaction runs.
        followerCountView.setText(formatCount(pendingRequests));
    }

    // Reports a share to the server only once per item
    public void shareGif(Integer id) {

        // This local sessionManager and userId hide the fields of the same names.
        SessionManager sessionManager = new SessionManager(this);
        int userId = 0;
        String token = "";

        // Logged-out shares are sent with user id 0 and no token.
        if (sessionManager.getString("LOGGED").toString().equals("TRUE")) {
            userId = Integer.parseInt(sessionManager.getString("ID_USER"));
            token = sessionManager.getString("TOKEN_USER");

        }

        String keyShare = id + "_share";

        if (!sessionManager.getString(keyShare).equals("true")){

            // The "<id>_share" flag is written before the request, so a failed request is not sent
            // again.
            sessionManager.putString(keyShare, "true");


            ApiClient.getClient().create(ViralApi.class).addStatusShare(id, userId, token).enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {


                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {

                }
            });
        }

    }

    /**
     * When from is set, back opens MainActivity and finishes this screen instead of returning to
     * the previous one; otherwise the default back runs. Both cases use the back animations.
     */
    @Override
    public void onBackPressed() {
        if (from != null) {
            startActivity(new Intent(GifActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            finish();

        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        }

    }

    /**
     * Copies the extras into fields, preloads the interstitials, then binds the views and starts
     * the loads. The order matters: initViews reads gifId, setupClickListeners and populateViews
     * use the bound views, and selectReaction needs both the views and sessionManager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        checkStoragePermission();
        fetchLanguages();
        // Each field below is read from the extras. Keys that are absent give null for strings and
        // 0 or false for primitives.
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        gifId = bundle.getInt("id");
        title = bundle.getString("title");
        description = bundle.getString("description");
        backgroundUrl = bundle.getString("thumbnail");
        userId = bundle.getInt("userid");
        userName = bundle.getString("user");
        userImage = bundle.getString("userimage");
        shareMimeType = bundle.getString("type");
        originalUrl = bundle.getString("original");
        extension = bundle.getString("extension");
        commentsEnabled = bundle.getBoolean("comment");
        downloads = bundle.getInt("downloads");
        viewCount = bundle.getInt("views");
        tags = bundle.getString("tags");
        reviewed = bundle.getBoolean("review");
        // Some fields are named apart from their extras: viewCount holds "views", sadTotal holds
        // "sad" and hahaTotal holds "haha".
        commentTotal = bundle.getInt("comments");
        created = bundle.getString("created");
        localPath = bundle.getString("local");
        wowCount = bundle.getInt("woow");
        likeTotal = bundle.getInt("like");
        loveTotal = bundle.getInt("love");
        angryTotal = bundle.getInt("angry");
        sadTotal = bundle.getInt("sad");
        hahaTotal = bundle.getInt("haha");
        kind = bundle.getString("kind");

        // Assigned before the listeners are attached, so the reaction handlers and selectReaction
        // can use it.
        sessionManager = new SessionManager(getApplicationContext());

        defaultLanguage = sessionManager.getString("LANGUAGE_DEFAULT");


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // The reaction total starts as the sum of the six counts. For example, 3 likes, 1 love and
        // 2 haha give 6.
        pendingRequests = hahaTotal + likeTotal + loveTotal + wowCount + sadTotal + angryTotal;
        // Interstitials are loaded early so that one may be ready by the first share tap.
        if (!isSubscribed()) {
            if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
                loadGoogleInterstitial();
            } else if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")) {
                loadFacebookInterstitial();
            } else if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("BOTH")) {
                loadGoogleInterstitial();
                loadFacebookInterstitial();
            }
        }
        initViews();
        setupClickListeners();
        populateViews();


        checkFollowStatus();
        // Restores the stored reaction for this post and highlights its counter. It runs after
        // initViews because it touches the counter views.
        selectReaction(sessionManager.getString("reaction_" + gifId));
        loadStatuses();

        loadNativeBannerAd();
        loadBannerAds();
        recordView();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up behaves like back: it opens MainActivity when from is set and otherwise runs the
            // default back.
            case android.R.id.home:
                if (from != null) {
                    startActivity(new Intent(GifActivity.this, MainActivity.class));
                    overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                    finish();

                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grant is checked again on every resume, so a grant that is missing on return also
        // leads to PermissionActivity.
        checkStoragePermission();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Loads one banner for non-subscribers, chosen by ADMIN_BANNER_TYPE. For BOTH,
     * Banner_Ads_display records the last network used. A stored FACEBOOK loads AdMob and stores
     * ADMOB, and any other value loads Facebook and stores FACEBOOK.
     */
    public void loadBannerAds() {

        if (!isSubscribed()) {
            final SessionManager sessionManager = new SessionManager(getApplicationContext());

            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                loadFacebookBannerAd();
            }

            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                loadBannerAd();
            }

            // "BOTH" alternates between the two networks on each call
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {
                if (sessionManager.getString("Banner_Ads_display").equals("FACEBOOK")) {
                    sessionManager.putString("Banner_Ads_display", "ADMOB");
                    loadBannerAd();
                } else {
                    sessionManager.putString("Banner_Ads_display", "FACEBOOK");
                    loadFacebookBannerAd();
                }
            }


        }


    }

    /**
     * pendingRequests drops at once and is not restored if the request fails. loadingLayout stays
     * visible while the call is in flight and is hidden on success, error response and failure
     * alike.
     */
    public void removeLoveReaction(Integer id) {
        pendingRequests--;
        loadingLayout.setVisibility(View.VISIBLE);
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.deleteVideoLove(id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // This updates the same loveTotal and loveCount pair as addLoveReaction, so
                    // the server's returned count replaces the local value.
                    loveTotal = response.body();
                    loveCount.setText(formatCount(loveTotal));
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * handleReaction gets this id's stored reaction before the new one is sent. pendingRequests rises
     * before the server answers, whatever the result.
     */
    public void addWowReaction(Integer id) {
        loadingLayout.setVisibility(View.VISIBLE);
        handleReaction(sessionManager.getString("reaction_" + id));
        pendingRequests++;
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.addVideoWoow(id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // Unlike the love and remove paths, this writes wowCount and postCountView.
                    wowCount = response.body();
                    postCountView.setText(formatCount((wowCount)));
                    selectReaction("woow");
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Replaces the stored reaction with love. The love count from the server is shown, and "love"
     * is stored, only on success.
     */
    public void addLoveReaction(Integer id) {
        handleReaction(sessionManager.getString("reaction_" + id));
        loadingLayout.setVisibility(View.VISIBLE);
        pendingRequests++;
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.addVideoLove(id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    loveTotal = response.body();
                    loveCount.setText(formatCount(loveTotal));
                    selectReaction("love");
                }
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Shows or hides the download overlay and sets adVisible, which shareToPackage checks before
     * it starts another download.
     */
    public void setAdVisible(Boolean isAdVisible) {
        overlayLayout.setVisibility(isAdVisible ? View.VISIBLE : View.GONE);
        adVisible = isAdVisible;
    }


    /**
     * Expected args are the source URL, content id, file extension, an int content type, and the
     * share target package, in that order. The result is always null, and the outcome is passed
     * through downloadedFilePath.
     *
     * Background task that reports progress as percentage strings. onProgressUpdate runs on the UI
     * thread, so it can touch views.
     */
    class DownloadTask extends AsyncTask<Object, String, String> {

        /**
         * The last percentage drawn; onProgressUpdate redraws only when a new value differs from
         * it.
         */
        private String lastProgress = "-100";
        // package name of the share target chosen by the user
        private String downloadPath;
        private boolean keepRunning = true;

        @Override
        protected String doInBackground(Object... args) {

            // Read once; it picks the target folder and the scan method used below.
            int currentapiVersion = android.os.Build.VERSION.SDK_INT;

            try {
                URL url = new URL((String) args[0]);
                String contentId = (String) args[1];
                String contentFormatURL = (String) args[2];
                int contentType = (int) args[3];

                downloadPath = (String) args[4];

                URLConnection connection = url.openConnection();
                // Asking for an unencoded body keeps getContentLength in step with the bytes read.
                connection.setRequestProperty("Accept-Encoding", "identity");
                connection.connect();
                // getting file length
                int lenghtOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                // Files go to an app folder at the external storage root. From API 30 (R) they go
                // to this app's own Downloads folder instead.
                String toDirectory = Environment.getExternalStorageDirectory().toString() + "/MalaysianViral/";


                if (currentapiVersion >= android.os.Build.VERSION_CODES.R) {
                    toDirectory = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).toString() + "/";
                }

                // mkdirs also creates any missing parent folders.
                if (!isExistingDirectory(toDirectory)) {
                    File makeDir = new File(toDirectory);
                    makeDir.mkdirs();
                    makeDir.mkdir();
                }

                // The file name is the content id with "/" turned into "_", then gifId, then
                // the format. For example, "a/b", 3 and "gif" give "a_b_3.gif". An existing file
                // with that name is reused without downloading again.
                File downloadFile = new File(toDirectory + contentId.toString().replace("/", "_") + "_" + gifId + "." + contentFormatURL);
                if (!downloadFile.exists()) {

                    // Output stream to write file
                    OutputStream output = new FileOutputStream(downloadFile + ".part");

                    byte data[] = new byte[1024];

                    long total = 0;

                    while (true) {
                        int count = input.read(data);
                        if (count == -1) {
                            break;
                        }
                        total += count;
                        // Percent of the reported length; for example, 512 of 2048 bytes gives 25.
                        // A reported length of 0 makes this division throw, and the outer catch
                        // then ends the task without setting downloadedFilePath.
                        int adsProgress = (int) ((total * 100) / lenghtOfFile);
                        publishProgress("" + adsProgress);


                        // writing data to file
                        output.write(data, 0, count);
                    }

                    // flushing output
                    output.flush();
                    // closing streams
                    output.close();
                    input.close();
                    // Only a whole file takes the name that later downloads reuse.
                    new File(downloadFile + ".part").renameTo(downloadFile);
                }

                // The media scanner is asked to index the final file so that it shows up in media
                // apps.
                MediaScannerConnection.scanFile(getApplicationContext(), new String[]{toDirectory + contentId.toString().replace("/", "_") + "_" + gifId + "." + contentFormatURL}, null, new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                    }
                });


                Intent mediaScanIntent = null;
                // From API 19 (KitKat) a scan intent for this one file is broadcast. Older
                // versions broadcast MEDIA_MOUNTED for the whole external storage.
                if (currentapiVersion >= android.os.Build.VERSION_CODES.KITKAT) {

                    mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    File f = new File(toDirectory + contentId.toString().replace("/", "_") + "_" + gifId + "." + contentFormatURL);

                    Uri contentUri = Uri.fromFile(f);
                    mediaScanIntent.setData(contentUri);
                } else {
                    mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED,
                            Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                }
                sendBroadcast(mediaScanIntent);

                // Set only after the download and scan steps have run; an exception above leaves
                // it as it was.
                downloadedFilePath = toDirectory + contentId.toString().replace("/", "_") + "_" + gifId + "." + contentFormatURL;



            } catch (Exception e) {
            }

            return null;
        }

        /**
         * Wraps the file in a FileProvider content URI under the "<package>.provider" authority
         * and lets the user pick any app that accepts ACTION_SEND. FLAG_GRANT_READ_URI_PERMISSION
         * lets the chosen app read that URI.
         */
        public void shareWithChooser(String sharePath) {
            String copiedFileName = getApplicationContext().getPackageName() + ".provider";
            Uri declaredFileUri = FileProvider.getUriForFile(GifActivity.this, copiedFileName, new File(sharePath));

            Intent wppIntent = new Intent();
            wppIntent.setAction(Intent.ACTION_SEND);
            wppIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            wppIntent.putExtra(Intent.EXTRA_STREAM, declaredFileUri);
            wppIntent.setType(shareMimeType);

            wppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(Intent.createChooser(wppIntent, getResources().getString(R.string.share_via) + " " + getResources().getString(R.string.app_name)));
            } catch (ActivityNotFoundException ex) {
                Toasty.error(getApplicationContext(), getResources().getString(R.string.app_not_installed), Toast.LENGTH_SHORT, true).show();
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            keepRunning = false;
        }

        /**
         * Shows the overlay before any work starts, which also blocks further shares through
         * adVisible.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setAdVisible(Boolean.TRUE);
        }

        @Override
        protected void onPostExecute(String unused) {
            // The overlay is hidden first, whatever the outcome.
            setAdVisible(Boolean.FALSE);
            // With no fresh download, the task falls back to localPath, and shows an error
            // only when both paths are null.
            if (downloadedFilePath == null) {
                if(localPath == null) {
                    try {
                        Toasty.error(App.getContext(), getResources().getString(R.string.download_failed), Toast.LENGTH_SHORT, true).show();
                    }catch (Exception ex){}
                    return;
                }else {
                    // Each target string maps to one share method. "com.android.download" only
                    // shows a toast, because the file is already saved.
                    switch (downloadPath) {
                        case "com.whatsapp":
                            shareToWhatsApp(localPath);
                            break;
                        case "com.facebook.orca":
                            shareToMessenger(localPath);
                            break;
                        case "com.twitter.android":
                            shareToTwitter(localPath);
                            break;
                        case "com.instagram.android":
                            shareToInstagram(localPath);
                            break;
                        case "com.facebook.katana":
                            shareToFacebook(localPath);
                            break;
                        case "com.bsb.hike":
                            shareToHike(localPath);
                            break;
                        case "com.snapchat.android":
                            shareToSnapchat(localPath);
                            break;
                        case "com.android.download":
                            showDownloadedToast();
                            break;
                        case "com.android.all":
                            shareWithChooser(localPath);
                            break;
                    }
                }
            } else {
                // Only a fresh download reports the share and adds the post to history, with the
                // file path as its summary.
                shareGif(gifId);
                saveHistory(downloadedFilePath);

                switch (downloadPath) {
                    case "com.whatsapp":
                        shareToWhatsApp(downloadedFilePath);
                        break;
                    case "com.facebook.orca":
                        shareToMessenger(downloadedFilePath);
                        break;
                    case "com.twitter.android":
                        shareToTwitter(downloadedFilePath);
                        break;
                    case "com.instagram.android":
                        shareToInstagram(downloadedFilePath);
                        break;
                    case "com.facebook.katana":
                        shareToFacebook(downloadedFilePath);
                        break;
                    case "com.bsb.hike":
                        shareToHike(downloadedFilePath);
                        break;
                    case "com.snapchat.android":
                        shareToSnapchat(downloadedFilePath);
                        break;
                    case "com.android.download":
                        showDownloadedToast();
                        break;
                    case "com.android.all":
                        shareWithChooser(downloadedFilePath);
                        break;
                }
            }
        }

        /**
         * Builds an ACTION_SEND intent that setPackage limits to one app, carrying a FileProvider
         * URI, a line of text and shareMimeType. If that app is not installed, startActivity
         * throws ActivityNotFoundException and an error toast is shown instead. The other shareTo
         * methods follow the same steps with their own package and message.
         */
        public void shareToWhatsApp(String sharePath) {
            String copiedFileName = getApplicationContext().getPackageName() + ".provider";
            Uri declaredFileUri = FileProvider.getUriForFile(GifActivity.this, copiedFileName, new File(sharePath));
            Intent wppIntent = new Intent();

            wppIntent.setAction(Intent.ACTION_SEND);
            wppIntent.setPackage("com.whatsapp");
            wppIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            wppIntent.putExtra(Intent.EXTRA_STREAM, declaredFileUri);

            wppIntent.setType(shareMimeType);

            wppIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(wppIntent);
            } catch (ActivityNotFoundException ex) {
                Toasty.error(getApplicationContext(), getResources().getString(R.string.whatsapp_not_installed), Toast.LENGTH_SHORT, true).show();
            }

        }

        /**
         * True only when the path exists and is a folder; a plain file at that path gives false.
         */
        public boolean isExistingDirectory(String path) {
            File directory = new File(path);
            return directory.exists() && directory.isDirectory();
        }

        /**
         * Used for the download-only target, once the file is already saved.
         */
        private void showDownloadedToast() {
            Toasty.success(
                    getApplicationContext(),
                    getResources().getString(R.string.images_downloaded),
                    Toast.LENGTH_SHORT,
                    true
            ).show();
        }

        /**
         * Same steps as shareToWhatsApp, limited to the package set below, with hike_not_installed
         * as the error text.
         */
        public void shareToHike(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.bsb.hike");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.hike_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same steps as shareToWhatsApp, limited to the package set below, with
         * snapchat_not_installed as the error text.
         */
        public void shareToSnapchat(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.snapchat.android");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.snapchat_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same steps as shareToWhatsApp, limited to the package set below, with
         * instagram_not_installed as the error text.
         */
        public void shareToInstagram(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.instagram.android");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.instagram_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same steps as shareToWhatsApp, limited to the package set below, with
         * messenger_not_installed as the error text.
         */
        public void shareToMessenger(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.facebook.orca");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.messenger_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same steps as shareToWhatsApp, limited to the package set below, with
         * facebook_not_installed as the error text.
         */
        public void shareToFacebook(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.facebook.katana");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.facebook_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same steps as shareToWhatsApp, limited to the package set below, with
         * twitter_not_installed as the error text.
         */
        public void shareToTwitter(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.twitter.android");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareMimeType);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toasty.error(
                        getApplicationContext(),
                        getResources().getString(R.string.twitter_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Runs for each published percentage and skips repeats of the last one. It shows the
         * overlay and updates the bar; a value that fails to parse is dropped by the catch.
         */
        @Override
        protected void onProgressUpdate(String... values) {
            try {
                if (!values[0].equals(lastProgress)) {
                    lastProgress = values[0];
                    String percent = values[0] + "%";
                    setAdVisible(true);
                    updateDownloadProgress(Integer.parseInt(values[0]));
                }
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * Watches one view and, after each edit, refreshes the send button only when that view is the
     * comment box.
     */
    private class CommentTextWatcher implements TextWatcher {
        private View commentView;

        private CommentTextWatcher(View view) {
            super();
            this.commentView = view;
        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable valueText) {

            int id = commentView.getId();

            if (id == R.id.edit_text_comment_add) {
                updateSendButtonState();
            }
        }

    }
}
