// Stand-in for Firebase instance ids (a Google service, not rebuilt here): one random token for
// this install.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The install's token. */
    public String getToken() {
        return token;
    }
}
