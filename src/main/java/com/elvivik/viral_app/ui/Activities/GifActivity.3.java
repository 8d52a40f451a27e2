package com.elvivik.viral_app.ui.Activities;

import dialog.common.ui.widget.ApiService;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.like.LikeButton;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.model.ApiResult;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.storage.FollowStore;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.R;
import common.ui.widget.ToastHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.whygraphics.gifview.gif.GIFView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

/**
 * Shows one GIF post with reaction and share buttons, a comment section and a status list. Views
 * are bound in initViews, and reports are sent through sendReport.
 */
public class GifActivity extends AppCompatActivity {



    private RecyclerView recyclerView;
    private RecyclerView commentsList;

    private int pageIndex = 0;

    private RelativeLayout commentSectionLayout;
    private RelativeLayout wallpaperCommentsLayout;

    private  ShareAdapter adapter;

    private  CommentAdapter commentAdapter;

    private EditText commentEditText;
    private ProgressBar commentAddProgress;
    private ProgressBar commentListProgress;
    private ImageView commentAddButton;
    private LinearLayoutManager statusLayoutManager;
    private LinearLayoutManager commentLayoutManager;
    private ApiService dialog;
    private ImageView reportButton;
    private int currentReaction;
    private int gifId;
    private RelativeLayout adContainer;
    private ImageView emptyImage;


    private LikeButton reactionButton;
    private LikeButton downloadButton;
    private  LikeButton animatedLikeButtonThree;
    private  LikeButton animatedLikeButtonFour;
    private LikeButton animatedLikeButtonTwo;
    private  LikeButton animatedLikeButtonOne;
    private LikeButton animatedLikeButtonFive;
    private  LikeButton animatedLikeButtonNine;
    private  LikeButton animatedLikeButtonEight;
    private  LikeButton animatedLikeButtonSix;

    private LikeButton angryButton;
    private LikeButton likeButton;
    private LikeButton loveButton;
    private LikeButton sadButton;
    private LikeButton reactionButtonThree;
    private LikeButton hahaButton;
    private LikeButton favoriteButton;
    private LikeButton commentLikeButton;

    private Button followButton;


    private TextView ratingCountView;
    private TextView angryCount;
    private TextView downloadCountView;
    private TextView loveCount;
    private TextView reactionCountView;
    private TextView postCountView;
    private TextView likeCount;
    private TextView commentsLabel;
    private TextView downloadStatusText;
    private TextView commentCount;


    private CircleImageView profileImageView;


    private GIFView gifView;

    private ImageView backgroundImageView;
    private TextView gifTitleText;
    private TextView descriptionView;
    private ImageView verifiedBadge;
    private TextView subtitleView;
    private RelativeLayout gifLoadingLayout;
    private RelativeLayout dialogTopLayout;


    private ImageView commentBoxCloseButton;

    private static final NavigableMap<Long, String> countLabels = new TreeMap<>();

    private LinearLayout loadingLayout;

    /**
     * Binds views and adapters, then sets the favourite button from the stored follow list. It
     * must run after setContentView with the layout that holds these ids, because findViewById
     * returns null for an id that isn't in the current layout.
     */
    private void initViews() {

        reportButton = (ImageView) findViewById(R.id.image_view_report);
        cardView=(CardView)findViewById(R.id.card_view_reactions) ;
        /** status list **/
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_status_load_more);
        ApiService.Builder builder=new ApiService.Builder(GifActivity.this);
        builder.setRecyclerView(recyclerView);
        builder.setLayout(R.layout.dialog_view);

        // Built before the ShareAdapter below, because the adapter takes this dialog. The builder
        // gets the status list and the dialog_view layout.
        dialog=builder.build();

        statusLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter=new ShareAdapter(comments,gifItems,GifActivity.this,dialog);
        // A fixed size lets the list skip measuring itself again when the adapter contents change.
        recyclerView.setHasFixedSize(true);


        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(statusLayoutManager);

        verifiedBadge = (ImageView) findViewById(R.id.image_view_status_verified);



        gifView = (GIFView) findViewById(R.id.gif_view_image_view_activity_gif);
        backgroundImageView = (ImageView) findViewById(R.id.image_view_activity_gif_original);
        ImageView videoPlayIcon = (ImageView) findViewById(R.id.image_view_load_video_item);
        gifLoadingLayout = (RelativeLayout) findViewById(R.id.relative_layout_activity_gif_thumbnail);
        reactionCountView = (TextView) findViewById(R.id.text_view_reaction_count);
        loadingLayout = (LinearLayout) findViewById(R.id.linear_layout_reactions_loading);
        reactionButton = (LikeButton) findViewById(R.id.like_button_reaction_activity_gif);
        downloadButton = (LikeButton) findViewById(R.id.like_button_download_activity_gif);
        animatedLikeButtonThree = (LikeButton) findViewById(R.id.like_button_facebook_activity_gif);
        animatedLikeButtonFour = (LikeButton) findViewById(R.id.like_button_instagram_activity_gif);
        spinner = (ProgressBar) findViewById(R.id.progress_bar_activity_gif);
        downloadStatusText = (TextView) findViewById(R.id.text_view_progress_activity_gif);
        adContainer = (RelativeLayout) findViewById(R.id.relative_layout_progress_activity_gif);
        angryButton = (LikeButton) findViewById(R.id.like_button_angry_activity_gif);
        likeButton = (LikeButton) findViewById(R.id.like_button_like_activity_gif);
        loveButton = (LikeButton) findViewById(R.id.like_button_love_activity_gif);
        sadButton = (LikeButton) findViewById(R.id.like_button_sad_activity_gif);
        reactionButtonThree = (LikeButton) findViewById(R.id.like_button_woow_activity_gif);
        hahaButton = (LikeButton) findViewById(R.id.like_button_haha_activity_gif);
        ratingCountView = (TextView) findViewById(R.id.text_view_sad_activity_gif);
        angryCount = (TextView) findViewById(R.id.text_view_angry_activity_gif);
        downloadCountView = (TextView) findViewById(R.id.text_view_haha_activity_gif);
        loveCount = (TextView) findViewById(R.id.text_view_love_activity_gif);
        likeCount = (TextView) findViewById(R.id.text_view_like_activity_gif);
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
        commentAdapter=new CommentAdapter(posts,getApplication());
        commentsList.setHasFixedSize(true);
        commentsList.setAdapter(commentAdapter);
        commentsList.setLayoutManager(commentLayoutManager);
        emptyImage = (ImageView) findViewById(R.id.imageView_empty_comment);
        commentLikeButton = (LikeButton) findViewById(R.id.like_botton_comment_activity_gif);
        wallpaperCommentsLayout = (RelativeLayout) findViewById(R.id.relative_layout_wallpaper_comments);


        // Starts disabled, and nothing in this method enables it.
        commentAddButton.setEnabled(false);
        followButton = (Button) findViewById(R.id.button_follow_user_activity);
        dialogTopLayout = (RelativeLayout) findViewById(R.id.relative_layout_dialog_top);

        /** wallpaper user followed **/
        List<Post2> wallpaperFollowedList = new FollowStore(getApplicationContext()).getFollowed();
        if (wallpaperFollowedList == null) {
            wallpaperFollowedList = new ArrayList<>();
        }

        Boolean isFollowed = false;


        // The loop scans the whole list and doesn't stop at a match. A null store result was
        // replaced by an empty list, so having no saved follows leaves isFollowed false.
        for (int i = 0; i < wallpaperFollowedList.size(); i++) {
            // gifId must already hold this item's id when initViews runs; otherwise the field
            // default 0 is compared. The int is boxed to Integer here, so a match needs getPostId
            // to give an Integer of the same value.
            if (wallpaperFollowedList.get(i).getPostId().equals(gifId)) {
                isFollowed = true;
            }
        }

        /** is user followed **/
        if (!isFollowed) {
            // The favourite state shows whether this id is in the follow list stored on the
            // device.
            favoriteButton.setLiked(false);
        } else {
            favoriteButton.setLiked(true);
        }

    }

    /**
     * The progress dialog and the caller's dialog both close on every outcome. Here dialog is the
     * parameter, which shadows the ApiService field of the same name.
     */
    private void sendReport(int reportType, String reportAdditional, Dialog dialog) {
        // Modal progress with no title, dismissed in both callbacks.
        final ProgressDialog progressDialog = ProgressDialog.show(GifActivity.this, null, getString(R.string.progress_login));
        ApiClient.getClient().create(ViralApi.class).addReport(reportType,reportAdditional)
                .enqueue(new Callback<ApiResult>() {
                    // Retrofit runs enqueue callbacks on the Android main thread, so toasts and
                    // dialogs can be used here directly.
                    @Override
                    public void onResponse(Call<ApiResult> call, Response<ApiResult> response) {
                        (response.isSuccessful()?ToastHelper.makeInfo(getApplicationContext(),getResources().getString(R.string.message_sended),Toast.LENGTH_SHORT):
                                ToastHelper.makeText(getApplicationContext(),getString(R.string.no_connection),Toast.LENGTH_SHORT)).show();
                        progressDialog.dismiss();
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ApiResult> call, Throwable t) {
                        progressDialog.dismiss();
                        dialog.dismiss();
                        ToastHelper.makeText(getApplicationContext(),getString(R.string.no_connection),Toast.LENGTH_SHORT).show();
                    }
                });
    }






}
