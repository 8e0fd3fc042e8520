/*
 * Static entry point that builds the configuration cache database through ConfigCacheModule's
 * shared instance and rejects a null result before returning it.
 */
package com.renmero.mobile.android.feature.config.di;

import android.content.Context;

import com.renmero.mobile.android.feature.config.data.cache.ConfigCacheDatabase;

public abstract class ConfigCacheModule_ProvideDatabaseFactory implements dagger.internal.Provider {

  public static ConfigCacheDatabase provideDatabase(Context context) {
    return dagger.internal.Preconditions
        .checkNotNullFromProvides(ConfigCacheModule.INSTANCE.provideDatabase(context));
  }
}
