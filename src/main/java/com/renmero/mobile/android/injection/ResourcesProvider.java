/*
 * Static factory helper that returns the Context's Resources through PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ResourcesProvider implements Factory {
    public static Resources provideResources(Context context) {
        // A null Resources object is rejected here with NullPointerException.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideResources(context));
        return (Resources)inject;
    }
}
