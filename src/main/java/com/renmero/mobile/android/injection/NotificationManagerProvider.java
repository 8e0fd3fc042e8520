/*
 * Static factory helper that returns the notification system service through
 * PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class NotificationManagerProvider implements Factory {
    public static NotificationManager provideNotificationManager(Context context) {
        // If getSystemService yields null in the module, it is rejected here with
        // NullPointerException.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideNotificationManager(context));
        return (NotificationManager)inject;
    }
}
