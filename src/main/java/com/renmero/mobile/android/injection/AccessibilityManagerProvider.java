/*
 * Static factory helper that gets the AccessibilityManager from PlatformServicesModule, which
 * reads it through ContextUtils.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AccessibilityManagerProvider implements Factory {
    public static AccessibilityManager provideAccessibilityManager(Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never get a null manager.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideAccessibilityManager(context));
        return (AccessibilityManager)inject;
    }
}
