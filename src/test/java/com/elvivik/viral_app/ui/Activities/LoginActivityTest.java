/*
 * Robolectric tests of the sign-in screen. Each test starts from a freshly restarted test server
 * and a LoginActivity reached by pressing the home screen's sign-in button. The setup drains
 * earlier for-result launches, so each test reads only the launches it caused. The signInRequest
 * helper ticks the privacy box and presses the Google button to obtain the outgoing request. The
 * tests cover the policy link, the unticked-box error, the shape of the sign-in intent, feeding
 * back a successful or cancelled result and checking the server's user list, and local refusal of
 * a short name and code.
 */
package com.elvivik.viral_app.ui.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvivik.viral_app.Host;
import com.elvivik.viral_app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import obfuscation.strings.runtime.StringDecoder;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import server.ViralServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Refreshed in the setup so that each test counts users on a server that has just been
     * restarted.
     */
    private ViralServer server;
    private LoginActivity login;

    /**
     * Restarting the server first gives every test the same starting data, so counts taken later
     * are relative to a known state.
     */
    @Before
    public void openFromHome() throws Exception {
        Host.restartServer();
        server = Host.server();
        Activity home = Host.launch();
        home.findViewById(R.id.button_sign_in_main).performClick();
        login = Host.follow(home);
        // Each call pops one queued launch, and the loop ends at the first null. A later
        // getNextStartedActivityForResult therefore returns null or a launch made by the test
        // itself, which the null assertion in the unticked-box test depends on.
        while (shadowOf(login).getNextStartedActivityForResult() != null) {
            // the launches so far
        }
    }

    /**
     * Ticks the privacy box before clicking so the click is not blocked. Returns the next
     * for-result launch, or null if the click started none.
     */
    private ShadowActivity.IntentForResult signInRequest() {
        ((CheckBox) login.findViewById(R.id.check_box_login_activity_privacy)).setChecked(true);
        login.findViewById(R.id.sign_in_button_google).performClick();
        return shadowOf(login).getNextStartedActivityForResult();
    }

    @Test
    public void thePolicyOpens() throws Exception {
        login.findViewById(R.id.text_view_login_activity_privacy).performClick();
        Activity policy = Host.follow(login);
        assertTrue(policy instanceof PolicyActivity);
        assertEquals(policy.getString(R.string.privacy_policy_text), ((TextView) policy.findViewById(R.id.text_view_policy)).getText().toString());
    }

    @Test
    public void anUntickedBoxBlocksSignInWithItsError() {
        // The box is still unticked from the setup, so this click should only set the box's error.
        login.findViewById(R.id.relative_layout_google_login).performClick();
        CheckBox box = login.findViewById(R.id.check_box_login_activity_privacy);
        assertEquals(login.getString(R.string.accept_privacy_policy_error), box.getError().toString());
        // No launch was queued after the drain, so null shows that the blocked click started
        // nothing.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
    }

    @Test
    public void aTickedBoxClearsTheErrorAndSendsTheSignInIntent() {
        // This first click happens while the box is still unticked. The null-error check below
        // then shows that ticking the box and clicking again clears whatever error this click
        // left.
        login.findViewById(R.id.sign_in_button_google).performClick();
        ShadowActivity.IntentForResult request = signInRequest();
        assertNull(((CheckBox) login.findViewById(R.id.check_box_login_activity_privacy)).getError());
        // Full opacity on the layout is part of the expected state once the box is ticked.
        assertEquals(1.0f, login.findViewById(R.id.relative_layout_google_login).getAlpha(), 0);
        assertEquals(GoogleSignInApi.ACTION_SIGN_IN, request.intent.getAction());
        assertEquals(9001, request.requestCode);
    }

    @Test
    public void aSignedInResultRegistersTheAccountOnTheServer() throws Exception {
        ShadowActivity.IntentForResult request = signInRequest();
        // Taken after the request but before the result, so the new user is expected at index
        // users. For example, with 3 existing users the new entry is at index 3.
        int users = server.users().size();
        Intent account = new Intent().putExtra(GoogleSignInApi.EXTRA_ID, "g-42").putExtra(GoogleSignInApi.EXTRA_EMAIL, "lea@example.com")
                .putExtra(GoogleSignInApi.EXTRA_NAME, "Lea Roux");
        // Hands the activity a successful result carrying the account id, email and name extras,
        // as if the sign-in screen had returned.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, account);
        // Registration finishes asynchronously, so the test polls until the list grows by exactly
        // one.
        Host.waitFor(() -> server.users().size() == users + 1);
        assertEquals("g-42", server.users().get(users).getAsJsonObject().get("account").getAsString());
        assertEquals("lea@example.com", server.users().get(users).getAsJsonObject().get("email").getAsString());
        assertEquals("Lea Roux", server.users().get(users).getAsJsonObject().get("name").getAsString());
        // With the hidden pair names nothing is found, so the status pair's default stands.
        Host.waitFor(() -> login.getString(R.string.account_disabled).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedSignInRegistersNothing() throws Exception {
        ShadowActivity.IntentForResult request = signInRequest();
        int users = server.users().size();
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_CANCELED, new Intent());
        // Nothing is expected to change, so the test sleeps briefly and passes an already-true
        // condition instead of waiting for an event. The unchanged count is then checked.
        Thread.sleep(300);
        Host.waitFor(() -> true);
        assertEquals(users, server.users().size());
    }

    @Test
    public void aShortNameAndAShortCodeAreRefusedWithoutACall() throws Exception {
        ((EditText) login.findViewById(R.id.edit_text_name_login_acitivty)).setText("Al");
        login.findViewById(R.id.relative_layout_confirm_full_name).performClick();
        // The expected toast comes from StringDecoder at run time rather than being written out.
        // Only the equality with the latest toast is checked.
        assertEquals(StringDecoder.decode(-29085831164014L), ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.edit_text_reference_code)).setText(" ab ");
        login.findViewById(R.id.btn_send_code).performClick();
        assertEquals(StringDecoder.decode(-26135188631662L), ShadowToast.getTextOfLatestToast());
        // Each call would first show its progress dialog.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
