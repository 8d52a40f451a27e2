package com.elvivik.viral_app.ui.Activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.storage.PostStorage;
import com.elvivik.viral_app.storage.SessionManager;
import com.elvivik.viral_app.R;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This screen shows one gif. It toggles the gif's local saved copy, sends reactions and a single
 * view report, and loads interstitial ads.
 */
public class GifActivity extends AppCompatActivity {
    private InterstitialAd facebookInterstitial;
    private com.google.android.gms.ads.InterstitialAd googleInterstitial;
    private TextView ratingCountView;
    private TextView reactionCountView;

    private int pendingRequests;

    private RelativeLayout bottomPanel;

    private SessionManager prefs;

    private int gifId;
    private int angryCount2;
    private int wowCount;
    private int currentReaction;
    private int reactionCount;
    private String description;
    private String title;
    private String shareMimeType;
    private String backgroundUrl;
    private String gifFormat;
    private int gifPosition;
    private String userImage;
    private int initialCommentCount = 0;
    private boolean commentsEnabled;
    private String description2;
    private String extension;
    private int userId;
    private String deviceToken;
    private String category;
    private String created;
    private int downloads;
    private int gifWidth;
    private int loveTotal;
    private boolean gifFavourite;

    private Integer lastReactionId;

    private LinearLayout loadingLayout;

    private void loadGoogleInterstitial(){
        // The ad object is created once and reused. Its unit id is read only here, so a later
        // change to the stored id has no effect on this instance.
        if(googleInterstitial == null) {
            SessionManager sessionManager = new SessionManager(GifActivity.this);
            googleInterstitial = new com.google.android.gms.ads.InterstitialAd(
                    getApplicationContext());
            googleInterstitial.setAdUnitId(sessionManager.getString("ADMIN_INTERSTITIAL_ADMOB_ID"));

        }

        // A new request is made only when no ad is ready, so calling this repeatedly does not
        // replace a loaded ad.
        if (!googleInterstitial.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            googleInterstitial.loadAd(adRequest);
        }
    }

    private void loadFacebookInterstitial(){

        if(facebookInterstitial == null) {
            SessionManager sessionManager = new SessionManager(GifActivity.this);
            facebookInterstitial = new InterstitialAd(this, sessionManager.getString("ADMIN_INTERSTITIAL_FACEBOOK_ID"));
        }

        // A new listener is attached on every load, so the one attached last handles the
        // dismissal.
        if(!facebookInterstitial.isAdLoaded()){

            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // The share runs only after the ad is closed, with whatever lastReactionId
                    // holds at that moment, which may be null.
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


public void toggleSavedGif(){
    PostStorage postStorage = new PostStorage(getApplicationContext());
    List<Post2> listPost = postStorage.getPosts();
    Boolean postIsSaved = false;

    // A missing stored list is treated as empty, so the first toggle saves the gif.
    if (listPost == null) {
        listPost = new ArrayList<>();
    }

    for (int i = 0; i < listPost.size(); i++) {

        if (listPost.get(i).getPostId().equals(gifId)) {
            postIsSaved = true;
        }
    }

    if (!postIsSaved) {

        // The stored list is copied, the new post is appended, and the whole list is saved back.
        ArrayList<Post2> postArrayList = new ArrayList<>();

        for (int i = 0; i < listPost.size(); i++) {
            postArrayList.add(listPost.get(i));
        }

        Post2 post2 = new Post2();
        post2.setPostId(gifId);
        post2.setTitle(title);
        post2.setDescription(description);
        post2.setDownloads(downloads);
        post2.setViews(gifWidth);

        post2.setThumbnail(backgroundUrl);
        post2.setOriginal(gifFormat);
        post2.setUserId(userId);
        post2.setAuthor(category);
        post2.setTags(description2);
        post2.setReviewed(gifFavourite);
        post2.setUserImage(userImage);
        post2.setCommentCount(initialCommentCount);
        post2.setCommentable(commentsEnabled);

        post2.setCreated(created);
        post2.setExtension(extension);
        post2.setType(shareMimeType);
        post2.setLikeCount(reactionCount);
        post2.setKind(deviceToken);
        post2.setLoveCount(loveTotal);
        post2.setAngryCount(angryCount2);
        // The sad count is taken from gifPosition, which addReaction and refreshScore overwrite
        // with the server's count.
        post2.setSadCount(gifPosition);
        post2.setHahaCount(currentReaction);
        post2.setWowCount(wowCount);
        postArrayList.add(post2);

        postStorage.savePosts(postArrayList);
    } else {
        // Every entry with this id is dropped, so duplicates are removed together.
        ArrayList<Post2> postArrayList = new ArrayList<>();
        for (int i = 0; i < listPost.size(); i++) {
            if (!listPost.get(i).getPostId().equals(gifId)) {
                postArrayList.add(listPost.get(i));
            }
        }

        postStorage.savePosts(postArrayList);
    }

}

    public void toggleBottomPanel() {

            // Comments are reloaded on every toggle, both when opening and when closing.
            loadComments2();

            Animation animation = null;
            if (bottomPanel.getVisibility() ==  View.VISIBLE) {
                // The panel stays visible while it slides down and is set to GONE only when the
                // animation ends; hiding it earlier would cut the animation off.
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
                        bottomPanel.setVisibility(View.GONE);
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
                        bottomPanel.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
            }

            bottomPanel.startAnimation(animation);
    }

    // Reports a view of this gif to the server, once per stored "<id>_view" flag
    public void recordView(){

        int appVersion = -1;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            appVersion = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // -1 marks a failed package lookup, and in that case no view is reported at all.
        if(appVersion != -1) {
            Integer userIdCount = 0;
            String userTokenSend = "";
            SessionManager sessionManager = new SessionManager(GifActivity.this);
            boolean loggedUser = sessionManager.getString("LOGGED").toString().equals("TRUE");
            if (loggedUser) {
                // This assumes ID_USER holds a decimal number when LOGGED is "TRUE";
                // Integer.parseInt throws otherwise. Guests send 0 and an empty token.
                userIdCount = Integer.parseInt(sessionManager.getString("ID_USER"));
                userTokenSend = sessionManager.getString("TOKEN_USER");
            }

            // The flag is written before the request is sent and is never cleared, so a failed
            // request is not retried and each gif is reported at most once per stored session
            // data.
            if(!sessionManager.getString(gifId + "_view").equals("true")) {
                sessionManager.putString(gifId + "_view", "true");
                ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

                String videoIdEncoded = "";
                try {
                    // The id is offset by a fixed constant before encoding: gifId 12 gives
                    // "55463950". If encoding throws, an empty string is sent instead.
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

    public void removeReaction(final Integer action){
        // The counter goes down before the request, whether or not the delete succeeds.
        pendingRequests--;
        ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

        loadingLayout.setVisibility(View.VISIBLE);
        Call<Integer> calweeeeel = viralApi.deleteVideoLike(
                action );

        calweeeeel.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                if(response.isSuccessful()){
                    // The server's returned total replaces the local count rather than the local
                    // value being adjusted.
                    reactionCount = response.body();
                    reactionCountView.setText(formatCount(reactionCount));
                }

                loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }


    public void addReaction(final Integer action){

        // The stored "reaction_<action>" value is applied locally before the server answers.
        final String savedValue = prefs.getString("reaction_"+action);

        handleReaction(savedValue);
        loadingLayout.setVisibility(View.VISIBLE);
        // The counter goes up before the request and is not changed by its result. removeReaction
        // and refreshScore lower it.
        pendingRequests++;

            ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

            Call<Integer> call = viralApi.addVideoSad(action);

            call.enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {

                    // On success the server's count replaces the local sad count and "sad" is
                    // marked as selected. On failure the local state from handleReaction stays as
                    // it is.
                    if (response.isSuccessful()) {

                        gifPosition = response.body();
                        ratingCountView.setText(formatCount(gifPosition));
                        selectReaction("sad");

                    }
                    // All requests share the same loading view, so when requests overlap, the
                    // first one to finish hides it.
                    loadingLayout.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {
                    loadingLayout.setVisibility(View.GONE);

                }
            });
    }


    /**
     * This mirrors addReaction: it removes the sad reaction on the server and shows the sad count
     * that the server returns.
     */
    public void refreshScore(Integer action){
        pendingRequests--;
        loadingLayout.setVisibility(View.VISIBLE);
        ViralApi viralApi = ApiClient.getClient().create(ViralApi.class);

        Call<Integer> calweeeeel = viralApi.deleteVideoSad(
                action );

        calweeeeel.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                if(response.isSuccessful()){
                    gifPosition = response.body();
                    ratingCountView.setText(formatCount(gifPosition));
                }

                loadingLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });

    }

}
