/*
 * Shows a two-column, paged grid of fullscreen videos for one category, fetched with Retrofit from
 * ViralApi.getFullscreenByCategory using the category id, sort order and language. onCreate reads
 * the intent extras, then initViews builds the grid and its scroll listener, and loadVideos
 * fetches the first page and replaces the list. Scrolling to the end calls loadNextPage, which
 * appends further pages. Both loaders share items, page, canLoadMore and itemsSinceAd, and when
 * native ads are on they insert empty Post placeholders every adInterval videos. Swipe refresh and
 * the sort menu reset that state before calling loadVideos again, and a Facebook or AdMob banner
 * is added unless the user is subscribed.
 */
package com.elvivik.viral_app.ui.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.feed.CategoryAdapter;
import com.elvivik.viral_app.model.Post;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.session.SessionManager;

import java.util.ArrayList;
import java.util.List;

import lib.support.app.widget.PlayerHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllFullScreenCategoryActivity extends AppCompatActivity {

    private ImageView emptyImageView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout errorLayout;
    private RecyclerView recyclerView;
    private CategoryAdapter categoryAdapter;
    private Boolean loaded;
    /**
     * In BOTH native mode, 0 means the next ad slot gets span count 11 and 1 means 6. It flips
     * after each slot and is not reset by refresh or sort.
     */
    private Integer alternatingAdToggle = 0;
    /**
     * Zero-based index of the next page to request. It is incremented only after a successful
     * non-empty response, and refresh and sort changes set it back to 0.
     */
    private Integer page = 0;
    /**
     * language is replaced from the LANGUAGE_DEFAULT preference in onCreate, and sortOrder is
     * either "created" or "downloads", as chosen from the menu.
     */
    private String language = "0", sortOrder = "created", categoryTitle;
    /**
     * Backing list shared with categoryAdapter. The loaders change it in place and then call
     * notifyDataSetChanged, so it must not be reassigned.
     */
    private List<Post> items = new ArrayList<Post>();
    /**
     * Gate for the scroll listener, so that at most one loadNextPage request is in flight at a
     * time.
     */
    private boolean canLoadMore = true;
    private int categoryId, firstVisibleItem, visibleItemCount, totalItemCount;
    private RelativeLayout loadMoreLayout;
    private GridLayoutManager layoutManager;
    /**
     * itemsSinceAd counts the videos added since the last ad slot and carries over between pages.
     * adInterval defaults to 8 and is overwritten from ADMIN_NATIVE_LINES when native ads are on.
     */
    private Integer itemsSinceAd = 0, adInterval = 8;
    private Boolean nativeAdsEnabled = false;
    private SessionManager preferences;
    /**
     * Set from the "from" extra. When it is non-null, back and up navigation open MainActivity
     * instead of returning to the previous screen.
     */
    private String fromScreen = null;

    /**
     * Adds a Facebook banner of height 90 to the adView container, using the unit id stored under
     * ADMIN_BANNER_FACEBOOK_ID.
     */
    public void loadFacebookBanner() {
        SessionManager preferences = new SessionManager(getApplicationContext());
        LinearLayout adContainer = findViewById(R.id.adView);

        AdView adView = new AdView(this, preferences.getString("ADMIN_BANNER_FACEBOOK_ID"), AdSize.BANNER_HEIGHT_90);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Adds an AdMob smart banner to the same container, using the unit id from
     * ADMIN_BANNER_ADMOB_ID, and makes the view visible once an ad has loaded.
     */
    public void loadAdmobBanner() {
        SessionManager preferences = new SessionManager(getApplicationContext());
        LinearLayout adContainer = findViewById(R.id.adView);

        com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        mAdView.setAdUnitId(preferences.getString("ADMIN_BANNER_ADMOB_ID"));
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);
        adContainer.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the page at the current page index and appends it to items, whereas loadVideos
     * replaces the list. The scroll listener clears canLoadMore before calling this, and every
     * outcome below except a successful empty page sets it true again.
     */
    public void loadNextPage() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        Call<List<Post>> call = ApiClient.getClient()
                .create(ViralApi.class)
                .getFullscreenByCategory(page, sortOrder, language, categoryId);
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                ApiClient.refreshCache(AllFullScreenCategoryActivity.this, response);
                if (response.isSuccessful()) {
                    // A successful empty page leaves canLoadMore false, which ends paging for this
                    // list.
                    if (response.body().size() != 0) {
                        for (int i = 0; i < response.body().size(); i++){
                            Post videos = response.body().get(i);
                            videos.setSpanCount(2);
                            items.add(videos);
                            // Insert an ad placeholder after every adInterval videos
                            if(nativeAdsEnabled){
                                // Because itemsSinceAd is not reset per page, the ad spacing
                                // continues across pages. With adInterval 8 and a first page of 10
                                // videos, an ad follows the 8th video and the count ends at 2, so
                                // the next ad comes after the 6th video of the next page.
                                itemsSinceAd += 1;
                                if (itemsSinceAd == adInterval) {
                                    itemsSinceAd = 0;
                                    // For any native type other than ADMON, FACEBOOK or BOTH, the
                                    // counter still resets but no slot is added.
                                    if (preferences.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                        Post adPost = new Post();
                                        // An empty Post marks an ad slot. ADMON uses span count
                                        // 11 and FACEBOOK uses 6, while videos use 2.
                                        adPost.setSpanCount(11);
                                        items.add(adPost);
                                    } else {
                                        if (preferences.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")){
                                            Post adPost = new Post();
                                            adPost.setSpanCount(6);
                                            items.add(adPost);
                                        } else {
                                            if (preferences.getString("ADMIN_NATIVE_TYPE").equals("BOTH")){
                                                if(alternatingAdToggle == 0){
                                                    Post adPost = new Post();
                                                    adPost.setSpanCount(11);
                                                    items.add(adPost);
                                                    alternatingAdToggle = 1;
                                                } else {
                                                    if(alternatingAdToggle == 1){
                                                        Post adPost = new Post();
                                                        adPost.setSpanCount(6);
                                                        items.add(adPost);
                                                        alternatingAdToggle = 0;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        // page advances only here, so a failed or empty request asks for the same
                        // page again on the next scroll.
                        categoryAdapter.notifyDataSetChanged();
                        page += 1;
                        canLoadMore = true;
                    }
                } else {
                    canLoadMore = true;
                }
                loadMoreLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                loadMoreLayout.setVisibility(View.GONE);
                canLoadMore = true;
            }
        });
    }

    /**
     * Pull to refresh clears the list, the page index and the ad counter, then reloads page 0
     * through loadVideos.
     */
    public void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                items.clear();
                // Notifying right after the clear keeps the adapter in step with the emptied list
                // while the request is still pending.
                categoryAdapter.notifyDataSetChanged();
                page = 0;
                itemsSinceAd = 0;
                canLoadMore = true;
                loadVideos();
            }
        });
    }

    /**
     * Returns true only when the SUBSCRIBED preference is exactly the string TRUE.
     */
    public boolean isSubscribed() {
        SessionManager session = new SessionManager(getApplicationContext());
        if (session.getString("SUBSCRIBED").equals("TRUE")) {
            return true;
        }
        return false;
    }

    /**
     * Loads the page at the current page index as a fresh list. All three views are hidden while
     * the request runs, and afterwards exactly one of the grid, the empty image or the error
     * layout is shown.
     */
    public void loadVideos() {
        // The refresh spinner is cleared on a response and on a failure, which shows
        // the error layout.
        swipeRefreshLayout.setRefreshing(true);
        emptyImageView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        Call<List<Post>> call = ApiClient.getClient()
                .create(ViralApi.class)
                .getFullscreenByCategory(page, sortOrder, language, categoryId);
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                swipeRefreshLayout.setRefreshing(false);
                ApiClient.refreshCache(AllFullScreenCategoryActivity.this, response);
                if (response.isSuccessful()) {
                    if (response.body().size() != 0) {
                        // Replaces whatever the list holds. The ad counter is not reset here, so
                        // ad spacing continues from its current value.
                        items.clear();
                        for (int i = 0; i < response.body().size(); i++){
                            Post videos = response.body().get(i);
                            videos.setSpanCount(2);
                            items.add(videos);
                            // Insert an ad placeholder after every adInterval videos
                            if(nativeAdsEnabled){
                                itemsSinceAd += 1;
                                if (itemsSinceAd == adInterval) {
                                    itemsSinceAd = 0;
                                    if (preferences.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                        Post adPost = new Post();
                                        adPost.setSpanCount(11);
                                        items.add(adPost);
                                    } else {
                                        if (preferences.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")){
                                            Post adPost = new Post();
                                            adPost.setSpanCount(6);
                                            items.add(adPost);
                                        } else {
                                            if (preferences.getString("ADMIN_NATIVE_TYPE").equals("BOTH")){
                                                if(alternatingAdToggle == 0){
                                                    Post adPost = new Post();
                                                    adPost.setSpanCount(11);
                                                    items.add(adPost);
                                                    alternatingAdToggle = 1;
                                                } else {
                                                    if(alternatingAdToggle == 1){
                                                        Post adPost = new Post();
                                                        adPost.setSpanCount(6);
                                                        items.add(adPost);
                                                        alternatingAdToggle = 0;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }

                        categoryAdapter.notifyDataSetChanged();
                        page += 1;
                        // Marks that a first page has been shown.
                        loaded = true;
                        emptyImageView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        // A successful empty page shows the empty-state image instead of the grid.
                        emptyImageView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }

                    errorLayout.setVisibility(View.GONE);
                } else {
                    emptyImageView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    // Non-2xx responses are handled like network failures and show the error
                    // layout with its retry button.
                    errorLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable throwable) {
                swipeRefreshLayout.setRefreshing(false);
                emptyImageView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Does nothing for subscribers. Otherwise it picks the banner network from the
     * ADMIN_BANNER_TYPE preference.
     */
    public void loadBannerAds() {
        if (!isSubscribed()) {
            SessionManager preferences = new SessionManager(getApplicationContext());

            if (preferences.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                loadFacebookBanner();
            }

            if (preferences.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                loadAdmobBanner();
            }

            if (preferences.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {
                // In BOTH mode the choice alternates, because the network used now is stored back
                // under Banner_Ads_display. A stored FACEBOOK value, for example, leads to AdMob
                // on this call and Facebook on the next.
                if (preferences.getString("Banner_Ads_display").equals("FACEBOOK")) {
                    preferences.putString("Banner_Ads_display", "ADMOB");
                    loadAdmobBanner();
                } else {
                    preferences.putString("Banner_Ads_display", "FACEBOOK");
                    loadFacebookBanner();
                }
            }
        }
    }

    /**
     * A screen opened with a "from" extra goes to MainActivity and finishes itself instead of
     * popping back. Both paths apply the back animations.
     */
    @Override
    public void onBackPressed() {
        if (fromScreen != null) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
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
        // The intent must carry extras, since id, from, title and image are read from them
        // directly.
        Bundle extras = getIntent().getExtras();
        preferences = new SessionManager(getApplicationContext());
        language = preferences.getString("LANGUAGE_DEFAULT");
        categoryId = extras.getInt("id");
        fromScreen = extras.getString("from");
        categoryTitle = extras.getString("title");
        String categoryImage = extras.getString("image");
        setContentView(R.layout.activity_all_full_screen_category);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(categoryTitle + " Fullscreen videos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews must run before loadVideos and setupSwipeRefresh, because both use the views
        // and the adapter it creates.
        initViews();
        loadVideos();
        loadBannerAds();
        setupSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_order, menu);
        return true;
    }

    /**
     * Both sort choices reset the list, the page index and the ad counter, then reload from page 0
     * with the new sortOrder.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.nav_latest:
                sortOrder = "created";
                items.clear();
                categoryAdapter.notifyDataSetChanged();
                page = 0;
                itemsSinceAd = 0;
                canLoadMore = true;
                loadVideos();
                return true;
            case R.id.nav_popular:
                sortOrder = "downloads";
                items.clear();
                categoryAdapter.notifyDataSetChanged();
                page = 0;
                itemsSinceAd = 0;
                canLoadMore = true;
                loadVideos();
                return true;
            // The toolbar up arrow follows the same rule as onBackPressed.
            case android.R.id.home:
                if (fromScreen != null) {
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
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

    /**
     * Reads the native ad settings first, because nativeAdsEnabled decides which span lookup the
     * grid gets below.
     */
    public void initViews() {
        SessionManager preferences = new SessionManager(getApplicationContext());
        if (!preferences.getString("ADMIN_NATIVE_TYPE").equals("FALSE")) {
            nativeAdsEnabled = true;
            // Integer.parseInt throws NumberFormatException if ADMIN_NATIVE_LINES does not hold a
            // whole number.
            adInterval = Integer.parseInt(preferences.getString("ADMIN_NATIVE_LINES"));
        }

        // Subscribers never get native ad slots, whatever ADMIN_NATIVE_TYPE says.
        if (preferences.getString("SUBSCRIBED").equals("TRUE")) {
            nativeAdsEnabled = false;
        }
        emptyImageView = findViewById(R.id.imageView_empty_category);
        loadMoreLayout = findViewById(R.id.relative_layout_load_more);
        Button retryButton = findViewById(R.id.button_try_again);
        // Retry calls loadVideos without resetting page, so it repeats the request that failed at
        // the current page index.
        retryButton.setOnClickListener(v -> loadVideos());
        swipeRefreshLayout = findViewById(R.id.swipe_refreshl_image_category);
        errorLayout = findViewById(R.id.linear_layout_page_error);
        recyclerView = findViewById(R.id.recycler_view_image_category);
        layoutManager = new GridLayoutManager(this, 2);

        if (nativeAdsEnabled) {
            layoutManager = new GridLayoutManager(getApplicationContext(),
                    2, RecyclerView.VERTICAL, false);
            // Ad slots take the full row width
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Position p spans both columns when p + 1 is a multiple of adInterval + 1.
                    // With adInterval 8, positions 8, 17 and 26 take a full row, which is where ad
                    // slots fall when the counter starts from zero and each 8 videos are followed
                    // by one placeholder.
                    return (position + 1) % (adInterval + 1) == 0 ? 2 : 1;
                }
            });
        } else {
            layoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL,
                    false);
        }
        final PlayerHelper.Builder loadingDialog = new PlayerHelper.Builder(this);
        loadingDialog.setRecyclerView(recyclerView);
        loadingDialog.setLayout(R.layout.dialog_view);
        loadingDialog.build();
        categoryAdapter = new CategoryAdapter(items, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();
                    if (canLoadMore) {
                        // True once the last adapter position is on screen. For example, a first
                        // visible position of 20 plus 6 visible children reaches a total of 26
                        // items.
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount){
                            // Cleared before the request so further scroll events do not enqueue
                            // duplicate page loads. It is set again after a non-empty page or
                            // an error, so only an empty page stops paging until a refresh or sort
                            // change.
                            canLoadMore = false;
                            loadNextPage();
                        }
                    }
                }
            }
        });
    }
}
