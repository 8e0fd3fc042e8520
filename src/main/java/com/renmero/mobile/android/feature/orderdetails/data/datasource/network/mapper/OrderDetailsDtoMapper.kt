/*
 * Turns an order-details network DTO into the receipt domain model. mapOrderDetails builds the
 * top-level product and hands prices, headers, promotions and substitutes to the other map
 * methods. An OrderDetailsLookups supplies per-product size and restriction strings keyed by
 * product id, read for the main product and for each nested item. Nested ordered and proposed
 * items are built with empty substitute lists and no expiration date, so nesting stops at one
 * level. Ordered items or substitutions whose status has no domain counterpart become null and are
 * left out or left unset.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper

import app.core.si
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.MuteStyleMapper
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility
import com.renmero.mobile.android.core.common.ui.model.HeaderModel
import com.renmero.mobile.android.lib.order.details.data.model.OrderDetailsDto
import com.renmero.mobile.android.lib.order.details.domain.model.OptOutStatus
import com.renmero.mobile.android.lib.order.details.domain.model.OrderItem2
import com.renmero.mobile.android.lib.order.details.domain.model.OrderStatus2
import com.renmero.mobile.android.lib.order.details.domain.model.PreferredSubstitute
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptPackInfo
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptPriceUnitPrice
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptPrices
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptPromotion
import com.renmero.mobile.android.lib.order.details.domain.model.SelectedSubstitute

import javax.inject.Inject
import kotlin.collections.emptyList

internal class OrderDetailsDtoMapper @Inject constructor() {

    companion object {
        /** Stability flags of this mapper, as Java mappers combine them. */
        const val DEFAULT_COUNT = 0
    }

    /**
     * Ordered substitutes go through mapOrderedItem inside mapNotNull, so an item whose status
     * maps to null is dropped rather than failing the whole order. Proposed substitutes become an
     * empty list when the DTO has none. Each proposed item is ranked against the raw
     * dto.substitution, even when mapSubstitution yields null for it. A product id missing from a
     * lookup map passes null as size or restrictedVisibility input.
     */
    fun mapOrderDetails(dto: OrderDetailsDto, lookup: OrderDetailsLookups) =
        ReceiptProductItem(
            productId = dto.productId,
            type = dto.type,
            retailerProductId = dto.retailerProductId,
            name = dto.name,
            image = mapPair(dto.image),
            quantity = dto.quantity,
            prices = with(dto.prices) {
                // The unit price goes through mapDiscount, which turns a missing unit price into
                // null.
                ReceiptPrices(
                    retail = retail,
                    offered = offered,
                    receiptPriceUnitPrice = mapDiscount(unitPrice),
                    pricePerItem = pricePerItem,
                    grossOffered = grossOffered,
                    netOffered = netOffered,
                )
            },
            packInfo = with(dto.pack) {
                ReceiptPackInfo(
                    weight = weight,
                    typicalWeight = typicalWeight,
                )
            },
            isInCurrentCatalog = dto.isInCurrentCatalog,
            promotions = dto.promotions.map(::mapProductDetails),
            substitutes = dto.substitutes.mapNotNull { item ->
                mapOrderedItem(
                    item = item,
                    size = lookup.catalogMap[item.productId],
                    restrictedVisibility = lookup.restrictionMap[item.productId],
                )
            },
            expirationDate = dto.expirationDate,
            size = lookup.catalogMap[dto.productId],
            proposedSubstitutes = dto.proposedSubstitutes
                ?.map { item ->
                    mapSubstituteItem(
                        item = item,
                        size = lookup.catalogMap[item.productId],
                        preferredSubstitute = dto.substitution,
                        restrictedVisibility = lookup.restrictionMap[item.productId],
                    )
                }
                .orEmpty(),
            preferredSubstitute = dto.substitution?.let(::mapSubstitution),
            restrictedVisibility = RestrictedVisibility.fromValue(dto.restrictedVisibility),
        )

    /**
     * Only OPT_OUT and SELECTED produce a result; any other status returns null, which leaves the
     * receipt item without a preferredSubstitute.
     */
    fun mapSubstitution(substitution: OrderDetailsDto.Substitution): PreferredSubstitute? {
        val status = when (substitution.status) {
            OrderDetailsDto.SubstitutionStatus.OPT_OUT -> OptOutStatus.OPT_OUT
            OrderDetailsDto.SubstitutionStatus.SELECTED -> OptOutStatus.SELECTED
            else -> {
                si.a()
                return null
            }
        }
        // No choice, or a choice without an id, leaves selectedSubstitute null while the status is
        // kept; for example, SELECTED with no choice gives PreferredSubstitute(SELECTED, null).
        val selectedSubstitute = substitution.choice
            ?.id
            ?.let(::SelectedSubstitute)
        return PreferredSubstitute(status, selectedSubstitute)
    }

    /**
     * Both title and subtitle are required: a null header, or a header with a title but a null
     * subtitle, yields null instead of a partial HeaderModel.
     */
    fun mapPair(header: OrderDetailsDto.Header?): HeaderModel? {
        val text1: String = header?.title ?: return null
        val text2: String = header.subtitle ?: return null
        return HeaderModel(text1, text2)
    }

    /**
     * Builds a proposed substitute as a flat product with no substitutes of its own and no
     * expiration date. Its status is PREFERRED when its productId equals the chosen id in the raw
     * substitution, and PENDING otherwise.
     */
    fun mapSubstituteItem(
        item: OrderDetailsDto.Item,
        size: String?,
        preferredSubstitute: OrderDetailsDto.Substitution?,
        restrictedVisibility: String?,
    ) = OrderItem2(
        product = with(item) {
            ReceiptProductItem(
                productId = productId,
                type = type,
                retailerProductId = retailerProductId,
                name = name,
                image = mapPair(image),
                quantity = quantity,
                prices = with(prices) {
                    ReceiptPrices(
                        retail = retail,
                        offered = offered,
                        receiptPriceUnitPrice = mapDiscount(unitPrice),
                        pricePerItem = pricePerItem,
                        grossOffered = grossOffered,
                        netOffered = netOffered,
                    )
                },
                packInfo = with(pack) {
                    ReceiptPackInfo(
                        weight = weight,
                        typicalWeight = typicalWeight,
                    )
                },
                isInCurrentCatalog = isInCurrentCatalog,
                promotions = promotions.map(::mapProductDetails),
                substitutes = emptyList(),
                proposedSubstitutes = emptyList(),
                expirationDate = null,
                size = size,
                restrictedVisibility = RestrictedVisibility.fromValue(restrictedVisibility),
            )
        },
        status = if (item.productId == preferredSubstitute?.choice?.id) OrderStatus2.PREFERRED else OrderStatus2.PENDING,
    )

    /**
     * A missing price maps to null; otherwise format, value and subunit value are carried over
     * field for field into ReceiptPriceUnitPrice.
     */
    fun mapDiscount(price: OrderDetailsDto.Price?) =
        price?.let { discount ->
            with(discount) {
                ReceiptPriceUnitPrice(
                    format = format,
                    value = value,
                    valueInCurrencySubunit = valueInCurrencySubunit,
                )
            }
        }

    /**
     * A promotion without an image gets a null promotionImageUrl, and the presentation mode is
     * translated by MuteStyleMapper.
     */
    fun mapProductDetails(promotion: OrderDetailsDto.Promotion) =
        ReceiptPromotion(
            promotionId = promotion.id,
            name = promotion.name,
            presentationMode = MuteStyleMapper.map(promotion.presentationMode),
            promotionImageUrl = promotion.image?.url,
        )

    /**
     * Returns OrderItem2? so that an unrecognised status can drop the item. The return inside the
     * status branch leaves the whole function, and the product already built for the product
     * argument is discarded.
     */
    fun mapOrderedItem(
        item: OrderDetailsDto.Item,
        size: String?,
        restrictedVisibility: String?,
    ): OrderItem2? { return OrderItem2(
        product = with(item) {
            ReceiptProductItem(
                productId = productId,
                type = type,
                retailerProductId = retailerProductId,
                name = name,
                image = mapPair(image),
                quantity = quantity,
                prices = with(prices) {
                    ReceiptPrices(
                        retail = retail,
                        offered = offered,
                        receiptPriceUnitPrice = mapDiscount(unitPrice),
                        pricePerItem = pricePerItem,
                        grossOffered = grossOffered,
                        netOffered = netOffered,
                    )
                },
                packInfo = with(pack) {
                    ReceiptPackInfo(
                        weight = weight,
                        typicalWeight = typicalWeight,
                    )
                },
                isInCurrentCatalog = isInCurrentCatalog,
                promotions = promotions.map(::mapProductDetails),
                substitutes = emptyList(),
                proposedSubstitutes = emptyList(),
                expirationDate = null,
                size = size,
                restrictedVisibility = RestrictedVisibility.fromValue(restrictedVisibility),
            )
        },
        status = when (item.status) {
            // Each of the four known statuses maps to the domain status of the same name.
            OrderDetailsDto.ItemStatus.ACCEPTED -> OrderStatus2.ACCEPTED
            OrderDetailsDto.ItemStatus.PENDING -> OrderStatus2.PENDING
            OrderDetailsDto.ItemStatus.REJECTED -> OrderStatus2.REJECTED
            OrderDetailsDto.ItemStatus.UNKNOWN -> OrderStatus2.UNKNOWN
            else -> {
                si.a()
                // Null here makes mapNotNull in mapOrderDetails leave this item out of
                // substitutes.
                return null
            }
        },
    ) }
}
