/*
 * Builds PaginatedPastOrderMapper.OrdersMapper from a PastOrder.Factory, a StatusMapper and a
 * DeliveryMapper. get() queries the three providers left to right and forwards the results to
 * newInstance. The DeliveryMapper is itself built from address and slot mappers, and the resulting
 * OrdersMapper is what PaginatedPastOrderMapper_PaginatedOrdersMapper_Factory asks for.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.lib.order.domain.model.PastOrder;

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
public final class PaginatedPastOrderMapper_OrdersMapper_Factory implements Factory<PaginatedPastOrderMapper.OrdersMapper> {
  public Provider<PastOrder.Factory> pastOrderFactoryProvider;

  // With no import, this simple name resolves to the top-level StatusMapper of this package, a
  // different type from the V2OrdersMapper.StatusMapper that PlacedOrderNetworkDataSource_Factory
  // asks for.
  public Provider<StatusMapper> statusMapperProvider;

  public Provider<DeliveryMapper> deliveryMapperProvider;

  @Override
  public PaginatedPastOrderMapper.OrdersMapper get() {
    return newInstance(pastOrderFactoryProvider.get(), statusMapperProvider.get(), deliveryMapperProvider.get());
  }

  public static PaginatedPastOrderMapper.OrdersMapper newInstance(
      PastOrder.Factory pastOrderFactory, StatusMapper statusMapper,
      DeliveryMapper deliveryMapper) {
    return new PaginatedPastOrderMapper.OrdersMapper(pastOrderFactory, statusMapper, deliveryMapper);
  }
}
