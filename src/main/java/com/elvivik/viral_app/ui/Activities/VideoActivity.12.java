package com.elvivik.viral_app.ui.Activities;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.like.LikeButton;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.api.ApiService;
import com.elvivik.viral_app.utils.PrefManager;
import custom.toast.helper.ToastHelper;
import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity {
    private LinearLayout progressLayout;
    private TextView likesText, likeCountText, downloadCountView, sadCountView, hahaCountView, dislikesText;

    private LikeButton likeButtonMain, favoriteButton, reactionButtonC, reactionButtonLove, notifyButton, dislikeButton;


    /**
     * Clears all six counters and buttons first, then highlights at most one, so exactly one
     * reaction or none is shown as selected. The mapping is not by name: "woow" uses dislikesText
     * and dislikeButton, "love" uses likeCountText and favoriteButton, "angry" uses
     * downloadCountView and reactionButtonC, "sad" uses sadCountView and notifyButton, "haha" uses
     * hahaCountView and reactionButtonLove. str must not be null. An unrecognised value leaves
     * everything cleared and saves nothing.
     */
    public void updateReactionUi(String str) {
        likesText.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        likeCountText.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        downloadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        sadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        hahaCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count));
        dislikesText.setBackground(getResources().getDrawable(R.drawable.bg_card_count));

        likesText.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        dislikesText.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        likeCountText.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        sadCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        downloadCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));
        hahaCountView.setTextColor(getResources().getColor(R.color.textPrimaryColor));


        likeButtonMain.setLiked(false);
        favoriteButton.setLiked(false);
        reactionButtonC.setLiked(false);
        reactionButtonLove.setLiked(false);
        notifyButton.setLiked(false);
        dislikeButton.setLiked(false);

        if (str.equals("like")) {
            // Each recognised reaction is saved under "reaction_" plus videoId, so one stored
            // value per video is replaced on every change.
            prefs.putString("reaction_" + videoId, "like");
            likesText.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            likesText.setTextColor(getResources().getColor(R.color.white));
            likeButtonMain.setLiked(true);

        } else if (str.equals("woow")) {
            prefs.putString("reaction_" + videoId, "woow");
            dislikesText.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            dislikesText.setTextColor(getResources().getColor(R.color.white));
            dislikeButton.setLiked(true);

        } else if (str.equals("love")) {
            prefs.putString("reaction_" + videoId, "love");
            likeCountText.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            likeCountText.setTextColor(getResources().getColor(R.color.white));
            favoriteButton.setLiked(true);
        } else if (str.equals("angry")) {
            prefs.putString("reaction_" + videoId, "angry");
            downloadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            downloadCountView.setTextColor(getResources().getColor(R.color.white));
            reactionButtonC.setLiked(true);

        } else if (str.equals("sad")) {
            prefs.putString("reaction_" + videoId, "sad");
            sadCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            sadCountView.setTextColor(getResources().getColor(R.color.white));
            notifyButton.setLiked(true);

        } else if (str.equals("haha")) {
            prefs.putString("reaction_" + videoId, "haha");
            hahaCountView.setBackground(getResources().getDrawable(R.drawable.bg_card_count_select));
            hahaCountView.setTextColor(getResources().getColor(R.color.white));
            reactionButtonLove.setLiked(true);
        }

        dateText.setText(formatCount(reactionCount));

    }

    private PrefManager prefs;

    private final String logTag;
    private int angryCount;
    private TextView dateText;
    private NativeBannerAd nativeBannerAd;
    // MIME type given to the share intents
    private String continuationToken;

    private boolean isRefreshing;

    private int requestCount = 0;
    private LikeButton bookmarkButton;
    private int reactionCount;
    /**
     * Loads a native banner only for users whose SUBSCRIBED preference is not exactly "TRUE".
     */
    public void loadNativeBannerAd() {

        // A separate local PrefManager is used here; the prefs field is not read or changed by
        // this method.
        PrefManager prefs = new PrefManager(getApplicationContext());
        if (prefs.getString("SUBSCRIBED").equals("TRUE")) {
            return;
        }
        nativeBannerAd = new NativeBannerAd(this, prefs.getString("ADMIN_NATIVE_BANNER_FACEBOOK_ID"));

        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                String str = logTag;
                String str2 = "Native ad failed to load: " + adError.getErrorMessage();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores load callbacks for any ad object other than the one currently held, so a
                // replaced or cleared banner is never bound.
                if (nativeBannerAd == null || nativeBannerAd != ad) {

                    return;
                }
                bindNativeBannerAd(nativeBannerAd);
                String str = logTag;

            }

            @Override
            public void onAdClicked(Ad ad) {
                String str = logTag;

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                String str = logTag;

            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                String str = logTag;

            }
        };
        nativeBannerAd.loadAd(nativeBannerAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }


    /**
     * The argument is used both to build the saved reaction key and as the id sent to
     * addVideoAngry, so callers must pass the video id here.
     */
    public void sendReaction(Integer angry) {
        handleReaction(prefs.getString("reaction_" + angry));

        // The progress layout is shown before the request and hidden in every callback path:
        // success, non-success response and failure.
        progressLayout.setVisibility(View.VISIBLE);
        // reactionCount is raised before the request is sent and is not lowered if the call fails;
        // updateReactionUi shows it in dateText.
        reactionCount++;

        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Integer> call;

        call = apiService.addVideoAngry(angry);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {

                if (response.isSuccessful()) {
                    // A successful response must carry a body, since unboxing a null Integer into
                    // the int field would throw.
                    angryCount = response.body();
                    downloadCountView.setText(formatCount(angryCount));
                    // The UI is only switched to "angry" after the server returns the new count,
                    // never on an error response.
                    updateReactionUi("angry");
                }
                progressLayout.setVisibility(View.GONE);

            }

            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                progressLayout.setVisibility(View.GONE);
            }
        });

    }

    private int videoId;

    /**
     * The enclosing activity's continuationToken supplies the MIME type for every share intent, so
     * it must be set before any share method runs.
     */
    class DownloadAndShareTask extends AsyncTask<Object, String, String> {

        /**
         * Starts at "-100" so the first real progress value is always treated as a change.
         */
        private String lastResult = "-100";
        private boolean running = true;
        private String targetPackage;

        private void showDownloadedToast() {
            Toast customToast = ToastHelper.makeText(getApplicationContext(),
                    getResources().getString(R.string.images_downloaded),
                    Toast.LENGTH_SHORT, true
            );

            customToast.show();
        }

        /**
         * The authority must equal the package name plus ".provider" as declared for the
         * FileProvider, and the file must lie under a path that provider exposes, or getUriForFile
         * throws IllegalArgumentException. The same applies to every share method below.
         */
        public void shareToSnapchat(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // setPackage limits the intent to this one app; if it is not installed, startActivity
            // throws ActivityNotFoundException, which is turned into an error toast instead of a
            // crash.
            shareIntent.setPackage("com.snapchat.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(continuationToken);
            // Without this grant the receiving app cannot open the content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.makeErrorText(
                        getApplicationContext(),
                        getResources().getString(R.string.snapchat_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        public void shareToInstagram(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.instagram.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(continuationToken);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.makeErrorText(
                        getApplicationContext(),
                        getResources().getString(R.string.instagram_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        public void shareToMessenger(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(continuationToken);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.makeErrorText(
                        getApplicationContext(),
                        getResources().getString(R.string.messenger_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        public void shareToFacebook(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.katana");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(continuationToken);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.makeErrorText(
                        getApplicationContext(),
                        getResources().getString(R.string.facebook_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        public void shareToTwitter(String filePath) {
            File imageFile = new File(filePath);
            Uri fileUri = FileProvider.getUriForFile(
                    VideoActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    imageFile
            );

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setPackage("com.twitter.android");
            shareIntent.putExtra(Intent.EXTRA_TEXT,getResources().getString(R.string.download_more_from_link));
            shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
            shareIntent.setType(continuationToken);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(shareIntent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.makeErrorText(
                        getApplicationContext(),
                        getResources().getString(R.string.twitter_not_installed),
                        Toast.LENGTH_SHORT, true
                ).show();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            try {
                // Repeated values are skipped, so the panel and progress are updated only when the
                // percentage changes.
                if (!values[0].equals(lastResult)) {
                    lastResult = values[0];
                    String progressText = values[0] + "%";
                    setPanelVisible(true);
                    // values[0] must be an integer string; a parse error, or an empty values
                    // array, is swallowed by the catch and leaves lastResult and the UI as they
                    // were only if it fails before the assignment above.
                    updateDownloadProgress(Integer.parseInt(values[0]));
                }
            } catch (Exception ignored) { }
        }

    }
}
