package com.renmero.mobile.android.injection;

import android.content.Context;

import androidx.work.WorkManager;

/**
 * Stateless singleton module for WorkManager.
 */
public final class WorkManagerModule {
    public static final WorkManagerModule INSTANCE;

    static {
        INSTANCE = new WorkManagerModule();
    }

    public final WorkManager provideWorkManager(Context context) {
        // Returns the process-wide WorkManager; repeated calls give the same instance once it is
        // initialised.
        return WorkManager.Companion.getInstance(context);
    }
}
