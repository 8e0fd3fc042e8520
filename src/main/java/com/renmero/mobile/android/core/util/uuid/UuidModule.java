/*
 * Hilt module installed in the singleton component. It binds UuidGenerator to RandomUuidGenerator
 * and returns the Context's PackageManager. The static INSTANCE is the object that the factory
 * helpers in this package call.
 */
package com.renmero.mobile.android.core.util.uuid;

import android.content.Context;
import android.content.pm.PackageManager;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class UuidModule {

    public static final UuidModule INSTANCE = new UuidModule();

    @dagger.Provides
    public final UuidGenerator provideUuidGenerator(final RandomUuidGenerator impl) {
        return impl;
    }

    public final PackageManager providePackageManager(final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        return packageManager;
    }
}
