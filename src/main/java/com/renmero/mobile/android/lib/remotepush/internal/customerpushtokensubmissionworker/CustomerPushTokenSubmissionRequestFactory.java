/*
 * Produces the WorkManager one-time request that runs CustomerPushTokenSubmissionWorker, keeping
 * no state between calls.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import javax.inject.Inject;

public final class CustomerPushTokenSubmissionRequestFactory {
    @Inject
    public CustomerPushTokenSubmissionRequestFactory() {
    }

    public final OneTimeWorkRequest buildSubmissionRequest() {
        // The submission only runs while a network connection is available.
        OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(CustomerPushTokenSubmissionWorker.class).setConstraints(new androidx.work.Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build());
        // Each call builds a new request with its own id, so callers enqueue one distinct job per
        // call; no input data is attached.
        return requestBuilder.build();
    }
}
