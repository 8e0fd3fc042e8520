/*
 * Builds CatalogEventMapper objects around the EventMediaPresentationMapper taken from
 * mapperProvider when get() runs.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CatalogEventMapper_Factory implements Factory<CatalogEventMapper> {
  public Provider<EventMediaPresentationMapper> mapperProvider;

  @Override
  public CatalogEventMapper get() {
    // mapperProvider must be assigned first; the dependency is fetched on every call and a
    // separate CatalogEventMapper is returned each time.
    return newInstance(mapperProvider.get());
  }

  public static CatalogEventMapper newInstance(EventMediaPresentationMapper mapper) {
    return new CatalogEventMapper(mapper);
  }
}
