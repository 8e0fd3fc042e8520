/*
 * Exposes NetworkModule.provideNetworkStatusProvider as a static Dagger factory method, turning a
 * ConnectivityManager into a NetworkStatusProvider and rejecting a null result.
 */
package com.renmero.mobile.android.network;

import android.net.ConnectivityManager;

public abstract class ConnectivityProvider implements dagger.internal.Provider {
  public static NetworkStatusProvider provideConnectivityStatus(ConnectivityManager connectivityManager) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkStatusProvider(connectivityManager));
  }
}
