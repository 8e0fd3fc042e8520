/*
 * Creates HomeRepository instances for Dagger from a HomeNetworkDataSource; get() fetches the
 * source from sourceProvider and passes it to newInstance(), which calls the constructor.
 */
package com.renmero.mobile.android.feature.home.data;

import com.renmero.mobile.android.feature.home.data.datasource.network.HomeNetworkDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeRepository_Factory implements Factory<HomeRepository> {
  // Set before get(); it is read with no null check.
  public Provider<HomeNetworkDataSource> sourceProvider;

  @Override
  public HomeRepository get() {
    return newInstance(sourceProvider.get());
  }

  public static HomeRepository newInstance(HomeNetworkDataSource source) {
    return new HomeRepository(source);
  }
}
