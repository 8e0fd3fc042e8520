/*
 * Supplies the config cache database by calling DatabaseModule's provider with a Context taken
 * from the held provider. The static method throws NullPointerException if DatabaseModule returns
 * null.
 */
package com.renmero.mobile.android.injection;

import android.content.Context;
import com.renmero.mobile.android.feature.config.data.cache.ConfigCacheDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@DaggerGenerated
public final class DatabaseModule_ProvideConfigCacheDatabaseFactory implements Factory<ConfigCacheDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideConfigCacheDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigCacheDatabase get() {
    // This class does not cache: every get() reaches DatabaseModule again, so the one-instance
    // rule from @Singleton is not enforced by this class.
    return provideConfigCacheDatabase(contextProvider.get());
  }

  public static ConfigCacheDatabase provideConfigCacheDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideConfigCacheDatabase(context));
  }
}
