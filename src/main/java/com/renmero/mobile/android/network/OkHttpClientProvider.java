package com.renmero.mobile.android.network;

/**
 * Provider for an okhttp3.Interceptor, built by NetworkModule.provideStubInterceptor(). The result goes
 * through dagger.internal.Preconditions.checkNotNullFromProvides before it is returned.
 */
public abstract class OkHttpClientProvider implements dagger.internal.Provider {
  public static okhttp3.Interceptor provideOkHttpClient() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideStubInterceptor());
  }
}
