package com.elvivik.viral_app.ui.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import com.like.LikeButton;
import com.elvivik.viral_app.data.SessionManager;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifActivity extends AppCompatActivity {


    private int gifId, downloads, gifWidth, gifPosition, loveTotal, currentReaction, reactionCount, wowCount, angryCount2, userId;
    private TextView postCountView, loveCount, ratingCountView, angryCount, downloadCountView, reactionCountView, followerCountView;

    private boolean gifFavourite;
    private SessionManager prefs;
    private String backgroundUrl, description, cachedFilePath, shareMimeType, deviceToken, gifFormat, created, title, description2, from, category, userImage;
    private String defaultLanguage;
    private String extension, apiUrl;
    private int commentCount = 0;


    private boolean commentsEnabled;

    private Integer lastReactionId;
    private LikeButton reactionButtonThree, sadButton, angryButton;
    private LikeButton hahaButton, loveButton, animatedLikeButtonTwo;
    private LikeButton likeButton;
    private LinearLayout loadingLayout;
    private int pendingRequests;

    // Clears the stored reaction, then posts an angry reaction and shows the returned count
    public void loadReactionCount(Integer v){
        // The "reaction_<id>" preference holds the stored reaction, so this reads it before the
        // new angry reaction is posted.
        handleReaction(prefs.get("reaction_" + v));
        loadingLayout.setVisibility(View.VISIBLE);
        // pendingRequests holds the total of all six reaction counts, so this adds the new
        // reaction to it; selectReaction later shows that total.
        pendingRequests++;

        ApiClient.getClient().create(ViralApi.class).addVideoAngry(v).enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // The server returns the new angry total for this item, which replaces the
                    // count passed in at launch.
                    angryCount2 = response.body();
                    angryCount.setText(formatCount(angryCount2));
                    selectReaction("angry");
                }

                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {

                loadingLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Resets all six count views and buttons, then highlights only the one matching the reaction
     * and stores it under "reaction_" + gifId. Any other string leaves everything unselected and
     * stores nothing.
     */
    public void selectReaction(String reaction) {


        reactionCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        loveCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        angryCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        ratingCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        downloadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        postCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));

        reactionCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        postCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        loveCount.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        ratingCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        angryCount.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        downloadCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));



        likeButton.setLiked(false);

        loveButton.setLiked(false);
        angryButton.setLiked(false);
        hahaButton.setLiked(false);
        sadButton.setLiked(false);
        reactionButtonThree.setLiked(false);


        if (reaction.equals("like")){
            prefs.put("reaction_"+gifId, "like");
            reactionCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            reactionCountView.setTextColor(getResources().getColor(R.color.white));
            likeButton.setLiked(true);

        }else if (reaction.equals("woow")){
            prefs.put("reaction_"+gifId, "woow");
            postCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            postCountView.setTextColor(getResources().getColor(R.color.white));
            reactionButtonThree.setLiked(true);

        }else if (reaction.equals("love")){
            prefs.put("reaction_"+gifId, "love");
            loveCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            loveCount.setTextColor(getResources().getColor(R.color.white));
            loveButton.setLiked(true);

        }else if (reaction.equals("angry")){
            prefs.put("reaction_"+gifId, "angry");
            angryCount.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            angryCount.setTextColor(getResources().getColor(R.color.white));
            angryButton.setLiked(true);

        }else if (reaction.equals("sad")){
            prefs.put("reaction_"+gifId, "sad");
            ratingCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            ratingCountView.setTextColor(getResources().getColor(R.color.white));
            sadButton.setLiked(true);

        }else if (reaction.equals("haha")){
            prefs.put("reaction_"+gifId, "haha");
            downloadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            downloadCountView.setTextColor(getResources().getColor(R.color.white));
            hahaButton.setLiked(true);

        }

        // Shows the summed reaction total, not a follower count.
        followerCountView.setText(formatCount(pendingRequests));
    }

    // Reports a share to the server only once per item
    public void shareGif(Integer id) {

        // This local prefs and userId hide the fields of the same names.
        SessionManager prefs = new SessionManager(this);
        int userId = 0;
        String token = "";

        // A guest sends user id 0 and an empty token.
        if (prefs.get("LOGGED").toString().equals("TRUE")) {
            userId = Integer.parseInt(prefs.get("ID_USER"));
            token = prefs.get("TOKEN_USER");

        }

        String keyShare = id + "_share";

        // The flag is set before the request is sent, so a failed request is never retried for
        // this item.
        if (!prefs.get(keyShare).equals("true")){

            prefs.put(keyShare, "true");


            ApiClient.getClient().create(ViralApi.class).addStatusShare(id, userId, token).enqueue(new Callback<Integer>() {
                @Override
                public void onResponse(Call<Integer> call, Response<Integer> response) {


                }

                @Override
                public void onFailure(Call<Integer> call, Throwable t) {

                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // When a "from" extra was passed, back opens MainActivity and closes this screen instead
        // of popping the stack.
        if (from != null) {
            startActivity(new Intent(GifActivity.this, MainActivity.class));
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            finish();

        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif);
        checkStoragePermission();
        fetchGifs();
        Bundle bundle = getIntent().getExtras();
        from = bundle.getString("from");
        gifId = bundle.getInt("id");
        title = bundle.getString("title");
        description = bundle.getString("description");
        backgroundUrl = bundle.getString("thumbnail");
        userId = bundle.getInt("userid");
        category = bundle.getString("user");
        userImage = bundle.getString("userimage");
        shareMimeType = bundle.getString("type");
        gifFormat = bundle.getString("original");
        extension = bundle.getString("extension");
        commentsEnabled = bundle.getBoolean("comment");
        downloads = bundle.getInt("downloads");
        gifWidth = bundle.getInt("views");
        description2 = bundle.getString("tags");
        gifFavourite = bundle.getBoolean("review");
        // Several fields hold extras under other names: gifWidth holds "views", gifPosition holds
        // "sad" and currentReaction holds "haha".
        commentCount = bundle.getInt("comments");
        created = bundle.getString("created");
        cachedFilePath = bundle.getString("local");
        wowCount = bundle.getInt("woow");
        reactionCount = bundle.getInt("like");
        loveTotal = bundle.getInt("love");
        angryCount2 = bundle.getInt("angry");
        gifPosition = bundle.getInt("sad");
        currentReaction = bundle.getInt("haha");
        deviceToken = bundle.getString("kind");
        bundle.getString("color");
        apiUrl = gifFormat;

        // This must be set before the preference reads below and before selectReaction uses it.
        prefs = new SessionManager(getApplicationContext());

        defaultLanguage = prefs.get("LANGUAGE_DEFAULT");


        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        // Sums the six reaction counts from the extras, e.g. like 3, love 2, haha 1 and the rest 0
        // give 6.
        pendingRequests = currentReaction + reactionCount + loveTotal + wowCount + gifPosition + angryCount2;
        // Interstitials load only for users without a subscription; "BOTH" loads both networks.
        if (!isSubscribed()) {
            if (prefs.get("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
                loadGoogleInterstitial();
            } else if (prefs.get("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")) {
                loadFacebookInterstitial();
            } else if (prefs.get("ADMIN_INTERSTITIAL_TYPE").equals("BOTH")) {
                loadGoogleInterstitial();
                loadFacebookInterstitial();
            }
        }
        initViews();
        setupClickListeners();
        populateViews();


        checkFollowStatus();
        // This must run after initViews, because it touches every count view and reaction button,
        // and after the total above is set.
        selectReaction(prefs.get("reaction_" + gifId));
        loadComments();

        loadNativeBannerAd();
        loadBannerAds();
        recordView();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow mirrors onBackPressed, but it calls the parent's
                // onBackPressed directly and so skips this class's override.
                if (from != null) {
                    startActivity(new Intent(GifActivity.this, MainActivity.class));
                    overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                    finish();

                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Storage permission is checked again each time the screen comes back into view, not only
        // in onCreate.
        checkStoragePermission();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


}
