package com.solnezo.solnezo.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.solnezo.solnezo.utils.Constants;

/**
 * Keeps the latest push token in Constants whenever it is created or changed.
 */
public class FirebaseManager extends FirebaseInstanceIdService {

    private final String TAG = getClass().getSimpleName();

    /**
     * Called when the InstanceID token is created or updated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Despite its name, sendRegistrationToServer only stores the token in Constants. No
        // request is made here.
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Stores the token in Constants.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {
        Constants.setGoogleToken(token);
    }
}
