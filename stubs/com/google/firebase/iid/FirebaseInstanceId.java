// Stand-in for Firebase's instance id: Google's push service can't be had here. The token is
// made on this machine and kept in memory until deleteInstanceId forgets it.
package com.google.firebase.iid;

import java.io.IOException;
import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }

    /**
     * Forgets the token; the next getToken makes a new one.
     */
    public synchronized void deleteInstanceId() throws IOException {
        token = null;
    }
}
