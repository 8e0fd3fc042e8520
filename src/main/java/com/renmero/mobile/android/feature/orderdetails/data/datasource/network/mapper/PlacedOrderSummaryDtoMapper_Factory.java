/*
 * Builds PlacedOrderSummaryDtoMapper from the same five mapper types that
 * PlacedOrderSummaryDtoMapperV2_Factory uses: buy-backs, payment info, under-edit state, order
 * tracking and collection point details. get() reads each provider once, in declaration order, and
 * passes the results to newInstance. RecentOrdersDtoMapper_Factory and
 * ExternalOrderDetailsDtoMapper_Factory in this set ask for this mapper, while
 * OrderDetailsDtoMapper_Factory takes the V2 variant instead.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.CollectionPointDetailsDtoMapper;
import com.renmero.mobile.android.lib.order.data.datasource.mapper.PaymentInfoDtoMapper;
import com.renmero.mobile.android.lib.order.domain.mapper.OrderTrackingMapper;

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
public final class PlacedOrderSummaryDtoMapper_Factory implements Factory<PlacedOrderSummaryDtoMapper> {
  // Every provider here must be assigned before get(); a null one throws NullPointerException.
  public Provider<BuyBacksDtoMapper> buyBacksMapperProvider;

  public Provider<PaymentInfoDtoMapper> paymentInfoMapperProvider;

  public Provider<UnderEditMapper> underEditMapperProvider;

  public Provider<OrderTrackingMapper> orderTrackingMapperProvider;

  public Provider<CollectionPointDetailsDtoMapper> collectionPointDetailsMapperProvider;

  @Override
  public PlacedOrderSummaryDtoMapper get() {
    // Each call returns a new mapper.
    return newInstance(buyBacksMapperProvider.get(), paymentInfoMapperProvider.get(), underEditMapperProvider.get(), orderTrackingMapperProvider.get(), collectionPointDetailsMapperProvider.get());
  }

  public static PlacedOrderSummaryDtoMapper newInstance(BuyBacksDtoMapper buyBacksMapper,
      PaymentInfoDtoMapper paymentInfoMapper, UnderEditMapper underEditMapper,
      OrderTrackingMapper orderTrackingMapper,
      CollectionPointDetailsDtoMapper collectionPointDetailsMapper) {
    return new PlacedOrderSummaryDtoMapper(buyBacksMapper, paymentInfoMapper, underEditMapper, orderTrackingMapper, collectionPointDetailsMapper);
  }
}
