package com.elvivik.viral_app.ui.Activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.model.Comment;
import com.elvivik.viral_app.util.PrefManager;
import com.elvivik.viral_app.R;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;

public class VideoActivity extends AppCompatActivity {

    private String videoUrl, videoTitle, videoAuthor;
    private int commentCount = 0;
    private TextView likeCountView, loveCountView, hahaCountView, sadCountView, commentCountView, commentCountLabel;
    private ImageView actionReaction, emptyView;
    private LinearLayout progressLayout;
    private RelativeLayout actionPanel;
    private NativeAdLayout adLayout2;
    private ProgressBar bufferBar;
    private ArrayList<Comment> comments;
    private RecyclerView commentsList;
    private PrefManager prefs;
    private int videoId;
    private int likeCount, pendingReactions, loveCount, hahaCount, sadCount;
    private CommentAdapter commentAdapter;

    public void sendLike(Integer videoId) {
        handleReaction(prefs.get("reaction_" + videoId));
        pendingReactions++;
        progressLayout.setVisibility(View.VISIBLE);
        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = service.addVideoLike(videoId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    likeCount = response.body();
                    likeCountView.setText(formatCount(likeCount));
                    updateReactionState("like");
                }
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void loadBannerAd() {

        PrefManager sessions = new PrefManager(getApplicationContext());
        LinearLayout continerAd = findViewById(R.id.adView);

        AdView adViewLayout = new AdView(this);
        adViewLayout.setAdSize(AdSize.t6BHbL);
        adViewLayout.setAdUnitId(sessions.get("ADMIN_BANNER_ADMOB_ID"));
        AdRequest adRequest = new AdRequest.Builder().build();
        adViewLayout.loadAd(adRequest);

        continerAd.addView(adViewLayout);

        adViewLayout.setAdListener(new AdListener() {
            @Override
            public void AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj() {
                super.AMbazw6vyJ0eQc8nksWPmpfieR7YqVpdZ8dcKgQ2Gj();
                adViewLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    public void handleReaction(String reaction) {
        if (reaction.equals("like"))
            loadDownloadCount(videoId);
        else if (reaction.equals("woow"))
            loadDislikes(videoId);
        else if (reaction.equals("love"))
            loadViewCount(videoId);
        else if (reaction.equals("angry"))
            loadLikes(videoId);
        else if (reaction.equals("sad"))
            sendSad(videoId);
        else if (reaction.equals("haha"))
            sendHaha(videoId);
    }

    public void loadComments() {
        bufferBar.setVisibility(View.VISIBLE);
        commentsList.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<List<Comment>> call = service.getComments(videoId);
        call.enqueue(new Callback<List<Comment>>() {
            @Override
            public void onResponse(Call<List<Comment>> call, retrofit2.Response<List<Comment>> response) {
                if (response.isSuccessful()) {

                    comments.clear();
                    commentCount = response.body().size();
                    commentCountView.setText(commentCount + "");
                    commentCountLabel.setText(commentCount + " " + getResources().getString(R.string.comments));

                    if (response.body().size() != 0) {

                        for (int i = 0; i < response.body().size(); i++) {
                            comments.add(response.body().get(i));
                        }
                        commentAdapter.notifyDataSetChanged();
                        bufferBar.setVisibility(View.GONE);
                        commentsList.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                    } else {
                        bufferBar.setVisibility(View.GONE);
                        commentsList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }
                commentsList.setNestedScrollingEnabled(false);
            }

            @Override
            public void onFailure(Call<List<Comment>> call, Throwable t) {

            }
        });
    }

    public void sendHaha(Integer videoId) {
        pendingReactions--;

        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        progressLayout.setVisibility(View.VISIBLE);
        Call<Integer> call = service.deleteVideoHaha(videoId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    hahaCount = response.body();
                    hahaCountView.setText(formatCount(hahaCount));
                }
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void sendSad(Integer videoId) {
        pendingReactions--;
        progressLayout.setVisibility(View.VISIBLE);
        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = service.deleteVideoSad(videoId);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                if (response.isSuccessful()) {
                    sadCount = response.body();
                    sadCountView.setText(formatCount(sadCount));
                }
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void claimRewardPoints() {
        String vD = "";
        int versionCode;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }

        if (versionCode != -1) {
            PrefManager sessionManager = new PrefManager(this);
            if (sessionManager.get("LOGGED").toString().equals("TRUE")) {

                int userId = Integer.parseInt(sessionManager.get("ID_USER"));
                String deviceId = sessionManager.get("TOKEN_USER");

                if (sessionManager.get(videoId + "_view").equals("true") == false) {//only able to claim points once per video

                    sessionManager.put(videoId + "_view", "true");// save the video id to disable future claims

                    ViralApi service = ApiClient.getClient().create(ViralApi.class);
                    try {
                        vD = encodeBase64((videoId + 55463938) + "");
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    }
                    Call<Integer> rCall = service.addStatusView(versionCode, vD, userId, deviceId);
                    rCall.enqueue(new Callback<Integer>() {
                        @Override
                        public void onFailure(Call<Integer> call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call<Integer> call, retrofit2.Response<Integer> response) {
                            if (response.isSuccessful()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ye0RK3eYHJC.ILdgZdqCx4.ILdgZdqCx4.k4v9bMMozfR.iiL4gXfprWRR1fnFy8Lkr79k5rsAmgN(VideoActivity.this,
                                                "Congratulations! You've Earned A Reward Points.", 1).show();
                                    }
                                });
                            }
                        }
                    });
                }
            } else {
                ye0RK3eYHJC.ILdgZdqCx4.ILdgZdqCx4.k4v9bMMozfR.JENfLtg40rEG(this,
                        "Please SIGNIN first to collect your reward points!", 1).show();
            }

        }

    }

    // Function to toggle the visibility of the action panel
    public void toggleActionPanel() {
        loadComments();
        Animation animation;
        if (actionPanel.getVisibility() == View.VISIBLE) {
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    actionPanel.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    actionPanel.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
        actionPanel.startAnimation(animation);
    }

}
