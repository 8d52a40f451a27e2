package com.elvivik.viral_app.post.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
     * Persists across reloads, so with the "BOTH" type the next load continues the alternation
     * instead of restarting it.
     */
    private Integer alternateIndex = 0;
    private GridLayoutManager gridLayoutManager;
    private ShareAdapter adapter;
    private Boolean adsEnabled;
    private Integer adCounter;
    private Integer adInterval;
    private RecyclerView recyclerView_favorites;
    private List<Post> items = new ArrayList();
    private ImageView imageView_empty_favorite;
    private PlayerHelper previewDialog;
    private SwipeRefreshLayout swipe_refreshl_d_favorite;

    /**
     * Ads stay off with an interval of 8 until initViews reads the session settings.
     */
    public FavoritesFragment() {
        adCounter = 0;
        adInterval = 8;
        adsEnabled = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_favorites, container, false);
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        initViews(rootView);
        setupRefresh();
        // A pager may show this page before its view exists; it loads once the view is made.
        if (getUserVisibleHint()) loadItems();
        return rootView;
    }

    /**
     * Resetting the counter before each load makes ad spacing restart from the first post rather
     * than carry over the remainder of the previous pass.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && rootView != null) {
            adCounter = 0;
            loadItems();
        }
    }

    public void setupRefresh() {

        swipe_refreshl_d_favorite.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adCounter = 0;
                loadItems();
            }
        });

    }

    private void loadItems() {
        swipe_refreshl_d_favorite.setRefreshing(true);
        List<Post> post2s = new FavoritesStorage(getActivity().getApplicationContext()).getPosts();
        // A null result from storage is treated the same as no favorites.
        if (post2s == null) {
            post2s = new ArrayList();
        }
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        // With no favorites, only the visibility toggles; items is not cleared.
        if (post2s.size() != 0) {
            items.clear();
            // A marker entry with span count 0 always occupies position 0, ahead of every post.
            Post firstItem1 = new Post();
            firstItem1.setSpanCount(0);
            items.add(firstItem1);
            int i = 0;
            while (i < post2s.size()) {
                Post post = post2s.get(i);
                items.add(post);
                // An ad marker follows every adInterval-th post. With an interval of 8 and 20
                // posts, markers follow posts 8 and 16, giving 1 + 20 + 2 = 23 items. An interval
                // of zero or less never matches, so no markers are added.
                if (adsEnabled) {
                    adCounter++;
                    if (adCounter == adInterval) {
                        adCounter = 0;

                        // Feed - Admob Or Facebook Or Both
                        if (sessionManager.getColor("ADMIN_NATIVE_TYPE").equals("ADMOB")) {
                            Post nativeId = new Post();
                            nativeId.setSpanCount(11);
                            items.add(nativeId);
                        } else if (sessionManager.getColor("ADMIN_NATIVE_TYPE").equals("FACEBOOK")) {
                            Post nativeId = new Post();
                            nativeId.setSpanCount(6);
                            items.add(nativeId);
                        } else if (sessionManager.getColor("ADMIN_NATIVE_TYPE").equals("BOTH")) {
                            if (alternateIndex == 0) {
                                Post nativeId = new Post();
                                nativeId.setSpanCount(11);
                                items.add(nativeId);
                                alternateIndex = 1;
                            } else if (alternateIndex == 1) {
                                Post nativeId = new Post();
                                nativeId.setSpanCount(6);
                                items.add(nativeId);
                                alternateIndex = 0;
                            }
                        }

                    }
                }
                i++;
            }

            adapter.notifyDataSetChanged();
            imageView_empty_favorite.setVisibility(View.GONE);
            recyclerView_favorites.setVisibility(View.VISIBLE);
        } else {
            imageView_empty_favorite.setVisibility(View.VISIBLE);
            recyclerView_favorites.setVisibility(View.GONE);
        }
        swipe_refreshl_d_favorite.setRefreshing(false);
    }


    public void initViews(View rootView) {
        SessionManager sessionManager = new SessionManager(getActivity().getApplicationContext());
        // Ads are on for every native type except "FALSE". Integer.parseInt throws
        // NumberFormatException if ADMIN_NATIVE_LINES is not a plain integer.
        if (!sessionManager.getColor("ADMIN_NATIVE_TYPE").equals("FALSE")) {
            adsEnabled = true;
            adInterval = Integer.parseInt(sessionManager.getColor("ADMIN_NATIVE_LINES"));
        }

        // This must run after the native-type check so that a subscription always wins and
        // disables ads.
        if (sessionManager.getColor("SUBSCRIBED").equals("TRUE")) {
            adsEnabled = false;
        }
        RelativeLayout relativeLayout_activity_favorites = rootView.findViewById(R.id.activity_favorites);
        recyclerView_favorites = rootView.findViewById(R.id.recycle_view_home_favorite);
        swipe_refreshl_d_favorite = rootView.findViewById(R.id.swipe_refreshl_home_favorite);
        imageView_empty_favorite = rootView.findViewById(R.id.imageView_empty_favorite);



        
        gridLayoutManager = new GridLayoutManager(getActivity().getApplicationContext(), 1, GridLayoutManager.VERTICAL, false);
        recyclerView_favorites = (RecyclerView) this.rootView.findViewById(R.id.recycle_view_home_favorite);
        swipe_refreshl_d_favorite = (SwipeRefreshLayout) this.rootView.findViewById(R.id.swipe_refreshl_home_favorite);
        PlayerHelper.Builder builder = new PlayerHelper.Builder(getActivity());
        builder.setRecyclerView(recyclerView_favorites);
        builder.setLayout(R.layout.dialog_view);
        previewDialog = builder.build();
        adapter = new ShareAdapter(items, null, getActivity(), previewDialog, Boolean.TRUE);
        recyclerView_favorites.setHasFixedSize(true);
        recyclerView_favorites.setAdapter(adapter);
        recyclerView_favorites.setLayoutManager(gridLayoutManager);
    }
}
