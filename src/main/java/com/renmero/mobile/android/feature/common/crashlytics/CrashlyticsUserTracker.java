/*
 * Sends Crashlytics a user identifier taken from ConsentSupplier and records the latest request id
 * as a custom key. attachContext does nothing.
 */
package com.renmero.mobile.android.feature.common.crashlytics;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.lib.userconsent.ConsentSupplier;

import timber.log.Timber;

public final class CrashlyticsUserTracker implements ContextConfigurer {
    public final FirebaseCrashlytics crashlytics;
    public final ConsentSupplier userIdProvider;

    public CrashlyticsUserTracker(FirebaseCrashlytics crashlytics, ConsentSupplier userIdProvider) {
        this.crashlytics = crashlytics;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public void attachContext(Context context) {
    }

    @Override
    public void setEnabled(boolean enable) {
        // The enable argument is ignored. Each call re-reads the id, sets it on Crashlytics, and
        // logs it under the Firebase tag.
        String userId = userIdProvider.invoke();
        crashlytics.setUserId(userId);
        Timber.tag("Firebase").i((new StringBuilder("Set user identifier: ")).append(userId).toString());
    }

    @Override
    public void setIdentifier(String requestId) {
        // Each call overwrites the previous value stored under the same key.
        crashlytics.setCustomKey("Last Request Id", requestId);
    }
}
