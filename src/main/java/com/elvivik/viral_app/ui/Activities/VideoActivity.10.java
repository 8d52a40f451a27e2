package com.elvivik.viral_app.ui.Activities;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.elvivik.viral_app.feed.CommentAdapter;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.manager.SessionManager;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.comment.model.LocalizedImage;
import com.elvivik.viral_app.comment.model.Post;
import es.dmoral.toasty.Toasty;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for one video (videoId) that shows its comments, posts new ones and refreshes two
 * reaction counters from the server.
 */
public class VideoActivity extends AppCompatActivity {

    private LinearLayout progressLayout;
    private ImageView mediaImage;
    private EditText commentInput;

    private RecyclerView commentsList;
    private ArrayList<Post> comments;
    private CommentAdapter commentAdapter;

    private ImageView closeButton;
    private ImageView noCommentsImage;
    private ProgressBar loadingBar;
    private TextView commentCountLabel;
    private TextView commentCountView;
    private int commentCount = 0;
    private int videoId;
    private TextView downloadCountView;
    private TextView dislikesText;
    private int angryCount;
    private int dislikes;

    private int pendingRequests;

    /**
     * Decrements pendingRequests before the call is made. progressLayout stays visible until the
     * call succeeds or fails. Only a successful HTTP reply replaces angryCount and
     * downloadCountView; otherwise both keep their old values.
     */
    public void loadLikes(Integer postId) {
        pendingRequests--;
        ViralApi videosApi = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> addReport = videosApi.deleteVideoAngry(postId);

        progressLayout.setVisibility(View.VISIBLE);

        addReport.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    angryCount = response.body();
                    downloadCountView.setText(formatCount(angryCount));
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    public void postComment() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());

        // The comparison is exact and case-sensitive: only "TRUE" counts as logged in, and any
        // other value opens LoginActivity.
        if (sessionManager.get("LOGGED").toString().equals("TRUE")) {

            String commentText;
            try {
                // The server receives the UTF-8 bytes Base64-encoded. Base64.DEFAULT breaks lines
                // at 76 characters and ends with a newline, so "hi" is sent as "aGk=\n".
                byte[] data = commentInput.getText().toString().getBytes("UTF-8");
                commentText = Base64.encodeToString(data, Base64.DEFAULT);
            } catch (UnsupportedEncodingException e) {
                commentText = commentInput.getText().toString();
                e.printStackTrace();
            }
            // The close button is hidden while the post is in flight. The reply and failure
            // handlers both show it again.
            loadingBar.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
            ViralApi commentsService = ApiClient.getClient().create(ViralApi.class);
            Call<ApiResponse> commentPost = commentsService.addComment(sessionManager.get("ID_USER").toString(), videoId, commentText);
            commentPost.enqueue(new Callback<ApiResponse>() {
                @Override
                public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().getCode() == 200) {
                            // These defaults stay in place for any field the reply omits.
                            // "trusted" starts as "false".
                            String commentId = "";
                            String commentContent = "";
                            String commentUser = "";
                            String commentTrusted = "false";
                            String commentImage = "";

                            // The count is bumped locally instead of being refetched. With 5
                            // comments the label becomes "6 " followed by the comments string.
                            commentCount++;
                            commentCountView.setText("" + commentCount);
                            commentCountLabel.setText(commentCountView.getText() + " " + getResources().getString(R.string.comments));

                            // The list now holds at least one item, so the empty-state image is
                            // hidden.
                            commentsList.setVisibility(View.VISIBLE);
                            noCommentsImage.setVisibility(View.GONE);

                            Toast toast = Toasty.success(VideoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            toast.show();

                            commentInput.setText("");
                            // The new comment's fields come back as name/value pairs
                            for (int i = 0; i < response.body().getValues().size(); i++) {
                                // Names not listed here are ignored. If a name repeats, its last
                                // value wins.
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

                            Post feedCommentItem = new Post();
                            // The reply must carry a numeric "id", because parseInt throws
                            // NumberFormatException on the empty default.
                            feedCommentItem.acceptCount(Integer.parseInt(commentId));
                            feedCommentItem.setUser(commentUser);
                            feedCommentItem.setContent(commentContent);
                            feedCommentItem.setImage(commentImage);
                            feedCommentItem.setEnabled(true);
                            feedCommentItem.setTrusted(commentTrusted);
                            // The creation time shows the now_time string, not a server timestamp.
                            feedCommentItem.setCreated(getResources().getString(R.string.now_time));

                            // The comment is appended at the end, so scrolling to the last
                            // position below brings it into view.
                            comments.add(feedCommentItem);
                            commentAdapter.notifyDataSetChanged();
                        } else {

                            Toast toast = Toasty.error(VideoActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT);
                            toast.show();
                        }
                    }
                    // This runs for every reply that reaches onResponse, including unsuccessful
                    // ones.
                    commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);
                    commentsList.scrollToPosition(commentsList.getAdapter().getItemCount() - 1);
                    commentAdapter.notifyDataSetChanged();
                    loadingBar.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<ApiResponse> call, Throwable t) {
                    loadingBar.setVisibility(View.GONE);
                    closeButton.setVisibility(View.VISIBLE);
                }
            });
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    public void loadVideoList() {
        ViralApi videoListService = ApiClient.getClient().create(ViralApi.class);
        Call<List<LocalizedImage>> videoList = videoListService.getAllLanguages();

        videoList.enqueue(new Callback<List<LocalizedImage>>() {
            @Override
            public void onResponse(Call<List<LocalizedImage>> call, Response<List<LocalizedImage>> response) {

            }

            @Override
            public void onFailure(Call<List<LocalizedImage>> call, Throwable t) {

            }
        });
    }

    /**
     * This works like loadLikes but calls deleteVideoWoow and writes the result to dislikes and
     * dislikesText. Both methods share progressLayout, so whichever call finishes first hides it
     * even if the other is still running.
     */
    public void loadDislikes(Integer postId) {
        pendingRequests--;
        ViralApi videosApi = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> addReport = videosApi.deleteVideoWoow(postId);

        progressLayout.setVisibility(View.VISIBLE);

        addReport.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    dislikes = response.body();
                    dislikesText.setText(formatCount(dislikes));
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }
}
