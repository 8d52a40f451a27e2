/*
 * Robolectric tests of the post screen, VideoActivity, mostly opened on the first post of the
 * fullscreen list. Each test restarts the test server and grants write-storage permission, so the
 * screen does not divert to the permission request that the last test covers. Tests can sign in a
 * user by writing session keys, then check the screen's views alongside the server's recorded
 * views, reactions, comments, follows, shares and reports. The signIn, openVideo,
 * commentsFailToLoad and sendReport helpers are package-visible static methods, so other tests in
 * this package can reuse them.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;

import server.ViralServer;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /** The newest post of the fullscreen list: a video by user 2. */
    private static final int POST = 14;
    /**
     * Replaced in the setup after each restart, so assertions read the server's current state.
     */
    private ViralServer server;

    @Before
    public void freshServerAndStorage() throws Exception {
        Host.restartServer();
        server = Host.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Writes the session keys that mark a signed-in user, with a token built from the id. For
     * example, user 1 gets ID_USER "1" and TOKEN_USER "key-1".
     */
    static void signIn(Context context, int user) {
        SessionManager session = new SessionManager(context);
        session.putString("LOGGED", "TRUE");
        session.putString("ID_USER", String.valueOf(user));
        session.putString("TOKEN_USER", "key-" + user);
    }

    /**
     * Opens the post at position 0, which the tests take to be POST.
     */
    static VideoActivity openVideo() throws Exception {
        return Host.openPost(0);
    }

    @Test
    public void showsThePostWithItsAuthorCountsAndRelatedPosts() throws Exception {
        VideoActivity activity = openVideo();
        assertEquals("Birthday surprise", Host.text(activity, R.id.text_view_activity_video_title));
        assertEquals("About: birthday surprise", Host.text(activity, R.id.text_view_activity_video_description));
        assertEquals("Omar Haddad", Host.text(activity, R.id.text_view_activity_video_name_user));
        assertEquals("4", Host.text(activity, R.id.text_view_like_activity_video));
        assertEquals("0", Host.text(activity, R.id.text_view_love_activity_video));
        assertEquals("4", Host.text(activity, R.id.text_view_reaction_count));
        // The follow button's label is read only after the button becomes enabled.
        Host.waitFor(() -> activity.findViewById(R.id.button_follow_user_activity).isEnabled());
        assertEquals("Follow", Host.text(activity, R.id.button_follow_user_activity));
        assertEquals(View.GONE, activity.findViewById(R.id.image_view_status_verified).getVisibility());
        // Six related posts are attached below the post.
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.recycler_view_status_load_more)).getChildCount());
    }

    @Test
    public void aPostWithCommentsOffShowsNoWayIntoThem() throws Exception {
        assertTrue(openVideo().findViewById(R.id.like_botton_comment_activity_gif).isShown());

        // Post 3, a video by user 3 with comments off, is the last of that user's list.
        Intent user = new Intent(RuntimeEnvironment.getApplication(), AllFullScreenUserActivity.class).putExtra("id", 3).putExtra("name", "Kim Park");
        Activity list = Robolectric.buildActivity(AllFullScreenUserActivity.class, user).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_view_image_category);
        // User 3's list is complete at four rows, and row 3 is its last.
        Host.waitFor(() -> rows.getChildCount() == 4);
        rows.getChildAt(3).performClick();
        VideoActivity post = Host.follow(list);
        assertEquals("Cat on a keyboard", Host.text(post, R.id.text_view_activity_video_title));
        assertFalse(post.findViewById(R.id.like_botton_comment_activity_gif).isShown());
    }

    @Test
    public void playingToTheEndShowsTheEndRowAndFullScreenPlaysTheOriginal() throws Exception {
        VideoActivity activity = openVideo();
        // The replay row appears only once playback has reached the end.
        Host.waitFor(() -> activity.findViewById(R.id.linear_layout_exo_replay).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.video_view_activity_video).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.simple_arc_loader_exo).getVisibility());

        activity.findViewById(R.id.exo_controller_full).performClick();
        Intent fullscreen = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullscreenActivity.class.getName(), fullscreen.getComponent().getClassName());
        // The fullscreen screen receives the post's media address on the test server, and no
        // "local" extra is set.
        assertEquals(server.url() + "media/clip.mp4", fullscreen.getStringExtra("video"));
        assertNull(fullscreen.getStringExtra("local"));
    }

    @Test
    public void watchingToTheEndEarnsPointsOncePerPost() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), 1);
        // Read before opening, so the expected count after one full view is this value plus one.
        int views = server.post(POST).get("views").getAsInt();
        openVideo();
        // Each server view entry has the form "user:post", for example "1:14" for user 1 watching
        // post 14.
        Host.waitFor(() -> server.views.contains("1:" + POST));
        Host.waitForToast("Congratulations! You've Earned A Reward Points.");
        assertEquals(views + 1, server.post(POST).get("views").getAsInt());

        // Clearing the record means that any view sent for the second opening would show up as a
        // new entry.
        server.views.clear();
        openVideo();
        // Nothing should be sent, so the test sleeps briefly and passes an already-true condition
        // before checking that the record is still empty.
        Thread.sleep(300);
        Host.waitFor(() -> true);
        assertTrue(server.views.isEmpty());
    }

    @Test
    public void aGuestIsAskedToSignInForPoints() throws Exception {
        openVideo();
        Host.waitForToast("Please SIGNIN first to collect your reward points!");
        // A guest's view of the post sends no view record.
        assertTrue(server.views.isEmpty());
    }

    @Test
    public void aSecondReactionReplacesTheFirst() throws Exception {
        VideoActivity activity = openVideo();
        activity.findViewById(R.id.like_button_like_activity_video).performClick();
        // The like count goes from 4 to 5, on the server first and then in the screen's counter.
        Host.waitFor(() -> server.post(POST).get("like").getAsInt() == 5);
        Host.waitFor(() -> Host.text(activity, R.id.text_view_like_activity_video).equals("5"));
        assertEquals("like", new SessionManager(activity).getString("reaction_" + POST));
        assertTrue(((LikeButton) activity.findViewById(R.id.like_button_like_activity_video)).isLiked());

        activity.findViewById(R.id.like_button_love_activity_video).performClick();
        // Switching to love adds one love (0 to 1) and takes the earlier like back (5 to 4). Both
        // conditions are checked in one wait, so neither can pass alone.
        Host.waitFor(() -> server.post(POST).get("love").getAsInt() == 1 && server.post(POST).get("like").getAsInt() == 4);
        Host.waitFor(() -> Host.text(activity, R.id.text_view_love_activity_video).equals("1")
                && Host.text(activity, R.id.text_view_like_activity_video).equals("4"));
        // The session keeps one reaction per post under "reaction_" plus the post id, and the new
        // reaction has replaced the old one.
        assertEquals("love", new SessionManager(activity).getString("reaction_" + POST));
        assertFalse(((LikeButton) activity.findViewById(R.id.like_button_like_activity_video)).isLiked());
        assertTrue(((LikeButton) activity.findViewById(R.id.like_button_love_activity_video)).isLiked());
    }

    @Test
    public void commentsThatFailToLoadStopTheSpinner() throws Exception {
        commentsFailToLoad(openVideo());
    }

    /** Opens the post's comments while the server is down: the spinner hides and the list shows. */
    static void commentsFailToLoad(Activity activity) throws Exception {
        // The finally block restarts the server even if an assertion fails, so later tests can
        // still connect.
        Host.server().stop();
        try {
            activity.findViewById(R.id.like_botton_comment_activity_gif).performClick();
            Host.waitFor(() -> activity.findViewById(R.id.progress_bar_comment_list).getVisibility() == View.GONE);
            assertEquals(View.VISIBLE, activity.findViewById(R.id.recycle_view_comment).getVisibility());
        } finally {
            Host.restartServer();
        }
    }

    @Test
    public void aSignedInUserPostsACommentThatIsAppended() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), 1);
        VideoActivity activity = openVideo();
        activity.findViewById(R.id.like_botton_comment_activity_gif).performClick();
        // The empty image appears because the post has no comments yet, which is why exactly one
        // row is expected after sending.
        Host.waitFor(() -> activity.findViewById(R.id.imageView_empty_comment).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.relative_layout_wallpaper_comments).getVisibility());

        View send = activity.findViewById(R.id.image_button_comment_add);
        EditText input = activity.findViewById(R.id.edit_text_comment_add);
        input.setText("   ");
        // Text that is only spaces leaves the send button disabled.
        assertFalse(send.isEnabled());
        input.setText("Happy birthday!");
        assertTrue(send.isEnabled());
        send.performClick();

        RecyclerView comments = activity.findViewById(R.id.recycle_view_comment);
        Host.waitFor(() -> comments.getChildCount() == 1);
        assertEquals("Happy birthday!", ((TextView) comments.getChildAt(0).findViewById(R.id.text_view_item_comment_content)).getText().toString());
        // The comment row shows the name of user 1, the user signed in at the start of this test.
        assertEquals("Ana Lima", ((TextView) comments.getChildAt(0).findViewById(R.id.text_view_item_comment_user)).getText().toString());
        assertEquals("1", Host.text(activity, R.id.text_view_wallpaper_comments_count));
        assertEquals(1, server.post(POST).get("comments").getAsInt());
        // The input is cleared after a successful send.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void aGuestWhoCommentsOrFollowsIsSentToSignIn() throws Exception {
        VideoActivity activity = openVideo();
        ((EditText) activity.findViewById(R.id.edit_text_comment_add)).setText("Hello");
        activity.findViewById(R.id.image_button_comment_add).performClick();
        // Without a session, sending a comment opens the sign-in screen instead.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.button_follow_user_activity).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Neither click reached the server, so the post still has no comments.
        assertEquals(0, server.post(POST).get("comments").getAsInt());
    }

    @Test
    public void followingTheAuthorTogglesAndTheProfileOpens() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), 1);
        VideoActivity activity = openVideo();
        View follow = activity.findViewById(R.id.button_follow_user_activity);
        Host.waitFor(follow::isEnabled);
        follow.performClick();
        Host.waitFor(() -> Host.text(activity, R.id.button_follow_user_activity).equals("UnFollow"));
        // Server follow entries have the form "follower:followed", so "1:2" means user 1 follows
        // the post's author, user 2.
        assertTrue(server.follows.contains("1:2"));
        follow.performClick();
        Host.waitFor(() -> Host.text(activity, R.id.button_follow_user_activity).equals("Follow"));
        assertFalse(server.follows.contains("1:2"));

        // The header above the post opens the author's profile list, carrying the author's id and
        // name.
        activity.findViewById(R.id.relative_layout_dialog_top).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllFullScreenUserActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("id", 0));
        assertEquals("Omar Haddad", profile.getStringExtra("name"));
    }

    @Test
    public void sharingToWhatsAppDownloadsRecordsAndSendsTheFile() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), 1);
        VideoActivity activity = openVideo();
        activity.findViewById(R.id.like_button_whatsapp_activity_video).performClick();
        // The share is recorded on the server before the file is handed on, so the test waits for
        // the record first.
        Host.waitFor(() -> server.shares.size() == 1);
        Intent sent = Host.nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("video/mp4", sent.getType());
        // The app that receives it reads the file through the URI.
        try (InputStream file = activity.getContentResolver().openInputStream(sent.getParcelableExtra(Intent.EXTRA_STREAM))) {
            assertArrayEquals(ViralServer.class.getResourceAsStream("media/clip.mp4").readAllBytes(), file.readAllBytes());
        }
        assertEquals(String.valueOf(POST), server.shares.get(0).get("id"));
        // The shared post is also written once to the local history.
        assertEquals(1, new HistoryStore(activity).getHistory().size());

        // A second share of the same post is not counted again.
        activity.findViewById(R.id.like_button_whatsapp_activity_video).performClick();
        Thread.sleep(300);
        Host.waitFor(() -> true);
        assertEquals(1, server.shares.size());
    }

    @Test
    public void aMissingAppShowsItsToastAndDownloadShowsItsOwn() throws Exception {
        // With this setting, starting an activity that no installed app can handle fails, which
        // brings up the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        VideoActivity activity = openVideo();
        activity.findViewById(R.id.like_button_twitter_activity_video).performClick();
        Host.waitForToast(activity.getString(R.string.twitter_not_installed));
        activity.findViewById(R.id.like_button_download_activity_video).performClick();
        Host.waitForToast(activity.getString(R.string.images_downloaded));
    }

    @Test
    public void theFavouriteToggleIsStoredAndShownOnOpening() throws Exception {
        VideoActivity activity = openVideo();
        assertFalse(((LikeButton) activity.findViewById(R.id.like_button_fav_activity_video)).isLiked());
        activity.findViewById(R.id.like_button_fav_activity_video).performClick();
        // The favourite is stored immediately on click, so no wait is needed.
        assertEquals(Integer.valueOf(POST), new FavoritesStorage(activity).getPosts().get(0).getPostId());
        // A fresh screen for the same post shows the stored favourite as already liked.
        assertTrue(((LikeButton) openVideo().findViewById(R.id.like_button_fav_activity_video)).isLiked());

        // Clicking again on the first screen removes the stored entry.
        activity.findViewById(R.id.like_button_fav_activity_video).performClick();
        assertTrue(new FavoritesStorage(activity).getPosts().isEmpty());
    }

    @Test
    public void aReportIsSentToTheServer() throws Exception {
        // The helper deletes the last typed letter, so typing "Spamx" sends "Spam".
        Dialog dialog = sendReport(openVideo(), "Spamx");
        assertEquals("Spam", server.reports.get(0).get("message"));
        assertEquals(String.valueOf(POST), server.reports.get(0).get("id"));
        assertFalse(dialog.isShowing());
    }

    /** Types the text in the post's report box, deletes its last letter, sends it and waits for the toast. */
    static Dialog sendReport(Activity activity, String typed) throws Exception {
        activity.findViewById(R.id.image_view_report).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText box = dialog.findViewById(R.id.edit_text_feed_back);
        box.setText(typed);
        Host.pressDelete(dialog, box);
        dialog.findViewById(R.id.buttun_send_report).performClick();
        Host.waitForToast(activity.getString(R.string.message_sended));
        return dialog;
    }

    @Test
    public void aRelatedPostOpensFromItsRow() throws Exception {
        VideoActivity activity = openVideo();
        RecyclerView related = activity.findViewById(R.id.recycler_view_status_load_more);
        // The title is read before the click so it can be compared with the extra passed to the
        // opened screen.
        String title = ((TextView) related.getChildAt(0).findViewById(R.id.text_view_item_post_title)).getText().toString();
        related.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(title, next.getStringExtra("title"));
    }

    @Test
    public void backFromANotificationGoesHome() throws Exception {
        Activity home = Host.launch();
        // The "from" extra marks a screen opened from a notification. Its back press starts
        // MainActivity before finishing.
        Intent intent = new Intent(home, VideoActivity.class).putExtra("from", "notification").putExtra("id", POST)
                .putExtra("kind", "video").putExtra("extension", "mp4").putExtra("original", server.url() + "media/clip.mp4");
        VideoActivity activity = org.robolectric.Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        activity.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutStorageThePermissionScreenAsksForIt() throws Exception {
        // Revoking the permission granted in the setup makes the screen redirect as soon as it is
        // created.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity home = Host.launch();
        Intent intent = new Intent(home, VideoActivity.class).putExtra("id", POST).putExtra("kind", "video").putExtra("extension", "mp4");
        // Only create is called, because the redirect and the finish happen during creation.
        VideoActivity activity = org.robolectric.Robolectric.buildActivity(VideoActivity.class, intent).create().get();
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
