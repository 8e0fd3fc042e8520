package com.renmero.mobile.android.network;

import android.net.ConnectivityManager;

/**
 * Provider for the status provider built from the given ConnectivityManager by NetworkModule.
 */
public abstract class ConnectivityProvider implements dagger.internal.f {
  public static NetworkStatusProvider provideConnectivityStatus(ConnectivityManager connectivityManager) {
    return dagger.internal.e.c(NetworkModule.INSTANCE.provideNetworkStatusProvider(connectivityManager));
  }
}
