package com.elvivik.viral_app.ui.Activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeBannerAd;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.api.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.session.SessionManager;
import java.util.NavigableMap;
import java.util.TreeMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoActivity extends AppCompatActivity {

	private static final NavigableMap<Long, String> abbreviationThresholds = new TreeMap<>();

	private String title;
	private String caption;
	private String thumbnail;
	private String description;

	private String continuationToken;

	private SessionManager prefs;

	private String userName;
	private String userImage;
	private int videoId;
	private String localPath;
	private String channelName;
	private String category;
	private boolean commentsEnabled;
	private int commentCount = 0;
	private int downloads;
	private int duration;
	private int likeCount;
	private int dislikes;
	private int userId;
	private int reactionTotal;

	private int loveCount;
	private int hahaCount;
	private int angryCount;
	private int sadCount;
	private String mediaType;
	private boolean isFullscreen;
	private String author;
	private String apiKey;

	private ImageView flagIcon;

	// Screen that opened this activity ("from" extra)
	private String sourceScreen;

	private String language;
	private Integer currentPage;

	// Facebook Native Banner Ad
	private NativeBannerAd nativeBannerAd;

	// UI widgets
	private TextView hahaCountView;
	private TextView sadCountView;

	private LinearLayout progressLayout;

	/**
	 * Each call creates a new 90dp Facebook banner and adds it to the container. The placement id
	 * comes from the ADMIN_BANNER_FACEBOOK_ID preference.
	 */
	public void loadBannerAd2() {
		SessionManager sessionManager = new SessionManager(getApplicationContext());

		AdView adView2;
		LinearLayout adContainer;
		adContainer = findViewById(R.id.adView);

		// Create an ad.
		adView2 = new AdView(VideoActivity.this, sessionManager.getPreference("ADMIN_BANNER_FACEBOOK_ID"),
				AdSize.BANNER_HEIGHT_90);

		// Add the ad view to your activity layout
		adContainer.addView(adView2);

		// Initiate a request to load an ad.
		adView2.loadAd();
	}



	public void addReaction(final Integer id) {
		progressLayout.setVisibility(View.VISIBLE);
		// The reaction stored earlier for this video is handled before the new request is sent.
		String reaction = prefs.getPreference("reaction_" + id);
		handleReaction(reaction);
		// The total is raised before the server answers and is not lowered if the request fails.
		reactionTotal++;
		ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
		Call<Integer> call = apiService.addVideoHaha(id);
		call.enqueue(new Callback<Integer>() {
			@Override
			public void onResponse(Call<Integer> call, Response<Integer> response) {
				if (response.isSuccessful()) {
					// The local count is replaced with the server's figure, not incremented, so it
					// matches other users' reactions.
					hahaCount = response.body();
					hahaCountView.setText(formatCount(hahaCount));
					trackReaction("haha");
				}
				// The progress overlay is hidden on success, on an error status, and in onFailure,
				// so it never stays up.
				progressLayout.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<Integer> call, Throwable t) {
				progressLayout.setVisibility(View.GONE);
			}
		});
	}

	public void sendReactionType(final Integer id) {
		String reaction = prefs.getPreference("reaction_" + id);
		handleReaction(reaction);
		progressLayout.setVisibility(View.VISIBLE);
		reactionTotal++;
		ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
		Call<Integer> call = apiService.addVideoSad(id);
		call.enqueue(new Callback<Integer>() {
			@Override
			public void onResponse(Call<Integer> call, Response<Integer> response) {
				if (response.isSuccessful()) {
					sadCount = response.body();
					sadCountView.setText(formatCount(sadCount));
					trackReaction("sad");
				}
				progressLayout.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(Call<Integer> call, Throwable t) {
				progressLayout.setVisibility(View.GONE);
			}
		});
	}

	public void checkPermissions() {
		// Below API 23, permissions are granted at install, so there is nothing to check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			// Without write-storage permission this screen hands over to PermissionActivity and
			// closes itself.
			if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
				if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
						Manifest.permission.READ_CONTACTS)) {
					startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
					overridePendingTransition(R.anim.enter, R.anim.exit);
					finish();
					return;
				} else {
					startActivity(new Intent(getApplicationContext(), PermissionActivity.class));
					overridePendingTransition(R.anim.enter, R.anim.exit);
					finish();
					return;
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// When opened with a "from" extra, back starts MainActivity instead of returning to
		// whatever is on the back stack.
		if (sourceScreen != null) {
			startActivity(new Intent(this, MainActivity.class));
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
		setContentView(R.layout.activity_video);

		// Keeps the display awake for as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		checkPermissions();
		loadVideoList();

		Bundle extras = getIntent().getExtras();
		// getExtras() is null when the intent carries no extras, so this screen must always be
		// started with them.
		sourceScreen = extras.getString("from");
		videoId = extras.getInt("id");
		title = extras.getString("title");
		description = extras.getString("description");
		thumbnail = extras.getString("thumbnail");
		userId = extras.getInt("userid");
		userName = extras.getString("user");
		userImage = extras.getString("userimage");
		continuationToken = extras.getString("type");
		channelName = extras.getString("original");
		author = extras.getString("extension");
		commentsEnabled = extras.getBoolean("comment");
		downloads = extras.getInt("downloads");
		duration = extras.getInt("views");
		category = extras.getString("tags");
		isFullscreen = extras.getBoolean("review");
		commentCount = extras.getInt("comments");
		caption = extras.getString("created");
		localPath = extras.getString("local");
		dislikes = extras.getInt("woow");
		likeCount = extras.getInt("like");
		loveCount = extras.getInt("love");
		angryCount = extras.getInt("angry");
		sadCount = extras.getInt("sad");
		hahaCount = extras.getInt("haha");
		mediaType = extras.getString("kind");
		extras.getString("color");
		// The API key is the value of the "original" extra.
		apiKey = channelName;

		prefs = new SessionManager(getApplicationContext());
		language = prefs.getPreference("LANGUAGE_DEFAULT");

		// Toolbar setup
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Starting total for all six reactions from the extras, e.g. haha 2, like 5, love 1, woow
		// 0, sad 3, angry 0 gives 11. Each reaction request adds one to it.
		reactionTotal = hahaCount + likeCount + loveCount + dislikes + sadCount + angryCount;
		// Interstitial ads for non-subscribers, by the configured network
		if (!(isSubscribed())) {
			// ADMOB loads only AdMob, FACEBOOK only the Facebook interstitial, BOTH loads both,
			// and any other value loads none.
			if (prefs.getPreference("ADMIN_INTERSTITIAL_TYPE").equals("ADMOB")) {
				loadAdmobInterstitial();
			} else if (!prefs.getPreference("ADMIN_INTERSTITIAL_TYPE").equals("FACEBOOK")) {
				if (prefs.getPreference("ADMIN_INTERSTITIAL_TYPE").equals("BOTH")) {
					loadAdmobInterstitial();
					loadInterstitialAd();
				}
			} else {
				loadInterstitialAd();
			}
		}

		initViews();
		initClickListeners();
		updateViews();
		updateFollowState();
		trackReaction(prefs.getPreference("reaction_" + videoId));

		loadVideoItems();
		setupListeners();

		loadBannerAds();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case android.R.id.home:
				// The toolbar's up arrow follows the same rule as onBackPressed.
				if (sourceScreen != null) {
					startActivity(new Intent(this, MainActivity.class));
					overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
					finish();
				} else {
					super.onBackPressed();
					overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onPause() {
		super.onPause();
		releaseAdHelper();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Checked again on every resume because the user can revoke the permission in system
		// settings while the app is in the background.
		checkPermissions();
		setupPlayer();
	}

	@Override
	public void onStart() {
		super.onStart();
	}


	@Override
	public void onStop() {
		super.onStop();
		releaseAdHelper();
	}
}
