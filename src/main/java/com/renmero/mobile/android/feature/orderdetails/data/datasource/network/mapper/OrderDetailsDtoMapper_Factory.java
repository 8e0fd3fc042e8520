/*
 * Builds OrderDetailsDtoMapper from seven collaborators: a ProductItemMapper for items, a
 * TaxesTotalsDtoMapper, the V2 placed order and order summary mappers, a RefundInfoDtoMapper, a
 * LoyaltyAmountFormatter and a BillingAddressDtoMapper. get() pulls one of each from its provider
 * in constructor order and hands them to newInstance. OrderSummaryDtoMapperV2 and
 * RefundInfoDtoMapper have dependency-free factories in this set, while
 * PlacedOrderSummaryDtoMapperV2 needs five mappers of its own, so one call here can build a deep
 * object graph.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper;

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter;
import com.renmero.mobile.android.lib.address.mapper.BillingAddressDtoMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;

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
public final class OrderDetailsDtoMapper_Factory implements Factory<OrderDetailsDtoMapper> {
  // All seven provider fields must be assigned before get(); a null one throws
  // NullPointerException.
  public Provider<ProductItemMapper> itemMapperProvider;

  public Provider<TaxesTotalsDtoMapper> taxesTotalsDtoMapperProvider;

  public Provider<PlacedOrderSummaryDtoMapperV2> placedOrderSummaryDtoMapperV2Provider;

  public Provider<OrderSummaryDtoMapperV2> orderSummaryDtoMapperV2Provider;

  public Provider<RefundInfoDtoMapper> refundInfoDtoMapperProvider;

  public Provider<LoyaltyAmountFormatter> loyaltyAmountFormatterProvider;

  public Provider<BillingAddressDtoMapper> billingAddressDtoMapperProvider;

  @Override
  public OrderDetailsDtoMapper get() {
    // Each call yields a new OrderDetailsDtoMapper; whether its collaborators are shared between
    // calls depends only on the providers.
    return newInstance(itemMapperProvider.get(), taxesTotalsDtoMapperProvider.get(), placedOrderSummaryDtoMapperV2Provider.get(), orderSummaryDtoMapperV2Provider.get(), refundInfoDtoMapperProvider.get(), loyaltyAmountFormatterProvider.get(), billingAddressDtoMapperProvider.get());
  }

  public static OrderDetailsDtoMapper newInstance(ProductItemMapper itemMapper,
      TaxesTotalsDtoMapper taxesTotalsDtoMapper,
      PlacedOrderSummaryDtoMapperV2 placedOrderSummaryDtoMapperV2,
      OrderSummaryDtoMapperV2 orderSummaryDtoMapperV2, RefundInfoDtoMapper refundInfoDtoMapper,
      LoyaltyAmountFormatter loyaltyAmountFormatter,
      BillingAddressDtoMapper billingAddressDtoMapper) {
    return new OrderDetailsDtoMapper(itemMapper, taxesTotalsDtoMapper, placedOrderSummaryDtoMapperV2, orderSummaryDtoMapperV2, refundInfoDtoMapper, loyaltyAmountFormatter, billingAddressDtoMapper);
  }
}
