package com.elvivik.viral_app.ui.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.comment.model.Post;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.session.SessionManager;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifActivity extends AppCompatActivity {

    private TextView comment_count;
    private TextView angry_count;
    private ProgressBar commentListProgress;
    private int currentReaction;
    private TextView downloadStatusText;
    private TextView comment_count2;
    private LinearLayout progress_view;
    private CommentAdapter commentAdapter;
    private String key;
    private ImageView empty;
    private NativeAdLayout nativeAdContainer;
    private TextView postCountView;
    /**
     * This is the id used by handleReaction and loadComments2.
     */
    private int gifid;
    private RecyclerView commentsList;
    private TextView download_count;
    private int pendingCallsCount;
    private SessionManager session;
    private int wowCount;
    private NativeBannerAd nativeBannerAd;
    private ProgressBar downloadProgressBar;
    private int angry_count2;
    private int commentCount = 0;
    private ArrayList<Post> comments;
    private final String TAG;

    public void updateAngryReaction(Integer gif_id) {
        // When this is reached through sendReaction, it runs before that method's increment. The
        // decrement happens at once, not when the delete completes.
        pendingCallsCount--;
        ViralApi api = ApiClient
                .getClient()
                .create(ViralApi.class);

        progress_view.setVisibility(View.VISIBLE);

        api.deleteVideoAngry(gif_id).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {

                    // The server returns the new count after the delete. A failed response leaves
                    // the old count on screen.
                    angry_count2 = response.body();
                    angry_count.setText(formatCount(angry_count2));
                }
                // The spinner is hidden on success and on an error status alike.
                progress_view.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                // The spinner is also hidden when the call fails outright.
                progress_view.setVisibility(View.GONE);
            }
        });
    }



    public void loadBannerAd(){
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        LinearLayout adContainer = findViewById(R.id.adView);
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.t6BHbL);
        // The ad unit ID is read from the session store, so it must be saved there before this
        // runs.
        adView.setAdUnitId(sessionManager.getString("ADMIN_BANNER_ADMOB_ID"));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj() {
                super.AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj();
                adView.setVisibility(View.VISIBLE);
            }
        });

    }

    // Hands the stored reaction of this gif to the matching handler
    public void handleReaction(String reaction){

        // The value is the one stored under "reaction_" plus the gif id. An unmatched value, such
        // as a spelling other than these, does nothing.
        if (reaction.equals("like")) {
                removeReaction(gifid);
        } else if (reaction.equals("woow")) {
                updateWowReaction(gifid);
        } else if (reaction.equals("love")) {
                removeReaction2(gifid);
        } else if (reaction.equals("angry")) {
                updateAngryReaction(gifid);
            } else if (reaction.equals("sad")) {
                refreshScore(gifid);
            } else if (reaction.equals("haha")) {
                loadViewCount(gifid);
            }


    }

    public void updateDownloadProgress(int progress) {

        downloadProgressBar.setProgress(progress);

        // With progress 45, this shows the localized downloading label, a space, then "45 %".
        downloadStatusText.setText(getResources().getString(R.string.downloading) + " " + progress + " %");

    }


    public void loadNativeBannerAd() {

        SessionManager sessionManager = new SessionManager(getApplicationContext());

        // Subscribed users get no native banner, and nativeBannerAd keeps its previous value.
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

    public void sendReaction(Integer gif_id) {
        progress_view.setVisibility(View.VISIBLE);
        // The stored reaction is handled first. An "angry" or "woow" handler decrements
        // pendingCallsCount, so the counter drops for the old reaction before the increment below
        // raises it for this one.
        handleReaction(session.getString("reaction_" + gif_id));

        pendingCallsCount++;
        ViralApi ViralApi = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = ViralApi.addVideoHaha(gif_id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The count returned by the server replaces the displayed one. The reaction is
                    // only marked as "haha" on a successful response.
                    currentReaction = response.body();
                    download_count.setText(formatCount(currentReaction));
                    selectReaction("haha");

                }

                progress_view.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progress_view.setVisibility(View.GONE);
            }
        });
    }


    public void shareToApp(Integer shareTypeCode) {
        String type = null;
        // Codes 90001 to 90009 each select one target package name. Any other code returns without
        // calling shareToPackage.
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
        shareToPackage(type);

    }

    /**
     * This mirrors updateAngryReaction for the "woow" count, which is shown in postCountView.
     */
    public void updateWowReaction(Integer gif_id){
        pendingCallsCount--;
        Call<Integer> call = ApiClient.getClient()
                .create(ViralApi.class)
                .deleteVideoWoow(gif_id);

        progress_view.setVisibility(View.VISIBLE);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {

                    wowCount = response.body();
                    postCountView.setText(formatCount(wowCount));
                }
                // The spinner is hidden whether or not the response succeeded.
                progress_view.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progress_view.setVisibility(View.GONE);
            }
        });

    }

    public void loadComments2() {
        commentListProgress.setVisibility(View.VISIBLE);
        commentsList.setVisibility(View.GONE);
        empty.setVisibility(View.GONE);


        Call<List<Post>> call = ApiClient.getClient()
                .create(ViralApi.class)
                .getComments(gifid);

        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                if (response.isSuccessful()) {

                    // The list is cleared first so that a reload replaces the comments instead of
                    // appending duplicates. The adapter is only refreshed when the new list is
                    // non-empty.
                    GifActivity.this.comments.clear();

                    // The count is the size of the returned list. With 0 comments the badge shows
                    // "0" and the empty view replaces the list.
                    commentCount = response.body().size();
                    comment_count.setText(commentCount + "");
                    comment_count2.setText(commentCount + " " + getResources().getString(R.string.comments));

                    if (response.body().size() != 0) {


                        for(int i = 0; i < response.body().size(); i++) {
                            GifActivity.this.comments.add(response.body().get(i));
                        }

                        commentAdapter.refresh();
                        commentListProgress.setVisibility(View.GONE);
                        commentsList.setVisibility(View.VISIBLE);
                        empty.setVisibility(View.GONE);

                    } else {
                        commentListProgress.setVisibility(View.GONE);
                        commentsList.setVisibility(View.GONE);
                        empty.setVisibility(View.VISIBLE);
                    }
                }
                // This runs after every response, successful or not.
                commentsList.setNestedScrollingEnabled(false);
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
            }
        });
    }

    public void checkStoragePermission(){
        // Below API 23, storage permission is granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT >= 23) {
            int permission = ActivityCompat.checkSelfPermission(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {

                startActivity(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)
                        ? new Intent(getApplicationContext(), PermissionActivity.class)
                        : new Intent(getApplicationContext(), PermissionActivity.class));
                overridePendingTransition(R.anim.enter, R.anim.exit);
                // finish() does not stop the caller, which keeps running after this method
                // returns.
                finish();
            }
        }
    }



    public void loadFacebookBannerAd() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        LinearLayout adContainer = findViewById(R.id.adView);
        AdView adView;
        // This uses the same R.id.adView container as loadBannerAd, and each call adds another
        // view to it.
        adView = new AdView(this, sessionManager.getString("ADMIN_BANNER_FACEBOOK_ID"), AdSize.BANNER_HEIGHT_90);
        adContainer.addView(adView);
        adView.loadAd();
    }
}
