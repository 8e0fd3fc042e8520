/*
 * Builds the UI model for one product row of an order receipt from a ReceiptProductItem, with its
 * title, prices and price style, unit price, promotions, status banner and proposed substitutes.
 * mapOrderDetails is the entry point. It takes the banner from mapStatus when an OrderStatus is
 * given and from mapAction otherwise, then calls mapPriceInfo, which combines formatPrices and
 * resolveStyle. Two feature flags are read on every call: one gates the unit price, and the other
 * hides promotions and forces the regular price style. Proposed substitutes are mapped by calling
 * mapOrderDetails again with their own status and then dropping their banner.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.StringIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.ItemKind
import com.renmero.mobile.android.core.common.domain.model.RestrictedVisibility
import com.renmero.mobile.android.core.common.domain.model.UnitPrice
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ItemStatus
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ProposedSubstituteUiModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptBannerUIModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptPricesUIModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptPromotionUIModel
import com.renmero.mobile.android.lib.order.details.domain.model.OptOutStatus
import com.renmero.mobile.android.lib.order.details.domain.model.OrderStatus
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptPriceUnitPrice
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptPrices
import com.renmero.mobile.android.lib.order.details.domain.model.ReceiptProductItem
import com.renmero.mobile.android.lib.product.data.mapper.PriceFormatter as UnitPriceFormatter
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase

/**
 * Holds no mutable state, so each result depends only on the arguments, the two feature flags and
 * the value of productFlowUseCase read at mapping time.
 */
internal class OrderDetailsMapper3 @javax.inject.Inject constructor(
    private val priceFormatter: MoneyFormatter,
    private val resources: Resources,
    private val receiptUrlMapper: DateLabelMapper,
    private val moneyTextFormatter: PriceFormatter,
    private val unitPriceMapper: UnitPriceFormatter,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val productFlowUseCase: FlowUseCase
) {

    /**
     * Every banner text is formatted with the item quantity. REJECTED is the only status here
     * whose banner is built with false, and any status not listed gives no banner.
     */
    fun mapStatus(item: ReceiptProductItem, status: OrderStatus) = when (status) {
        OrderStatus.ACCEPTED -> ReceiptBannerUIModel(resources.getString(StringIds.acceptedSubstituteBanner, item.quantity), true)
        OrderStatus.REJECTED -> ReceiptBannerUIModel(resources.getString(StringIds.rejectedSubstituteBanner, item.quantity), false)
        OrderStatus.PENDING -> ReceiptBannerUIModel(resources.getString(StringIds.pendingSubstituteBanner, item.quantity), true)
        OrderStatus.PREFERRED -> ReceiptBannerUIModel(resources.getString(StringIds.preferredSubstituteBanner, item.quantity), true)
        else -> null
    }

    /**
     * Used only when no OrderStatus is given. Missing and Substitutes share the same missing-item
     * text. Returned is matched by type, so any Returned instance matches, while Delivered, Refund
     * and ProposedSubstitutes give no banner.
     */
    fun mapAction(item: ReceiptProductItem, itemStatus: ItemStatus): ReceiptBannerUIModel? = when (itemStatus) {
        ItemStatus.Missing.INSTANCE -> ReceiptBannerUIModel(resources.getString(StringIds.missingItemBanner, item.quantity), false)
        ItemStatus.Substitutes.INSTANCE -> ReceiptBannerUIModel(resources.getString(StringIds.missingItemBanner, item.quantity), false)
        is ItemStatus.Returned -> ReceiptBannerUIModel(resources.getString(StringIds.returnedItemBanner, item.quantity), true)
        ItemStatus.Delivered.INSTANCE -> null
        ItemStatus.Refund.INSTANCE -> null
        ItemStatus.ProductAtRisk.INSTANCE -> ReceiptBannerUIModel(resources.getString(StringIds.productAtRiskBanner, item.quantity), false)
        ItemStatus.ProposedSubstitutes.INSTANCE -> null
        else -> null
    }

    /**
     * With UNIT_PRICE_ORDER off this returns null even when the receipt carries a unit price.
     * Otherwise the subunit value is preferred and the plain value is used only when it is null.
     */
    fun mapUnitPrice(priceUnitPrice: ReceiptPriceUnitPrice?): UnitPrice? {
        if (isFeatureEnabled(FeatureFlag.UNIT_PRICE_ORDER).not()) return null
        return priceUnitPrice?.let {
            UnitPrice(
                unitPriceMapper.formatPrice(it.format, it.valueInCurrencySubunit ?: it.value)
            )
        }
    }

    fun mapPriceInfo(
        item: ReceiptProductItem,
        showOfferedPrice: Boolean,
        promotionsHidden: Boolean
    ): ReceiptPricesUIModel {
        // The result feeds both formatPrices and resolveStyle, so the formatted prices and the
        // style are judged on the same comparison.
        val different = item.prices.offered != item.prices.retail
        val prices = formatPrices(item.prices, showOfferedPrice, different, promotionsHidden)
        val style = resolveStyle(item, showOfferedPrice, different, promotionsHidden)

        // The Triple order is offered, gross offered, retail.
        return ReceiptPricesUIModel(style, offered = prices.first, grossOffered = prices.second, retail = prices.third)
    }

    // Net and gross offered prices take precedence; otherwise the offered or retail price is shown,
    // with the retail price as regular price when it differs and promotions are visible.
    fun formatPrices(
        prices: ReceiptPrices,
        showOfferedPrice: Boolean,
        different: Boolean,
        promotionsHidden: Boolean
    ) = if (prices.grossOffered == null || prices.netOffered == null) {
        // This branch runs if either net or gross is missing, so an item with only a gross price
        // still shows the offered or retail price.
        if (showOfferedPrice) {
            Triple(
                priceFormatter.formatMoneyAsDecimal(prices.offered),
                null,
                if (different && promotionsHidden.not()) priceFormatter.formatMoneyAsDecimal(prices.retail) else null
            )
        } else {
            // Without the offered price only the retail price is shown, even when the two prices
            // differ.
            Triple(priceFormatter.formatMoneyAsDecimal(prices.retail), null, null)
        }
    } else {
        // Both values are non-null in this branch, so requireNotNull does not throw here. Net is
        // formatted as a plain decimal and gross with formatPriceWithTax, and no retail price is
        // shown.
        Triple(
            priceFormatter.formatMoneyAsDecimal(requireNotNull(prices.netOffered)),
            moneyTextFormatter.formatPriceWithTax(requireNotNull(prices.grossOffered)),
            null
        )
    }

    fun resolveStyle(
        item: ReceiptProductItem,
        showOfferedPrice: Boolean,
        different: Boolean,
        promotionsHidden: Boolean
    ) = when {
        // Hidden promotions force the regular style whatever the prices are.
        promotionsHidden -> ResourceIds.regularPriceStyle
        else -> {
            val noPromotions = item.promotions.isEmpty()
            val hasOfferedPrice = item.prices.offered.isZero && item.prices.retail.isZero
            val hasAmountPromotions = item.promotions.any { it.presentationMode == ItemKind.DEFAULT }

            when {
                // The first matching branch wins. For example, a delivered item offered at 1.50
                // against a retail price of 2.00, with one promotion in DEFAULT mode, gets the
                // promotional style. The same item with no DEFAULT-mode promotion falls through to
                // the next check.
                showOfferedPrice && different && hasAmountPromotions -> ResourceIds.promotionalPriceStyle
                (hasOfferedPrice && noPromotions.not()) -> ResourceIds.promotionalPriceStyle
                else -> ResourceIds.regularPriceStyle
            }
        }
    }

    /**
     * Promotions without a name are dropped, and a null presentation mode is shown as DEFAULT.
     */
    fun mapItems(item: ReceiptProductItem, promotionsHidden: Boolean): List<ReceiptPromotionUIModel> {
        return if (promotionsHidden) {
            emptyList()
        } else {
            item.promotions.mapNotNull { promotion ->
                promotion.name?.let { name ->
                    ReceiptPromotionUIModel(
                        name = name,
                        accessibilityText = resources.getString(StringIds.promotionName, name),
                        presentationMode = promotion.presentationMode ?: ItemKind.DEFAULT,
                        promotionImageUrl = promotion.promotionImageUrl
                    )
                }
            }
        }
    }

    fun mapOrderDetails(
        item: ReceiptProductItem,
        itemStatus: ItemStatus,
        status: OrderStatus?,
        showExpiration: Boolean = false
    ): ReceiptProductUIModel {
        // The per-item price is formatted whatever the item status is.
        val orderPrice = resources.getString(StringIds.pricePerItem, priceFormatter.formatMoneyAsDecimal(item.prices.pricePerItem))

        val formattedName = resources.getString(StringIds.quantityAndName, item.quantity, item.name)

        // For example, a Missing item with no order status has this false, so only its retail
        // price is shown.
        val showOfferedPrice =
            itemStatus == ItemStatus.Delivered.INSTANCE ||
                itemStatus == ItemStatus.ProductAtRisk.INSTANCE ||
                status == OrderStatus.ACCEPTED ||
                status == OrderStatus.PREFERRED ||
                status == OrderStatus.PENDING

        // An order status, as given for substitutes, takes precedence over the item status when
        // choosing the banner.
        val bannerModel = if (status == null) mapAction(item, itemStatus) else mapStatus(item, status)

        val preferredSubstitute = item.preferredSubstitute

        // A null preferred substitute counts as not opted out.
        val isSubstituteOptOut = preferredSubstitute?.substituteChoice == OptOutStatus.OPT_OUT

        // Age restriction sets requiresAgeVerification directly. shouldBlur also needs the current
        // value of productFlowUseCase to be false, and that value is read once per mapping.
        val isFopAgeRestricted = (item.restrictedVisibility == RestrictedVisibility.BLURRED_FOP)

        // The flag is read once and passed to both the price and the promotion mapping, so the two
        // always agree within one row.
        val areAnyPromotionsHidden = isFeatureEnabled(FeatureFlag.ONLINE_RECEIPT_PROMOTIONS_HIDDEN)

        // packSize falls back from weight to typical weight to size. Each proposed substitute goes
        // through this same method with expiration off, which also maps that substitute's own
        // proposed substitutes, and the banner produced for it is then replaced with null.
        return ReceiptProductUIModel(
            productId = item.productId,
            retailerProductId = item.retailerProductId,
            itemType = itemStatus,
            title = formattedName,
            name = item.name,
            price = mapPriceInfo(item, showOfferedPrice, areAnyPromotionsHidden),
            quantity = item.quantity,
            packSize = item.packInfo.weight ?: item.packInfo.typicalWeight ?: item.size,
            unitPrice = mapUnitPrice(item.prices.receiptPriceUnitPrice),
            perItemPrice = orderPrice,
            imageUrl = item.image?.url,
            imageContentDescription = item.image?.contentDescription,
            promotions = mapItems(item, areAnyPromotionsHidden),
            receiptBannerUIModel = bannerModel,
            useByDateLabel = if (showExpiration) receiptUrlMapper.mapDateLabel(item.expirationDate) else null,
            preferredSubstitute = preferredSubstitute,
            proposedSubstitutes = item.proposedSubstitutes.map { proposedSubstitute ->
                ProposedSubstituteUiModel(
                    product =
                    mapOrderDetails(
                        proposedSubstitute.product,
                        ItemStatus.ProposedSubstitutes.INSTANCE,
                        proposedSubstitute.status,
                        false
                    ).copy(
                        receiptBannerUIModel = null
                    ),
                    isSelected = when {
                        // Opting out clears the selection for every substitute, whatever each
                        // substitute's status is.
                        isSubstituteOptOut -> null
                        else -> when (proposedSubstitute.status) {
                            // A pending substitute is shown as not selected.
                            OrderStatus.PENDING -> false
                            // The preferred substitute is the selected one, and any other status
                            // leaves the selection null.
                            OrderStatus.PREFERRED -> true
                            else -> null
                        }
                    }
                )
            },
            requiresAgeVerification = isFopAgeRestricted,
            shouldBlur = isFopAgeRestricted && (productFlowUseCase().value as Boolean).not()
        )
    }
}
