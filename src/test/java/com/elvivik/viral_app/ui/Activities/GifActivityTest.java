/*
 * Exercises the GIF screen for post 12 against the replacement server. It covers the counts and
 * the single view report, reactions, comments, following the author, sharing, missing apps,
 * favourites, reports, and the notification and storage-permission paths. Each test first restarts
 * the server and grants storage access. openGif is shared with the earnings and home tests, and
 * several helpers come from VideoActivityTest. Server-side effects are checked through the
 * server's recorded views, follows, shares, reports and post fields. Local effects are checked
 * through SessionManager, HistoryStore and FavoritesStorage.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvivik.viral_app.Host;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.data.FavoritesStorage;
import com.elvivik.viral_app.session.SessionManager;
import com.elvivik.viral_app.storage.HistoryStore;
import com.like.LikeButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ViralServer;

@RunWith(RobolectricTestRunner.class)
public class GifActivityTest {
    /** The newest GIF post of the fullscreen list, by user 3. */
    private static final int POST = 12;
    /**
     * Replaced before each test by the server that Host has just restarted.
     */
    private ViralServer server;

    @Before
    public void freshServerAndStorage() throws Exception {
        Host.restartServer();
        server = Host.server();
        // Without this permission, GifActivity sends the user to PermissionActivity and finishes,
        // as the last test shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Static and package-visible so other screen tests reach the same GIF post. The server then
     * records its view under post 12.
     */
    static GifActivity openGif() throws Exception {
        return Host.openPost(1);
    }

    @Test
    public void showsTheGifWithItsCountsAndCountsTheViewOnce() throws Exception {
        GifActivity activity = openGif();
        assertEquals("Cooking pasta", Host.text(activity, R.id.text_view_activity_gif_title));
        assertEquals("Kim Park", Host.text(activity, R.id.text_view_activity_gif_name_user));
        assertEquals("2", Host.text(activity, R.id.text_view_like_activity_gif));
        assertEquals("2", Host.text(activity, R.id.text_view_reaction_count));
        // The thumbnail is hidden once the GIF has loaded, which leaves the GIF view showing.
        Host.waitFor(() -> activity.findViewById(R.id.relative_layout_activity_gif_thumbnail).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gif_view_image_view_activity_gif).getVisibility());
        // The follow button stays disabled until the follow state has arrived.
        Host.waitFor(() -> activity.findViewById(R.id.button_follow_user_activity).isEnabled());
        assertEquals("Follow", Host.text(activity, R.id.button_follow_user_activity));
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recycler_view_status_load_more)).getChildCount());

        // A guest's view is recorded as "0:12", and the post's view total then reads 257.
        Host.waitFor(() -> server.views.contains("0:" + POST));
        assertEquals(257, server.post(POST).get("views").getAsInt());
        // With the recordings cleared, opening the post a second time must send no further view.
        server.views.clear();
        openGif();
        // The sleep gives any view request time to reach the server before the check that none
        // arrived.
        Thread.sleep(300);
        Host.waitFor(() -> true);
        assertTrue(server.views.isEmpty());
    }

    @Test
    public void aSecondReactionReplacesTheFirst() throws Exception {
        GifActivity activity = openGif();
        activity.findViewById(R.id.like_button_like_activity_gif).performClick();
        // Liking raises the count from 2 to 3 on the server and on screen. The chosen reaction is
        // kept under reaction_12.
        Host.waitFor(() -> server.post(POST).get("like").getAsInt() == 3);
        Host.waitFor(() -> Host.text(activity, R.id.text_view_like_activity_gif).equals("3"));
        assertEquals("like", new SessionManager(activity).getString("reaction_" + POST));

        activity.findViewById(R.id.like_button_love_activity_gif).performClick();
        // Choosing love takes back the like: love goes to 1, like returns to 2, and only the love
        // button stays lit.
        Host.waitFor(() -> server.post(POST).get("love").getAsInt() == 1 && server.post(POST).get("like").getAsInt() == 2);
        Host.waitFor(() -> Host.text(activity, R.id.text_view_love_activity_gif).equals("1")
                && Host.text(activity, R.id.text_view_like_activity_gif).equals("2"));
        assertEquals("love", new SessionManager(activity).getString("reaction_" + POST));
        assertFalse(((LikeButton) activity.findViewById(R.id.like_button_like_activity_gif)).isLiked());
        assertTrue(((LikeButton) activity.findViewById(R.id.like_button_love_activity_gif)).isLiked());
    }

    @Test
    public void aSignedInUserCommentsAndAGuestIsSentToSignIn() throws Exception {
        GifActivity guest = openGif();
        ((EditText) guest.findViewById(R.id.edit_text_comment_add)).setText("Hi");
        // When a guest sends, LoginActivity opens and the comment is not posted.
        guest.findViewById(R.id.image_button_comment_add).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        VideoActivityTest.signIn(RuntimeEnvironment.getApplication(), 1);
        GifActivity activity = openGif();
        // Opens the comments panel. With no comments yet, its empty image shows.
        activity.findViewById(R.id.like_botton_comment_activity_gif).performClick();
        Host.waitFor(() -> activity.findViewById(R.id.imageView_empty_comment).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_layout_wallpaper_comments).getVisibility());
        ((EditText) activity.findViewById(R.id.edit_text_comment_add)).setText("Yummy");
        activity.findViewById(R.id.image_button_comment_add).performClick();
        RecyclerView comments = activity.findViewById(R.id.recycle_view_comment);
        // The sent comment becomes the only row. The shown count and the server's comment field
        // both become 1.
        Host.waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Yummy", ((TextView) comments.getChildAt(0).findViewById(R.id.text_view_item_comment_content)).getText().toString());
        assertEquals("1", Host.text(activity, R.id.text_view_wallpaper_comments_count));
        assertEquals(1, server.post(POST).get("comments").getAsInt());
    }

    @Test
    public void commentsThatFailToLoadStopTheSpinner() throws Exception {
        VideoActivityTest.commentsFailToLoad(openGif());
    }

    @Test
    public void followingTheAuthorAndOpeningTheProfile() throws Exception {
        VideoActivityTest.signIn(RuntimeEnvironment.getApplication(), 1);
        GifActivity activity = openGif();
        View follow = activity.findViewById(R.id.button_follow_user_activity);
        // A click made before the follow state arrives would land on a disabled button.
        Host.waitFor(follow::isEnabled);
        follow.performClick();
        Host.waitFor(() -> Host.text(activity, R.id.button_follow_user_activity).equals("UnFollow"));
        // A follow is recorded as "follower:followed", here user 1 following author 3.
        assertTrue(server.follows.contains("1:3"));

        activity.findViewById(R.id.relative_layout_dialog_top).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllFullScreenUserActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the author's id and name. The 0 is only the default used when
        // the extra is absent.
        assertEquals(3, profile.getIntExtra("id", 0));
        assertEquals("Kim Park", profile.getStringExtra("name"));
    }

    @Test
    public void sharingDownloadsTheGifRecordsItOnceAndSendsIt() throws Exception {
        GifActivity activity = openGif();
        activity.findViewById(R.id.like_button_whatsapp_activity_gif).performClick();
        // The share is recorded after the GIF has been downloaded, so the test waits for it before
        // reading the next started intent.
        Host.waitFor(() -> server.shares.size() == 1);
        Intent sent = Host.nextStarted(activity);
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("image/gif", sent.getType());
        assertEquals(String.valueOf(POST), server.shares.get(0).get("id"));
        // A shared post is also added to the local history.
        assertEquals(1, new HistoryStore(activity).getHistory().size());

        activity.findViewById(R.id.like_button_messenger_activity_gif).performClick();
        assertEquals("com.facebook.orca", Host.nextStarted(activity).getPackage());
        // A second share of the same post still sends an intent but records nothing more on the
        // server.
        assertEquals(1, server.shares.size());
    }

    @Test
    public void aMissingAppShowsItsToastAndDownloadShowsItsOwn() throws Exception {
        // With activity checking on, Robolectric throws ActivityNotFoundException for intents that
        // no activity resolves, so the Hike share fails as if the app were missing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        GifActivity activity = openGif();
        activity.findViewById(R.id.like_button_hike_activity_gif).performClick();
        Host.waitForToast(activity.getString(R.string.hike_not_installed));
        activity.findViewById(R.id.like_button_download_activity_gif).performClick();
        Host.waitForToast(activity.getString(R.string.images_downloaded));
    }

    @Test
    public void theFavouriteToggleIsStoredAndShownOnOpening() throws Exception {
        GifActivity activity = openGif();
        activity.findViewById(R.id.like_button_fav_activity_gif).performClick();
        // The tap stores post 12 first in the favourites, and a fresh opening shows the button as
        // liked.
        assertEquals(Integer.valueOf(POST), new FavoritesStorage(activity).getPosts().get(0).getPostId());
        assertTrue(((LikeButton) openGif().findViewById(R.id.like_button_fav_activity_gif)).isLiked());
        activity.findViewById(R.id.like_button_fav_activity_gif).performClick();
        // A second tap on the first screen removes the post, leaving no favourites.
        assertTrue(new FavoritesStorage(activity).getPosts().isEmpty());
    }

    @Test
    public void aReportIsSentToTheServer() throws Exception {
        Dialog dialog = VideoActivityTest.sendReport(openGif(), "Not funnyx");
        // The report reaches the server, and the dialog closes after sending.
        assertEquals("Not funny", server.reports.get(0).get("message"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backFromANotificationGoesHomeAndNoStorageAsksForIt() throws Exception {
        Activity home = Host.launch();
        // The original extra points at a GIF that the server serves. The from=notification extra
        // marks the opening as coming from a notification.
        Intent intent = new Intent(home, GifActivity.class).putExtra("from", "notification").putExtra("id", POST)
                .putExtra("kind", "gif").putExtra("original", server.url() + "media/clip.gif");
        GifActivity activity = Robolectric.buildActivity(GifActivity.class, intent).setup().get();
        // Back from a notification-opened screen starts MainActivity and finishes this screen.
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        intent.removeExtra("from");
        // The activity is only created, because with the permission denied the redirect to
        // PermissionActivity already happens during creation. The from extra is removed so the
        // ordinary opening path is taken.
        GifActivity denied = Robolectric.buildActivity(GifActivity.class, intent).create().get();
        assertEquals(PermissionActivity.class.getName(), shadowOf(denied).getNextStartedActivity().getComponent().getClassName());
        assertTrue(denied.isFinishing());
    }
}
