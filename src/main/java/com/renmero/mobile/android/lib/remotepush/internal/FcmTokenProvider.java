/*
 * Reads the current Firebase Cloud Messaging registration token by blocking on the messaging task
 * through TaskAwaiter.
 */
package com.renmero.mobile.android.lib.remotepush.internal;

import com.google.firebase.messaging.FirebaseMessaging;
import com.renmero.mobile.android.lib.remotepush.TaskAwaiter;

import java.util.concurrent.ExecutionException;
import javax.inject.Inject;

public final class FcmTokenProvider {

    public final FirebaseMessaging messaging;
    public final TaskAwaiter taskAwaiter;

    @Inject
    public FcmTokenProvider(TaskAwaiter taskAwaiter, FirebaseMessaging messaging) {

        taskAwaiter.getClass();
        messaging.getClass();
        this.taskAwaiter = taskAwaiter;
        this.messaging = messaging;
    }

    /**
     * Blocks the caller; a failed token task surfaces as ExecutionException, and an interrupted
     * wait surfaces as InterruptedException.
     */
    public final String fetchToken() throws ExecutionException, InterruptedException {

        return taskAwaiter.await(messaging.getToken());
    }
}
