package com.elvivik.viral_app.ui.Activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import com.like.LikeButton;
import com.elvivik.viral_app.utils.SessionManager;
import com.elvivik.viral_app.R;

/**
 * Screen for one video. It wires the reaction buttons, the buttons that show interstitials, the
 * follow and profile actions, and the comment box. Reaction state is kept in SessionManager under
 * one key per video.
 */
public class VideoActivity extends AppCompatActivity {

    private CardView infoCard;
    private ImageView backButton, profileImage, dismissButton;
    private Button followButton;
    private RelativeLayout descriptionContainer;
    private LinearLayout interactionButtons;
    private LikeButton likeButton, favoriteButton, dislikeButton, reactionButtonC, reactionButtonLove, favoriteButton2, hideOverlayButton;

    private LikeButton pinButton, likeButtonSub, commentButton;
    private LikeButton likeButtonSmall, bookmarkButton, likeButtonMain, dockButton, downvoteButton, likeButtonAlt, ratingButton;
    private LikeButton showReactionsButton;
    private ImageView actionImage, avatarView, flagIcon, menuButton;
    private int userId;
    private EditText commentInput;

    private String userName, userImage;
    private ImageView closeButton;
    private int videoId,sadCount;
    private SessionManager prefs;

    private RelativeLayout playerContainer;
    private boolean isRefreshing = false;
    private Integer pendingClickPosition;

    private void initClickListeners() {
        avatarView.setOnClickListener(this::onDismissClick);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setupPlayer();
            }
        });
        // The description is hidden before setupPlayer runs, so the player is set up with the
        // description already gone.
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               descriptionContainer.setVisibility(View.GONE);
                setupPlayer();
            }
        });
        dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                descriptionContainer.setVisibility(View.GONE);
                setupPlayer();
            }
        });
        // All six reaction buttons follow one pattern. liked sends that button's reaction, and
        // unLiked makes a different call, clears the selected reaction and stores "none". Both
        // paths hide infoCard, so the card closes whichever way the button is toggled.
        likeButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                sendLike(videoId);
                 infoCard.setVisibility(View.GONE);

            }

            @Override
            public void unLiked(LikeButton button) {
                loadDownloadCount(videoId);
                setSelectedReaction("none");
                // The stored key is per video, for example videoId 42 gives "reaction_42". The
                // value matches the string just passed to setSelectedReaction, so the saved state
                // and the shown state agree.
                prefs.saveString("reaction_" + videoId, "none");
                infoCard.setVisibility(View.GONE);
            }
        });
        favoriteButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                sendReaction(videoId);
                infoCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                loadViewCount(videoId);
                setSelectedReaction("none");
                prefs.saveString("reaction_" + videoId, "none");
                infoCard.setVisibility(View.GONE);
            }
        });
        dislikeButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                reactToVideo(videoId);
                infoCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                loadDislikes(videoId);
                setSelectedReaction("none");
                prefs.saveString("reaction_" + videoId, "none");
                infoCard.setVisibility(View.GONE);
            }
        });
        reactionButtonC.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                sendReactionC(videoId);
                infoCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                loadLikes(videoId);
                setSelectedReaction("none");
                prefs.saveString("reaction_" + videoId, "none");
                infoCard.setVisibility(View.GONE);
            }
        });
        // The unLiked path here sends a call instead of reloading a count, unlike the first four
        // reaction buttons.
        hideOverlayButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                sendReactionType(videoId);
                infoCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                sendSad(videoId);
                setSelectedReaction("none");
                prefs.saveString("reaction_" + videoId, "none");
                infoCard.setVisibility(View.GONE);
            }
        });
        // As with the button above, unLiked sends a call rather than loading a count, and it still
        // resets the stored reaction to "none".
        reactionButtonLove.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                addReaction(videoId);
                infoCard.setVisibility(View.GONE);
            }

            @Override
            public void unLiked(LikeButton button) {
                sendHaha(videoId);
                setSelectedReaction("none");
                prefs.saveString("reaction_" + videoId, "none");
                infoCard.setVisibility(View.GONE);
            }
        });
        actionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleActionPanel();
            }
        });
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateFollowButton();
            }
        });
        // Tapping the player container opens UserActivity with userId, userName and userImage
        // under the extras "id", "name" and "image". Extras are looked up by key, so renaming one
        // here needs the same change where it is read.
        playerContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VideoActivity.this, UserActivity.class);
                intent.putExtra("id", userId);
                intent.putExtra("name", userName);
                intent.putExtra("image", userImage);
                startActivity(intent);
            }
        });
        flagIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd(90001);
            }
        });
        // Each of these animation-end listeners turns its button back to unliked before showing an
        // interstitial, so the button never stays liked and every tap plays the animation again.
        // The value passed differs per button, but likeButtonSmall shares 90001 with flagIcon, and
        // likeButtonMain shares 90003 with menuButton.
        likeButtonSmall.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                likeButtonSmall.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90001);
            }
        });
        bookmarkButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                bookmarkButton.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90002);
            }
        });
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd(90003);
            }
        });
        likeButtonMain.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                likeButtonMain.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90003);
            }
        });
        pinButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                pinButton.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90004);
            }
        });
        dockButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                dockButton.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90005);
            }
        });
        commentButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                commentButton.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90006);
            }
        });
        downvoteButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                downvoteButton.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90007);
            }
        });
        likeButtonAlt.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                likeButtonAlt.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90008);
            }
        });
        ratingButton.setOnAnimationEndListener(new com.like.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(LikeButton button) {
                ratingButton.setLiked(Boolean.valueOf(false));
                showInterstitialAd(90009);
            }
        });
        // Both states call saveVideoEntry, so toggling on and toggling off do the same work. The
        // button's own state is never checked here.
        likeButtonSub.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                saveVideoEntry();
            }

            @Override
            public void unLiked(LikeButton button) {
                saveVideoEntry();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postComment();
            }
        });
        // The watcher is given commentInput itself so it can check the edited view's id after each
        // change.
        commentInput.addTextChangedListener(new CommentTextWatcher(commentInput));
        // This button resets itself to unliked in both callbacks, so it never keeps a liked state.
        // Every tap, in either direction, toggles the action panel.
        favoriteButton2.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                favoriteButton2.setLiked(Boolean.valueOf(false));
                toggleActionPanel();
            }

            @Override
            public void unLiked(LikeButton button) {
                favoriteButton2.setLiked(Boolean.valueOf(false));
                toggleActionPanel();
            }
        });
        // Either state of this button resets the action button and shows the reaction card
        showReactionsButton.setOnLikeListener(new com.like.OnLikeListener() {
            @Override
            public void liked(LikeButton button) {
                favoriteButton2.setLiked(Boolean.valueOf(false));
                infoCard.setVisibility(View.VISIBLE);
            }

            @Override
            public void unLiked(LikeButton button) {
                favoriteButton2.setLiked(Boolean.valueOf(false));
                infoCard.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Calls updateSendButton after each edit, but only when the watched view has the id
     * edit_text_comment_add. Attached to any other view it does nothing. The before and during
     * hooks are left empty, so the send button is updated once per edit, after the text is final.
     */
    private class CommentTextWatcher implements TextWatcher {
        private View editedView;

        private CommentTextWatcher(View view) {
            this.editedView = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The id is read from the held view on every change rather than stored once.
            int id = this.editedView.getId();
            if (id == R.id.edit_text_comment_add) {
                VideoActivity.this.updateSendButton();
            }
        }
    }
}
