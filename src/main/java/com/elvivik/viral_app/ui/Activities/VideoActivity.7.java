package com.elvivik.viral_app.ui.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.api.ApiService;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.model.StatusResponse;
import com.elvivik.viral_app.storage.PostStore;
import com.elvivik.viral_app.storage.SessionManager;
import com.elvivik.viral_app.R;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;
import network.Call;
import network.Callback;
import network.Response;

public class VideoActivity extends AppCompatActivity {

    private final String logTag;
    private TextView likeCountText,  likeCountLabel, downloadText;
    private String description;
    private String thumbnail;
    private String continuationToken;
    private String mediaType;
    private String category;
    private String title;
    private String extension;
    private String channelName;
    private String userName;
    private String userImage;
    private String caption;
    private int videoId;
    private int downloads;
    private int duration;
    private int userId;
    private int likeCount;
    private int loveCount;
    private int angryCount;
    private int sadCount;
    private int hahaCount;
    private int dislikes;
    private int commentCount = 0;
    private boolean isFullscreen;
    private boolean commentsEnabled;
    private Boolean isAdShowing = false;
    private ProgressBar downloadProgressBar;
    private RelativeLayout overlayLayout;
    private LinearLayout progressLayout;
    private Button followButton;
    private int pendingLoads;

    private static final NavigableMap<Long, String> abbreviationThresholds = new TreeMap<Long, String>();

    public void recordShare(Integer key) {
        SessionManager sessionManager = new SessionManager(VideoActivity.this);
        // Anonymous users send user id 0 and an empty token.
        Integer id_user = 0;
        String token = "";
        // This reads the session flag with an exact, case-sensitive "TRUE" comparison.
        if(sessionManager.get("LOGGED").toString().equals("TRUE")) {
            id_user = Integer.parseInt(sessionManager.get("ID_USER"));
            token = sessionManager.get("TOKEN_USER");
        }

        // The "<key>_share" flag is written before the request is sent and never cleared here. A
        // failed request is therefore not retried for that key in this session.
        String value = sessionManager.get(key+"_share");
        if(value.equals("true")) {
            // no reason to increment again
        } else {
            // add state for many click in 1 item
            sessionManager.put(key+"_share", "true");

            // init api service
            ApiService service = ApiClient.getClient().create(ApiService.class);

            // call api for recording share
            service.addStatusShare(key, id_user, token).enqueue(new Callback<Integer>() {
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
        String isSubscribed = sessionManager.get("SUBSCRIBED");
        // Only the exact stored value "TRUE" counts as subscribed. Any other value, including
        // "true", returns false.
        if(isSubscribed.equals("TRUE")){
            return true;
        } else {
            return false;
        }
    }


    public void loadViewCount(Integer videoId) {
        // The counter drops when the request is sent, not when it completes, so a response may
        // still be pending after it reaches its final value.
        pendingLoads--;
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Integer> call = apiService.getViews(videoId);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The view count is stored in loveCount, which saveVideoEntry later persists
                    // as the love count.
                    loveCount = response.body();
                    likeCountText.setText(formatCount(loveCount));
                }
                // Both outcomes hide the shared progress layout. If two loads run at once,
                // whichever finishes first hides it while the other is still pending.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void updateDownloadProgress(int progress) {
        downloadProgressBar.setProgress(progress);
        // For example, progress 42 shows the downloading string followed by " 42 %".
        downloadText.setText(getResources().getString(R.string.downloading)+ " "+progress+" %");

    }

    public void shareToApp(Integer type) {
        String pack = null;
        // Codes 90001 to 90009 each map to a package name. Any other code returns without sending
        // a tracking event.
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
                pack = "com.android.all";
                break;
            }

            case 90007: {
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

        sendTrackingEvent(pack);
    }


    public void setPanelVisible (Boolean action) {
        // This unboxes the Boolean, so a null argument throws. isAdShowing always mirrors the
        // overlay's visibility.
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
        PostStore postStore = new PostStore(getApplicationContext());
        List<Post2> postList = postStore.load();
        Boolean newEntry = false;

        // init first empty list
        if(postList == null) {
            // If nothing has been stored yet, this starts a fresh list so the first save creates
            // it.
            postList = new ArrayList<>();
        }

        // check whether the video is already stored
        for (int i = 0; i < postList.size(); i++) {
            // Here newEntry being true means the video is already saved. The list is then left
            // untouched, so each videoId is stored at most once.
            if (postList.get(i).getPostId().equals(videoId)) {
                newEntry = true;
            }
        }

        if (newEntry == false) {
            // Load existing values
            List<Post2> updated = new ArrayList<>();
            for(int i=0; i<postList.size(); i++) {
                updated.add(postList.get(i));
            }

            // Add new value
            // Add details to new object
                Post2 newPost = new Post2();

                // add details to object
                newPost.setPostId(videoId);
                newPost.setTitle(title);
                newPost.setDescription(description);
                newPost.setDownloads(downloads);
                newPost.setViews(duration);
                newPost.setThumbnail(thumbnail);
                newPost.setOriginal(channelName);
                newPost.setAuthor(userName);
                newPost.setUserId(userId);
                newPost.setTags(category);
                newPost.setReviewed(isFullscreen);
                newPost.setUserImage(userImage);
            newPost.setCommentCount(commentCount);
            newPost.setCommentable(commentsEnabled);
                newPost.setCreated(caption);
                newPost.setExtension(extension);
                newPost.setType(continuationToken);
                newPost.setKind(mediaType);
                newPost.setLikeCount(likeCount);
                newPost.setLoveCount(loveCount);
                newPost.setAngryCount(angryCount);
                newPost.setSadCount(sadCount);
                newPost.setHahaCount(hahaCount);
                newPost.setDislikes(dislikes);
                newPost.setSummary(summary);


            // Add new entry to list
            updated.add(newPost);

            // save the new ArrayList
            postStore.save(updated);
        }
    }

    public void loadDownloadCount(Integer videoId) {
        pendingLoads--;
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Integer> call = apiService.getDownloads(videoId);
        progressLayout.setVisibility(View.VISIBLE);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The download count is stored in likeCount, which saveVideoEntry later
                    // persists as the like count.
                    likeCount = response.body();
                    likeCountLabel.setText(formatCount(likeCount));
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);

            }
        });
    }

    public void updateFollowButton() {

        // check the session first
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        String isLoggedIn = sessionManager.get("LOGGED").toString();

        // A logged-out user is sent to the login screen, and the button keeps its current text and
        // state.
        if(!isLoggedIn.equals("TRUE")){
            startActivity(new Intent(VideoActivity.this, LoginActivity.class));
            return;
        }

        followButton.setText(getResources().getString(R.string.loading));
        // The button stays disabled until the request returns, so repeated taps cannot send
        // duplicate follow requests.
        followButton.setEnabled(false);

        String userId = sessionManager.get("ID_USER");
        String token = sessionManager.get("TOKEN_USER");
        ApiService api = ApiClient.getClient().create(ApiService.class);
        // this.userId is the channel owner being followed. The local userId is the session user.
        Call<StatusResponse> call = api.followUser(this.userId, Integer.parseInt(userId), token);

        call.enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()) {
                    // Code 200 means now following and 202 means unfollowed. Any other code leaves
                    // the "loading" text in place but still re-enables the button.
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
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                followButton.setEnabled(true); // Re-enable on failure
            }
        });
    }
}
