// Stand-in for Google sign-in (Play services, a sign-in service not rebuilt here): the sign-in calls,
// reached through Auth. The sign-in intent is answered by whoever handles its action; the account
// comes back in the result's extras EXTRA_ID, EXTRA_EMAIL, EXTRA_NAME and EXTRA_PHOTO, and a result
// without an id is "not signed in".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.GoogleApiClient;

public final class GoogleSignInApi {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final String EXTRA_ID = "id";
    public static final String EXTRA_EMAIL = "email";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_PHOTO = "photo";

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return new GoogleSignInResult(null);
        }
        String photo = data.getStringExtra(EXTRA_PHOTO);
        return new GoogleSignInResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID), data.getStringExtra(EXTRA_EMAIL),
                data.getStringExtra(EXTRA_NAME), photo == null ? null : Uri.parse(photo)));
    }

    /** Signs out; nothing is kept signed in here. */
    public void signOut(GoogleApiClient client) {
    }
}
