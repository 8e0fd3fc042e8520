/*
 * Static Dagger factory method returning NetworkModule's ServerErrorInterceptor;
 * checkNotNullFromProvides turns a null from the module into an exception.
 */
package com.renmero.mobile.android.network;

import com.renmero.mobile.android.lib.webservices.utils.ServerErrorInterceptor;

public abstract class WebServicesUtilsProvider implements dagger.internal.Provider {
  public static ServerErrorInterceptor provideWebServicesUtils() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideServerErrorInterceptor());
  }
}
