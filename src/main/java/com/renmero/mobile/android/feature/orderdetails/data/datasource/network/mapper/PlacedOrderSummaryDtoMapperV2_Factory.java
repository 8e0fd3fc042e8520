/*
 * Builds PlacedOrderSummaryDtoMapperV2 from five mappers covering buy-backs, payment info,
 * under-edit state, order tracking and collection point details. get() takes one instance from
 * each provider, left to right, and passes them to newInstance. Its dependency list matches
 * PlacedOrderSummaryDtoMapper_Factory field for field, and only the built type differs.
 * OrderDetailsDtoMapper_Factory in this set asks for this V2 mapper.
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
public final class PlacedOrderSummaryDtoMapperV2_Factory implements Factory<PlacedOrderSummaryDtoMapperV2> {
  // All five providers must be set before get(), since each is dereferenced without a null check.
  public Provider<BuyBacksDtoMapper> buyBacksMapperProvider;

  public Provider<PaymentInfoDtoMapper> paymentInfoMapperProvider;

  public Provider<UnderEditMapper> underEditMapperProvider;

  public Provider<OrderTrackingMapper> orderTrackingMapperProvider;

  public Provider<CollectionPointDetailsDtoMapper> collectionPointDetailsMapperProvider;

  @Override
  public PlacedOrderSummaryDtoMapperV2 get() {
    // A provider that throws stops the remaining ones from being queried, and no mapper is built.
    return newInstance(buyBacksMapperProvider.get(), paymentInfoMapperProvider.get(), underEditMapperProvider.get(), orderTrackingMapperProvider.get(), collectionPointDetailsMapperProvider.get());
  }

  public static PlacedOrderSummaryDtoMapperV2 newInstance(BuyBacksDtoMapper buyBacksMapper,
      PaymentInfoDtoMapper paymentInfoMapper, UnderEditMapper underEditMapper,
      OrderTrackingMapper orderTrackingMapper,
      CollectionPointDetailsDtoMapper collectionPointDetailsMapper) {
    return new PlacedOrderSummaryDtoMapperV2(buyBacksMapper, paymentInfoMapper, underEditMapper, orderTrackingMapper, collectionPointDetailsMapper);
  }
}
