/*
 * Assembles ExternalOrderDetailsDtoMapper out of five mappers covering product DTOs, tax totals,
 * placed order summaries, order summaries and loyalty amounts. ProductDtoMapper comes from the
 * product detail library, OrderSummaryDtoMapper and LoyaltyAmountDtoMapper from the core common
 * mapper package, and the other two from this package. get() reads each provider once, left to
 * right, and passes the results to newInstance. Unlike OrderDetailsDtoMapper_Factory, which takes
 * the V2 summary mappers, this one takes the non-V2 PlacedOrderSummaryDtoMapper and the core
 * OrderSummaryDtoMapper.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyAmountDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderSummaryDtoMapper;
import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;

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
public final class ExternalOrderDetailsDtoMapper_Factory implements Factory<ExternalOrderDetailsDtoMapper> {
  // Like the other four providers, this one must be set before get() is called, since none is
  // null-checked.
  public Provider<ProductDtoMapper> productDtoMapperProvider;

  public Provider<TaxesTotalsDtoMapper> taxesTotalsDtoMapperProvider;

  public Provider<PlacedOrderSummaryDtoMapper> placedOrderSummaryDtoMapperProvider;

  public Provider<OrderSummaryDtoMapper> orderSummaryDtoMapperProvider;

  public Provider<LoyaltyAmountDtoMapper> loyaltyAmountDtoMapperProvider;

  @Override
  public ExternalOrderDetailsDtoMapper get() {
    return newInstance(productDtoMapperProvider.get(), taxesTotalsDtoMapperProvider.get(), placedOrderSummaryDtoMapperProvider.get(), orderSummaryDtoMapperProvider.get(), loyaltyAmountDtoMapperProvider.get());
  }

  public static ExternalOrderDetailsDtoMapper newInstance(ProductDtoMapper productDtoMapper,
      TaxesTotalsDtoMapper taxesTotalsDtoMapper,
      PlacedOrderSummaryDtoMapper placedOrderSummaryDtoMapper,
      OrderSummaryDtoMapper orderSummaryDtoMapper, LoyaltyAmountDtoMapper loyaltyAmountDtoMapper) {
    return new ExternalOrderDetailsDtoMapper(productDtoMapper, taxesTotalsDtoMapper, placedOrderSummaryDtoMapper, orderSummaryDtoMapper, loyaltyAmountDtoMapper);
  }
}
