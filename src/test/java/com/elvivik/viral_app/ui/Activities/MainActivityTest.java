/*
 * Robolectric tests of the home screen and the shared network client. A rating typed into
 * MainActivity's rating dialog is expected to reach the test server as a support message. The
 * tests cover the home button, the back press, and the case where the server has been stopped.
 * There is no per-test setup here, so tests measure growth from a count read at their own start
 * rather than from an empty list.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.RatingBar;

import com.elvivik.viral_app.Host;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import server.ViralServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Sets the stars and text on the activity's current rating dialog, then presses its send
     * button. The dialog must already be open, or the lookups fail.
     */
    private static void rate(MainActivity activity, float stars, String text) {
        ((RatingBar) activity.ratingDialog.findViewById(R.id.rating_bar_dialog_rating)).setRating(stars);
        ((EditText) activity.ratingDialog.findViewById(R.id.edit_text_dialog_rating)).setText(text);
        activity.ratingDialog.findViewById(R.id.button_send_dialog_rating).performClick();
    }

    @Test
    public void theLauncherStartsMainActivity() throws Exception {
        assertTrue(Host.launch() instanceof MainActivity);
    }

    @Test
    public void ratingFromHomeStoresItOnTheServerAndStays() throws Exception {
        ViralServer server = Host.server();
        MainActivity activity = (MainActivity) Host.launch();
        // The server can already hold messages from earlier tests, so the new message is read at
        // this index rather than at 0.
        int before = server.supportMessages.size();
        activity.findViewById(R.id.button_rate_main).performClick();
        rate(activity, 4, "Great videos");
        // The dialog closes once the send completes. Waiting for that ensures the message has
        // arrived before it is read.
        Host.waitFor(() -> !activity.ratingDialog.isShowing());

        Map<String, String> sent = server.supportMessages.get(before);
        // The rating arrives as text, so only its prefix is compared. A 4-star float sent as text
        // begins with "4.0".
        assertTrue(sent.get("rating").startsWith("4.0"));
        assertEquals("Great videos", sent.get("message"));
        assertEquals(activity.getString(R.string.message_sended), ShadowToast.getTextOfLatestToast());
        // A rating started from the button leaves the activity open, unlike one started by the
        // back press.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void leavingAsksForARatingThenCloses() throws Exception {
        MainActivity activity = (MainActivity) Host.launch();
        // Instead of closing straight away, the back press opens the rating dialog, which the next
        // assertion confirms.
        activity.onBackPressed();
        assertTrue(activity.ratingDialog.isShowing());
        rate(activity, 5, "Bye");
        // Finishing happens only after the rating is sent, so the test polls for it.
        Host.waitFor(activity::isFinishing);
    }

    @Test
    public void anUnreachableServerShowsNoConnectionAndClosesTheDialog() throws Exception {
        MainActivity activity = (MainActivity) Host.launch();
        // Stopping the server makes the send fail. The finally block restarts it so later tests
        // can connect.
        Host.server().stop();
        try {
            // Opens the dialog directly, without going through the home button or the back press.
            activity.showRatingDialog(false);
            rate(activity, 3, "Offline");
            Host.waitFor(() -> !activity.ratingDialog.isShowing());
            assertEquals(activity.getString(R.string.no_connection), ShadowToast.getTextOfLatestToast());
        } finally {
            Host.restartServer();
        }
    }

    @Test
    public void getClientIsOneClientThatReachesTheServer() throws Exception {
        ViralServer server = Host.server();
        // Two calls returning the same instance shows that the client is created once and reused.
        assertSame(ApiClient.getClient(), ApiClient.getClient());
        int before = server.supportMessages.size();
        // execute runs the call synchronously, so the count can be checked immediately afterwards
        // without waiting.
        assertEquals(Integer.valueOf(200), ApiClient.getClient().create(ViralApi.class)
                .addSupportMessage("a", "1", "hello").execute().body().getCode());
        assertEquals(before + 1, server.supportMessages.size());
    }
}
