/*
 * Wraps an OrdersMapper in a new PaginatedPastOrderMapper.PaginatedOrdersMapper: get() takes the
 * OrdersMapper from ordersMapperProvider and hands it to newInstance, which calls the nested class
 * constructor.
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
public final class PaginatedPastOrderMapper_PaginatedOrdersMapper_Factory implements Factory<PaginatedPastOrderMapper.PaginatedOrdersMapper> {
  // Must be assigned before get(); PaginatedPastOrderMapper_OrdersMapper_Factory in this set can
  // build the OrdersMapper it supplies.
  public Provider<PaginatedPastOrderMapper.OrdersMapper> ordersMapperProvider;

  @Override
  public PaginatedPastOrderMapper.PaginatedOrdersMapper get() {
    return newInstance(ordersMapperProvider.get());
  }

  public static PaginatedPastOrderMapper.PaginatedOrdersMapper newInstance(
      PaginatedPastOrderMapper.OrdersMapper ordersMapper) {
    return new PaginatedPastOrderMapper.PaginatedOrdersMapper(ordersMapper);
  }
}
