/*
 * Supplies AdvertisingBannerRepositoryImpl through Dagger's Factory contract: get() takes the
 * network data source and the coroutine dispatchers from the two provider fields and passes them
 * to newInstance. Both providers must be set first; nothing is cached, so each get() builds a
 * fresh repository.
 */
package com.renmero.mobile.android.lib.advertisement.data.repository;

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.AdvertisingBannerNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingBannerRepositoryImpl_Factory implements Factory<AdvertisingBannerRepositoryImpl> {
  public Provider<AdvertisingBannerNetworkDataSource> sourceProvider;

  public Provider<AppCoroutinesDispatchers> dispatchersProvider;

  @Override
  public AdvertisingBannerRepositoryImpl get() {
    return newInstance(sourceProvider.get(), dispatchersProvider.get());
  }

  /**
   * Argument order is data source, then dispatchers, matching the constructor.
   */
  public static AdvertisingBannerRepositoryImpl newInstance(
      AdvertisingBannerNetworkDataSource source, AppCoroutinesDispatchers dispatchers) {
    return new AdvertisingBannerRepositoryImpl(source, dispatchers);
  }
}
