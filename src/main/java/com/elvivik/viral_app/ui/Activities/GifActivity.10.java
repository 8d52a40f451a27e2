package com.elvivik.viral_app.ui.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import com.facebook.ads.NativeBannerAd;
import com.elvivik.viral_app.utils.SessionManager;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ye0RK3eYHJC.ILdgZdqCx4.ILdgZdqCx4.k4v9bMMozfR;
import java.io.File;

/**
 * Screen for one post: reaction buttons that update counts from the server, banner ads chosen by
 * session settings, and a background task that shares a file to a single chosen app.
 */
public class GifActivity extends AppCompatActivity {
    private NativeBannerAd nativeBannerAd;
    private SessionManager currentPost;
    private RelativeLayout overlayLayout;
    private TextView postCountView;
    private boolean isLoading;
    private String apiUrl;
    private int requestCount = 0;
    private TextView emptyText;
    private LinearLayout actionBarLayout;
    private int lastPosition;
    private String shareUrl;
    private Boolean adVisible = false;
    private int scrollOffset;
    private int totalCount;



    /**
     * Does nothing for subscribed users. ADMIN_BANNER_TYPE is matched exactly against FACEBOOK,
     * ADMOB and BOTH, and any other value loads no banner.
     */
    public void loadBannerAds() {

        if (!isSubscribed()) {
            final SessionManager sessionManager = new SessionManager(getApplicationContext());

            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                loadFacebookBannerAd();
            }

            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                loadBannerAd();
            }

            // "BOTH" alternates between the two networks on each call
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {
                // Banner_Ads_display records which network was used last. Any value other than
                // FACEBOOK sends the next load to Facebook. The choice is saved before the ad
                // loads, so the rotation advances even if that load fails.
                if (sessionManager.getString("Banner_Ads_display").equals("FACEBOOK")) {
                    sessionManager.putString("Banner_Ads_display", "ADMOB");
                    loadBannerAd();
                } else {
                    sessionManager.putString("Banner_Ads_display", "FACEBOOK");
                    loadFacebookBannerAd();
                }
            }


        }


    }

    /**
     * scrollOffset drops at once and is not restored if the request fails. actionBarLayout stays
     * visible while the call is in flight and is hidden on success, error response and failure
     * alike.
     */
    public void removeReaction(Integer id) {
        scrollOffset--;
        actionBarLayout.setVisibility(View.VISIBLE);
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.deleteVideoLove(id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                actionBarLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // This updates the same lastPosition and emptyText pair as addLoveReaction, so
                    // the server's returned count replaces the local value.
                    lastPosition = response.body();
                    emptyText.setText(formatCount(lastPosition));
                }
                actionBarLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * handleReaction gets this id's stored reaction before the new one is sent. scrollOffset rises
     * before the server answers, whatever the result.
     */
    public void addWowReaction(Integer id) {
        actionBarLayout.setVisibility(View.VISIBLE);
        handleReaction(currentPost.getString("reaction_" + id));
        scrollOffset++;
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.addImageWoow(id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                actionBarLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    // Unlike the love and remove paths, this writes totalCount and postCountView.
                    totalCount = response.body();
                    postCountView.setText(formatCount((totalCount)));
                    // The reaction is marked selected only after a successful response. A failed
                    // call leaves the previous selection.
                    selectReaction("woow");
                }
                actionBarLayout.setVisibility(View.GONE);
            }
        });

    }

    public void addLoveReaction(Integer id) {
        // Same steps as addWowReaction in a different order. Both call handleReaction before the
        // request is queued.
        handleReaction(currentPost.getString("reaction_" + id));
        actionBarLayout.setVisibility(View.VISIBLE);
        scrollOffset++;
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        Call<Integer> call = apiService.addVideoLove(id);

        call.enqueue(new Callback<Integer>() {
            @Override
            public void onFailure(Call<Integer> call, Throwable t) {
                actionBarLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<Integer> call, Response<Integer> response) {
                if (response.isSuccessful()) {
                    lastPosition = response.body();
                    emptyText.setText(formatCount(lastPosition));
                    selectReaction("love");
                }
                actionBarLayout.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Keeps the overlay's visibility and the adVisible flag in step, so change both through this
     * method.
     */
    public void setAdVisible(Boolean isAdVisible) {
        overlayLayout.setVisibility(isAdVisible ? View.VISIBLE : View.GONE);
        adVisible = isAdVisible;
    }

    /**
     * Background task that reports progress as percentage strings. onProgressUpdate runs on the UI
     * thread, so it can touch views.
     */
    class ShareTask extends AsyncTask<Object, String, String> {
        /**
         * Holds the last progress value shown. It starts at a value unlike a normal percentage, so
         * the first real report is applied.
         */
        private String lastProgress = "-100";
        private boolean keepRunning = true;
        private String downloadPath;

        private void showDownloadedToast() {
            k4v9bMMozfR.F5KEoDolNkNkrwZpmuiJPZ74xtuRiM8Z9pFJ(
                    getApplicationContext(),
                    getResources().getString(R.string.images_downloaded),
                    Toast.LENGTH_SHORT,
                    true
            ).show();
        }

        /**
         * All share helpers follow one pattern. The authority must equal the package name plus
         * ".provider" as declared for the FileProvider, or getUriForFile throws
         * IllegalArgumentException.
         */
        public void shareToHike(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Limits the intent to this one app and skips the system chooser. If the app is not
            // installed, startActivity throws ActivityNotFoundException and a toast is shown.
            intent.setPackage("com.bsb.hike");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareUrl);
            // Without this flag, the receiving app cannot open the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                k4v9bMMozfR.jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir(
                        getApplicationContext(),
                        getResources().getString(R.string.hike_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same as shareToHike apart from the target package and the not-installed message.
         */
        public void shareToSnapchat(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.snapchat.android");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareUrl);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                k4v9bMMozfR.jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir(
                        getApplicationContext(),
                        getResources().getString(R.string.snapchat_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same as shareToHike apart from the target package and the not-installed message.
         */
        public void shareToInstagram(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.instagram.android");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareUrl);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                k4v9bMMozfR.jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir(
                        getApplicationContext(),
                        getResources().getString(R.string.instagram_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same as shareToHike apart from the target package and the not-installed message.
         */
        public void shareToMessenger(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.facebook.orca");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareUrl);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                k4v9bMMozfR.jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir(
                        getApplicationContext(),
                        getResources().getString(R.string.messenger_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same as shareToHike apart from the target package and the not-installed message.
         */
        public void shareToFacebook(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.facebook.katana");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareUrl);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                k4v9bMMozfR.jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir(
                        getApplicationContext(),
                        getResources().getString(R.string.facebook_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        /**
         * Same as shareToHike apart from the target package and the not-installed message.
         */
        public void shareToTwitter(String file) {
            Uri uri = FileProvider.getUriForFile(
                    GifActivity.this,
                    getApplicationContext().getPackageName() + ".provider",
                    new File(file)
            );

            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setPackage("com.twitter.android");

            intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.download_more_from_link));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setType(shareUrl);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                k4v9bMMozfR.jTxPQWEHnA813wSdaell2h9Awj7bsmNXMeqnTT161jQv6Ir(
                        getApplicationContext(),
                        getResources().getString(R.string.twitter_not_installed),
                        Toast.LENGTH_SHORT,
                        true
                ).show();
            }
        }

        @Override
        protected void onProgressUpdate(String... values) {
            try {
                // Repeated values are dropped, so views change only when the number changes. For
                // example, "40", "40", "41" gives two updates.
                if (!values[0].equals(lastProgress)) {
                    lastProgress = values[0];
                    String percent = values[0] + "%";
                    setAdVisible(true);
                    // A value that is not a whole number makes parseInt throw. That exception, and
                    // any other here, is swallowed, so that report is skipped. The overlay has
                    // already been shown by then.
                    updateDownloadProgress(Integer.parseInt(values[0]));
                }
            } catch (Exception ignored) {
            }
        }
    }
}
