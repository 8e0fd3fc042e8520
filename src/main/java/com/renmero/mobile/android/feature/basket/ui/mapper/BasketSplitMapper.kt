/*
 * Turns a cart's checkout groups and unassigned products into basket split UI groups, and
 * reapplies product updates to groups already built. map hands off to buildSplitGroups. That
 * method builds one BagsDto for each checkout group that has products, then adds an
 * AddedToTrolleyMeal group for unassigned products at the end. Each product gets a position index
 * counted across all groups in order, so its index in the detailed cards and in itemProductIds
 * carries on from where the previous group ended. Feature flags are read on every call and decide
 * the summary options, the total shown, minimum spend and small-order-charge text.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

import javax.inject.Inject

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.SummaryItem
import com.renmero.mobile.android.core.common.domain.model.basket.SmallOrderCharge
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.CartItemPartitions
import com.renmero.mobile.android.core.util.PrefixedCharSequence
import com.renmero.mobile.android.core.util.PriceFormatter
import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroup
import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI
import com.renmero.mobile.android.feature.basket.ui.split.model.CheckoutUiData
import com.renmero.mobile.android.feature.basket.ui.split.model.SummaryPerGroupUI
import com.renmero.mobile.android.lib.basket.data.mapper.BasketIdMapper
import com.renmero.mobile.android.lib.basket.ui.mapper.BasketItemMapper
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModelsPerGroup
import com.renmero.mobile.android.lib.summarywidget.model.AmountData
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.LabelData
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.usecase.SummaryBuilder
import com.renmero.mobile.android.lib.summarywidget.widget.compose.OrderSummaryFormatter
import com.renmero.mobile.core.basket.domain.model.Cart
import com.renmero.mobile.core.basket.domain.model.Cart.Checkout
import com.renmero.mobile.core.basket.domain.model.Cart.CheckoutGroup
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import com.renmero.mobile.core.basket.domain.model.SummaryPerGroup

class BasketSplitMapper @Inject constructor(
    private val summaryUseCase: SummaryBuilder,
    private val priceFormatter: MoneyFormatter,
    private val textFormatter: PriceFormatter,
    private val previewMapper: ProductToOrderItemUiModelMapper,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val resources: Resources,
    private val basketModelMapper: BasketItemMapper,
    private val chargeMapper: BasketIdMapper,
    private val slotStatusMapper: SlotStatusMapper,
) {
    /** The split groups of a cart: its checkout groups, then its unassigned products. */
    fun map(cart: Cart): List<BasketSplitGroup> =
        buildSplitGroups(cart.checkoutGroups, cart.unassignedProducts) { slotStatusMapper.mapSlotState(it.freeDeliveryProgress) }

    /**
     * Public so callers can supply their own free-delivery state. slotStatusProvider is called
     * once for each checkout group that has products. Groups with no products produce no entry.
     */
    fun buildSplitGroups(
        checkoutGroups: List<CheckoutGroup>,
        groupLess: List<ProductItem>,
        slotStatusProvider: (CheckoutGroup) -> ProgressState?,
    ): List<BasketSplitGroup> {
        // Empty checkout groups are not counted because mapBasketSplits skips them. Example:
        // groups with 3 and 0 products and no unassigned items give 1, so isOnlyOne is true.
        val detailedGroupsSize = checkoutGroups.count { it.products.isNotEmpty() }
        // Passed on as withEstimateSummary, so the estimate summary is requested only when the
        // whole basket shows as a single group.
        val isOnlyOne = detailedGroupsSize == 1 && groupLess.isEmpty()
        val splits = mapBasketSplits(checkoutGroups, isOnlyOne, slotStatusProvider)
        // Passing splits lets the unassigned group continue the position indexes. listOfNotNull
        // drops it when there are no unassigned products, and when present it is always last.
        return splits + listOfNotNull(buildUnassignedGroup(splits, groupLess))
    }

    /**
     * Used for each checkout group below. It returns null whenever SMALL_ORDER_CHARGE_FOR_CART is
     * off; otherwise the text comes entirely from chargeMapper.
     */
    fun mapSmallOrderCharge(
        charge: SmallOrderCharge?,
    ): String? =
        if (featureFlags.isEnabled(FeatureFlag.SMALL_ORDER_CHARGE_FOR_CART)) {
            chargeMapper.getSummaryText(charge)
        } else {
            null
        }

    private fun mapBasketSplits(
        checkoutGroups: List<CheckoutGroup>,
        withEstimateSummary: Boolean,
        slotStatusProvider: (CheckoutGroup) -> ProgressState?,
    ): List<BasketSplitGroup> = buildList {
        // Running position across groups. Example: groups with 2, 0 and 3 products start at 0, 2
        // and 2, so the third group's products get indexes 2, 3 and 4.
        var startIndex = 0
        checkoutGroups.forEach { checkoutGroup ->
            val endIndex = startIndex + checkoutGroup.products.size
            // toPreviewAndDetailed returns null for an empty product list, so an empty group adds
            // nothing to the list.
            toPreviewAndDetailed(checkoutGroup.products, startIndex)?.let { result ->
                val (preview, detailed, productsWithIds) = result
                // When on, subtotals follow the SUB_TOTALS flag and totalPrice comes from
                // summaryDetailed. When off, subtotals are forced on and the total is formatted
                // below as a plain subtotal.
                val basketSplitFullSummary = featureFlags.isEnabled(FeatureFlag.BASKET_SPLIT_FULL_SUMMARY)
                val summaryDetailed = summaryUseCase.buildSummaryDetailed(
                    checkoutGroup,
                    featureFlags.isEnabled(FeatureFlag.TAX_NOTES),
                    if (basketSplitFullSummary) {
                        featureFlags.isEnabled(FeatureFlag.SUB_TOTALS)
                    } else {
                        true
                    },
                    basketSplitFullSummary,
                    true,
                    false,
                    withEstimateSummary,
                )
                // Each sub-group lists the detailed cards whose retailerProductId appears among
                // that sub-group's items. A product listed in two sub-groups shows in both, and
                // one listed in none is left out of the per-group view. summaryLines keeps the
                // first part of the partitioned summary, while mapDeliveryGroups uses the second
                // part.
                add(
                    BasketSplitGroup.BagsDto(
                        groupDisplayName = checkoutGroup.shippingGroupTypeDisplayName,
                        items = preview,
                        itemsDetailedPerGroup = checkoutGroup.itemsPerGroup.map { group ->
                            ProductUIModelsPerGroup(
                                groupName = group.groupName.orEmpty(),
                                items = detailed.filter { item ->
                                    group.items.any { it.retailerProductId == item.product?.retailerProductId }
                                },
                            )
                        },
                        itemProductIds = productsWithIds.mapValues { ProductId(it.value) },
                        itemsQuantity = checkoutGroup.products.sumOf { it.basketInfo.itemQuantity },
                        summariesPerGroup = mapDeliveryGroups(checkoutGroup.summariesPerGroup),
                        totalPrice = if (basketSplitFullSummary) {
                            summaryDetailed.totalPrice
                        } else {
                            // The whole-money item price after promotions, paired with the
                            // subtotal note prefix and suffix and typed as Subtotal.
                            val totalPrice = priceFormatter.formatMoneyAsWhole(checkoutGroup.totals.itemPriceAfterPromos, false).toString()
                            BasketTotalPrice(
                                formattedTotal = totalPrice,
                                secondaryText = PrefixedCharSequence(
                                    prefix = resources.getString(ResourceIds.subtotal_note_prefix),
                                    suffix = resources.getString(ResourceIds.subtotal_note_suffix),
                                ),
                                type = BasketTotalPrice.Type.Subtotal,
                            )
                        },
                        summaryLines = CartItemPartitions
                            .partitionCartItems(checkoutGroup.summary as List<SummaryItem>, true)
                            .first.map(::mapSummaryLine),
                        splitByGroupsEnabled = checkoutGroup.splitByGroupsEnabled,
                        summaryWidgetContent = summaryDetailed,
                        checkoutUiData = CheckoutUiData(
                            checkoutRestrictions = checkoutGroup.checkout.checkoutRestrictions,
                            minimumCheckoutThreshold = checkoutGroup.checkout.minimumCheckoutThreshold,
                            remainingAmountToThreshold = checkoutGroup.checkout.remainingAmountToThreshold,
                            isCheckedOut = checkoutGroup.isCheckedOut,
                            shippingGroupData = ShippingGroupData(
                                groupType = checkoutGroup.shippingGroupType,
                                orderId = checkoutGroup.orderId,
                            ),
                            deliveryPriceChanged = checkoutGroup.checkout.fulfillment?.slot?.deliveryPriceChanged ?: false,
                            itemPriceAfterPromos = checkoutGroup.totals.itemPriceAfterPromos,
                        ),
                        minOrderValue = mapMinSpend(checkoutGroup.checkout),
                        appliedSmallOrderCharge = mapSmallOrderCharge(checkoutGroup.smallOrderCharge),
                        smallOrderChargeBottomSheetState = checkoutGroup.smallOrderCharge?.let(basketModelMapper::map),
                        freeDeliveryProgressBarState = slotStatusProvider(checkoutGroup),
                    )
                )
            }
            // Advances even for an empty group (by zero), which keeps indexes in step with the sum
            // used by buildUnassignedGroup.
            startIndex = endIndex
        }
    }

    /**
     * Null when MIN_SPEND is off or the checkout is restricted. Otherwise the threshold is
     * formatted, with or without tax notes as the TAX_NOTES flag says.
     */
    private fun mapMinSpend(checkout: Checkout): CharSequence? =
        if (featureFlags.isEnabled(FeatureFlag.MIN_SPEND) && !checkout.restricted) {
            textFormatter.formatPrice(
                featureFlags.isEnabled(FeatureFlag.TAX_NOTES),
                checkout.minimumCheckoutThreshold,
            )
        } else {
            null
        }

    private fun buildUnassignedGroup(previews: List<BasketSplitGroup>, groupLess: List<ProductItem>): BasketSplitGroup.AddedToTrolleyMeal? =
        if (groupLess.isNotEmpty()) {
            // Each split's items list is as long as its products, so this equals the final
            // startIndex of mapBasketSplits. Example: splits of 2 and 3 items start unassigned
            // products at 5.
            val startIndex = previews.sumOf { it.items.size }
            toPreviewAndDetailed(groupLess, startIndex)
                ?.let { (preview, detailed, productsWithIds) ->
                    BasketSplitGroup.AddedToTrolleyMeal(
                        groupDisplayName = resources.getString(ResourceIds.unassigned_items_title),
                        items = preview,
                        itemsDetailed = detailed,
                        itemProductIds = productsWithIds.mapValues { ProductId(it.value) },
                        itemsQuantity = groupLess.sumOf { it.basketInfo.itemQuantity },
                    )
                }
        } else {
            null
        }

    /**
     * A null list gives null. Each sub-group gets the second part of its partitioned summary, the
     * complement of the group-level summaryLines.
     */
    private fun mapDeliveryGroups(groups: List<SummaryPerGroup>?): List<SummaryPerGroupUI>? {
        // With exactly one sub-group, its subtotal is null. A group total line appears only when
        // there are two or more sub-groups.
        val isSingleGroup = groups?.size == 1
        return groups?.map { item: SummaryPerGroup ->
            SummaryPerGroupUI(
                groupName = item.groupName,
                summaryLines = CartItemPartitions.partitionCartItems(item.summary as List<SummaryItem>, true).second.map(::mapSummaryLine),
                subtotal = item.totals?.takeUnless { isSingleGroup }?.let {
                    SummaryLineUI(
                        label = LabelData(
                            title = resources.getString(ResourceIds.group_total_label),
                            boldTitle = true,
                        ),
                        amount = AmountData(
                            formattedMoney = priceFormatter.formatMoneyAsWhole(it.itemPriceAfterPromos, false).toString(),
                        ),
                    )
                },
            )
        }
    }

    /**
     * Summary labels are never bold. The amount text comes from OrderSummaryFormatter using the
     * shared money formatter.
     */
    private fun mapSummaryLine(summaryItem: SummaryItem) = SummaryLineUI(
        label = LabelData(title = summaryItem.title, note = summaryItem.note, boldTitle = false),
        amount = OrderSummaryFormatter.formatAmount(summaryItem, priceFormatter, false),
    )

    /**
     * A lighter mapping than buildSplitGroups. It keeps empty checkout groups as entries with no
     * items, builds no detailed cards and assigns no indexes.
     */
    fun mapPreviewGroups(
        checkoutGroups: List<Cart.CheckoutGroup>,
    ) = checkoutGroups.map { checkoutGroup ->
        BasketSplitGroupSimpleUI(
            groupDisplayName = checkoutGroup.shippingGroupTypeDisplayName,
            items = checkoutGroup.products.map(previewMapper::map),
            itemsQuantity = checkoutGroup.products.sumOf { it.basketInfo.itemQuantity },
        )
    }

    /**
     * Only the detailed cards change. Previews and itemsQuantity stay as built. For BagsDto the
     * transform runs once per sub-group list, and each run is checked against the whole group's
     * itemProductIds.
     */
    fun applyItemUpdates(
        groups: List<BasketSplitGroup>,
        itemTransform: (List<ProductItem>) -> List<ProductItem>,
    ): List<BasketSplitGroup> = groups.map { group ->
        when (group) {
            is BasketSplitGroup.AddedToTrolleyMeal -> {
                group.copy(
                    itemsDetailed = applyProductChanges(
                        products = group.itemsDetailed,
                        productIds = group.itemProductIds,
                        itemTransform = itemTransform,
                    ),
                )
            }

            is BasketSplitGroup.BagsDto -> {
                group.copy(
                    itemsDetailedPerGroup = group.itemsDetailedPerGroup.map { detailedPerGroup ->
                        detailedPerGroup.copy(
                            items = applyProductChanges(
                                products = detailedPerGroup.items,
                                productIds = group.itemProductIds,
                                itemTransform = itemTransform,
                            ),
                        )
                    },
                )
            }
        }
    }

    /**
     * The three outputs line up by position. If two products share a retailerProductId, toMap
     * keeps the later index.
     */
    private fun toPreviewAndDetailed(
        products: List<ProductItem>,
        startIndex: Int,
    ): PreviewAndDetailedItemsWithProductIds<OrderItemUiModel, ClusteredProductItemWithId>? = if (products.isEmpty()) {
        null
    } else {
        PreviewAndDetailedItemsWithProductIds(
            preview = products.map { previewMapper.map(it) },
            detailed = products.mapIndexed { index, product -> detailedItem(product, startIndex + index) },
            // Each product id points to its position counted across all previous groups.
            productIds = products.mapIndexed { index, product ->
                product.retailerProductId to startIndex + index
            }.toMap(),
        )
    }

    /** A basket product as a card of the group's grid, at its position across all groups. */
    private fun detailedItem(product: ProductItem, index: Int) =
        ClusteredProductItemWithId(Cluster("", "", null, listOf(product), emptyList(), false), product, index, false, false)

    private fun applyProductChanges(
        products: List<ClusteredProductItemWithId>,
        productIds: Map<String, ProductId>,
        itemTransform: (List<ProductItem>) -> List<ProductItem>,
    ): List<ClusteredProductItemWithId> {
        // Cards without a product are left out of the transform input. If the transform returns
        // duplicate ids, associateBy keeps the last one.
        val updatedItems = itemTransform(products.mapNotNull { it.product }).associateBy { it.retailerProductId }
        // A card is replaced only when the transform returned a product with the same id that is
        // not equal to the current one and whose id is in productIds. Every other card, including
        // those whose id the transform dropped, is kept as the same instance.
        return products.map { item ->
            updatedItems[item.product?.retailerProductId]
                ?.takeIf { it != item.product && productIds[it.retailerProductId] != null }
                ?.let { modifiedItem -> item.copy(product = modifiedItem) } ?: item
        }
    }
}
