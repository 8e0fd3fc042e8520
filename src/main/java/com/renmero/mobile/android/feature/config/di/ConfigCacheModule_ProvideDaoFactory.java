package com.renmero.mobile.android.feature.config.di;

import com.renmero.mobile.android.feature.config.data.cache.ConfigCache;
import com.renmero.mobile.android.feature.config.data.cache.ConfigCacheDatabase;

public abstract class ConfigCacheModule_ProvideDaoFactory implements dagger.internal.Provider {

  /**
   * Static entry point that delegates to ConfigCacheModule.INSTANCE and casts the result of
   * dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static ConfigCache provideDao(ConfigCacheDatabase db) {
    return (ConfigCache) dagger.internal.Preconditions
        .checkNotNullFromProvides(ConfigCacheModule.INSTANCE.provideDao(db));
  }
}
