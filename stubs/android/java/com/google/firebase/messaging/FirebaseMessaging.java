/*
 * Stand-in for Firebase Cloud Messaging (a Google service that is not rebuilt here): it hands the
 * app a push token, made once per process, through the real play-services Task API.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;

    private final String token = "fcm-" + UUID.randomUUID();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        // Succeeds at once with a locally made token; real FCM fetches its token from the server.
        return Tasks.forResult(token);
    }
}
