package com.renmero.mobile.android.network;

import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.lib.webservices.utils.ServerErrorInterceptor;

/**
 * Provider for an okhttp3.Interceptor made by NetworkModule.provideInterceptorChain. It needs the
 * server-error interceptor and the build info.
 */
public abstract class AuthenticatedOkHttpClientProvider implements dagger.internal.Provider {
  public static okhttp3.Interceptor provideAuthenticatedOkHttpClient(ServerErrorInterceptor serverErrorInterceptor,
      AppBuildInfo appBuildInfo) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideInterceptorChain(serverErrorInterceptor, appBuildInfo));
  }
}
