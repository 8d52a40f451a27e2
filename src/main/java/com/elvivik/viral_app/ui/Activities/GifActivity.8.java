package com.elvivik.viral_app.ui.Activities;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.model.CommentResponse;
import com.elvivik.viral_app.comment.model.Post;
import com.elvivik.viral_app.util.SessionManager;
import toast.util.util.ToastHelper;
import com.elvivik.viral_app.R;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class GifActivity extends AppCompatActivity {

    private int gifId;
    private String gifKey;
    private int userId;
    private int reactionCount;
    private int pendingRequests;
    private SessionManager prefs;

    private ArrayList<Post> comments;
    private int commentTotal = 0;
    private TextView likeCount;
    private LinearLayout contentLayout;
    private LinearLayout loadingLayout;
    private Button followButton;
    private TextView commentCount;
    private RecyclerView commentsList;
    private ImageView emptyImage;
    private CommentAdapter commentAdapter;
    private ImageView commentAddButton;
    private EditText commentEditText;
    private ProgressBar commentAddProgress;
    private TextView gifTitleText;
    private TextView commentsLabel;
    private final String tag;

    public boolean isSubscribed() {
        SessionManager session = new SessionManager(getApplicationContext());
        return session.get("SUBSCRIBED").equals("TRUE");
    }

    public void onReactionClicked(Integer choice) {
        String liked = prefs.get("reaction_" + choice);
        handleReaction(liked);
        pendingRequests++;
        loadingLayout.setVisibility(View.VISIBLE);
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = api.addVideoLike(choice);
        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    reactionCount = response.body();
                    likeCount.setText(formatCount(reactionCount));
                    selectReaction("like");
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    public void refreshFollowButton() {
        SessionManager session = new SessionManager(getApplicationContext());
        if (session.get("LOGGED").toString().equals("TRUE")) {
            followButton.setText(getResources().getString(R.string.loading));
            followButton.setEnabled(false);

            String from = session.get("ID_USER");
            String token = session.get("TOKEN_USER");

            final ViralApi api = ApiClient.getClient().create(ViralApi.class);
            Call<CommentResponse> call = api.followUser(userId, Integer.parseInt(from), token);
            call.enqueue(new Callback<CommentResponse>() {
                @Override
                public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getCode().equals(200)) {
                            followButton.setText("UnFollow");
                        } else if (response.body().getCode().equals(202)) {
                            followButton.setText("Follow");
                        }
                    }
                    followButton.setEnabled(true);

                }

                @Override
                public void onFailure(Call<CommentResponse> call, Throwable t) {
                    followButton.setEnabled(true);
                }
            });
        } else {
            Intent intent = new Intent(GifActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

    public void postComment() {
        SessionManager session = new SessionManager(getApplicationContext());
        if (session.get("LOGGED").toString().equals("TRUE")) {
            String commentBase64 = "";
            try {
                byte[] commentMessage = commentEditText.getText().toString().getBytes("UTF-8");
                commentBase64 = android.util.Base64.encodeToString(commentMessage, android.util.Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                commentBase64 = commentEditText.getText().toString();
                e.printStackTrace();
            }

            commentAddProgress.setVisibility(View.VISIBLE);
            commentAddButton.setVisibility(View.GONE);

            final ViralApi api = ApiClient.getClient().create(ViralApi.class);
            Call<CommentResponse> call = api.addComment(session.get("ID_USER").toString(), gifId, commentBase64);
            call.enqueue(new Callback<CommentResponse>() {
                @Override
                public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 200) {
                            commentTotal++;
                            commentCount.setText("" + commentTotal);
                            commentsLabel.setText(commentCount.getText() + " " + getResources().getString(R.string.comments));

                            commentsList.setVisibility(View.VISIBLE);
                            emptyImage.setVisibility(View.GONE);

                            ToastHelper.showToast(GifActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                            commentEditText.setText("");
                            String commentId = "";
                            String commentContent = "";
                            String commentUser = "";
                            String commentImage = "";
                            String commentTrusted = "false";

                            for (int i = 0; i < response.body().getValues().size(); i++) {
                                if (response.body().getValues().get(i).getName().equals("id")) {
                                    commentId = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("content")) {
                                    commentContent = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("user")) {
                                    commentUser = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("trusted")) {
                                    commentTrusted = response.body().getValues().get(i).getValue();
                                }
                                if (response.body().getValues().get(i).getName().equals("image")) {
                                    commentImage = response.body().getValues().get(i).getValue();
                                }
                            }

                            Post post = new Post();
                            post.acceptCount(Integer.parseInt(commentId));
                            post.setUser(commentUser);
                            post.setContent(commentContent);
                            post.setImage(commentImage);
                            post.setEnabled(Boolean.TRUE);
                            post.setTrusted(commentTrusted);
                            post.setCreated(getResources().getString(R.string.now_time));
                            comments.add(post);
                            commentAdapter.notifyDataSetChanged();

                        } else {
                            ToastHelper.showErrorToast(GifActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);
                    commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);
                    commentAdapter.notifyDataSetChanged();

                    commentAddProgress.setVisibility(View.GONE);
                    commentAddButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<CommentResponse> call, Throwable t) {
                    commentAddProgress.setVisibility(View.GONE);
                    commentAddButton.setVisibility(View.VISIBLE);

                }
            });
        } else {
            Intent intent = new Intent(GifActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    }

}
