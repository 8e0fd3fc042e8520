/*
 * Static factory helper that returns the download system service from SystemServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.app.DownloadManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DownloadManagerProvider implements Factory {
    public static DownloadManager provideDownloadManager(Context context) {
        // If the service is unavailable, the resulting null throws NullPointerException here.
        Object inject = Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.provideDownloadManager(context));
        return (DownloadManager)inject;
    }
}
