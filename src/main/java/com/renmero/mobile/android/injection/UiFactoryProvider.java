/*
 * Static factory helper that supplies a WindowSizeClassProvider through PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;

import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class UiFactoryProvider implements Factory {
    public static WindowSizeClassProvider provideUiFactory(Context context) {
        // Each call returns a newly created provider; a null result throws NullPointerException.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideUiFactory(context));
        return (WindowSizeClassProvider)inject;
    }
}
