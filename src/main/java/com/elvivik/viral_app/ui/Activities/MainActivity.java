/*
 * Sets up the home screen. It wires the buttons to other screens or local actions, adds the
 * favourites fragment, and asks the server for the home categories to turn into buttons. Back
 * navigation checks a stored session value and either leaves or opens the rating dialog with
 * closeAfter set. The dialog's send button runs FeedbackClickListener, which writes that value and
 * posts the feedback. FeedbackCallback then reports the outcome, dismisses the dialog and may
 * finish the activity, reaching the dialog through the activity's ratingDialog field.
 */
package com.elvivik.viral_app.ui.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.comment.model.AppContent;
import com.elvivik.viral_app.comment.model.FileInfo;
import com.elvivik.viral_app.comment.model.MediaItem;
import com.elvivik.viral_app.model.ApiResponse;
import com.elvivik.viral_app.feed.MediaAdapter;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.post.detail.FavoritesFragment;
import com.elvivik.viral_app.session.SessionManager;

import es.dmoral.toasty.Toasty;
import obfuscation.strings.runtime.StringDecoder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.File;
import java.util.ArrayList;

/**
 * The home screen: each entry opens a screen that nothing else opens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * This field is package-private so FeedbackCallback can dismiss it. Each showRatingDialog call
     * replaces it with a new dialog.
     */
    Dialog ratingDialog;
    private SessionManager sessionManager;
    /**
     * Built once per activity instance and added to the favourites frame in onCreate.
     */
    private final FavoritesFragment favoritesFragment = new FavoritesFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        sessionManager = new SessionManager(getApplicationContext());
        findViewById(R.id.button_rate_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRatingDialog(false);
            }
        });
        findViewById(R.id.button_languages_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LanguageActivity.class));
            }
        });
        findViewById(R.id.button_fullscreen_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AllPortaitVideosActivity.class));
            }
        });
        findViewById(R.id.button_sign_in_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
            }
        });
        findViewById(R.id.button_earnings_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, EarningActivity.class));
            }
        });
        findViewById(R.id.button_saved_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listSavedStatuses();
            }
        });
        // commitNow adds the fragment synchronously, so it is attached before onResume marks it
        // visible.
        getFragmentManager().beginTransaction().add(R.id.frame_layout_favorites_main, favoritesFragment).commitNow();
        // The request runs asynchronously, so the category buttons appear only when the reply
        // arrives.
        loadCategories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The favourites are the home page's content: shown, as a pager shows its page, they load.
        favoritesFragment.setUserVisibleHint(true);
    }

    /**
     * Lists the videos (kind 0) and photos (kind 1) of WhatsApp's status folder, each of which can
     * be watched, shared or saved.
     */
    private void listSavedStatuses() {
        ArrayList<FileInfo> files = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, for example without
        // storage permission. The null check then leaves an empty list.
        File[] statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        if (statuses != null) {
            for (File file : statuses) {
                // Lower-casing the name makes the extension test ignore case, so "CLIP.MP4" counts
                // as a video. Files with other extensions are left out.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".mp4") || name.endsWith(".3gp")) {
                    files.add(new FileInfo().setFile(file).setType(0));
                } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                    files.add(new FileInfo().setFile(file).setType(1));
                }
            }
        }
        // Each tap builds a new layout manager and adapter, so the list shows the folder as it is
        // at that moment.
        RecyclerView list = findViewById(R.id.recycler_view_saved_main);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new MediaAdapter(files, this));
    }

    /**
     * Lists the home content's categories, each opening its post list.
     */
    private void loadCategories() {
        // On Android, Retrofit delivers enqueue callbacks on the main thread, so onResponse can
        // change views directly.
        ApiClient.getClient().create(ViralApi.class).getHomeContent().enqueue(new Callback<AppContent>() {
            @Override
            public void onResponse(Call<AppContent> call, Response<AppContent> response) {
                // The success check comes first, so body() is only read on a 2xx reply. A null
                // category list adds no buttons.
                if (response.isSuccessful() && response.body().getCategories() != null) {
                    LinearLayout categories = findViewById(R.id.linear_layout_categories_main);
                    for (final MediaItem category : response.body().getCategories()) {
                        Button entry = new Button(MainActivity.this);
                        entry.setText(category.getName());
                        entry.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(MainActivity.this, AllFullScreenCategoryActivity.class);
                                // getId returns a boxed Integer, which matches putExtra's
                                // Serializable overload without unboxing. A null id is therefore
                                // stored as null instead of throwing.
                                intent.putExtra("id", category.getId());
                                intent.putExtra("title", category.getName());
                                startActivity(intent);
                            }
                        });
                        categories.addView(entry);
                    }
                }
            }

            // A failed request adds no buttons and shows nothing.
            @Override
            public void onFailure(Call<AppContent> call, Throwable t) {
            }
        });
    }

    /**
     * With closeAfter the dialog is the prompt on leaving: sending or cancelling it closes the app.
     */
    void showRatingDialog(boolean closeAfter) {
        ratingDialog = new Dialog(this);
        ratingDialog.setContentView(R.layout.dialog_rating);
        AppCompatRatingBar ratingBar = ratingDialog.findViewById(R.id.rating_bar_dialog_rating);
        EditText feedbackText = ratingDialog.findViewById(R.id.edit_text_dialog_rating);
        ratingDialog.findViewById(R.id.button_send_dialog_rating).setOnClickListener(
                new FeedbackClickListener(this, sessionManager, ratingBar, feedbackText, closeAfter));
        // Only the leaving prompt finishes the activity on cancel. Cancelling the dialog opened by
        // the rate button just closes it.
        if (closeAfter) {
            ratingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    finish();
                }
            });
        }
        ratingDialog.show();
    }

    @Override
    public void onBackPressed() {
        // The feedback listener stores this value when a rating is sent; until then, leaving asks
        // for one.
        if (sessionManager.getString(StringDecoder.decode(-29485263122542L)).equals(StringDecoder.decode(-29541097697390L))) {
            // The usual back handling runs, which finishes this activity when nothing else takes
            // the event.
            super.onBackPressed();
        } else {
            // Back does not leave here; the dialog's outcome decides.
            showRatingDialog(true);
        }
    }

    /**
     * Holds the activity, dialog inputs and closeAfter flag so that the callback can reach them after
     * the request completes.
     */
    static class FeedbackClickListener implements View.OnClickListener {
        /**
         * These fields are final and set once in the constructor. The callback reads activity and
         * closeAfter through this listener.
         */
        final MainActivity activity;

        final boolean closeAfter;

        final EditText feedbackText;

        final AppCompatRatingBar ratingBar;

        final SessionManager sessionManager;

        FeedbackClickListener(MainActivity activity, SessionManager sessionManager, AppCompatRatingBar ratingBar, EditText feedbackText, boolean closeAfter) {
            this.activity = activity;
            this.sessionManager = sessionManager;
            this.ratingBar = ratingBar;
            this.feedbackText = feedbackText;
            this.closeAfter = closeAfter;
        }

        @Override
        public void onClick(View view) {
            // Stores a session value before the request is sent, so it is written even if the request
            // later fails.
            this.sessionManager.putString(StringDecoder.decode(-29485263122542L),
                    StringDecoder.decode(-29541097697390L));
            // The rating is a float turned into text by joining it with a suffix string. The result goes
            // out together with the typed feedback.
            ApiClient.getClient()
                    .create(ViralApi.class)
                    .addSupportMessage(StringDecoder.decode(-29562572533870L),
                            this.ratingBar.getRating() + StringDecoder.decode(-29682831618158L).toString(),
                            this.feedbackText.getText().toString())
                    .enqueue(new FeedbackCallback(this));
        }
    }

    /**
     * Dismisses the rating dialog whatever the outcome, and closes the activity only when the listener
     * was built with closeAfter set.
     */
    static class FeedbackCallback implements Callback<ApiResponse> {
        /**
         * The callback reaches the activity, its dialog and closeAfter only through this listener.
         */
        final FeedbackClickListener listener;

        FeedbackCallback(FeedbackClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onFailure(Call<ApiResponse> call, Throwable t) {
            // A network failure shows the same no-connection message as an unsuccessful HTTP response.
            Toasty.error(this.listener.activity.getApplicationContext(), this.listener.activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            // Dismissing before finish keeps the dialog from outliving its activity's window.
            this.listener.activity.ratingDialog.dismiss();
            if (this.listener.closeAfter)
                this.listener.activity.finish();
        }

        @Override
        public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            // isSuccessful means a 2xx status. The body's own code and message are not checked, so
            // any 2xx reply shows the success message.
            if (response.isSuccessful()) {
                Toasty.success(this.listener.activity.getApplicationContext(), this.listener.activity.getResources().getString(R.string.message_sended), Toast.LENGTH_SHORT).show();
            } else {
                Toasty.error(this.listener.activity.getApplicationContext(), this.listener.activity.getString(R.string.no_connection), Toast.LENGTH_SHORT).show();
            }
            // As in onFailure, the dialog closes and closeAfter decides whether the activity ends,
            // so both paths leave the screen in the same state.
            this.listener.activity.ratingDialog.dismiss();
            if (this.listener.closeAfter)
                this.listener.activity.finish();
        }
    }
}
