package com.renmero.mobile.android.network;

import com.renmero.mobile.android.lib.webservices.utils.ServerErrorInterceptor;

/**
 * Provider for the ServerErrorInterceptor made by NetworkModule.provideServerErrorInterceptor().
 */
public abstract class WebServicesUtilsProvider implements dagger.internal.f {
  public static ServerErrorInterceptor provideWebServicesUtils() {
    return dagger.internal.e.c(NetworkModule.INSTANCE.provideServerErrorInterceptor());
  }
}
