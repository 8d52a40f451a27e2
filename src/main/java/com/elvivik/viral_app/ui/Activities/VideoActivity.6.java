package com.elvivik.viral_app.ui.Activities;

import android.os.AsyncTask;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.model.ValuesResponse;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends AppCompatActivity {

    private LinearLayout progressLayout;
    private List<Post2> commentItems;
    private LinearLayout layoutAda;
    private TextView dislikesText;
    private InterstitialAd interstitialAd;
    private String author;
    private boolean autoPlay;
    private ShareAdapter channelModel;

    private String apiKey;
    private int userId;
    private Boolean isAdShowing = false;
    private SessionManager prefs;
    private int requestCount = 0;

    private String language;

    private AdHelper adHelper;
    private ImageView thumbnailView;
    private RecyclerView recyclerView;
    private String title;
    private Button followButton;
    private NativeAdLayout adLayout;
    private int reactionCount;
    private int dislikes;
    private Integer pendingClickPosition;

    private void loadInterstitialAd() {
        // The ad object is created once, and its placement ID is read from the session only on
        // that first call.
        if (interstitialAd == null) {
            SessionManager session = new SessionManager(this);
            interstitialAd = new InterstitialAd(this, session.getString("ADMIN_INTERSTITIAL_FACEBOOK_ID"));
        }
        // A load is requested only when no ad is ready, so repeated calls reuse an ad that has
        // already loaded.
        if (!interstitialAd.isAdLoaded()) {
            interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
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
                    // The share the user asked for runs only once the ad closes, so
                    // pendingClickPosition must be set before the ad is shown.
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



    private void loadVideoItems() {
        ViralApi versionApi = ApiClient.getClient().createService(ViralApi.class);
        Call<List<Post2>> call = versionApi.getRandomStatuses(language);
        call.enqueue(new Callback<List<Post2>>() {
            @Override
            public void onResponse(Call<List<Post2>> call, Response<List<Post2>> response) {
                if (response.isSuccessful() && response.body().size() != 0) {
                    // The list is refilled in place because the adapter holds this same list. An
                    // empty or failed response leaves the current items on screen.
                    commentItems.clear();
                    for (int i = 0; i < response.body().size(); i++) {
                        commentItems.add(response.body().get(i));
                    }
                    channelModel.notifyDataSetChanged();
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<List<Post2>> call, Throwable t) {
            }
        });
    }

    private AdHelperListener adHelperRef;
    private void releaseAdHelper() {
        if (adHelper != null) {
            // The auto-play state is read before destroy() so it survives the helper being
            // released.
            autoPlay = adHelper.isAutoPlaying();
            adHelper.destroy();
            adHelper = null;
            adHelperRef = null;
        }
    }

    private void sendTrackingEvent(String type) {
        // No tracking event is sent while an ad is showing.
        if (!isAdShowing) {
            if (Build.VERSION.SDK_INT >= 11) {
                // The task receives its arguments in this order: apiKey, title, author, 0, type.
                new ReactionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Object[]{this.apiKey, this.title, this.author, 0, type});
                return;
            }
            new ReactionTask().execute(new Object[]{AsyncTask.THREAD_POOL_EXECUTOR, this.apiKey, this.title, this.author, 0, type});
        }
    }

    private void updateFollowState() {
        // -1 stands for a user who is not logged in, and it is sent to the server as the viewer
        // ID.
        int currentUserId = -1;
        SessionManager prefs = new SessionManager(getApplicationContext());
        if (prefs.getString("LOGGED").toString().equals("TRUE")) {
            // The button stays disabled until the follow-state request finishes, and both
            // callbacks enable it again.
            this.followButton.setEnabled(false);
            // Integer.parseInt throws NumberFormatException if the stored ID is not numeric.
            currentUserId = Integer.parseInt(prefs.getString("ID_USER"));
        }
        // The follow button is only shown on other users' videos
        if (currentUserId != this.userId) {
            this.followButton.setVisibility(View.VISIBLE);
        }
        ViralApi versionApi = ApiClient.getClient().createService(ViralApi.class);
        Call<ValuesResponse> call = versionApi.getUser(this.userId, currentUserId);
        call.enqueue(new Callback<ValuesResponse>() {
            @Override
            public void onResponse(Call<ValuesResponse> call, Response<ValuesResponse> response) {
                if (response.isSuccessful()) {
                    // The values are name/value pairs. "trusted" toggles the thumbnail, "follow"
                    // picks the button label, and other names are ignored.
                    for (int i = 0; i < response.body().getValues().size(); i++) {
                        if (response.body().getValues().get(i).getName().equals("trusted")) {
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                thumbnailView.setVisibility(View.VISIBLE);
                            } else {
                                thumbnailView.setVisibility(View.GONE);
                            }
                        }
                        if (response.body().getValues().get(i).getName().equals("follow")) {
                            Button button;
                            String str;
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
                // The button is enabled even when the response is unsuccessful.
                followButton.setEnabled(true);
            }

            @Override
            public void onFailure(Call<ValuesResponse> call, Throwable t) {
                followButton.setEnabled(true);
            }
        });
    }

    private void onDismissClick(View view) {
        showInterstitialAd();
    }


    public void reactToVideo(final Integer type) {
        progressLayout.setVisibility(View.VISIBLE);
        // The local reaction state and count update before the server answers, and they are not
        // rolled back if the call fails.
        handleReaction(prefs.getString("reaction_" + type));
        reactionCount++;
        ViralApi versionApi = ApiClient.getClient().createService(ViralApi.class);
        Call<Integer> call = versionApi.addVideoWoow(type);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The server returns the new count, which replaces the local value and is
                    // shown formatted.
                    dislikes = response.body();
                    dislikesText.setText(formatCount((long) dislikes));
                    trackAction("woow");
                }
                // The progress indicator is hidden on success, error and failure alike.
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    private void bindNativeBannerAd(NativeBannerAd nativeBannAd) {
        // The ad is detached from any earlier views before it is bound to the new layout.
        nativeBannAd.unregisterView();
        adLayout = (NativeAdLayout) findViewById(R.id.native_banner_ad_container);
        layoutAda = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_layout, adLayout, false);
        adLayout.addView(layoutAda);
        RelativeLayout adChoicesContainer = (RelativeLayout) layoutAda.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeBannAd, adLayout);
        // Clearing first leaves exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        TextView nativeAdTitle = (TextView) layoutAda.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) layoutAda.findViewById(R.id.native_ad_social_context);
        TextView nativeAdSponsoredLabel = (TextView) layoutAda.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) layoutAda.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) layoutAda.findViewById(R.id.native_ad_call_to_action);
        nativeAdCallToAction.setText(nativeBannAd.getAdCallToAction());
        // INVISIBLE keeps the button's space, so the layout does not shift when there is no call
        // to action.
        nativeAdCallToAction.setVisibility(nativeBannAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannAd.getAdSocialContext());
        nativeAdSponsoredLabel.setText(nativeBannAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button respond to clicks, and the icon view is
        // passed as the ad's media view.
        nativeBannAd.registerViewForInteraction(layoutAda, nativeAdIconView, clickableViews);
    }
}
