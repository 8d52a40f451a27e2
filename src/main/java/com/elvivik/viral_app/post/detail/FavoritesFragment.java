/*
 * Shows the user's saved favorite posts in a single-column pull-to-refresh list, with ad
 * placeholder posts mixed in according to session settings. initViews must run first, because it
 * reads the ad settings and binds the views and adapter that setupRefresh and loadItems use.
 * loadItems runs when the page becomes visible or is pulled to refresh. It rebuilds the list the
 * adapter holds in place and then tells the adapter the data changed.
 */
package com.elvivik.viral_app.post.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvivik.viral_app.R;
import com.elvivik.viral_app.data.FavoritesStorage;
import com.elvivik.viral_app.feed.ShareAdapter;
import com.elvivik.viral_app.model.Post;
import com.elvivik.viral_app.session.SessionManager;

import lib.support.app.widget.PlayerHelper;

import java.util.ArrayList;
import java.util.List;

public class FavoritesFragment extends Fragment {

    private View rootView;
    /**
     * Chooses which ad kind the BOTH setting adds next. It is never reset, so it carries over
     * between loads.
     */
    private Integer alternateIndex = 0;
    private GridLayoutManager gridLayoutManager;
    private ShareAdapter adapter;
    private Boolean adsEnabled;
    /**
     * Counts real posts since the last ad. It is reset before a refresh or becoming visible, so
     * each reload starts the spacing afresh.
     */
    private Integer adCounter;
    private Integer adInterval;
    private RecyclerView recyclerView;
    /**
     * The adapter is given this same list, so it must be cleared and refilled in place rather than
     * replaced.
     */
    private List<Post> items = new ArrayList();
    private ImageView emptyImageView;
    private PlayerHelper playerHelper;
    private SwipeRefreshLayout swipeRefresh;

    public FavoritesFragment() {
        adCounter = 0;
        adInterval = 8;
        adsEnabled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        initViews(rootView);
        setupRefresh();
        // A pager may show this page before its view exists; it loads once the view is made.
        if (getUserVisibleHint()) loadItems();
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            adCounter = 0;
            loadItems();
        }
    }

    public void setupRefresh() {

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adCounter = 0;
                loadItems();
            }
        });

    }

    /**
     * Every result starts with a span-0 marker entry. With ads on, an ad entry follows every
     * adInterval-th favorite. For example, 20 favorites with interval 8 and ADMOB give the marker,
     * posts 1–8, an ad, posts 9–16, an ad, then posts 17–20, with adCounter left at 4.
     */
    private void loadItems() {
        swipeRefresh.setRefreshing(true);
        List<Post> favorites = new FavoritesStorage(getActivity().getApplicationContext()).getPosts();
        // A null from storage is treated the same as having no favorites.
        if (favorites == null) {
            favorites = new ArrayList();
        }
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        if (favorites.size() != 0) {
            items.clear();
            Post marker = new Post();
            marker.setSpanCount(0);
            items.add(marker);
            int i = 0;
            while (i < favorites.size()) {
                Post post = favorites.get(i);
                items.add(post);
                if (adsEnabled) {
                    adCounter++;
                    // An interval of zero or less never matches the counter after it is
                    // incremented, so no ads are added.
                    if (adCounter == adInterval) {
                        adCounter = 0;

                        // Feed - Admob Or Facebook Or Both
                        if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("ADMOB")) {
                            Post adPost = new Post();
                            adPost.setSpanCount(11);
                            items.add(adPost);
                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                            Post adPost = new Post();
                            adPost.setSpanCount(6);
                            items.add(adPost);
                        } else if (sessionManager.getString("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                            // BOTH alternates span 11 and span 6 ads, starting from wherever the
                            // previous load stopped.
                            if (alternateIndex == 0) {
                                Post adPost = new Post();
                                adPost.setSpanCount(11);
                                items.add(adPost);
                                alternateIndex = 1;
                            } else if (alternateIndex == 1) {
                                Post adPost = new Post();
                                adPost.setSpanCount(6);
                                items.add(adPost);
                                alternateIndex = 0;
                            }
                        }

                    }
                }
                i++;
            }

            adapter.notifyDataSetChanged();
            emptyImageView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            emptyImageView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
        swipeRefresh.setRefreshing(false);
    }


    public void initViews(View rootView) {
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        // Any type other than FALSE turns ads on. The line count must parse as an int, or parseInt
        // throws.
        if (!sessionManager.getString("ADMIN_NATIVE_TYPE").equals("FALSE")) {
            adsEnabled = true;
            adInterval = Integer.parseInt(sessionManager.getString("ADMIN_NATIVE_LINES"));
        }

        // A subscription overrides the ad type and turns ads off.
        if (sessionManager.getString("SUBSCRIBED").equals("TRUE")) {
            adsEnabled = false;
        }
        recyclerView = rootView.findViewById(R.id.recycle_view_home_favorite);
        swipeRefresh = rootView.findViewById(R.id.swipe_refreshl_home_favorite);
        emptyImageView = rootView.findViewById(R.id.imageView_empty_favorite);

        // A span count of 1 makes the grid behave as a plain vertical list.
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
        PlayerHelper.Builder builder = new PlayerHelper.Builder(getActivity());
        builder.setRecyclerView(recyclerView);
        builder.setLayout(R.layout.dialog_view);
        playerHelper = builder.build();
        adapter = new ShareAdapter(items, null, getActivity(), playerHelper, Boolean.TRUE);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
