/*
 * Implements the push token manager by handing each operation to a helper: the token provider, the
 * submission scheduler, or the topic subscriber and unsubscriber. Each helper sits behind a Dagger
 * Lazy, so it is created on its first get and then reused. Every method holds this instance's
 * monitor, so at most one token or topic operation runs at a time per manager, and a slow blocking
 * call delays the others.
 */
package com.renmero.mobile.android.lib.remotepush.internal;

import com.renmero.mobile.android.lib.remotepush.PushTokenManager;
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenSubmissionScheduler;

import java.util.concurrent.ExecutionException;

import dagger.Lazy;

public final class PushTokenManagerImpl implements PushTokenManager {

    public final Lazy<FcmTokenProvider> tokenProvider;
    public final Lazy<PushTokenSubmissionScheduler> submissionWorker;
    public final Lazy<TopicSubscriber> subscriberProvider;
    public final Lazy<TopicUnsubscriber> unsubscriberProvider;

    @javax.inject.Inject
    public PushTokenManagerImpl(
            Lazy<PushTokenSubmissionScheduler> submissionWorker,
            Lazy<FcmTokenProvider> tokenProvider,
            Lazy<TopicSubscriber> subscriberProvider,
            Lazy<TopicUnsubscriber> unsubscriberProvider
    ) {

        // Null dependencies fail here with NullPointerException rather than on first use.
        submissionWorker.getClass();
        tokenProvider.getClass();
        subscriberProvider.getClass();
        unsubscriberProvider.getClass();
        this.submissionWorker = submissionWorker;
        this.tokenProvider = tokenProvider;
        this.subscriberProvider = subscriberProvider;
        this.unsubscriberProvider = unsubscriberProvider;
    }

    @Override
    public final String getToken() throws ExecutionException, InterruptedException {

        String token;
        // Holds the lock until the token task finishes, so a concurrent topic change waits behind
        // it.
        synchronized (this) {
            token = tokenProvider.get().fetchToken();
        }

        return token;
    }

    @Override
    public final void submitToken() {

        synchronized (this) {
            // Only enqueues submission work while locked; the submission itself happens later in
            // the scheduler.
            submissionWorker.get().enqueue();
        }

    }

    @Override
    public final void subscribeTopic(String topic) throws ExecutionException, InterruptedException {

        // A null topic throws NullPointerException before the lock is taken.
        topic.getClass();
        synchronized (this) {
            subscriberProvider.get().subscribe(topic);
        }

    }

    @Override
    public final void unsubscribeTopic(String topic) throws ExecutionException, InterruptedException {

        // A null topic throws NullPointerException before the lock is taken, leaving other callers
        // unblocked.
        topic.getClass();
        synchronized (this) {
            unsubscriberProvider.get().unsubscribe(topic);
        }

    }
}
