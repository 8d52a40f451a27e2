package com.elvivik.viral_app.ui.Activities;

import INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.mGm7l84pX5y0oyEzrgPenUwsYzsGgJQJ.ILdgZdqCx4.OdX;
import INANkKuGl1nWfCubeJ52jRMnaTgUQlKrDMe65zMc32.mGm7l84pX5y0oyEzrgPenUwsYzsGgJQJ.ILdgZdqCx4.pv0k8gfYJL1hRs8npBagKN;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.model.AttributeSet;
import com.elvivik.viral_app.comment.model.Post2;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.R;
import com.whygraphics.gifview.gif.GIFView;

import de.hdodenhof.circleimageview.CircleImageView;
import java.util.List;
import java.util.NavigableMap;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GifActivity extends AppCompatActivity {

    private static final NavigableMap<Long, String> suffixes = new TreeMap<>();

    private List<Post2> items;
    private ImageView backgroundImageView;
    private GIFView gifView;
    private TextView gifTitleText, descriptionView, subtitleView;
    private TextView commentsLabel, followerCountView, reactionCountView;
    private TextView commentCount, loveCount, angryCount, postCountView, ratingCountView, downloadCountView;
    private RelativeLayout gifLoadingLayout;
    private RecyclerView recyclerView;
    private RelativeLayout commentsLayout;
    private ShareAdapter adapter;
    private Button followButton;
    private ImageView verifiedBadge;
    private CircleImageView profileImageView;

    // Data fields
    private String title, description, category, userImage, backgroundUrl, gifFormat, apiUrl, extension;
    private int gifId, userId, commentTotal = 0, pendingRequests, reactionCount, loveTotal;
    private int angryCount2, currentReaction, wowCount, gifPosition;
    private boolean commentsEnabled;
    private Boolean adVisible = false;
    private String defaultLanguage;

    private void loadComments() {
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<List<Post2>> call = api.getRandomStatuses(defaultLanguage);
        call.enqueue(new Callback<List<Post2>>() {
            @Override
            public void onResponse(Call<List<Post2>> call, Response<List<Post2>> response) {
                // Only a successful, non-empty reply replaces the list. An empty list or an error
                // keeps whatever the adapter already shows. Clearing first keeps repeated loads
                // from stacking duplicates.
                if (response.isSuccessful() && response.body().size() != 0) {
                    items.clear();
                    for (int i = 0; i < response.body().size(); i++) {
                        items.add(response.body().get(i));
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }

            // A failed request is ignored and the current items stay on screen.
            @Override
            public void onFailure(Call<List<Post2>> call, Throwable t) {
            }
        });
    }

    private void checkFollowStatus() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // -1 stands for "no logged-in user" and is sent to getUser as is.
        Integer loggedInUserId = -1;
        if (sessionManager.get("LOGGED").toString().equals("TRUE")) {
            // The button is disabled only for a logged-in session. Both callbacks below re-enable
            // it.
            followButton.setEnabled(false);
            loggedInUserId = Integer.parseInt(sessionManager.get("ID_USER"));
        }
        // userId is an int, so this unboxes and compares numbers, not references. The button is
        // shown unless the viewer is the profile owner, and is never hidden here.
        if (loggedInUserId != userId) {
            followButton.setVisibility(View.VISIBLE);
        }
        ViralApi api = ApiClient.getClient().create(ViralApi.class);
        Call<AttributeSet> call = api.getUser(userId, loggedInUserId);
        call.enqueue(new Callback<AttributeSet>() {
            @Override
            public void onResponse(Call<AttributeSet> call, Response<AttributeSet> response) {
                if (response.isSuccessful()) {
                    // Attributes are matched by name. If a name repeats, the last entry wins. A
                    // missing "trusted" or "follow" entry leaves the badge and button text
                    // unchanged.
                    for (int i = 0; i < response.body().getValues().size(); i++) {
                        if (response.body().getValues().get(i).getName().equals("trusted")) {
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                verifiedBadge.setVisibility(View.VISIBLE);
                            } else {
                                verifiedBadge.setVisibility(View.GONE);
                            }
                        }
                        if (response.body().getValues().get(i).getName().equals("follow")) {
                            if (response.body().getValues().get(i).getValue().equals("true")) {
                                followButton.setText("UnFollow");
                            } else {
                                followButton.setText("Follow");
                            }
                        }
                    }
                }
                // This runs on success and on an HTTP error alike, so the button never stays
                // disabled.
                followButton.setEnabled(true);
            }

            @Override
            public void onFailure(Call<AttributeSet> call, Throwable t) {
                followButton.setEnabled(true);
            }
        });
    }

    private void populateViews() {
        // This request and the backgroundUrl request below both target backgroundImageView.
        pv0k8gfYJL1hRs8npBagKN imageRequest = OdX.h(getApplicationContext()).t6BHbL(gifFormat);
        imageRequest.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(R.drawable.bg_transparant);
        imageRequest.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(R.drawable.bg_transparant);
        imageRequest.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv(backgroundImageView);

        pv0k8gfYJL1hRs8npBagKN profileImageRequest = OdX.h(getApplicationContext()).t6BHbL(userImage);
        profileImageRequest.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(R.drawable.profile);
        profileImageRequest.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(R.drawable.profile);
        profileImageRequest.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv(profileImageView);

        pv0k8gfYJL1hRs8npBagKN bgImageRequest = OdX.h(getApplicationContext()).t6BHbL(backgroundUrl);
        bgImageRequest.s0YRZiDcILVDPyadXjGHsRqZBBsiisXR(R.drawable.bg_transparant);
        bgImageRequest.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(R.drawable.bg_transparant);
        bgImageRequest.mGpWsX9FgxVsg5nKkHpDeB26Csinxoszv(backgroundImageView);

        gifView.setVisibility(View.VISIBLE);
        // gifFormat is loaded twice: here with a "url:" prefix for GIFView, and above as a plain
        // image.
        gifView.setGifResource("url:" + gifFormat);
        gifView.setOnSettingGifListener(new GIFView.OnSettingGifListener() {
            @Override
            public void yBcx46cw7(GIFView view, Exception e) {
            }

            // Only this callback hides the loading layout. The other one leaves it showing.
            @Override
            public void zjNdbG33M2olMUQSsae0DVdMF(GIFView view, Exception e) {
                gifLoadingLayout.setVisibility(View.GONE);
            }
        });

        gifTitleText.setText(title);
        // A null or empty description leaves the view at its layout visibility.
        if (description != null && !description.equals("")) {
            descriptionView.setText(description);
            descriptionView.setVisibility(View.VISIBLE);
        }
        subtitleView.setText(category);
        commentCount.setText("" + commentTotal);

        followerCountView.setText(formatCount(pendingRequests));

        if (commentsEnabled) {
            commentsLayout.setVisibility(View.VISIBLE);
        } else {
            commentsLayout.setVisibility(View.GONE);
        }

        commentCount.setText("" + commentTotal);

        commentsLabel.setText(commentTotal + " " + getResources().getString(R.string.comments));

        if (commentsEnabled) {
            commentsLayout.setVisibility(View.VISIBLE);
        } else {
            commentsLayout.setVisibility(View.GONE);
        }

        reactionCountView.setText(formatCount(reactionCount));
        loveCount.setText(formatCount(loveTotal));
        angryCount.setText(formatCount(angryCount2));
        downloadCountView.setText(formatCount(currentReaction));

        postCountView.setText(formatCount(wowCount));
        ratingCountView.setText(formatCount(gifPosition));
    }

    private void showReportDialog() {
        final Dialog dialog = new Dialog(GifActivity.this, R.style.Theme_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This is overridden by setCancelable(false) below before the dialog is shown.
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();

        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        // Clearing the dim flag leaves the activity behind the dialog undarkened.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_report);
        Button sendButton = dialog.findViewById(R.id.buttun_send_report);
        Button cancelButton = dialog.findViewById(R.id.button_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final EditText feedbackText = (EditText) dialog.findViewById(R.id.edit_text_feed_back);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The feedback text is read when Send is clicked, not when the dialog is built.
                submitReport(gifId, feedbackText.getText().toString(), dialog);
            }
        });

        // Returning true consumes every key event. Back still dismisses the dialog even though it
        // is not cancelable.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss();
                }
                return true;
            }
        });

        dialog.show();
    }

    private void sendReport(String permission) {
        // adVisible is a boxed Boolean, so a null value would throw here. It starts as false.
        if (!adVisible) {
            // From Honeycomb on, plain execute() runs tasks one at a time. The thread pool lets
            // this download run alongside other AsyncTasks.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                new DownloadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, apiUrl, title, extension,
                        0, permission);
            } else {
                new DownloadTask().execute(apiUrl, title, extension, 0, permission);
            }
        }
    }

}
