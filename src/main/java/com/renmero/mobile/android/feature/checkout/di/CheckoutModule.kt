/*
 * Adds checkout bindings to Hilt's singleton component, all of them in the companion object, since
 * the abstract module class itself declares nothing else. provideCheckoutDtoMapper takes fifteen
 * mappers from the graph and passes them to CheckoutDtoMapperImpl in the same order. It has no
 * scope annotation, so Dagger builds a new CheckoutDtoMapperImpl for each injection of
 * CheckoutDtoMapper.
 */
package com.renmero.mobile.android.feature.checkout.di

import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderStatusMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.dto.mapper.SlotInfoMapper
import com.renmero.mobile.android.feature.checkout.model.CheckoutMapper
import com.renmero.mobile.android.feature.voucher.data.model.VoucherDtoMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketItemMapper
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryFactory
import com.renmero.mobile.android.lib.basket.data.mapper.BasketSummaryMapper
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutDtoMapper
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutDtoMapperImpl
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper
import com.renmero.mobile.android.lib.checkout.model.data.network.checkoutSerializersModule
import com.renmero.mobile.android.lib.checkout.ui.CheckoutModelMapper
import com.renmero.mobile.android.lib.paymentprovider.data.PaymentMapper
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.serialization.modules.SerializersModule

/**
 * The companion exposes the shared serializers module and provides the checkout DTO mapper without
 * needing an instance of this abstract class.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class CheckoutModule {

    /**
     * The mapper arguments reach CheckoutDtoMapperImpl by position, not by name, so adding or
     * reordering one means changing the parameter list and the constructor call together. Two
     * different CheckoutMapper types are involved, and the address one is written fully qualified
     * because only one can be imported under that name.
     */
    companion object {

        fun checkoutSerializers(): SerializersModule = checkoutSerializersModule

        /** The checkout repositories map their requests and answers through this mapper. */
        @Provides
        @Suppress("LongParameterList")
        fun provideCheckoutDtoMapper(
            summaryLineMapper: PriceListMapper, taxDetailsMapper: OrderPriceMapper, summaryGroupsMapper: CheckoutItemsMapper,
            basketSummaryMapper: BasketSummaryMapper, totalsMapper: BasketItemMapper, smallOrderChargeMapper: BasketSummaryFactory,
            paymentChecksMapper: CheckoutMapper, collectionPointMapper: OrderStatusMapper, carrierMapper: SlotInfoMapper,
            deliveryMapper: CheckoutModelMapper, billingAddressMapper: com.renmero.mobile.android.lib.address.mapper.CheckoutMapper,
            pspSessionMapper: PaymentMapper, productMapper: ProductItemMapper,
            unavailableItemMapper: UnavailableItemDtoMapper, voucherMapper: VoucherDtoMapper,
        ): CheckoutDtoMapper = CheckoutDtoMapperImpl(
            summaryLineMapper, taxDetailsMapper, summaryGroupsMapper, basketSummaryMapper, totalsMapper, smallOrderChargeMapper,
            paymentChecksMapper, collectionPointMapper, carrierMapper, deliveryMapper, billingAddressMapper,
            pspSessionMapper, productMapper, unavailableItemMapper, voucherMapper,
        )
    }
}
