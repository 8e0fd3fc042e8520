/*
 * Static Dagger factory helper that gets the Context's PackageManager from UuidModule and fails
 * through checkNotNullFromProvides if the module returns null.
 */
package com.renmero.mobile.android.core.util.uuid;

import android.content.Context;
import android.content.pm.PackageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PackageManagerProvider implements Factory {

    public static PackageManager providePackageManager(final Context context) {
        return Preconditions.checkNotNullFromProvides(UuidModule.INSTANCE.providePackageManager(context));
    }
}
