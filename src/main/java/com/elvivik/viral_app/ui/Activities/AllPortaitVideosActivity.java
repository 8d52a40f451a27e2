/*
 * Shows a two-column, endlessly scrolling grid of full-screen video posts fetched page by page
 * through ViralApi.getFullscreenStatuses, with optional native ad entries mixed into the list and
 * a banner in the adView container. onCreate reads the settings, builds the views in initViews,
 * loads a page with loadVideos, then shows banners and wires pull-to-refresh. loadVideos replaces
 * the shared items list, while loadMoreVideos, started by the scroll listener, appends to it. Both
 * advance pageNumber and share itemsSinceAd and adTurn, so ad entries keep their spacing across
 * pages. Refresh and the sort menu reset the paging state and call loadVideos again.
 */
package com.elvivik.viral_app.ui.Activities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.elvivik.viral_app.model.Post;
import lib.support.app.widget.PlayerHelper;
import com.elvivik.viral_app.feed.CategoryAdapter;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.R;

import java.util.ArrayList;
import java.util.List;

public class AllPortaitVideosActivity extends AppCompatActivity {


    private CategoryAdapter videoAdapter;
    /**
     * Zero-based index of the next page to request; each non-empty page moves it on by one, and a
     * refresh or a new sort order puts it back to 0.
     */
    private Integer pageNumber = 0;
    private RecyclerView recyclerView;
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;

    private ImageView emptyImage;
    private LinearLayout errorLayout;
    private SwipeRefreshLayout swipeRefresh;
    private GridLayoutManager layoutManager;
    /**
     * Overwritten in onCreate with the stored LANGUAGE_DEFAULT setting before the first request is
     * made.
     */
    private String language = "0";
    private RelativeLayout loadMoreLayout;
    /**
     * Sort key sent with every request; the options menu switches it between "created" and
     * "downloads".
     */
    private String order = "created";
    private Boolean hasLoadedPage;
    /**
     * Which ad entry the BOTH setting inserts next: 0 adds a span-11 entry, 1 a span-6 entry.
     * Nothing resets it, so the alternation carries over pages, refreshes and sort changes.
     */
    private Integer adTurn = 0;
    /**
     * The same list is handed to CategoryAdapter in initViews, so each change made here is
     * followed by a notify call on the adapter.
     */
    private List<Post> items = new ArrayList<>();
    /**
     * Guard for the scroll listener: it is cleared when a next-page request starts, so further
     * scrolling cannot start a second request while one is in flight.
     */
    private boolean canLoadMore = true;
    private SessionManager settings;
    /**
     * Posts added since the last ad entry; when it reaches adInterval an ad entry is appended and
     * it drops back to 0.
     */
    private Integer itemsSinceAd = 0;
    /**
     * Number of posts between ad entries, set in initViews to twice ADMIN_NATIVE_LINES, which is
     * one ad after that many two-column rows.
     */
    private Integer adInterval = 8;
    private Boolean nativeAdsEnabled = false;
    private String returnTarget = null;


    /**
     * Builds a Facebook Audience Network banner from the ADMIN_BANNER_FACEBOOK_ID setting and adds
     * it to the adView container before loading it.
     */
    public void showFacebookBanner() {

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        LinearLayout adContainer = findViewById(R.id.adView);
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, sessionManager.getString("ADMIN_BANNER_FACEBOOK_ID"), com.facebook.ads.AdSize.BANNER_HEIGHT_90);
        adContainer.addView(adView);
        adView.loadAd();

    }

    /**
     * Builds an AdMob banner from the ADMIN_BANNER_ADMOB_ID setting; the listener makes the view
     * visible once an ad has loaded.
     */
    public void showAdmobBanner() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        LinearLayout adContainer = findViewById(R.id.adView);
        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(AllPortaitVideosActivity.this);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.t6BHbL);
        mAdView.setAdUnitId(sessionManager.getString("ADMIN_BANNER_ADMOB_ID"));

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
     * Fetches the page at pageNumber and appends it to items, adding ad entries as it goes. Only
     * the scroll listener calls it, after clearing canLoadMore. The load-more indicator shows for
     * the length of the request and is hidden on every outcome.
     */
    public void loadMoreVideos() {
        loadMoreLayout.setVisibility(View.VISIBLE);
        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<List<Post>> call = service.getFullscreenStatuses(pageNumber, order, language);
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                ApiClient.refreshCache(AllPortaitVideosActivity.this, response);
                if (response.isSuccessful()) {
                    // An empty page adds nothing and leaves pageNumber where it was.
                    if (response.body().size() != 0) {
                        for (int i = 0; i < response.body().size(); i++) {
                            Post post = response.body().get(i);
                            post.setSpanCount(2);
                            items.add(post);
                            //native ads
                            if (nativeAdsEnabled) {
                                //Check if time to show ad
                                itemsSinceAd++;
                                // The counter carries over from earlier pages, so a page can start
                                // partway through an interval: with adInterval 8 and 5 posts
                                // already counted, the third post of this page triggers the ad
                                // entry.
                                if (itemsSinceAd == adInterval) {
                                    itemsSinceAd = 0;
                                    if (settings.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                        // Ad entries are empty Post objects. Only their span
                                        // count of 11 or 6 sets them apart from posts, which get
                                        // 2.
                                        Post adPost = new Post();
                                        adPost.setSpanCount(11);
                                        items.add(adPost);
                                    } else if (settings.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                                        Post adPost = new Post();
                                        adPost.setSpanCount(6);
                                        items.add(adPost);
                                    } else if (settings.getString("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                                        // BOTH alternates the two ad kinds by flipping adTurn
                                        // after each insertion.
                                        if (adTurn == 0) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(11);
                                            items.add(adPost);
                                            adTurn = 1;
                                        } else if (adTurn == 1) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(6);
                                            items.add(adPost);
                                            adTurn = 0;
                                        }
                                    }
                                }
                            }


                        }
                        videoAdapter.notifyDataSetChanged();
                        // The page number advances only on a non-empty page. canLoadMore goes back
                        // to true here and after an error, so only an empty page ends paging.
                        pageNumber = pageNumber + 1;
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
     * Pull-to-refresh discards every loaded entry and resets paging, the ad counter and the load
     * guard, so loadVideos starts again from page 0 with the current order and language.
     */
    public void setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                videoAdapter.notifyDataSetChanged();
                items.clear();
                pageNumber = 0;
                itemsSinceAd = 0;
                canLoadMore = true;
                loadVideos();
            }
        });
    }

    /**
     * True only when the stored SUBSCRIBED setting is the string "TRUE"; subscribers get no banner
     * ads.
     */
    public boolean isSubscribed() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        return sessionManager.getString("SUBSCRIBED").equals("TRUE");

    }

    /**
     * Requests the page at pageNumber and replaces items with it. The grid, empty image and error
     * layout are all hidden while the request runs, and each outcome then shows exactly one of
     * them. Callers are onCreate, refresh, the sort menu and the try-again button.
     */
    public void loadVideos() {
        swipeRefresh.setRefreshing(true);
        emptyImage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        ViralApi service = ApiClient.getClient().create(ViralApi.class);
        Call<List<Post>> call = service.getFullscreenStatuses(pageNumber, order, language);
        call.enqueue(new Callback<List<Post>>() {
            @Override
            public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
                swipeRefresh.setRefreshing(false);
                ApiClient.refreshCache(AllPortaitVideosActivity.this, response);
                if (response.isSuccessful()) {
                    // An empty result shows the empty image but leaves items unchanged; only the
                    // grid is hidden.
                    if (response.body().size() == 0) {
                        emptyImage.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        // Clearing happens only once a non-empty page has arrived, so the old
                        // entries stay until their replacement is ready.
                        items.clear();
                        for (int i = 0; i < response.body().size(); i++) {
                            Post post = response.body().get(i);
                            post.setSpanCount(2);
                            items.add(post);
                            //native ads
                            if (nativeAdsEnabled) {
                                //Check if time to show ad
                                itemsSinceAd++;
                                if (itemsSinceAd == adInterval) {
                                    itemsSinceAd = 0;
                                    if (settings.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                        Post adPost = new Post();
                                        adPost.setSpanCount(11);
                                        items.add(adPost);

                                    } else if (settings.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                                        Post adPost = new Post();
                                        adPost.setSpanCount(6);
                                        items.add(adPost);
                                    } else if (settings.getString("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                                        if (adTurn == 0) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(11);
                                            items.add(adPost);
                                            adTurn = 1;
                                        } else if (adTurn == 1) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(6);
                                            items.add(adPost);
                                            adTurn = 0;
                                        }
                                    }
                                }
                            }
                        }
                        videoAdapter.notifyDataSetChanged();
                        // After page 0 loads this becomes 1, so the next scroll-triggered load
                        // asks for page 1.
                        pageNumber = pageNumber + 1;
                        hasLoadedPage = true;
                        emptyImage.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    errorLayout.setVisibility(View.GONE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure(Call<List<Post>> call, Throwable t) {
                swipeRefresh.setRefreshing(false);
                emptyImage.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Chooses a banner from ADMIN_BANNER_TYPE unless the user is subscribed. With BOTH,
     * Banner_Ads_display records the network shown last time, so each call shows the other one: a
     * stored "FACEBOOK" gives AdMob, and any other value gives Facebook.
     */
    public void showBannerAds() {


        if (!isSubscribed()) {
            SessionManager sessionManager = new SessionManager(getApplicationContext());
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                showFacebookBanner();
            }
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                showAdmobBanner();
            }
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {
                if (sessionManager.getString("Banner_Ads_display").equals("FACEBOOK")) {
                    sessionManager.putString("Banner_Ads_display", "ADMOB");
                    showAdmobBanner();
                } else {
                    sessionManager.putString("Banner_Ads_display", "FACEBOOK");
                    showFacebookBanner();
                }
            }


        }

    }


    /**
     * With returnTarget set, back opens MainActivity and closes this screen instead of returning
     * to the previous one; both paths apply the back animation pair.
     */
    @Override
    public void onBackPressed() {

        if (this.returnTarget != null) {
            startActivity(new Intent(this, MainActivity.class));
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        }
    }


    /**
     * The order matters: settings and language must be set, and initViews must have found the
     * views and built the adapter, before loadVideos touches them. The refresh listener is
     * attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getExtras();
        settings = new SessionManager(getApplicationContext());
        this.language = this.settings.getString("LANGUAGE_DEFAULT");
        setContentView(R.layout.activity_all_portait_videos);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("All Full screen videos");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
        loadVideos();
        showBannerAds();
        setupSwipeRefresh();


    }

    /**
     * For creating the options menu to sort videos.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_order, menu);
        return true;
    }

    /**
     * Handling action bar items clicks.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's up arrow follows the same rule as onBackPressed.
        if (id == android.R.id.home) {
            if (this.returnTarget != null) {
                startActivity(new Intent(this, MainActivity.class));
                overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                finish();
            } else {
                super.onBackPressed();
                overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            }

            return true;
        }
        // Each sort option switches order, clears the list and resets paging, the ad counter and
        // the load guard before reloading from page 0.
        if (id == R.id.nav_latest) {
            order = "created";
            items.clear();
            videoAdapter.notifyDataSetChanged();
            pageNumber = 0;
            itemsSinceAd = 0;
            canLoadMore = true;
            loadVideos();
            return true;
        } else if (id == R.id.nav_popular) {
            order = "downloads";
            items.clear();
            videoAdapter.notifyDataSetChanged();
            pageNumber = 0;
            itemsSinceAd = 0;
            canLoadMore = true;
            loadVideos();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads the native ad settings, finds the views, and wires the grid, adapter and scroll
     * listener. nativeAdsEnabled and adInterval are settled first because the span lookup built
     * below reads them.
     */
    public void initViews() {

        SessionManager sessionManager = new SessionManager(getApplicationContext());
        // Any ADMIN_NATIVE_TYPE other than "FALSE" turns native ads on. ADMIN_NATIVE_LINES must
        // hold an integer, since parseInt throws NumberFormatException otherwise; for example "4"
        // gives an adInterval of 8.
        if (!sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FALSE")) {
            nativeAdsEnabled = true;
            adInterval = Integer.parseInt(sessionManager.getString("ADMIN_NATIVE_LINES")) * 2;
        }

        // A subscription overrides the native ad setting.
        if (sessionManager.getString("SUBSCRIBED").equals("TRUE")) {
            nativeAdsEnabled = false;
        }
        emptyImage = findViewById(R.id.imageView_empty_category);
        loadMoreLayout = findViewById(R.id.relative_layout_load_more);
        Button tryAgainButton = findViewById(R.id.button_try_again);
        // Try again reloads the page at pageNumber without resetting it.
        tryAgainButton.setOnClickListener(v -> loadVideos());
        swipeRefresh = findViewById(R.id.swipe_refreshl_image_category);
        errorLayout = findViewById(R.id.linear_layout_page_error);
        recyclerView = findViewById(R.id.recycler_view_image_category);
        layoutManager = new GridLayoutManager(this, 2);
        if (nativeAdsEnabled) {
            layoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);
            // ad rows span the full width
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every (adInterval + 1)th position takes both columns. With adInterval 8,
                    // positions 8, 17 and 26 span 2; these are the indexes where the load
                    // callbacks place ad entries after each run of eight posts.
                    if ((position + 1) % (adInterval + 1) == 0) {
                        return 2;
                    }
                    return 1;
                }
            });

        } else {
            layoutManager = new GridLayoutManager(getApplicationContext(), 2, RecyclerView.VERTICAL, false);

        }

        PlayerHelper.Builder builder = new PlayerHelper.Builder(this);
        builder.setRecyclerView(recyclerView);
        builder.setLayout(R.layout.dialog_view);
        builder.build();
        // The adapter holds the same items list that the load callbacks change.
        videoAdapter = new CategoryAdapter(items, this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(videoAdapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls can trigger paging.
                if (dy > 0) //check for scroll down
                {
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    totalItemCount = layoutManager.getItemCount();
                    visibleItemCount = layoutManager.getChildCount();
                    // Loads the next page once the last item is on screen and no request is
                    // running. Example: first visible 10, 6 on screen and 16 in total gives 16 >=
                    // 16, so canLoadMore is cleared and loadMoreVideos starts.
                    if (canLoadMore)
                        if ((firstVisibleItem + visibleItemCount) >= totalItemCount)
                        {
                            canLoadMore = false;
                            loadMoreVideos();
                        }
                }
            }

        });

    }


}
