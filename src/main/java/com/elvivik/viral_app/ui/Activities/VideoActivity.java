package com.elvivik.viral_app.ui.Activities;

import lib.support.app.widget.PlayerHelper;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.gms.ads.BNLPXCz3ronrVE8NwqwACLJRdylU;
import com.leo.simplearcloader.SimpleArcLoader;
import com.like.LikeButton;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.model.Comment;
import com.elvivik.viral_app.comment.model.Post;
import com.elvivik.viral_app.model.Video;
import com.elvivik.viral_app.data.PrefManager;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import toasts.core.view.ToastHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;
import lib.video.player.core.PlayerEngine;
import lib.video.player.core.source.MediaSourceBuilder;
import lib.video.player.core.ui.ControlBar;
import lib.video.player.core.ui.PlayerPanel;

public class VideoActivity extends AppCompatActivity {

    // Suffixes for abbreviating large counts, keyed by their lower bound.
    private static final NavigableMap<Long, String> abbreviationThresholds = new TreeMap<>();
    private boolean isLiked;
    private LinearLayout adContainer;
    private String title;
    private BNLPXCz3ronrVE8NwqwACLJRdylU googleAd;
    private LinearLayout commentsContainer;
    private ImageView thumbnailImage;
    private String description;
    private ImageView backButton;
    private CircleImageView userAvatar;
    private LikeButton likeButton;
    private LikeButton loveButton;
    private LinearLayoutManager relatedLayoutManager;
    private String videoUrl;
    private String thumbnailUrl;
    private ImageView shareButton;
    private EditText commentEdit;
    private String videoType;
    private int videoId;
    private LikeButton hahaButton;
    private LikeButton wowButton;
    private RecyclerView relatedRecycler;
    private TextView titleText;
    private RelativeLayout playerLayout;
    private ProgressBar loadingBar;
    private SimpleArcLoader arcLoader;
    private ImageView downloadButton;
    private int userId;
    private CommentAdapter commentAdapter;
    private String userName;
    private LikeButton sadButton;
    private RelativeLayout descriptionLayout;
    private TextView dateText;
    private ImageView reportButton;
    private ShareAdapter shareAdapter;
    private TextView viewsText;
    private int viewsCount;
    private RelativeLayout commentsLayout;
    private LikeButton angryButton;
    private PlayerHelper playerHelper;
    private ImageView fullscreenButton;
    private String userImage;
    private InterstitialAd interstitialAd;
    private LikeButton likeReactButton;
    private String createdDate;
    private ImageView commentButton;
    private Button followButton;
    private TextView commentsCountText;
    private ImageView menuButton;
    private String extension;
    private ControlBar controlBar;
    private NativeAdLayout nativeAdLayout;
    private ImageView closeButton;
    private LikeButton loveReactButton;
    private TextView likeCountText;
    private int likesCount;
    private TextView loveCountText;
    private int lovesCount;
    private LikeButton hahaReactButton;
    private String localPath;
    private ImageView sendButton;
    private int hahasCount;
    private ProgressBar commentsProgress;
    private String category;
    private NativeBannerAd nativeBannerAd;
    private TextView hahaCountText;
    private LikeButton wowReactButton;
    private boolean isFullscreen;
    private TextView wowCountText;
    private String colorCode;
    private LikeButton sadReactButton;
    private TextView sadCountText;
    private CardView infoCard;
    private LikeButton angryReactButton;
    private boolean isDownloaded;
    private SimpleExoPlayerView playerView;
    private LikeButton likeMenuButton;
    private PlayerPanel.Listener panelListener;
    private LikeButton loveMenuButton;
    private ImageView playButton;
    private MediaSourceBuilder sourceBuilder;
    private LikeButton hahaMenuButton;
    private PrefManager prefManager;
    private ImageView channelImage;
    private ProgressBar downloadProgress;
    private int wowsCount;
    private RecyclerView commentsRecycler;
    private String shareUrl;
    private TextView angryCountText;
    private Integer pendingClickPosition;
    private int sadsCount;
    private TextView userNameText;
    private LikeButton wowMenuButton;
    private TextView descriptionText;
    private LikeButton sadMenuButton;
    private LinearLayout reactionsLayout;
    private int angrysCount;
    private String downloadUrl;
    private int downloadsCount;
    private String fileName;
    private RelativeLayout loadingLayout;
    private LikeButton angryMenuButton;
    private TextView downloadsText;
    private LinearLayoutManager commentsLayoutManager;
    private RelativeLayout errorLayout;
    private ImageView userImageView;
    private PlayerEngine playerEngine;
    private int commentsCount;
    private int currentPage = 0;
    private Boolean requestData = Boolean.FALSE;
    private String language;
    private ArrayList<Post> relatedPosts;
    private List<Comment> comments;
    private List<Video> videos;
    private boolean isLoading;
    private final String logTag;

    static {
        // Keys are successive powers of 1000, so a floor lookup on a count returns its suffix. For
        // example, 1,500 sits between 1000 and 1000000, so its floor entry is 1000 with "k". A
        // count below 1000 has no entry at or below it.
        abbreviationThresholds.put(1000L, "k");
        abbreviationThresholds.put(1000000L, "M");
        abbreviationThresholds.put(1000000000L, "G");
        abbreviationThresholds.put(1000000000000L, "T");
        abbreviationThresholds.put(1000000000000000L, "P");
        // 10^18 is the largest power of 1000 that fits in a long, whose maximum is about
        // 9.22×10^18. A further step to 10^21 would overflow.
        abbreviationThresholds.put(1000000000000000000L, "E");
    }

    public VideoActivity() {
        new ArrayList<>();
        language = "0";
        relatedPosts = new ArrayList<>();
        comments = new ArrayList<>();
        videos = new ArrayList<>();
        isLoading = false;
        // A final instance field must be assigned in every constructor. getSimpleName() yields
        // "VideoActivity" here.
        logTag = VideoActivity.class.getSimpleName();
    }

    // Sends the message for the given id and shows the outcome in a toast.
    private void sendMessage(int id, String msg, Dialog dialog) {
        // The blocking progress dialog is shown before the request is queued. Every callback path
        // below dismisses it, so it never outlives the call.
        ProgressDialog progressDialog = ProgressDialog.show(this, null, getString(R.string.progress_login));
        // Retrofit on Android delivers enqueue callbacks on the main thread. That lets both
        // callbacks touch dialogs and show toasts directly.
        ApiClient.getClient()
                .create(ViralApi.class)
                .addReport(id, msg)
                .enqueue(new Callback<ApiResponse>() {
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A network or conversion failure closes both the progress dialog and the caller's
                // dialog before the error toast. The user then sees the outcome with nothing left
                // open.
                progressDialog.dismiss();
                dialog.dismiss();
                ToastHelper.error(VideoActivity.this.getApplicationContext(),
                        VideoActivity.this.getString(R.string.no_connection), 0).show();
            }

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                (response.isSuccessful()
                        ? ToastHelper.success(VideoActivity.this.getApplicationContext(),
                        VideoActivity.this.getResources().getString(R.string.message_sended), 0)
                        : ToastHelper.error(VideoActivity.this.getApplicationContext(),
                        VideoActivity.this.getString(R.string.no_connection), 0)).show();
                // Both dialogs are closed on every response. This means the caller's dialog goes
                // away whether or not the message was accepted.
                progressDialog.dismiss();
                dialog.dismiss();
            }
        });
    }

}
