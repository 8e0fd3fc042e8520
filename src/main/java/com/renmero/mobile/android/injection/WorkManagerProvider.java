/*
 * Static factory helper that returns the WorkManager from WorkManagerModule for a Context.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class WorkManagerProvider implements Factory {
    public static WorkManager provideWorkManager(Context context) {
        // A null instance is rejected with NullPointerException before the cast.
        Object inject = Preconditions.checkNotNullFromProvides(WorkManagerModule.INSTANCE.provideWorkManager(context));
        return (WorkManager) inject;
    }
}
