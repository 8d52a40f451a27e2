/*
 * Robolectric tests of the post lists shared by the all-videos, category and per-user screens.
 * Each list is a RecyclerView, and its titles are read from the rows currently attached as child
 * views. The tests open screens from home or by building them with intent extras, then drive them
 * by scrolling, pulling to refresh, choosing the popular menu item, or stopping and restarting the
 * server. Row counts after each page load, such as 6, 12 and then 13, show how pages are appended.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvivik.viral_app.Host;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.session.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PostListsTest {

    /**
     * All three list screens use the same RecyclerView id, so one lookup serves each of them.
     */
    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycler_view_image_category);
    }

    /**
     * Reads only attached child views, so the result lists the rows laid out now, not every item
     * the adapter holds.
     */
    private static List<String> titles(Activity activity) {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.text_view_item_post_title);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    private static Activity openAllVideos() throws Exception {
        Activity home = Host.launch();
        home.findViewById(R.id.button_fullscreen_main).performClick();
        Activity activity = Host.follow(home);
        // The first page is complete once six rows are present.
        Host.waitFor(() -> list(activity).getChildCount() == 6);
        return activity;
    }

    @Test
    public void allVideosListsThePostsNewestFirstAndPagesOnScroll() throws Exception {
        Activity activity = openAllVideos();
        assertEquals("Birthday surprise", titles(activity).get(0));
        assertEquals(View.VISIBLE, list(activity).getVisibility());

        // A scroll far larger than the list reaches its end, which triggers the next page to load.
        list(activity).scrollBy(0, 100000);
        // A second page of six is appended to the first: 6 + 6 = 12.
        Host.waitFor(() -> list(activity).getChildCount() == 12);
        assertEquals("Cat on a keyboard", titles(activity).get(10));
        list(activity).scrollBy(0, 100000);
        // A third page adds one more row, giving 13, so the last page is shorter than the others.
        Host.waitFor(() -> list(activity).getChildCount() == 13);
    }

    @Test
    public void pullToRefreshReloadsFromTheFirstPage() throws Exception {
        Activity activity = openAllVideos();
        list(activity).scrollBy(0, 100000);
        Host.waitFor(() -> list(activity).getChildCount() == 12);
        Host.pull(activity.findViewById(R.id.swipe_refreshl_image_category));
        // The count falls back from 12 to 6, which shows the refresh replaces the list instead of
        // appending to it.
        Host.waitFor(() -> list(activity).getChildCount() == 6);
        assertEquals("Birthday surprise", titles(activity).get(0));
    }

    @Test
    public void popularOrdersByDownloads() throws Exception {
        Activity activity = openAllVideos();
        shadowOf(activity).clickMenuItem(R.id.nav_popular);
        // The list already had six rows before the menu click. Waiting on the count alone could
        // pass before the reload, so the new first title is checked as well.
        Host.waitFor(() -> list(activity).getChildCount() == 6 && titles(activity).get(0).equals("Rainy window"));
        assertEquals("City lights", titles(activity).get(1));
    }

    @Test
    public void aCategoryFromHomeListsItsPosts() throws Exception {
        Activity home = Host.launch();
        LinearLayout categories = home.findViewById(R.id.linear_layout_categories_main);
        // The category buttons load asynchronously, so the test waits for all three before
        // clicking the second.
        Host.waitFor(() -> categories.getChildCount() == 3);
        assertEquals("Nature", ((TextView) categories.getChildAt(1)).getText().toString());
        categories.getChildAt(1).performClick();
        Activity activity = Host.follow(home);
        Host.waitFor(() -> list(activity).getChildCount() == 5);
        assertEquals(List.of("Birthday surprise", "Football goal", "City lights", "Skate trick", "Street dance"), titles(activity));
    }

    @Test
    public void theSignedInUsersOwnListAsksForByMe() throws Exception {
        Activity home = Host.launch();
        // Storing user id 1 makes the first screen below show the signed-in user's own list. The
        // second screen shows another user's list.
        new SessionManager(home).putString("ID_USER", "1");
        Intent intent = new Intent(home, AllFullScreenUserActivity.class).putExtra("id", 1).putExtra("name", "Ana Lima");
        Activity own = Robolectric.buildActivity(AllFullScreenUserActivity.class, intent).setup().get();
        Host.waitFor(() -> list(own).getChildCount() == 5);
        // The two lists begin with different posts, which shows the screens requested different
        // data for the same signed-in user.
        assertEquals("Mountain drive", titles(own).get(0));

        Intent other = new Intent(home, AllFullScreenUserActivity.class).putExtra("id", 2).putExtra("name", "Omar Haddad");
        Activity theirs = Robolectric.buildActivity(AllFullScreenUserActivity.class, other).setup().get();
        Host.waitFor(() -> list(theirs).getChildCount() == 5);
        assertEquals("Birthday surprise", titles(theirs).get(0));
    }

    @Test
    public void anEmptyReplyShowsTheEmptyImageAndAFailedOneTheErrorLayout() throws Exception {
        Activity home = Host.launch();
        // Category 99 is expected to have no posts, so the reply should show the empty image
        // instead of the list.
        Intent empty = new Intent(home, AllFullScreenCategoryActivity.class).putExtra("id", 99).putExtra("title", "None");
        Activity activity = Robolectric.buildActivity(AllFullScreenCategoryActivity.class, empty).setup().get();
        Host.waitFor(() -> activity.findViewById(R.id.imageView_empty_category).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(activity).getVisibility());

        // With the server stopped, the next screen's request fails.
        Host.server().stop();
        // Declared outside the try so it can still be used after the finally block. It is assigned
        // only once, so the later lambdas can capture it.
        Activity failed;
        try {
            // putExtra changes the same intent and returns it, so the empty intent now carries id
            // 98 instead of 99.
            failed = Robolectric.buildActivity(AllFullScreenCategoryActivity.class, empty.putExtra("id", 98)).setup().get();
            Host.waitFor(() -> failed.findViewById(R.id.linear_layout_page_error).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, failed.findViewById(R.id.imageView_empty_category).getVisibility());
            // The refresh spinner must not be left running after the failure.
            assertFalse(((SwipeRefreshLayout) failed.findViewById(R.id.swipe_refreshl_image_category)).isRefreshing());
        } finally {
            Host.restartServer();
        }
        // Try again asks once more, now answered.
        failed.findViewById(R.id.button_try_again).performClick();
        Host.waitFor(() -> failed.findViewById(R.id.imageView_empty_category).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, failed.findViewById(R.id.linear_layout_page_error).getVisibility());
    }

    @Test
    public void aPageThatFailedLoadsOnTheNextScroll() throws Exception {
        Activity activity = openAllVideos();
        // The second page's request fails while the server is down. The load-more row must then
        // hide again rather than stay visible.
        Host.server().stop();
        try {
            list(activity).scrollBy(0, 100000);
            Host.waitFor(() -> activity.findViewById(R.id.relative_layout_load_more).getVisibility() == View.GONE);
        } finally {
            Host.restartServer();
        }
        // A small scroll back up followed by a long scroll down produces a fresh scroll to the
        // end, and the failed page is requested again.
        list(activity).scrollBy(0, -100);
        list(activity).scrollBy(0, 100000);
        Host.waitFor(() -> list(activity).getChildCount() == 12);
    }
}
