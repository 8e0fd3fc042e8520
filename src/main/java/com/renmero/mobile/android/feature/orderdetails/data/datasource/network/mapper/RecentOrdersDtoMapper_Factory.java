/*
 * Builds RecentOrdersDtoMapper from a PlacedOrderSummaryDtoMapper, the non-V2 summary mapper whose
 * factory appears in this set; get() reads the provider and forwards the value to newInstance.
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
public final class RecentOrdersDtoMapper_Factory implements Factory<RecentOrdersDtoMapper> {
  // Must be set before get(), since it is dereferenced with no null check.
  public Provider<PlacedOrderSummaryDtoMapper> placedOrderSummaryMapperProvider;

  @Override
  public RecentOrdersDtoMapper get() {
    return newInstance(placedOrderSummaryMapperProvider.get());
  }

  public static RecentOrdersDtoMapper newInstance(
      PlacedOrderSummaryDtoMapper placedOrderSummaryMapper) {
    return new RecentOrdersDtoMapper(placedOrderSummaryMapper);
  }
}
