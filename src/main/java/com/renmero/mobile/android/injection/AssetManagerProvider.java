/*
 * Static factory helper that returns the Context's AssetManager through PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.content.res.AssetManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AssetManagerProvider implements Factory {
    public static AssetManager provideAssetManager(Context context) {
        // A null from the module fails here with NullPointerException rather than at the point of
        // use.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideAssetManager(context));
        return (AssetManager)inject;
    }
}
