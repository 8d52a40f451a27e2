package com.elvivik.viral_app.ui.Activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.network.ClientProvider;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.storage.HistoryStore;
import com.elvivik.viral_app.storage.SessionManager;
import java.util.ArrayList;
import java.util.List;

public class GifActivity extends AppCompatActivity {

    

    private int gifId;
    private String gifFormat;

    private String backgroundUrl;
    private boolean gifFavourite;
    private int downloads;
    private int gifWidth;
    private String description2;
    private String category;

    private String title;
    private String description;
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    private InterstitialAd facebookInterstitial;
    private TextView downloadCountView;
    private Integer lastReactionId;
    private int currentReaction;
    private int reactionCount;
    private int loveTotal;
    private int angryCount2;
    private int gifPosition;
    private int wowCount;
    private String created;
    private boolean commentsEnabled;
    private String extension;
    private String shareMimeType;
    private String deviceToken;

    private int commentTotal = 0;

    private int userId;

    private String userImage;
    private LinearLayout loadingLayout;

    private int pendingRequests;

    /**
     * Appends this GIF to the stored history unless an entry with the same post id exists. The
     * list is rebuilt and saved in full. Some Post2 fields take fields of different names (views
     * from gifWidth, sadCount from gifPosition, hahaCount from currentReaction).
     */
    public void saveHistory(String str) {
        HistoryStore store = new HistoryStore(getApplicationContext());
        List<Post2> posts = store.getHistory();
        Boolean bool = false;
        // A missing history is treated as an empty list, so the first save stores a single entry.
        if (posts == null) {
            posts = new ArrayList<>();
        }
        for (int i = 0; i < posts.size(); i++) {
            // Compares through equals with the boxed gifId, so matching is by value, not
            // reference.
            if (posts.get(i).getPostId().equals(this.gifId)) {
                bool = true;
            }
        }
        if (!bool) {
            List<Post2> singletonList = new ArrayList<>();
            for (int i2 = 0; i2 < posts.size(); i2++) {
                singletonList.add(posts.get(i2));
            }
            Post2 post = new Post2();
            post.setPostId(this.gifId);
            post.setTitle(this.title);
            post.setDescription(this.description);
            post.setDownloads(this.downloads);
            post.setViews(this.gifWidth);
            post.setThumbnail(this.backgroundUrl);
            post.setOriginal(this.gifFormat);
            post.setAuthor(this.category);
            post.setUserId(this.userId);
            post.setTags(this.description2);
            post.setReviewed(this.gifFavourite);
            post.setUserImage(this.userImage);
            post.setCommentCount(this.commentTotal);
            post.setCommentable(this.commentsEnabled);
            post.setCreated(this.created);
            post.setExtension(this.extension);
            post.setType(this.shareMimeType);
            post.setKind(this.deviceToken);
            post.setLikeCount(this.reactionCount);
            post.setLoveCount(this.loveTotal);
            post.setAngryCount(this.angryCount2);
            post.setSadCount(this.gifPosition);
            post.setHahaCount(this.currentReaction);
            post.setWowCount(this.wowCount);
            // The summary is the only field taken from the argument and not from activity state.
            post.setSummary(str);
            singletonList.add(post);
            store.saveAll(singletonList);
        }
    }

    public void fetchGifs() {
        ViralApi apiInterface = ClientProvider.getClient().create(ViralApi.class);
        apiInterface.getAllLanguages().enqueue(new retrofit2.Callback<List<LocalizedImage>>() {
            @Override
            public void onResponse(retrofit2.Call<List<LocalizedImage>> call, retrofit2.Response<List<LocalizedImage>> response) {
            }

            @Override
            public void onFailure(retrofit2.Call<List<LocalizedImage>> call, Throwable th) {
            }
        });
    }

    public void loadViewCount(Integer postId) {
        // Decrements pendingRequests before the call is even made, whether or not it later
        // succeeds.
        this.pendingRequests--;

        com.elvivik.viral_app.network.ViralApi apiInterface = com.elvivik.viral_app.network.ClientProvider.getClient().create(com.elvivik.viral_app.network.ViralApi.class);
        // The loading layout stays visible until either callback hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        apiInterface.deleteVideoHaha(postId).enqueue(new retrofit2.Callback<Integer>() {
            @Override
            public void onResponse(retrofit2.Call<Integer> call, retrofit2.Response<Integer> response) {
                // The count view is updated only when this check on the response passes. A failed
                // check still hides the loading layout.
                if (response.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR()) {
                    currentReaction = response.yBcx46cw7();
                    downloadCountView.setText(formatCount(currentReaction));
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
     * Shares postId, possibly after an interstitial. Subscribed users and any
     * ADMIN_INTERSTITIAL_TYPE other than ADMOB, FACEBOOK or BOTH go straight to shareToApp.
     */
    public void showInterstitialAndContinue(Integer postId) {
        SessionManager sessionManager = new SessionManager(this);
        if(!isSubscribed()) {
            if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
                // The interstitial is loaded on every call, even when the click count means no ad
                // is shown.
                loadGoogleInterstitial();
                // ADMOB_INTERSTITIAL_COUNT_CLICKS is one counter shared by all three ad types.
                // With ADMIN_INTERSTITIAL_CLICKS at 3, the first three calls share directly and
                // raise the counter to 3, and the fourth call tries the ad.
                if (sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS")) {
                    shareToApp(postId);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 1 + sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"));
                } else if (googleInterstitial.zjNdbG33M2olMUQSsae0DVdMF()) {
                    // The counter resets only when an ad is actually shown. If no ad is ready, the
                    // share goes ahead and the counter stays put, so the ad is tried again on the
                    // next call.
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                    googleInterstitial.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ();
                    googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // Any error code other than 3 shows a toast and leaves the screen.
                            // Code 3 is ignored, so nothing further happens on that path.
                            if (loadAdError.yBcx46cw7() != 3) {
                                toastlib.widget.toast.ToastHelper.makeText(getApplicationContext(), "Ads Blocked - Let's try again later", 0).show();
                                GifActivity.this.onBackPressed();
                            }
                        }
                        @Override
                        public void mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv() {
                            loadGoogleInterstitial();
                            // Reloads the interstitial for the next turn, then shares. On this
                            // path the share runs only from the listener, not right after the ad
                            // is shown.
                            shareToApp(postId);
                        }
                    });
                } else {
                    shareToApp(postId);
                }
            }

            else if (sessionManager.getString("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")){
                loadFacebookInterstitial();
                if (sessionManager.getInt("ADMIN_INTERSTITIAL_CLICKS") > sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS")) {
                    shareToApp(postId);
                    sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 1 + sessionManager.getInt("ADMOB_INTERSTITIAL_COUNT_CLICKS"));

                } else {
                    if (facebookInterstitial.isAdLoaded()) {
                        sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                        facebookInterstitial.show();
                        // shareToApp is not called here. postId is kept in lastReactionId instead,
                        // so the share depends on whatever reads that field after the ad.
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
                        if (googleInterstitial.zjNdbG33M2olMUQSsae0DVdMF()) {
                            sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                            // The alternation flips to FACEBOOK only when the AdMob ad is shown. A
                            // missed AdMob ad keeps ADMOB as the next choice.
                            sessionManager.putString("AD_INTERSTITIAL_SHOW_TYPE", "FACEBOOK");
                            googleInterstitial.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ();
                            googleInterstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
                                @Override
                                public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
                                    if (loadAdError.yBcx46cw7() != 3) {
                                        toastlib.widget.toast.ToastHelper.makeText(getApplicationContext(), "Ads Blocked - Let's try again later", 0).show();
                                        GifActivity.this.onBackPressed();
                                    }
                                }

                                @Override
                                public void mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv() {
                                    super.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv();
                                    shareToApp(postId);
                                    loadFacebookInterstitial();
                                }
                            });
                        }else{
                            shareToApp(postId);
                            loadFacebookInterstitial();

                        }
                    }else{
                        if (facebookInterstitial.isAdLoaded()) {
                            sessionManager.putInt("ADMOB_INTERSTITIAL_COUNT_CLICKS", 0);
                            // The alternation flips back to ADMOB only when the Facebook ad is
                            // shown.
                            sessionManager.putString("AD_INTERSTITIAL_SHOW_TYPE", "ADMOB");
                            facebookInterstitial.show();
                            lastReactionId = postId;

                        }else{
                            shareToApp(postId);

                        }
                    }
                }
            } else {
                shareToApp(postId);
            }
        }else{
            shareToApp(postId);
        }
    }
}
