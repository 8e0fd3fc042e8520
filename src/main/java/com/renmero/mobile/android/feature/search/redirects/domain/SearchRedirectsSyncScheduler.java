package com.renmero.mobile.android.feature.search.redirects.domain;

import androidx.work.a0;
import androidx.work.c0;
import androidx.work.e;
import androidx.work.m;
import androidx.work.t0;

import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.search.redirects.data.SyncSearchRedirectsWorker;

import java.util.concurrent.TimeUnit;

public final class SearchRedirectsSyncScheduler {

   public SearchRedirectsSyncScheduler(final t0 workManager, final IsFeatureEnabledUseCase isFeatureEnabled) {
      this.workManager = workManager;
      this.isFeatureEnabled = isFeatureEnabled;
   }

   /**
    * With SEARCH_REDIRECT off nothing is enqueued, and any request already queued under TAG is
    * left untouched.
    */
   public final void scheduleSync() {
      if (!isFeatureEnabled.isEnabled(FeatureFlag.SEARCH_REDIRECT)) {
         return;
      }

      final e constraints = new e.a()
         .b(a0.CONNECTED)
         .a();

      final c0 request = new c0.a(SyncSearchRedirectsWorker.class)
         .i(constraints)
         .k(3000L, TimeUnit.MILLISECONDS)
         .a();

      // Every call passes the same TAG with m.REPLACE. Renaming TAG makes new calls use a
      // different name from requests already queued.
      workManager.d(TAG, m.REPLACE, request);
   }

   public final t0 workManager;

   public final IsFeatureEnabledUseCase isFeatureEnabled;

   private static final String TAG = "SyncSearchRedirectsWorker";
}
