/*
 * Wraps WorkManager for one unique work item that delivers the abandoned-basket notification. All
 * three operations use the same unique name, so at most one such request is queued at a time.
 */
package com.renmero.mobile.android.feature.localpush;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public final class AbandonedBasketWorkScheduler {
    public final WorkManager workManager;

    @javax.inject.Inject
    public AbandonedBasketWorkScheduler(WorkManager workManager) {
        workManager.getClass();
        this.workManager = workManager;
    }

    public final void cancelScheduledWork() {
        Timber.Forest.d("Cancelling abandoned basket notification");
        this.workManager.cancelUniqueWork("ABANDONED_BASKET_NOTIFICATION_WORK");
    }

    public final boolean isWorkPending() {
        // Blocks the calling thread on the future until WorkManager returns the work infos.
        Future future = this.workManager.getWorkInfosForUniqueWork("ABANDONED_BASKET_NOTIFICATION_WORK");
        try {
            List list = (List) future.get();
            list.getClass();
            if (!list.isEmpty()) {
                // Only the first entry is checked; RUNNING or ENQUEUED counts as pending, while
                // BLOCKED, SUCCEEDED, FAILED or CANCELLED do not.
                WorkInfo.State state = ((WorkInfo) list.get(0)).getState();
                return state == WorkInfo.State.RUNNING || state == WorkInfo.State.ENQUEUED;
            }
            return false;
        } catch (ExecutionException e) {
            // Lookup failures and interrupts are printed and reported as no pending work.
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        }
        return false;
    }

    public final void scheduleWork(long secondsUntilNotification) {
        Timber.Forest.d("Scheduling abandoned basket notification");
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(AbandonedBasketNotificationWorker.class).setInitialDelay(secondsUntilNotification, TimeUnit.SECONDS).build();
        // REPLACE cancels an existing request under this name before queueing the new one, so the
        // latest delay wins.
        this.workManager.enqueueUniqueWork("ABANDONED_BASKET_NOTIFICATION_WORK", ExistingWorkPolicy.REPLACE, request);
    }
}
