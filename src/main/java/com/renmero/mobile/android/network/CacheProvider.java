package com.renmero.mobile.android.network;

import android.content.Context;

/**
 * Provider for the okhttp3.c built by NetworkModule.provideHttpCache from the given context.
 */
public abstract class CacheProvider implements dagger.internal.f {
  public static okhttp3.c provideCache(Context context) {
    return dagger.internal.e.c(NetworkModule.INSTANCE.provideHttpCache(context));
  }
}
