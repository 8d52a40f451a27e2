/*
 * Shows one user's fullscreen videos as a paged two-column grid, with optional native ad rows
 * mixed in and a banner ad below. onCreate reads the viewed user's id, name and origin from the
 * intent extras, then calls initViews to build the grid and scroll listener, refreshPosts to fetch
 * a page, setupBannerAds and setupSwipeRefresh, in that order. refreshPosts replaces the list,
 * while loadNextPage, fired by the scroll listener, appends to it. Both call the own-videos
 * endpoint when the viewed id equals the logged-in id and the per-user endpoint otherwise. The
 * shared posts list, page counter, itemsSinceAd counter and canLoadMore flag tie these steps
 * together, and the adapter is told of every change through notifyDataSetChanged.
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

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elvivik.viral_app.model.Post;
import com.elvivik.viral_app.feed.CategoryAdapter;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;
import com.elvivik.viral_app.R;

import lib.support.app.widget.PlayerHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid rows are Post objects: real posts are tagged with span count 2, and ad placeholders are
 * empty Posts appended between them.
 */
public class AllFullScreenUserActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private GridLayoutManager layoutManager;
    private CategoryAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ImageView emptyImageView;
    private LinearLayout errorLayout;
    private RelativeLayout loadMoreLayout;

    /**
     * Scroll metrics, recomputed on each downward scroll and compared by the listener in initViews
     * to decide when to page.
     */
    private int visibleItemCount;
    private int totalItemCount;
    private int firstVisibleItem;
    private Boolean hasLoadedMore;
    /**
     * Zero-based page number sent to the API. It grows by one after each non-empty page and is
     * reset to 0 by swipe refresh and by the menu reload.
     */
    private Integer page;
    private SessionManager sessionManager;
    /**
     * Starts as "0" and is replaced in onCreate by LANGUAGE_DEFAULT. Only the per-user endpoint
     * sends it.
     */
    private String language;
    /**
     * Flips between 0 and 1 in BOTH mode so that successive ad rows alternate between the span-11
     * and span-6 placeholders. No reload resets it, so the alternation carries on across
     * refreshes.
     */
    private Integer nativeAdIndex;
    /**
     * The same list object is handed to CategoryAdapter in initViews. Every load mutates it in
     * place rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<Post> posts;


    /**
     * Gate for scroll-triggered paging: the scroll listener clears it before calling loadNextPage,
     * and the load callbacks set it again.
     */
    private boolean canLoadMore;
    /**
     * Number of real posts added since the last ad row. It resets to 0 when an ad row is inserted
     * and on swipe or menu reload.
     */
    private Integer itemsSinceAd;
    /**
     * Defaults to 8 and is replaced by ADMIN_NATIVE_LINES when native ads are on. The span lookup
     * uses it too, so both must agree.
     */
    private Integer adInterval;
    private Boolean nativeAdsEnabled;
    /**
     * Set to -1 when the stored ID_USER cannot be parsed. The own-videos endpoint is then chosen
     * only if the extras also carry id -1.
     */
    private int loggedInUserId;
    private int viewedUserId;
    private String userName;
    /**
     * Non-null when the intent carried a "from" string. It makes Back and Up open MainActivity
     * instead of popping the back stack.
     */
    private String fromScreen;

    public AllFullScreenUserActivity() {
        this.page = 0;
        this.language = "0";
        this.nativeAdIndex = 0;
        this.posts = new ArrayList<Post>();
        this.canLoadMore = true;
        this.itemsSinceAd = 0;
        this.adInterval = 8;
        this.nativeAdsEnabled = false;
        this.fromScreen = null;
    }

    /**
     * Adds a Facebook Audience Network banner of height 90 to the adView container, using the
     * placement id stored under ADMIN_BANNER_FACEBOOK_ID. The view is added to the layout before
     * loadAd is called.
     */
    public void showFacebookBanner() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        LinearLayout adContainer = this.findViewById(R.id.adView);

        //create facebook banner ads
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, sessionManager.getString("ADMIN_BANNER_FACEBOOK_ID"), AdSize.BANNER_HEIGHT_90);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

    }

    /**
     * Builds a standard AdMob banner with the unit id from ADMIN_BANNER_ADMOB_ID, starts its
     * request and adds it to the same container as the Facebook banner. The listener then makes
     * the view visible once an ad has loaded.
     */
    public void showAdmobBanner() {
        SessionManager sessionManager = new SessionManager(getApplicationContext());
        LinearLayout adContainer = this.findViewById(R.id.adView);

        //create admon banner ads
        final AdView adView = new AdView(this);
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(sessionManager.getString("ADMIN_BANNER_ADMOB_ID"));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adContainer.addView(adView);
        //callback when ads is loaded
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Fetches the page at the current page number and appends it to posts, inserting ad
     * placeholders along the way. The scroll listener clears canLoadMore before calling this. An
     * HTTP error, a network failure or a non-empty page sets it back to true, and every path
     * except an empty success hides the load-more spinner, which a successful reply also hides.
     * Because page only advances on a non-empty result, a failed request retries the same page on
     * the next qualifying scroll.
     */
    public void loadNextPage() {
        this.loadMoreLayout.setVisibility(View.VISIBLE);
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);

        // Own profile: page and user id go to the own-videos endpoint. Other users are served by
        // the per-user endpoint in the else branch.
        if (viewedUserId == loggedInUserId) {
            apiService.getFullscreenByMe(this.page, viewedUserId).enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(final Call<List<Post>> call, final Response<List<Post>> response) {
                    // The response is passed to refreshCache before its status is checked, so
                    // error replies reach it as well.
                    ApiClient.refreshCache(AllFullScreenUserActivity.this, response);
                    if (response.isSuccessful()) {
                        // A successful reply is expected to carry a body. An empty list leaves
                        // page unchanged and canLoadMore false, which stops paging until a reload.
                        if (response.body().size() != 0) {
                            int i = 0;
                            while (i < response.body().size()) {
                                posts.add(response.body().get(i));
                                // The tag is applied to the post just added, before any ad row can
                                // follow it in the list.
                                posts.get(posts.size() - 1).setSpanCount(2);
                                //check if native ads are enabled
                                if (nativeAdsEnabled) {
                                    // Worked example with adInterval 8: the counter rises 1 to 8,
                                    // an ad row follows the 8th post and the counter resets. It
                                    // carries across pages, so after a 5-post page the 3rd post of
                                    // the next page triggers the ad.
                                    itemsSinceAd++;
                                    //check if viewed items reached the ad interval
                                    if (itemsSinceAd == adInterval) {
                                        //reset and load admob or fb ad
                                        itemsSinceAd = 0;
                                        // ADMIN_NATIVE_TYPE is reread for every ad slot. A value
                                        // other than ADMON, FACEBOOK or BOTH still resets the
                                        // counter but adds no row.
                                        if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                            Post adPost = new Post();
                                            // The ad row is an empty Post marked only by this
                                            // number: 11 in the ADMON branch and 6 in the FACEBOOK
                                            // branch, while posts get 2. The grid width comes from
                                            // the span lookup in initViews, not from these values.
                                            adPost.setSpanCount(11);
                                            posts.add(adPost);
                                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(6);
                                            posts.add(adPost);
                                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                                            // BOTH mode: the first slot gets the span-11
                                            // placeholder, the next the span-6 one, and so on,
                                            // driven by nativeAdIndex.
                                            if (nativeAdIndex == 0) {
                                                //load admon ad
                                                Post adPost = new Post();
                                                adPost.setSpanCount(11);
                                                posts.add(adPost);
                                                nativeAdIndex = 1;
                                            } else if (nativeAdIndex == 1) {
                                                //load facebook ad
                                                Post adPost = new Post();
                                                adPost.setSpanCount(6);
                                                posts.add(adPost);
                                                nativeAdIndex = 0;
                                            }
                                        }
                                    }

                                }
                                i++;
                            }
                            // A single full-data notification after the whole batch, rather than
                            // one per inserted item.
                            adapter.notifyDataSetChanged();
                            // Advances only after a non-empty result, so the next scroll asks for
                            // the following page.
                            page++;
                            canLoadMore = true;
                        }
                    } else {
                        canLoadMore = true;
                    }
                    loadMoreLayout.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<List<Post>> call, Throwable th) {
                    loadMoreLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                }
            });
        } else {
            // Same append and ad-interleaving logic as the branch above, but through the per-user
            // endpoint, which also takes the sort key "created" and the session language.
            apiService
                    .getFullscreenByUser("created", this.language, this.viewedUserId, this.page).enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(final Call<List<Post>> call, final Response<List<Post>> response) {
                    ApiClient.refreshCache(AllFullScreenUserActivity.this, response);
                    if (response.isSuccessful()) {
                        if (response.body().size() != 0) {
                            int i = 0;
                            while (i < response.body().size()) {
                                posts.add(response.body().get(i));
                                posts.get(posts.size() - 1).setSpanCount(2);
                                //check if native ads are enabled
                                if (nativeAdsEnabled) {
                                    itemsSinceAd++;
                                    //check if viewed items reached the ad interval
                                    if (itemsSinceAd == adInterval) {
                                        //reset and load admob or fb ad
                                        itemsSinceAd = 0;
                                        if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(11);
                                            posts.add(adPost);
                                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(6);
                                            posts.add(adPost);
                                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                                            if (nativeAdIndex == 0) {
                                                //load admon ad
                                                Post adPost = new Post();
                                                adPost.setSpanCount(11);
                                                posts.add(adPost);
                                                nativeAdIndex = 1;
                                            } else if (nativeAdIndex == 1) {
                                                //load facebook ad
                                                Post adPost = new Post();
                                                adPost.setSpanCount(6);
                                                posts.add(adPost);
                                                nativeAdIndex = 0;
                                            }
                                        }
                                    }

                                }
                                i++;
                            }
                            adapter.notifyDataSetChanged();
                            page++;
                            canLoadMore = true;
                        }
                    } else {
                        canLoadMore = true;
                    }
                    loadMoreLayout.setVisibility(View.GONE);

                }

                @Override
                public void onFailure(Call<List<Post>> call, Throwable th) {
                    loadMoreLayout.setVisibility(View.GONE);
                    canLoadMore = true;
                }
            });
        }
    }

    /**
     * Pull-to-refresh empties the grid at once, resets page, itemsSinceAd and canLoadMore, then
     * reloads page 0 through refreshPosts. nativeAdIndex is left as it was. Because the list is
     * cleared before the request, the grid stays empty if the reload fails.
     */
    public void setupSwipeRefresh() {
        this.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                posts.clear();
                adapter.notifyDataSetChanged();
                page = 0;
                itemsSinceAd = 0;
                canLoadMore = true;
                refreshPosts();
            }
        });
    }

    /**
     * True only when the stored SUBSCRIBED string is exactly "TRUE". setupBannerAds uses it to
     * skip banners.
     */
    public boolean isSubscribed() {
        return new SessionManager(getApplicationContext()).getString("SUBSCRIBED").equals("TRUE");
    }

    /**
     * Loads the page at the current page number and, if it is non-empty, replaces posts with it.
     * While the request runs, the grid, the empty image and the error layout are all hidden.
     * Afterwards a non-empty page shows the grid, an empty page shows the empty image, and an HTTP
     * error or network failure shows the error layout. It does not reset page or itemsSinceAd
     * itself: swipe refresh and the menu reload reset them first, while the try-again button calls
     * it directly.
     */
    public void refreshPosts() {
        this.swipeRefresh.setRefreshing(true);
        this.emptyImageView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.GONE);
        this.errorLayout.setVisibility(View.GONE);
        ViralApi apiService = ApiClient.getClient().create(ViralApi.class);
        if (viewedUserId == loggedInUserId) {
            apiService.getFullscreenByMe(this.page, viewedUserId).enqueue(new Callback<List<Post>>() {
                @Override
                public void onResponse(final Call<List<Post>> call, final Response<List<Post>> response) {
                    // The spinner stops before the outcome is examined, so it ends on every kind
                    // of reply.
                    swipeRefresh.setRefreshing(false);
                    ApiClient.refreshCache(AllFullScreenUserActivity.this, response);
                    if (response.isSuccessful()) {
                        if (response.body().size() != 0) {
                            // The list is cleared only once data has arrived, so an empty or
                            // failed reply leaves the old items in the adapter, although the grid
                            // is hidden.
                            posts.clear();
                            for (int i = 0; i < response.body().size(); i++) {
                                posts.add(response.body().get(i));
                                posts.get(posts.size() - 1).setSpanCount(2);
                                //check if native ads are enabled
                                if (nativeAdsEnabled) {
                                    itemsSinceAd++;
                                    //check if viewed items reached the ad interval
                                    if (itemsSinceAd == adInterval) {
                                        //reset and load admob or fb ad
                                        itemsSinceAd = 0;
                                        if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(11);
                                            posts.add(adPost);
                                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                                            Post adPost = new Post();
                                            adPost.setSpanCount(6);
                                            posts.add(adPost);
                                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                                            if (nativeAdIndex == 0) {
                                                //load admon ad
                                                Post adPost = new Post();
                                                adPost.setSpanCount(11);
                                                posts.add(adPost);
                                                nativeAdIndex = 1;
                                            } else if (nativeAdIndex == 1) {
                                                //load facebook ad
                                                Post adPost = new Post();
                                                adPost.setSpanCount(6);
                                                posts.add(adPost);
                                                nativeAdIndex = 0;
                                            }
                                        }
                                    }

                                }
                            }
                            adapter.notifyDataSetChanged();
                            // After a first load from page 0, page becomes 1, so the next
                            // scroll-triggered loadNextPage asks for the second page.
                            page++;
                            hasLoadedMore = true;
                            emptyImageView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        } else {
                            emptyImageView.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }
                        errorLayout.setVisibility(View.GONE);
                    } else {
                        emptyImageView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onFailure(Call<List<Post>> call, Throwable th) {
                    swipeRefresh.setRefreshing(false);
                    emptyImageView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Mirror of the own-videos branch above for another user's profile, using the per-user
            // endpoint with "created" and the session language.
            apiService
                    .getFullscreenByUser("created", this.language, viewedUserId, this.page).
                    enqueue(new Callback<List<Post>>() {
                        @Override
                        public void onResponse(final Call<List<Post>> call, final Response<List<Post>> response) {
                            swipeRefresh.setRefreshing(false);
                            ApiClient.refreshCache(AllFullScreenUserActivity.this, response);
                            if (response.isSuccessful()) {
                                if (response.body().size() != 0) {
                                    posts.clear();
                                    for (int i = 0; i < response.body().size(); i++) {
                                        posts.add(response.body().get(i));
                                        posts.get(posts.size() - 1).setSpanCount(2);
                                        //check if native ads are enabled
                                        if (nativeAdsEnabled) {
                                            itemsSinceAd++;
                                            //check if viewed items reached the ad interval
                                            if (itemsSinceAd == adInterval) {
                                                //reset and load admob or fb ad
                                                itemsSinceAd = 0;
                                                if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("ADMON")) {
                                                    Post adPost = new Post();
                                                    adPost.setSpanCount(11);
                                                    posts.add(adPost);
                                                } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                                                    Post adPost = new Post();
                                                    adPost.setSpanCount(6);
                                                    posts.add(adPost);
                                                } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                                                    if (nativeAdIndex == 0) {
                                                        //load admon ad
                                                        Post adPost = new Post();
                                                        adPost.setSpanCount(11);
                                                        posts.add(adPost);
                                                        nativeAdIndex = 1;
                                                    } else if (nativeAdIndex == 1) {
                                                        //load facebook ad
                                                        Post adPost = new Post();
                                                        adPost.setSpanCount(6);
                                                        posts.add(adPost);
                                                        nativeAdIndex = 0;
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                    page++;
                                    hasLoadedMore = true;
                                    emptyImageView.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                } else {
                                    emptyImageView.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                                errorLayout.setVisibility(View.GONE);
                            } else {
                                emptyImageView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                errorLayout.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void onFailure(Call<List<Post>> call, Throwable th) {
                            swipeRefresh.setRefreshing(false);
                            emptyImageView.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /**
     * Does nothing for subscribers. ADMIN_BANNER_TYPE picks FACEBOOK or ADMOB directly, while BOTH
     * alternates through the Banner_Ads_display value kept in the session. Example: if the stored
     * value is FACEBOOK, it is rewritten to ADMOB and an AdMob banner is shown. On the next call
     * the value is ADMOB, so Facebook is shown.
     */
    public void setupBannerAds() {
        //check if subscribed to inititalize ads
        if (!isSubscribed())
        {
            //initialize admin settings
            SessionManager sessionManager = new SessionManager(getApplicationContext());
            //load banner ads
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("FACEBOOK")) {
                showFacebookBanner();
            }
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("ADMOB")) {
                showAdmobBanner();
            }
            if (sessionManager.getString("ADMIN_BANNER_TYPE").equals("BOTH")) {

                // Any stored value other than FACEBOOK takes the else path and shows Facebook,
                // then records that choice.
                if (sessionManager.getString("Banner_Ads_display").equals("FACEBOOK")) {
                    sessionManager.putString("Banner_Ads_display", "ADMOB"); //show admob ad
                    showAdmobBanner();
                } else {
                    sessionManager.putString("Banner_Ads_display", "FACEBOOK"); //show facebook ad
                    showFacebookBanner();
                }
            }

        }
    }

    /**
     * When the activity was opened with a "from" extra, Back starts MainActivity and finishes this
     * screen instead of popping to the previous one. Otherwise the normal back action runs. Both
     * paths apply the back animation pair.
     */
    @Override
    public void onBackPressed() {
        if (fromScreen != null) {
            Intent intent = new Intent(AllFullScreenUserActivity.this, MainActivity.class);
            startActivity(intent);
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            finish();
        } else {
            super.onBackPressed();
            overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
        }
    }

    /**
     * Order matters here. Session values and extras are read first. setContentView must precede
     * initViews, which finds the views and builds the adapter that refreshPosts, setupBannerAds
     * and setupSwipeRefresh then use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // get viewed user id
        Bundle bundle = this.getIntent().getExtras();
        this.sessionManager = new SessionManager(getApplicationContext());
        this.language = this.sessionManager.getString("LANGUAGE_DEFAULT");
        try {
            // A missing or non-numeric ID_USER falls into the catch and becomes -1.
            this.loggedInUserId = Integer.parseInt(this.sessionManager.getString("ID_USER"));
        } catch (Exception e) {
            this.loggedInUserId = -1;
        }
        // Bundle.getInt returns 0 when "id" is absent, so a launch without it shows user 0's
        // videos.
        this.viewedUserId = bundle.getInt("id");
        this.fromScreen = bundle.getString("from");
        this.userName = bundle.getString("name");
        bundle.getString("image");
        setContentView(R.layout.activity_all_full_screen_user);

        // Add Toolbar
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(userName + " Fullscreen videos");
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // initViews must run before refreshPosts because the request handlers touch swipeRefresh,
        // the grid and the adapter it creates.
        initViews();
        refreshPosts();
        setupBannerAds();
        setupSwipeRefresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu_order entries handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_order, menu);
        return true;
    }

    // Toolbar actions
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up (home) behaves like onBackPressed, but calls super.onBackPressed directly in the
        // plain case.
        switch (item.getItemId()) {
            case android.R.id.home:
                if (fromScreen != null) {
                    Intent intent = new Intent(AllFullScreenUserActivity.this, MainActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                    finish();
                } else {
                    super.onBackPressed();
                    overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
                }
                return true;
            // Both items perform the same reset and reload as a swipe refresh. The request itself
            // does not depend on which one was chosen.
            case R.id.nav_latest:
            case R.id.nav_popular:
                this.posts.clear();
                this.adapter.notifyDataSetChanged();
                this.page = 0;
                itemsSinceAd = 0;
                canLoadMore = true;
                refreshPosts();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Reads the native ad settings, looks up the views, builds the grid layout manager and wires
     * PlayerHelper, the adapter and the paging scroll listener. It must run after setContentView
     * and before any load, since refreshPosts and loadNextPage use the fields set here.
     */
    public void initViews() {
        final SessionManager sessionManager = new SessionManager(getApplicationContext());
        //initialize native ad values
        if (!sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FALSE")) {
            this.nativeAdsEnabled = true;
            //get nativeAd Lines from session manager
            this.adInterval = Integer.parseInt(sessionManager.getString("ADMIN_NATIVE_LINES"));
        }
        //check if user is subscribed to remove admobs
        if (sessionManager.getString("SUBSCRIBED").equals("TRUE")) {
            this.nativeAdsEnabled = false;
        }

        this.emptyImageView = this.findViewById(R.id.imageView_empty_category);
        this.loadMoreLayout = this.findViewById(R.id.relative_layout_load_more);
        Button tryAgainButton = this.findViewById(R.id.button_try_again);
        tryAgainButton.setOnClickListener(v -> refreshPosts());
        //setup swipe refresh layout
        this.swipeRefresh = this.findViewById(R.id.swipe_refreshl_image_category);
        //errorlayout
        this.errorLayout = this.findViewById(R.id.linear_layout_page_error);
        //setup recycler view
        this.recyclerView = this.findViewById(R.id.recycler_view_image_category);
        // This first manager is replaced in both branches below. The one the grid actually uses is
        // always built on the application context.
        this.layoutManager = new GridLayoutManager(this, 2);
        //check if ad loading is permitted in order to adjust the grid accordingly
        //initialize gridlayout
        if (this.nativeAdsEnabled) {
            this.layoutManager = new GridLayoutManager(
                    this.getApplicationContext(), 2, RecyclerView.VERTICAL, false);
            this.layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Worked example with adInterval 8: the modulus is 9, so positions 8, 17 and
                    // 26 span both columns. That matches the ad rows when counting starts at 0 on
                    // an empty list: posts at 0 to 7, ad at 8, posts at 9 to 16, ad at 17.
                    boolean ifCondition = ((i + 1) % (adInterval + 1)) == 0;
                    return ifCondition ? 2 : 1;
                }
            });
        } else {
            this.layoutManager = new GridLayoutManager(
                    this.getApplicationContext(), 2, RecyclerView.VERTICAL, false);
        }
        PlayerHelper.Builder builderSingle = new PlayerHelper.Builder(this);
        builderSingle.setRecyclerView(this.recyclerView);
        builderSingle.setLayout(R.layout.dialog_view);
        builderSingle.build();
        // The adapter receives the shared posts list that all load methods fill.
        this.adapter = new CategoryAdapter(posts, this);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (dy > 0) can trigger paging, so scrolling up never starts
                // a load.
                if (dy > 0) {
                    visibleItemCount = layoutManager.getChildCount();
                    totalItemCount = layoutManager.getItemCount();
                    firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    // Fires once the last visible position reaches the end of the list.
                    // canLoadMore is cleared before the request so that further scroll events
                    // cannot queue a duplicate page. It is set back to true only by a non-empty
                    // page or an error, so only an empty page stops paging until a refresh
                    // or menu reload resets it.
                    if (canLoadMore && ((AllFullScreenUserActivity.this.visibleItemCount + AllFullScreenUserActivity.this.firstVisibleItem) >= AllFullScreenUserActivity.this.totalItemCount)) {
                        AllFullScreenUserActivity.this.canLoadMore = false;
                        loadNextPage();
                    }

                }
            }
        });
    }
}
