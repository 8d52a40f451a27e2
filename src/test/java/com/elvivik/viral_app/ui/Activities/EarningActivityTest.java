/*
 * Drives the earnings screen, reached from home, against the replacement server. It covers the
 * transaction list, pull-to-refresh after a new view and after a server failure, the payout
 * history, and the withdrawal screen's gate. Each test begins from a restarted server and a
 * freshly opened EarningActivity, both set up in openFromHome.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvivik.viral_app.Host;
import com.elvivik.viral_app.R;
import com.elvivik.viral_app.network.ApiClient;
import com.elvivik.viral_app.network.ViralApi;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ViralServer;

@RunWith(RobolectricTestRunner.class)
public class EarningActivityTest {
    private EarningActivity earnings;

    @Before
    public void openFromHome() throws Exception {
        Host.restartServer();
        Activity home = Host.launch();
        home.findViewById(R.id.button_earnings_main).performClick();
        earnings = Host.follow(home);
    }

    /**
     * The row index counts the RecyclerView's attached row views, not adapter positions.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static String title(RecyclerView list, int row) {
        return text(list, row, R.id.text_view_item_transaction_title);
    }

    @Test
    public void showsTheTransactionsOfUserZeroAndRefreshReloadsThem() throws Exception {
        RecyclerView list = earnings.findViewById(R.id.recycler_view_transaction_earning_activity);
        // User 0 starts with two transactions, with the invite listed above the welcome bonus.
        Host.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Invited a friend", title(list, 0));
        assertEquals("Welcome bonus", title(list, 1));

        // A guest (user 0) views a GIF post and earns points.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GifActivityTest.openGif();
        ViralServer server = Host.server();
        // A view is recorded as "user:post", here guest 0 on post 12. The refresh must wait until
        // the server has this record.
        Host.waitFor(() -> server.views.contains("0:12"));
        // ApiClient lets a reply be reused for 2 seconds.
        Thread.sleep(2100);
        Host.pull(earnings.findViewById(R.id.swipe_refreshl_earning_activity));
        // The new transaction brings the list to three rows and appears at the top.
        Host.waitFor(() -> list.getChildCount() == 3);
        assertEquals("Watched: Cooking pasta", title(list, 0));
    }

    @Test
    public void aRefreshThatFailsStopsSpinningAndLeavesNoStaleRows() throws Exception {
        RecyclerView list = earnings.findViewById(R.id.recycler_view_transaction_earning_activity);
        Host.waitFor(() -> list.getChildCount() == 2);
        SwipeRefreshLayout swipe = earnings.findViewById(R.id.swipe_refreshl_earning_activity);
        // Stopping the server makes the refresh request fail, so the list's reaction to a failed
        // load can be checked.
        Host.server().stop();
        // Past the 2 seconds for which ApiClient reuses a reply.
        Thread.sleep(2100);
        try {
            Host.pull(swipe);
            Host.waitFor(() -> !swipe.isRefreshing());
            // The failed reload clears the two rows shown before rather than keeping them.
            assertEquals(0, list.getChildCount());
        } finally {
            // The server is restarted even when an assertion fails, so it is running again for
            // what comes next.
            Host.restartServer();
        }
    }

    @Test
    public void payoutHistoryListsAStoredWithdrawal() throws Exception {
        // The withdrawal is filed directly through ViralApi for user 0. A reply code of 200 is
        // required before the history screen is opened.
        assertEquals(Integer.valueOf(200), ApiClient.getClient().create(ViralApi.class)
                .requestWithdrawal(0, "lea@example.com", "PayPal", "lea@example.com").execute().body().getCode());
        earnings.findViewById(R.id.relative_layout_history_payout_earning_actiivty).performClick();
        PayoutsActivity payouts = Host.follow(earnings);
        RecyclerView list = payouts.findViewById(R.id.recycler_view_payouts);
        Host.waitFor(() -> list.getChildCount() == 1);
        // The row title joins the payment method and the request's status.
        assertEquals("PayPal · pending", title(list, 0));
        // User 0's balance when asking: the points and amount of its summary.
        assertEquals("150", text(list, 0, R.id.text_view_item_transaction_points));
        assertEquals("0.15", text(list, 0, R.id.text_view_item_transaction_amount));
    }

    @Test
    public void theWithdrawalScreenOpensAndItsGateRefuses() throws Exception {
        earnings.findViewById(R.id.relative_layout_request_payout_earning_actiivty).performClick();
        // Robolectric only records the started intent, so the activity itself is built separately
        // below.
        assertEquals(RequestActivity.class.getName(), shadowOf(earnings).getNextStartedActivity().getComponent().getClassName());

        RequestActivity request = Robolectric.buildActivity(RequestActivity.class).setup().get();
        // RequestActivity's gate refuses this user, and the activity finishes during setup.
        assertTrue(request.isFinishing());
        // The views were never bound: the spinner has no payment methods.
        assertNull(((android.widget.Spinner) request.findViewById(R.id.spinner_payments_methode)).getAdapter());
    }
}
