/*
 * Builds PlacedOrderNetworkDataSource from an OrderEditRestClient and seven mappers for recent
 * orders, order details, external order details, placed orders, V2 orders, paginated past orders
 * and statuses. get() fetches one instance from each of the eight provider fields and passes them,
 * in constructor order, to newInstance. Several of these mappers have their own factories in this
 * set: RecentOrdersDtoMapper is built around PlacedOrderSummaryDtoMapper, PlacedOrdersDtoMapper
 * around V2OrdersMapper, and PaginatedPastOrderMapper around PaginatedOrdersMapper. If the
 * providers are backed by those factories, one get() here builds a chain of nested objects.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network;

import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ExternalOrderDetailsDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.PaginatedPastOrderMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.PlacedOrdersDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.RecentOrdersDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.V2OrdersMapper;
import com.renmero.mobile.android.lib.order.data.OrderEditRestClient;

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
public final class PlacedOrderNetworkDataSource_Factory implements Factory<PlacedOrderNetworkDataSource> {
  // Every provider field is public and must be assigned before get(); a null one makes get() throw
  // NullPointerException after the providers before it have already been queried.
  public Provider<OrderEditRestClient> clientProvider;

  public Provider<RecentOrdersDtoMapper> recentOrdersMapperProvider;

  public Provider<OrderDetailsDtoMapper> orderDetailsMapperProvider;

  public Provider<ExternalOrderDetailsDtoMapper> externalOrderDetailsMapperProvider;

  public Provider<PlacedOrdersDtoMapper> placedOrdersMapperProvider;

  public Provider<V2OrdersMapper> v2OrdersMapperProvider;

  public Provider<PaginatedPastOrderMapper> paginatedPastOrderMapperProvider;

  // StatusMapper here is the type nested in V2OrdersMapper, the same class whose instance comes
  // from v2OrdersMapperProvider, but the two are obtained separately.
  public Provider<V2OrdersMapper.StatusMapper> statusMapperProvider;

  @Override
  public PlacedOrderNetworkDataSource get() {
    // The eight arguments are evaluated left to right, so a provider that throws stops the later
    // ones from being called and no data source is built.
    return newInstance(clientProvider.get(), recentOrdersMapperProvider.get(), orderDetailsMapperProvider.get(), externalOrderDetailsMapperProvider.get(), placedOrdersMapperProvider.get(), v2OrdersMapperProvider.get(), paginatedPastOrderMapperProvider.get(), statusMapperProvider.get());
  }

  // Because it is public and static, code that already holds all eight dependencies can build the
  // data source without any providers.
  public static PlacedOrderNetworkDataSource newInstance(OrderEditRestClient client,
      RecentOrdersDtoMapper recentOrdersMapper, OrderDetailsDtoMapper orderDetailsMapper,
      ExternalOrderDetailsDtoMapper externalOrderDetailsMapper,
      PlacedOrdersDtoMapper placedOrdersMapper, V2OrdersMapper v2OrdersMapper,
      PaginatedPastOrderMapper paginatedPastOrderMapper, V2OrdersMapper.StatusMapper statusMapper) {
    return new PlacedOrderNetworkDataSource(client, recentOrdersMapper, orderDetailsMapper, externalOrderDetailsMapper, placedOrdersMapper, v2OrdersMapper, paginatedPastOrderMapper, statusMapper);
  }
}
