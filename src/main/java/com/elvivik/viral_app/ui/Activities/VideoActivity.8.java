package com.elvivik.viral_app.ui.Activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.util.PostStore;
import com.elvivik.viral_app.util.SessionManager;
import lib.toast.widget.ToastHelper;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

public class VideoActivity extends AppCompatActivity {
    private static final NavigableMap<Long, String> SUFFIXES = new TreeMap<>();
    private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    private String caption;
    private String userImage;
    private String userName;
    private int hahaCount;
    private ImageView imageView;
    private int sadCount;
    private String title;
    private int likeCount;
    private String extension;
    private InterstitialAd facebookInterstitial;
    private String channelName;
    private String category;
    private TextView likeCountText;
    private int reactionCount;
    private int duration;
    private int videoId;
    private String thumbnail;
    private boolean reviewed;
    private String mediaType;
    private boolean commentsEnabled;
    private SessionManager prefs;
    private int dislikes;
    private String type;
    private Integer pendingClickPosition;
    private int userId;
    private LinearLayout progressLayout;
    private int downloads;
    private String tags;
    private int loveCount;
    private int angryCount;
    private int commentCount = 0;

    /**
     * The reaction count rises before the request returns and is not rolled back if the request
     * fails.
     */
    public void sendReaction(Integer type) {
        handleReaction(prefs.getString("reaction_" + type));
        progressLayout.setVisibility(View.VISIBLE);
        reactionCount++;
        ApiClient.getClient().create(ViralApi.class).addVideoLove(type).enqueue(new retrofit2.Callback<Integer>() {
            @Override
            public void onFailure(retrofit2.Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
                // On success the server's count replaces the local love count; on failure only the
                // progress view is hidden.
                if (response.isSuccessful()) {
                    loveCount = response.body();
                    likeCountText.setText(formatCount(loveCount));
                    logReactionEvent("love");
                }
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void showInterstitialAd(Integer pos) {
        SessionManager session = new SessionManager(VideoActivity.this);
        // Subscribers, and any interstitial type other than FACEBOOK, ADMOB or BOTH, go straight
        // to shareToApp.
        if (!(isSubscribed())) {
            if (session.getString("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")) {
                loadInterstitialAd();
                // One counter shared by every network caps the ads. With ADMIN_INTERSTITIAL_CLICKS
                // at 3, clicks one to three share directly and raise the counter to 3, and the
                // fourth click shows an ad. If no ad is loaded, the counter is not reset, so the
                // next click tries again.
                if ((session.getInt("ADMIN_INTERSTITIAL_CLICKS") > session.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"))) {
                    shareToApp(pos);
                    session.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", session.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS") + 1);
                } else if (facebookInterstitial.isAdLoaded()) {
                    session.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                    facebookInterstitial.show();
                    // The share for this position is not run here. The position is kept in
                    // pendingClickPosition.
                    pendingClickPosition=pos;
                } else {
                    shareToApp(pos);
                }
            } else if (session.getString("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
                loadAdMobInterstitial();
                if ((session.getInt("ADMIN_INTERSTITIAL_CLICKS") > session.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"))) {
                    shareToApp(pos);
                    session.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", session.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS") + 1);
                } else if (adMobInterstitial.isLoaded()) {
                    session.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                    adMobInterstitial.show();
                    // The listener is attached after show(). When the ad closes, it loads the next
                    // ad and then runs the share.
                    adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError i) {
                            // Error code 3 is left out of the toast-and-back path, so the screen
                            // stays open.
                            if (i.getCode() != 3) {
                                ToastHelper.makeText(getApplicationContext(), "Ads Blocked - Let's try again later", 0).show();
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
            } else if (session.getString("ADMIN_INTERSTITIAL_TYPE").equals("BOTH")) {
                loadAdMobInterstitial();
                loadInterstitialAd();
                if ((session.getInt("ADMIN_INTERSTITIAL_CLICKS") > session.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"))) {
                    shareToApp(pos);
                    session.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", session.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS") + 1);
                } else if (session.getString("AD_INTERSTITIAL_SHOW_TYPE").equals("ADMOB")) { //change interstitial

                    // The load calls at the top of this branch run on every click. This check sees
                    // whatever ad finished loading earlier.
                    if (!adMobInterstitial.isLoaded()) {
                        shareToApp(pos);
                        loadInterstitialAd();
                    } else {
                        session.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                        session.putString("AD_INTERSTITIAL_SHOW_TYPE", "FACEBOOK");
                        adMobInterstitial.show();
                        adMobInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                            @Override
                            public void onAdFailedToLoad(LoadAdError i) {
                                if (i.getCode() != 3) {
                                    ToastHelper.makeText(getApplicationContext(), "Ads Blocked - Let's try again later", 0).show();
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
                    if (facebookInterstitial.isAdLoaded()) {
                        session.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                        session.putString("AD_INTERSTITIAL_SHOW_TYPE", "ADMOB");
                        facebookInterstitial.show();
                        pendingClickPosition=pos;
                    } else {
                        shareToApp(pos);
                    }
                }
            } else {
                shareToApp(pos);
            }
        } else {
            shareToApp(pos);
        }
    }


    /**
     * Each banner type is checked separately. An unknown type, or a subscriber, loads no banner.
     */
    public void loadBannerAds() {
        if (!(isSubscribed())) {
            SessionManager session = new SessionManager(this.getApplicationContext());
            if (session.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                loadBannerAd2();
            }

            if (session.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                loadBannerAd();
            }

            if (session.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {
                // The stored value names the banner shown on this call, so the next call shows the
                // other one. An unset or unknown value starts with loadBannerAd2, the call used
                // for FACEBOOK.
                if (session.getString("Banner_Ads_display").equals("FACEBOOK")) {
                    session.putString("Banner_Ads_display", "ADMOB");
                    loadBannerAd();
                } else {
                    session.putString("Banner_Ads_display", "FACEBOOK");
                    loadBannerAd2();
                }
            }
        }
    }


    // Toggles this video in the saved list: adds it if missing, removes it otherwise
    public void saveVideoEntry() {
        PostStore saveStore = new PostStore(this.getApplicationContext());
        //check for existing data
        List<Post2> posts = saveStore.getPosts();
        // A missing list is treated as empty, so the first save creates it.
        if (posts == null) {
            posts = new ArrayList<>();
        }

        //check if already saved
        Boolean makeNew = false;
        for (int i = 0; i < posts.size(); i++) {
            if (posts.get(i).getPostId().equals(videoId)) {
                makeNew = true;
            }
        }
        if (!makeNew) {
            ArrayList<Post2> posts2 = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                posts2.add(posts.get(i));
            }
            Post2 post = new Post2();
            post.setPostId(this.videoId);
            post.setTitle(this.title);
            post.setDescription(this.caption);
            post.setDownloads(this.downloads);
            post.setViews(this.duration);
            post.setThumbnail(this.thumbnail);
            post.setOriginal(this.channelName);
            post.setUserId(this.userId);
            post.setAuthor(this.userName);
            post.setTags(this.tags);
            post.setReviewed(this.reviewed);
            post.setUserImage(this.userImage);
            post.setCommentCount(this.commentCount);
            post.setCommentable(this.commentsEnabled);
            post.setCreated(this.category);
            post.setExtension(this.extension);
            post.setType(this.type);
            post.setLikeCount(this.likeCount);
            post.setKind(this.mediaType);
            post.setLoveCount(this.loveCount);
            post.setAngryCount(this.angryCount);
            post.setSadCount(this.sadCount);
            post.setHahaCount(this.hahaCount);
            post.setDislikeCount(this.dislikes);
            // The new entry goes at the end, after a copy of the existing entries.
            posts2.add(post);
            saveStore.savePosts(posts2);
        } else {
            // Every entry with this post id is dropped, including duplicates.
            ArrayList<Post2> posts2 = new ArrayList<>();
            for (int i = 0; i < posts.size(); i++) {
                if (!posts.get(i).getPostId().equals(videoId)) {
                    posts2.add(posts.get(i));
                }
            }
            saveStore.savePosts(posts2);
        }
    }
}
