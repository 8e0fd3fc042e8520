/*
 * Converts the network order-details payload into the domain models for an order's detail view,
 * and converts edit-order responses and unavailable cart items into basket domain types.
 * toOrderDetails is the main entry point: it maps the summary first, then hands each part of the
 * DTO to an injected mapper or to a helper in this class and assembles the results into
 * OrderDetails2. Products without productInfo are dropped at every level. The class keeps no
 * mutable state, so its methods can be called in any order.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.ChargeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderDetailsProductDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.SubstitutedItemDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.BillingAddressDto
import com.renmero.mobile.android.core.common.domain.OrderTotals
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.core.common.domain.model.voucher.Voucher
import com.renmero.mobile.android.core.common.ui.payment.LoyaltyPayment
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.PriceListMapper
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderPriceMapper
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutItemsMapper
import com.renmero.mobile.android.lib.loyalty.ui.LoyaltyStringFormatter
import com.renmero.mobile.android.lib.order.details.data.mapper.OrderItemMapper
import com.renmero.mobile.android.lib.order.details.data.model.CartUnavailableItemDto
import com.renmero.mobile.android.lib.order.details.data.model.EditOrderResponseDto
import com.renmero.mobile.android.lib.order.details.data.model.EditOrderStatusDto
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsBalanceDto
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsDtoV2
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsLoyaltyDto
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsVoucherDto
import com.renmero.mobile.android.lib.order.details.data.model.UnavailableReason
import com.renmero.mobile.android.lib.order.details.domain.model.OrderDetails2
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem
import com.renmero.mobile.android.lib.product.data.mapper.ProductItemMapper
import com.renmero.mobile.core.basket.domain.model.CartUnavailableItem
import com.renmero.mobile.core.basket.domain.model.EditOrderResult
import com.renmero.mobile.core.basket.domain.model.EditOrderStatus
import javax.inject.Inject

/**
 * Every dependency is injected through the constructor and held as a private val, so each call
 * depends only on its argument and on these mappers.
 */
class OrderDetailsMapper @Inject constructor(
    private val orderDetailsMapper: OrderItemMapper,
    private val commonMapper: OrderPriceMapper,
    private val orderSummaryMapper: OrderDetailsMapper2,
    private val discountMapper: PriceListMapper,
    private val deliveryMapper: RefundMapper,
    private val loyaltyFormatter: LoyaltyStringFormatter,
    private val addressMapper: CheckoutMapper,
    private val receiptMapper: OrderDetailsSectionsMapper,
    private val itemMapper: ItemCodeMapper,
    private val productMapper: ProductItemMapper,
    private val checkoutMapper: CheckoutItemsMapper,
) {

    // Product ids of the ordered items and of their substitutes, mapped to their visibility restrictions.
    fun extractItemIdMap(products: List<OrderDetailsProductDto>): Map<String, String?> =
        products.mapNotNull { product -> product.productInfo?.let { info -> info.productId to info.restrictedVisibility } }
            .toMap() +
            products.flatMap {
                // A null substitutes list counts as empty. The two maps are joined with +, so if a
                // substitute shares a productId with an ordered item, the substitute's restriction
                // value replaces the item's. Within each list, a later duplicate id overrides an
                // earlier one. A null restriction is still stored under its id.
                it.substitutes.orEmpty()
                    .mapNotNull { substitute ->
                        substitute.productInfo?.let { info -> info.productId to info.restrictedVisibility }
                    }
            }.toMap()

    /**
     * The summary is mapped once and reused, because summaryPerGroups needs
     * summary.totalValue.taxation. The same dto.missedPromotions list is passed to every item and
     * to every substitute.
     */
    fun toOrderDetails(dto: OrderDetailsDtoV2): OrderDetails2 {
        val summary = orderSummaryMapper.mapOrderDetails(dto.summary)
        // maxAgeRestriction counts an item with no productInfo or no age as 0, and it is null only
        // when dto.items is empty. For example, ages [18, null] give 18.
        return OrderDetails2(
            placedOrder = summary,
            loyaltyInfo = toLoyaltyBalance(dto.loyalty),
            items = dto.items.mapNotNull { product -> toOrderItem(product, dto.missedPromotions) },
            taxDetails = this@OrderDetailsMapper.commonMapper.toDomainPrice(
                dto.summary.finalPrice,
                dto.summary.taxesTotals,
            ),
            orderSummary = discountMapper.mapList(dto.orderSummary?.lines),
            summaryPerGroups = checkoutMapper.mapBasketItems(
                dto.grouping?.totalsWithSummaryGroups,
                summary.totalValue.taxation
            ),
            paymentSplit = discountMapper.mapList(dto.orderSummary?.split),
            carrierBagCharge = findCarrierBag(dto.charges),
            refundInfo = deliveryMapper.mapRefundDetails(dto.refundInfo),
            loyaltyPayment = LoyaltyPayment.fromMoney(
                dto.loyalty?.redeemed?.money,
                loyaltyFormatter::formatAmountSubtitle,
                usingPoints = true
            ),
            billingAddress = toCheckoutModel(dto.billingAddressDetails),
            vouchers = toVouchers(dto.vouchers),
            receiptGroupedProducts = dto.groupedProducts?.let {
                // The receipt grouping is built only when groupedProducts is present. Both lookup
                // maps come from the full dto.items list, including its substitutes, and not only
                // from the items that survive toOrderItem.
                receiptMapper.mapOrderDetails(
                    it,
                    OrderDetailsLookups(
                        catalogMap = itemMapper.mapIdPairs(dto.items),
                        restrictionMap = extractItemIdMap(dto.items)
                    ),
                )
            },
            retailerRegionId = dto.retailerRegionId,
            maxAgeRestriction = dto.items.map { it.productInfo?.ageRestriction ?: 0 }
                .maxOrNull()
        )
    }

    /**
     * A null voucher list gives an empty list, never null. Every voucher is created with true as
     * its second argument.
     */
    fun toVouchers(vouchers: List<OrderDetailsVoucherDto>?): List<Voucher> =
        vouchers?.map { Voucher(it.voucherId, true, it.amount) }.orEmpty()

    /**
     * A null address returns null without calling addressMapper.
     */
    fun toCheckoutModel(output: BillingAddressDto?): BillingAddress? =
        output?.let(addressMapper::toDomain)

    /**
     * Redeemed and earned balances are mapped independently, so either can be null inside a
     * non-null info object. A null loyalty DTO yields null.
     */
    fun toLoyaltyBalance(loyalty: OrderDetailsLoyaltyDto?) =
        loyalty?.let {
            OrderDetails2.OrderLoyaltyInfo(
                redeemed = toLoyaltyPoints(it.redeemed),
                earnings = toLoyaltyPoints(it.earnings)
            )
        }

    /**
     * The DTO's units value passes through toInt() before it is stored as the Int units count. The
     * money and display values are copied as they are.
     */
    fun toLoyaltyPoints(balance: OrderDetailsBalanceDto?): LoyaltyAmount? =
        balance?.let {
            LoyaltyAmount(
                amount = it.money,
                units = it.units.toInt(),
                type = it.display
            )
        }

    fun toOrderItem(
        product: OrderDetailsProductDto,
        missingPromotions: List<PromotionDto>,
    ): OrderItem? {
        // Returning null here makes the caller's mapNotNull drop the item together with all of its
        // substitutes.
        val info = product.productInfo ?: return null
        // Each quantity the DTO omits defaults to 0, so the resulting OrderItem always holds
        // non-null counts.
        val quantity = product.availableQuantity ?: 0
        val unavailableQty = product.missingQuantity ?: 0
        val substitutedQuantity = product.substitutedQuantity ?: 0
        val returned = product.returnedQuantity ?: 0
        // The product is mapped with null as the middle argument. Substitutes without productInfo
        // are skipped through toOrderItemOption.
        return OrderItem(
            baseQuantity = quantity,
            substitutedQuantity = substitutedQuantity,
            missingQuantity = unavailableQty,
            returnedQuantity = returned,
            product = orderDetailsMapper.mapItem(info, null, missingPromotions),
            substitutes = product.substitutes.orEmpty().mapNotNull { toOrderItemOption(it, missingPromotions) }
        )
    }

    /**
     * Builds one substitute entry and returns null when the substitute has no productInfo.
     */
    fun toOrderItemOption(value: SubstitutedItemDto, missedPromotions: List<PromotionDto>): OrderItem.OrderItemOption? {
        val info = value.productInfo ?: return null
        // proposalAccepted is true only when accepted is exactly true, so a null accepted counts
        // as not accepted. A missing quantity becomes 0.
        return OrderItem.OrderItemOption(
            quantity = value.quantity ?: 0,
            proposalAccepted = value.accepted == true,
            product = orderDetailsMapper.mapItem(info, null, missedPromotions)
        )
    }

    /**
     * Every charge is first converted to OrderTotals through Type.fromValue, and then the first
     * one of type CarrierBag is returned. If the list holds two carrier-bag charges, only the
     * earlier one is used. A null list, an empty list or no carrier-bag entry all return null.
     */
    fun findCarrierBag(products: List<ChargeDto>?): OrderTotals? {
        val finalPrices = products?.map { OrderTotals(OrderTotals.Type.fromValue(it.type), it.amount) }
        val carrierBag = finalPrices?.firstOrNull { it.type == OrderTotals.Type.CarrierBag }

        return carrierBag
    }

    /**
     * Combines productMapper, the raw missing amount and the translated reason into one
     * basket-domain item.
     */
    fun toCartUnavailableItem(item: CartUnavailableItemDto): CartUnavailableItem =
        CartUnavailableItem(
            product = productMapper.mapItem(item.product),
            missingAmount = item.missingAmount,
            unavailableReason = toUnavailableReason(item.unavailableReason)
        )

    /**
     * Maps each network reason to the basket-domain constant of the same name. The target is
     * written fully qualified because both enums are called UnavailableReason. Because this when
     * is an expression, it must be exhaustive, so a new DTO constant will not compile until a
     * branch is added here.
     */
    fun toUnavailableReason(reason: UnavailableReason) =
        when (reason) {
            UnavailableReason.OUT_OF_STOCK -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.OUT_OF_STOCK
            UnavailableReason.TIME_RESTRICTION -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.TIME_RESTRICTION
            UnavailableReason.CHECKOUT_TIME_RESTRICTED -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.CHECKOUT_TIME_RESTRICTED
            UnavailableReason.MAX_QUANTITY_EXCEEDED -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.MAX_QUANTITY_EXCEEDED
            UnavailableReason.EXCEEDED_BASKET_MAX_QUANTITY -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.EXCEEDED_BASKET_MAX_QUANTITY
            UnavailableReason.LIMITED_AVAILABILITY -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.LIMITED_AVAILABILITY
            UnavailableReason.UNAVAILABLE -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.UNAVAILABLE
            UnavailableReason.UNKNOWN -> com.renmero.mobile.core.basket.domain.model.UnavailableReason.UNKNOWN
        }

    /**
     * This is a one-to-one mapping of constants with the same names. As an exhaustive when
     * expression, it forces a new DTO status to be handled here before the code compiles.
     */
    fun toEditOrderStatus(status: EditOrderStatusDto): EditOrderStatus =
        when (status) {
            EditOrderStatusDto.SUCCESSFUL -> EditOrderStatus.SUCCESSFUL
            EditOrderStatusDto.NO_ACTION -> EditOrderStatus.NO_ACTION
            EditOrderStatusDto.WITH_CONFLICTS -> EditOrderStatus.WITH_CONFLICTS
            EditOrderStatusDto.ALL_WITH_CONFLICTS -> EditOrderStatus.ALL_WITH_CONFLICTS
            EditOrderStatusDto.NO_MERGE -> EditOrderStatus.NO_MERGE
        }

    /**
     * A missing pricesPromosChanged flag becomes false, and a missing limitedItems list becomes an
     * empty list. The status is always present and always translated.
     */
    fun toEditOrderResult(response: EditOrderResponseDto): EditOrderResult =
        EditOrderResult(
            status = toEditOrderStatus(response.status),
            pricesPromosChanged = response.pricesPromosChanged ?: false,
            limitedItems = response.limitedItems?.map(this::toCartUnavailableItem) ?: emptyList(),
        )

    companion object {
        const val MAPPER_FLAGS = 0
    }
}
