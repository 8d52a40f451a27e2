package com.elvivik.viral_app.ui.Activities;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;
import com.like.LikeButton;
import com.like.OnAnimationEndListener;
import com.like.OnLikeListener;
import com.elvivik.viral_app.utils.SessionManager;
import com.elvivik.viral_app.R;
import java.util.ArrayList;
import java.util.List;

public class GifActivity extends AppCompatActivity {

    private NativeBannerAd nativeBannerAd;
    private NativeAdLayout nativeAdContainer;
    private LinearLayout nativeBannerAdView;

    private SessionManager prefs;
    private Boolean adVisible = false;
    private final String gifKey;

    private LikeButton likeButton;
    private LikeButton loveButton;
    private LikeButton wowButton;
    private LikeButton angryButton;
    private LikeButton reactionButtonTwo;
    private LikeButton hahaButton;
    private ImageView commentBoxCloseButton;
    private Button followButton;

    private ImageView commentAddButton;
    private EditText commentEditText;


    private RelativeLayout userInfoLayout;
    private int userId;
    private String category;
    private String userImage;

    private int gifId;
    private int gifPosition;
    private Integer lastReactionId;

    private CardView cardView;
    private LikeButton favoriteButton;
    private LikeButton commentLikeButton;
    private LikeButton reactionButton;

    // Animated reaction buttons
    private LikeButton animatedLikeButtonOne, animatedLikeButtonTwo, animatedLikeButtonThree,
            animatedLikeButtonFour, animatedLikeButtonFive, animatedLikeButtonSix,
            animatedLikeButtonSeven, animatedLikeButtonEight, animatedLikeButtonNine;

    private ImageView reportButton;


    private String downloadedFilePath;

    /**
     * Wires every listener once the views are bound. Each field used here must already be
     * assigned, or the first line that touches an unassigned one throws a NullPointerException.
     */
    private void setupClickListeners() {
        reportButton.setOnClickListener(v -> showReportDialog());

        // Each reaction button hides the reaction picker card after either callback, so choosing
        // or clearing a reaction always closes the picker.
        likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addLikeReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeReaction(gifId);
                selectReaction("none");
                // The reset is stored per GIF under the key "reaction_" plus the id. For example,
                // gifId 42 gives "reaction_42", so clearing one GIF's reaction never affects
                // another's.
                prefs.saveString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        loveButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addReaction2(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                removeReaction2(gifId);
                selectReaction("none");
                prefs.saveString("reaction_" + gifId, "none");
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
                updateWowReaction(gifId);
                selectReaction("none");
                prefs.saveString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        angryButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                loadReactionCount(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                updateAngryReaction(gifId);
                selectReaction("none");
                prefs.saveString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        reactionButtonTwo.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                addReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                refreshScore(gifId);
                selectReaction("none");
                prefs.saveString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        hahaButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                sendReaction(gifId);
                cardView.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                loadViewCount(gifId);
                selectReaction("none");
                prefs.saveString("reaction_" + gifId, "none");
                cardView.setVisibility(View.GONE);
            }
        });

        commentBoxCloseButton.setOnClickListener(v -> toggleBottomPanel());

        // The handler only refreshes the button.
        followButton.setOnClickListener(v -> {
            refreshFollowButton();
        });

        userInfoLayout.setOnClickListener(v -> {
            Intent intent = new Intent(GifActivity.this, UserActivity.class);
            intent.putExtra("id", userId);
            intent.putExtra("name", category);
            intent.putExtra("image", userImage);
            startActivity(intent);
        });


        // Set up animation end listeners
        animatedLikeButtonOne.setOnAnimationEndListener(new OnAnimationEndListener() {
            // Each animated button clears its own liked state when its animation ends, so it can
            // be tapped and animate again. It then passes a different code, 90001 to 90009, to
            // showInterstitialAndContinue.
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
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
                showInterstitialAndContinue(90006);
            }
        });
        animatedLikeButtonSeven.setOnAnimationEndListener(new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton likeButton) {
                animatedLikeButtonSeven.setLiked(false);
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

        // Both callbacks call the same toggle, so the saved state is decided by toggleSavedGif and
        // not by which callback fired.
        favoriteButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                toggleSavedGif();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                toggleSavedGif();
            }
        });

        // Comment functionality
        commentAddButton.setOnClickListener(v -> postComment());

        commentEditText.addTextChangedListener(new CommentTextWatcher(commentEditText));

        // This button is reset to unliked in both callbacks, so it never stays in the liked state
        // and acts as a plain toggle for the bottom panel.
        commentLikeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                commentLikeButton.setLiked(false);
                toggleBottomPanel();
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                commentLikeButton.setLiked(false);
                toggleBottomPanel();
            }
        });

        // The picker card is shown whichever way this button flips, so every tap opens it.
        reactionButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                commentLikeButton.setLiked(false);
                cardView.setVisibility(View.VISIBLE);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                commentLikeButton.setLiked(false);
                cardView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Whitespace-only input counts as empty. For example, "   " trims to "" and disables the send
     * button. The return value matches the enabled state just set.
     */
    private boolean updateSendButtonState() {

        boolean enabled = !commentEditText.getText().toString().trim().isEmpty();

        commentAddButton.setEnabled(enabled);
        return enabled;

    }

    /**
     * Binds a loaded native banner ad into the layout. The ad is unbound from any earlier view
     * first, so it is registered to only one view hierarchy at a time.
     */
    private void populateNativeBannerAd(NativeBannerAd ad) {
        // Unbind any previous ad
        ad.unregisterView();

        // Inflate Layout
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with attachToRoot false and then calling addView adds the ad view to the
        // container exactly once.
        nativeBannerAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeBannerAdView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(GifActivity.this, ad, nativeAdContainer);
        // Clearing first keeps a single AdOptionsView in the AdChoices slot when this method runs
        // again.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button are clickable.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the views in clickableViews respond to taps. The icon goes in as the media view.
        ad.registerViewForInteraction(
                nativeBannerAdView,
                nativeAdIconView,
                clickableViews);
    }



}
