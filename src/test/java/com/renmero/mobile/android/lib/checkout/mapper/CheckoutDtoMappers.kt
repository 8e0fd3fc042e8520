/*
 * Builds the checkout DTO mapper for tests by constructing the concrete mappers by hand and
 * passing them to CheckoutModule.provideCheckoutDtoMapper. Tests therefore run the same provider
 * function the module exposes. A Context is needed only for productMapper. Each call builds a
 * fresh object graph, and nothing is kept between calls.
 */
package com.renmero.mobile.android.lib.checkout.mapper

import android.content.Context
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.ResultMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotGroupMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotSummaryMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeRangeMapper
import com.renmero.mobile.android.feature.address.mapper.CheckoutAddressMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketDataMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketModelMapper
import com.renmero.mobile.android.feature.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.feature.checkout.di.CheckoutModule
import com.renmero.mobile.android.feature.checkout.model.BasketMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutMapper
import com.renmero.mobile.android.feature.checkout.ui.CheckoutModelMapper
import com.renmero.mobile.android.feature.paymentprovider.braintree.data.AmountFormatter
import com.renmero.mobile.android.feature.paymentprovider.braintree.data.PaymentMapper
import com.renmero.mobile.android.feature.product.details.data.productMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.UnavailableItemDtoMapperImpl
import com.renmero.mobile.android.feature.voucher.data.model.VoucherDtoMapper

/** The checkout DTO mapper as CheckoutModule provides it, over the app's mappers (in pounds for the UK, feature flags off). */
internal fun checkoutDtoMapper(context: Context): CheckoutDtoMapper {
    // One product mapper instance is passed both to the provider and to
    // UnavailableItemDtoMapperImpl, so the two share it.
    val products = productMapper(context)
    // This single BasketDataMapper is passed to the provider directly and is also wrapped by
    // BasketModelMapper, so both paths map basket data with the same instance.
    val basketSummary = BasketDataMapper(LoyaltyMapper(), TimeRangeMapper(), ResultMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper())
    // The arguments are positional, so their order must match the provider's parameter list. Apart
    // from products and basketSummary, each use gets a new instance: PriceListMapper,
    // OrderPriceMapper, SlotInfoMapper, OrderStatusMapper and SlotGroupMapper are each constructed
    // more than once.
    return CheckoutModule.provideCheckoutDtoMapper(
        PriceListMapper(), OrderPriceMapper(), CheckoutItemsMapper(PriceListMapper(), BasketMapper(), OrderPriceMapper()),
        basketSummary, BasketModelMapper(basketSummary), BasketSummaryMapper(), CheckoutMapper(), OrderStatusMapper(), SlotInfoMapper(),
        CheckoutModelMapper(OrderStatusMapper(), SlotGroupMapper(SlotMapper()), SlotInfoMapper(), SlotSummaryMapper()), CheckoutAddressMapper(),
        PaymentMapper(AmountFormatter()), products, UnavailableItemDtoMapperImpl(products), VoucherDtoMapper(),
    )
}
