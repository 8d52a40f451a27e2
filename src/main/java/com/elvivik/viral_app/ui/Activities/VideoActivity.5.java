package com.elvivik.viral_app.ui.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.leo.simplearcloader.SimpleArcLoader;
import com.like.LikeButton;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.util.FavoriteStore;
import com.elvivik.viral_app.util.SessionManager;
import com.elvivik.viral_app.R;

import de.hdodenhof.circleimageview.CircleImageView;
import player.helper.feed.feed.ApiService;
import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity {

    private SimpleArcLoader exoArcLoader;
    private ImageView closeButton2;
    private ProgressBar activityProgressBar;
    private ProgressBar bufferBar;
    private ProgressBar loadingBar;
    private ImageView mediaImage;
    private ImageView thumbnailView;
    private ImageView dismissButton;
    private ImageView avatarView;
    private RelativeLayout descriptionContainer;
    private ImageView backButton;
    private ImageView flagIcon;
    private ImageView menuButton;
    private ImageView mediaImageView;
    private TextView subscriberText;
    private TextView countView;
    private LikeButton likeToggle;
    private LikeButton bookmarkButton;
    private TextView downloadText;
    private LikeButton downloadButton;
    private LikeButton ratingButton;
    private LikeButton likeButtonSub;
    private TextView dateText;
    private LikeButton reactionButtonC;
    private LikeButton angryButton;
    private LikeButton downvoteButton;
    private LikeButton likeButton;
    private LikeButton pinButton;
    private LikeButton favoriteButton;
    private LikeButton notifyButton;
    private LikeButton dislikeButton;
    private LikeButton reactionButtonLove;
    private LikeButton favoriteButton2;
    private TextView sadCountView;
    private TextView downloadCountView;
    private TextView likeCountText;
    private TextView likeText;
    private TextView dislikesText;
    private RelativeLayout actionPanel;
    private ImageView emptyCommentImage;
    private CardView infoCard;
    private RecyclerView recyclerView;
    private EditText commentInput;
    private LikeButton likeButtonMain;
    private ImageView closeButton;
    private LinearLayoutManager commentLayoutManager;
    private RecyclerView commentsList;
    private CommentAdapter commentAdapter;
    private ImageView actionImage;
    private LinearLayout commentsContainer;
    private ShareAdapter channelModel;
    private RelativeLayout playerContainer;
    private ApiService playerHelper;
    private TextView commentCountLabel;
    /**
     * This is boxed, so it starts at false to keep an unboxing read from throwing on null.
     */
    private Boolean isAdShowing = false;
    private CircleImageView avatarView2;
    private Button followButton;
    private PlaybackController playbackController;
    private boolean autoPlay;
    /**
     * This stays 0 until assigned. It has to be set before initViews, because the favorite check
     * reads it, and before the report dialog sends.
     */
    private int videoId;

    /**
     * Shows the report dialog anchored to the bottom of the screen, with no title and nothing
     * dimmed behind it. Send hands the current videoId, the typed text and the dialog itself to
     * sendMessage.
     */
    private void showReportDialog() {
        final Dialog dialog = new Dialog(this,R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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
        // The gravity and flag edits on lp are pushed to the dialog window here.
        window.setAttributes(lp);

        final SessionManager sessionManager = new SessionManager(getApplicationContext());
        // This later call is the one in effect, so back presses and outside touches do not cancel
        // the dialog by themselves. Back is handled by the key listener below.
        dialog.setCancelable(false);
        // The content must be set before the findViewById calls below, which return null until the
        // layout is inflated into the dialog.
        dialog.setContentView(R.layout.dialog_report);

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
                // The text is read when the button is clicked, so it is whatever is in the box
                // then. An empty box is passed on as an empty string.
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
                // Returning true for every key means the dialog consumes all key events. Back has
                // to dismiss it here because the dialog is not cancelable.
                return true;
            }
        });
        dialog.show();

    }

    /*
     * Loading InterstitialAd
     * */
    private InterstitialAd adMobInterstitial;
    /**
     * This is safe to call repeatedly. Only one InterstitialAd exists per activity, and its ad
     * unit id is read from the session only when it is first created. A later change to the stored
     * id is not picked up while this instance lives.
     */
    private void loadInterstitialAd() {
        // create the interstitial ad only once
        if (adMobInterstitial == null) {
            SessionManager sessionManager = new SessionManager(this);
            adMobInterstitial = new InterstitialAd(getApplicationContext());
            adMobInterstitial.setAdUnitId(sessionManager.getString("ADMIN_INTERSTITIAL_ADMOB_ID"));
        }
        // request a new ad if one isn't already loaded
        if (!adMobInterstitial.isLoaded()) {
            AdRequest adRequestInterstitial =
                    new AdRequest.Builder()
                            .build();
            adMobInterstitial.loadAd(adRequestInterstitial);

        }
    }


    /*
     * Initializing view with the ID
     * */
    private void initViews() {

        // All lookups here need the activity content view already set. Otherwise findViewById
        // returns null and the later setters throw.
        avatarView = (ImageView) findViewById(R.id.image_view_report);

        /*
         * Card view holding the reactions
         * */
        infoCard = (CardView) findViewById(R.id.card_view_reactions);

        /*
         * Player initialization and Related Video items
         * */

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_status_load_more);

        // The recycler view and layout must be given to the builder before build(). The helper is
        // built from whatever was set at that point.
        final ApiService.RequestBuilder playerExoHelperBuilder = new ApiService
                .RequestBuilder(/* parent activity */ this);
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
        channelModel = new ShareAdapter(commentItems,relatedItems,this,playerHelper);

        // This declares that adapter changes never resize the RecyclerView itself, so it can skip
        // a full relayout when items change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(channelModel);
        // Items are only laid out once both an adapter and a layout manager are attached.
        recyclerView.setLayoutManager(playlistLayoutManager);

        SimpleArcLoader langPlayerLoader = (SimpleArcLoader) findViewById(R.id.simple_arc_loader_lang_player);

        /*
         * TextView/ ImageView /RelativeLayout /LinearLayout
         * */
        mediaImageView = (ImageView) findViewById(R.id.image_view_video_activity_video);
        thumbnailView = (ImageView) findViewById(R.id.image_view_status_verified);
        dismissButton = (ImageView) findViewById(R.id.image_view_load_video_item);
        descriptionContainer = (RelativeLayout) findViewById(R.id.relative_layout_activity_video_thum);
        backgroundImage =  (ImageView) findViewById(R.id.exo_controller_full);
        flagIcon = (ImageView) findViewById(R.id.exo_share_whatsapp);
        menuButton = (ImageView) findViewById(R.id.exo_share_facebook);
        backButton = (ImageView) findViewById(R.id.exo_replay);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relative_layout_controller);
        // The controller layout is forced visible at start, whatever the XML sets.
        relativeLayout.setVisibility(View.VISIBLE);
        commentsContainer = (LinearLayout) findViewById(R.id.linear_layout_exo_replay);

        dateText = (TextView) findViewById(R.id.text_view_reaction_count);
        progressLayout = (LinearLayout) findViewById(R.id.linear_layout_reactions_loading);

        reactionButtonC = (LikeButton) findViewById(R.id.like_button_reaction_activity_video);
        downvoteButton = (LikeButton) findViewById(R.id.like_button_download_activity_video);
        likeButton = (LikeButton) findViewById(R.id.like_button_facebook_activity_video);
        pinButton = (LikeButton) findViewById(R.id.like_button_instagram_activity_video);

        activityProgressBar = (ProgressBar) findViewById(R.id.progress_bar_activity_video);
        downloadText = (TextView) findViewById(R.id.text_view_progress_activity_video);
        overlayLayout = (RelativeLayout) findViewById(R.id.relative_layout_progress_activity_video);

        angryButton = (LikeButton) findViewById(R.id.like_button_angry_activity_video);
        likeButtonMain = (LikeButton) findViewById(R.id.like_button_like_activity_video);
        favoriteButton = (LikeButton) findViewById(R.id.like_button_love_activity_video);
        notifyButton = (LikeButton) findViewById(R.id.like_button_sad_activity_video);
        dislikeButton = (LikeButton) findViewById(R.id.like_button_woow_activity_video);
        reactionButtonLove = (LikeButton) findViewById(R.id.like_button_haha_activity_video);

        sadCountView = (TextView) findViewById(R.id.text_view_sad_activity_video);
        downloadCountView = (TextView) findViewById(R.id.text_view_angry_activity_video);
        hahaCountView = (TextView) findViewById(R.id.text_view_haha_activity_video);
        likeCountText = (TextView) findViewById(R.id.text_view_love_activity_video);
        likeText = (TextView) findViewById(R.id.text_view_like_activity_video);
        dislikesText = (TextView) findViewById(R.id.text_view_woow_activity_video);

        actionImage = (ImageView) findViewById(R.id.image_view_comment_box_close);
        commentCountLabel = (TextView) findViewById(R.id.text_view_comment_box_count);

        ScrollView descriptionScrollView = (ScrollView) findViewById(R.id.scroll_view_main);
        RelativeLayout relativeLayoutDescription = (RelativeLayout)findViewById(R.id.relative_layout_main);

        likeToggle = (LikeButton) findViewById(R.id.like_button_whatsapp_activity_video);
        bookmarkButton = (LikeButton) findViewById(R.id.like_button_messenger_activity_video);
        downloadButton = (LikeButton) findViewById(R.id.like_button_twitter_activity_video);
        ratingButton = (LikeButton) findViewById(R.id.like_button_snapshat_activity_video);
        pinnedButton = (LikeButton) findViewById(R.id.like_button_hike_activity_video);
        likeButtonSub = (LikeButton) findViewById(R.id.like_button_fav_activity_video);
        muteButton = (LikeButton) findViewById(R.id.like_botton_share_activity_video);
        subscriberText = (TextView) findViewById(R.id.text_view_activity_video_name_user);
        countView = (TextView) findViewById(R.id.text_view_activity_video_title);
        descriptionView = (TextView) findViewById(R.id.text_view_activity_video_description);
        avatarView2 = (CircleImageView) findViewById(R.id.circle_image_view_activity_video_user);

        playlistLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);


        commentLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        commentCountView = (TextView) findViewById(R.id.text_view_wallpaper_comments_count);
        commentsLayout = (RelativeLayout) findViewById(R.id.relative_layout_comment_section);
        commentInput = (EditText) findViewById(R.id.edit_text_comment_add);
        loadingBar = (ProgressBar) findViewById(R.id.progress_bar_comment_add);
        bufferBar = (ProgressBar) findViewById(R.id.progress_bar_comment_list);
        closeButton = (ImageView) findViewById(R.id.image_button_comment_add);
        commentsList = (RecyclerView) findViewById(R.id.recycle_view_comment);

        // The comment list is wired the same way as the related list: fixed size, adapter, then a
        // vertical layout manager.
        commentAdapter = new CommentAdapter(comments,getApplication());
        commentsList.setHasFixedSize(true);
        commentsList.setAdapter(commentAdapter);
        commentsList.setLayoutManager(commentLayoutManager);
        emptyCommentImage = (ImageView) findViewById(R.id.imageView_empty_comment);
        favoriteButton2 = (LikeButton) findViewById(R.id.like_botton_comment_activity_gif);
        actionPanel = (RelativeLayout) findViewById(R.id.relative_layout_wallpaper_comments);

        // The add button starts disabled, so nothing can be submitted from the comment box at
        // launch.
        closeButton.setEnabled(false);
        followButton = (Button) findViewById(R.id.button_follow_user_activity);

        playerContainer = (RelativeLayout) findViewById(R.id.relative_layout_dialog_top);
        /*
        *
        * Getting favorite items
        * */
        final FavoriteStore favoriteStore = new FavoriteStore(this.getApplicationContext());
        // The store may return null. That is treated as no favorites, so the loop below runs zero
        // times.
        List<Post2> channels = favoriteStore.getFavorites();
        Boolean contains = false;
        if (channels == null){
            channels = new ArrayList<>();
        }
        // There is no early exit, so duplicate entries for the same id are harmless: any match
        // marks the video as a favorite.
        for (int i=0;i<channels.size();i++){
            // videoId is autoboxed for equals. A post whose getPostId() is null would throw here.
            if (channels.get(i).getPostId().equals(videoId)){
                contains = true;
            }
        }

        // likeButtonSub mirrors the stored favorite state when the screen opens.
        if (contains == false){
            likeButtonSub.setLiked(false);
        }else {
            likeButtonSub.setLiked(true);
        }



        /*
         * Initialize
         * */
        autoPlay = true;



        /*
        *
        * Player initialization
        * */
        playbackController = new MediaSourceConfig();

        // The data source factory is built on the application context, so it does not hold on to
        // this activity.
        suggestRecycler = new ExoDataSourceFactory(getApplicationContext(),
                DataSourceUtil.createDataSourceFactory(
                        getApplicationContext(),
                        "mediaPlayerSample")
        );

        backgroundImage = (ImageView) findViewById(R.id.exo_controller_full);
        exoArcLoader = (SimpleArcLoader) findViewById(R.id.simple_arc_loader_exo);

        closeButton2 = (ImageView) findViewById(R.id.exo_pause);
        mediaImage = (ImageView) findViewById(R.id.exo_play);



    }



}
