/*
 * Builds PlacedOrdersDtoMapper around a V2OrdersMapper: get() fetches one from
 * v2OrdersMapperProvider and passes it to newInstance, yielding a new mapper per call.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlacedOrdersDtoMapper_Factory implements Factory<PlacedOrdersDtoMapper> {
  // PlacedOrderNetworkDataSource_Factory also injects the V2OrdersMapper type directly into the
  // data source.
  public Provider<V2OrdersMapper> v2OrdersMapperProvider;

  @Override
  public PlacedOrdersDtoMapper get() {
    return newInstance(v2OrdersMapperProvider.get());
  }

  public static PlacedOrdersDtoMapper newInstance(V2OrdersMapper v2OrdersMapper) {
    return new PlacedOrdersDtoMapper(v2OrdersMapper);
  }
}
