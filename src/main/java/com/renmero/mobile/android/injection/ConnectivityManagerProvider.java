/*
 * Static factory helper that obtains ConnectivityManager from SystemServicesModule instead of
 * PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConnectivityManagerProvider implements Factory {
    public static ConnectivityManager provideConnectivityManager(Context context) {
        // The call goes through INSTANCE even though the module method is static; a null service
        // throws NullPointerException.
        Object inject = Preconditions.checkNotNullFromProvides(SystemServicesModule.INSTANCE.provideConnectivityManager(context));
        return (ConnectivityManager)inject;
    }
}
