package com.renmero.mobile.android.network;

import android.content.Context;

/**
 * Provider for the okhttp3.Cache built by NetworkModule.provideHttpCache from the given context.
 */
public abstract class CacheProvider implements dagger.internal.Provider {
  public static okhttp3.Cache provideCache(Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideHttpCache(context));
  }
}
