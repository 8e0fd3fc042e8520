/*
 * Singleton-scoped Hilt module that exposes WorkManager for the application context.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;

import androidx.work.WorkManager;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class WorkManagerModule {
    public static final WorkManagerModule INSTANCE;

    static {
        INSTANCE = new WorkManagerModule();
    }

    @dagger.Provides
    public final WorkManager provideWorkManager(@dagger.hilt.android.qualifiers.ApplicationContext Context context) {
        // getInstance returns the process-wide WorkManager tied to this context.
        return WorkManager.Companion.getInstance(context);
    }
}
