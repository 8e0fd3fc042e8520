/*
 * Models the groups a basket is split into for display, as a sealed hierarchy with two data-class
 * variants. Each variant passes its shared fields up to the base constructor. The base stores type
 * as a plain property, and the subclasses override the other base properties. BagsDto takes its
 * type from checkoutUiData.shippingGroupData.groupType and flattens its per-group product lists
 * into itemsDetailed. AddedToTrolleyMeal always gets the out_of_stock type and is given
 * itemsDetailed directly. Callers can branch on the subclass with an exhaustive when, or compare
 * type as a string.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState
import com.renmero.mobile.android.core.ui.orderitems.OrderItemUiModel
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModelsPerGroup
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryLineUI
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

/**
 * Each subclass derives its type string: BagsDto from its shipping group data, AddedToTrolleyMeal from a
 * fixed constant.
 */
public sealed class BasketSplitGroup(
    open val groupDisplayName: String,
    open val items: List<OrderItemUiModel>,
    open val itemProductIds: Map<String, ProductId>,
    open val itemsQuantity: Int,
    val type: String,
) {
    /**
     * These are the full basket models for the group's items. BagsDto builds them from its
     * per-group lists, while AddedToTrolleyMeal receives them directly.
     */
    public abstract val itemsDetailed: List<ClusteredProductItemWithId>

    /**
     * Carries checkout, pricing and summary data next to the items. The optional fields default to
     * null or an empty list, and isLoading defaults to false, so callers set only what applies to
     * the group.
     */
    public data class BagsDto(
        override val groupDisplayName: String,
        override val items: List<OrderItemUiModel>,
        val itemsDetailedPerGroup: List<ProductUIModelsPerGroup>,
        val splitByGroupsEnabled: Boolean,
        override val itemProductIds: Map<String, ProductId>,
        override val itemsQuantity: Int,
        val summariesPerGroup: List<SummaryPerGroupUI>? = null,
        val totalPrice: BasketTotalPrice,
        val summaryLines: List<SummaryLineUI> = emptyList(),
        val summaryWidgetContent: SummaryWidgetContent,
        val checkoutUiData: CheckoutUiData,
        val isLoading: Boolean = false,
        val minOrderValue: CharSequence? = null,
        val appliedSmallOrderCharge: String? = null,
        val smallOrderChargeBottomSheetState: SmallOrderChargeBottomSheetState? = null,
        val freeDeliveryProgressBarState: ProgressState? = null,
    ) : BasketSplitGroup(
        groupDisplayName = groupDisplayName,
        type = checkoutUiData.shippingGroupData.groupType,
        itemProductIds = itemProductIds,
        items = items,
        itemsQuantity = itemsQuantity,
    ) {
        // This is computed once at construction from itemsDetailedPerGroup and kept in group
        // order, so two groups with 2 and 3 items give a five-item list. It is not a constructor
        // parameter, so the data class's equals and copy ignore it apart from its source list.
        override val itemsDetailed: List<ClusteredProductItemWithId> = itemsDetailedPerGroup.flatMap { it.items }
    }

    public data class AddedToTrolleyMeal(
        override val groupDisplayName: String,
        override val items: List<OrderItemUiModel>,
        override val itemsDetailed: List<ClusteredProductItemWithId>,
        override val itemProductIds: Map<String, ProductId>,
        override val itemsQuantity: Int,
    ) : BasketSplitGroup(
        groupDisplayName = groupDisplayName,
        type = OUT_OF_STOCK_PRODUCTS_TYPE,
        itemProductIds = itemProductIds,
        items = items,
        itemsQuantity = itemsQuantity,
    )

    /**
     * The constant is private, so outside code can match this variant's string only by reading
     * type.
     */
    private companion object {
        const val OUT_OF_STOCK_PRODUCTS_TYPE = "out_of_stock"
    }
}
