/*
 * Builds PaginatedPastOrderMapper from a PaginatedPastOrders.Factory and the nested
 * PaginatedOrdersMapper, passing both from their providers to newInstance. In this set the nested
 * mapper's factory needs an OrdersMapper, whose factory needs a DeliveryMapper, so this mapper
 * sits at the top of a three-level chain.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.domain.model.PaginatedPastOrders;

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
public final class PaginatedPastOrderMapper_Factory implements Factory<PaginatedPastOrderMapper> {
  // Both providers must be set before get(), which reads pastOrdersFactoryProvider first.
  public Provider<PaginatedPastOrders.Factory> pastOrdersFactoryProvider;

  public Provider<PaginatedPastOrderMapper.PaginatedOrdersMapper> paginatedOrdersMapperProvider;

  @Override
  public PaginatedPastOrderMapper get() {
    return newInstance(pastOrdersFactoryProvider.get(), paginatedOrdersMapperProvider.get());
  }

  public static PaginatedPastOrderMapper newInstance(PaginatedPastOrders.Factory pastOrdersFactory,
      PaginatedPastOrderMapper.PaginatedOrdersMapper paginatedOrdersMapper) {
    return new PaginatedPastOrderMapper(pastOrdersFactory, paginatedOrdersMapper);
  }
}
