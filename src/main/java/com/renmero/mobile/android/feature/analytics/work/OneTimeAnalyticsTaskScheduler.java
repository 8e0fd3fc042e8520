/*
 * Queues a one-off WebAnalyticsWorker run under a fixed unique name, held back until the device
 * has a network connection.
 */
package com.renmero.mobile.android.feature.analytics.work;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.renmero.mobile.android.core.analytics.work.WorkTask;

public final class OneTimeAnalyticsTaskScheduler implements WorkTask {
    public final WorkManager workManager;

    @javax.inject.Inject
    public OneTimeAnalyticsTaskScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    @Override
    public void invoke() {
        // The worker starts only when a connected network is available.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(WebAnalyticsWorker.class).setConstraints(constraints).build();
        // REPLACE cancels any unfinished work of the same name before enqueueing, so repeated
        // calls leave one request.
        this.workManager.enqueueUniqueWork("ONETIMEANALYTICSTASK", ExistingWorkPolicy.REPLACE, request);
    }
}
