/*
 * Queues one background sync of search redirects through WorkManager, but only while the
 * SEARCH_REDIRECT flag is on. scheduleSync builds a one-time request for SyncSearchRedirectsWorker
 * that requires a connected network and waits 3000 ms before it can start. It then enqueues that
 * request as unique work under TAG.
 */
package com.renmero.mobile.android.feature.search.redirects.domain;

import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.search.redirects.data.SyncSearchRedirectsWorker;

import java.util.concurrent.TimeUnit;

public final class SearchRedirectsSyncScheduler {

   @javax.inject.Inject
   public SearchRedirectsSyncScheduler(final WorkManager workManager, final IsFeatureEnabledUseCase isFeatureEnabled) {
      this.workManager = workManager;
      this.isFeatureEnabled = isFeatureEnabled;
   }

   /**
    * With the flag off nothing is enqueued, and a request already queued under TAG is left as it
    * is. Example: calls at 0 s and 1 s leave only the second request, which can start from 4 s
    * once the device is connected.
    */
   public final void scheduleSync() {
      if (!isFeatureEnabled.isEnabled(FeatureFlag.SEARCH_REDIRECT)) {
         return;
      }

      final Constraints constraints = new Constraints.Builder()
         .setRequiredNetworkType(NetworkType.CONNECTED)
         .build();

      final OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(SyncSearchRedirectsWorker.class)
         .setConstraints(constraints)
         .setInitialDelay(3000L, TimeUnit.MILLISECONDS)
         .build();

      // Every call passes the same TAG with ExistingWorkPolicy.REPLACE. Renaming TAG makes new calls use a
      // different name from requests already queued.
      workManager.enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, request);
   }

   public final WorkManager workManager;

   public final IsFeatureEnabledUseCase isFeatureEnabled;

   private static final String TAG = "SyncSearchRedirectsWorker";
}
