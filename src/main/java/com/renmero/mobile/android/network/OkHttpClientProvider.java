package com.renmero.mobile.android.network;

/**
 * Provider for an okhttp3.e0, built by NetworkModule.provideStubInterceptor(). The result goes
 * through dagger.internal.e.c before it is returned.
 */
public abstract class OkHttpClientProvider implements dagger.internal.f {
  public static okhttp3.e0 provideOkHttpClient() {
    return dagger.internal.e.c(NetworkModule.INSTANCE.provideStubInterceptor());
  }
}
