/*
 * Builds an AdvertisingBannerNetworkDataSource for Dagger's Factory contract: get() reads a rest
 * client and an AdvertsDtoMapper from the two provider fields and forwards them to newInstance.
 * Both providers must be set before get() is called, and each call constructs a new data source
 * rather than returning a cached one.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network;

import com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper.AdvertsDtoMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingBannerNetworkDataSource_Factory implements Factory<AdvertisingBannerNetworkDataSource> {
  public Provider<AdvertisingBannerRestClient> clientProvider;

  public Provider<AdvertsDtoMapper> mapperProvider;

  @Override
  public AdvertisingBannerNetworkDataSource get() {
    return newInstance(clientProvider.get(), mapperProvider.get());
  }

  public static AdvertisingBannerNetworkDataSource newInstance(
      AdvertisingBannerRestClient client, AdvertsDtoMapper mapper) {
    return new AdvertisingBannerNetworkDataSource(client, mapper);
  }
}
