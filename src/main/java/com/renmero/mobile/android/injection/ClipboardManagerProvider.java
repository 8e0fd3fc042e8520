/*
 * Static factory helper that returns the clipboard system service through PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ClipboardManagerProvider implements Factory {
    public static ClipboardManager provideClipboardManager(Context context) {
        // If the device has no clipboard service, the null becomes a NullPointerException here.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideClipboardManager(context));
        return (ClipboardManager)inject;
    }
}
