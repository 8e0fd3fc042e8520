package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModelsPerGroup
import com.renmero.mobile.android.lib.summarywidget.model.BasketTotalPrice
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

/**
 * Each subclass derives its type string: Regular from its shipping group data, OutOfStock from a
 * fixed constant.
 */
public sealed class BasketSplitGroup(
    open val groupDisplayName: String,
    open val items: List<ProductUIModelPlain>,
    open val itemProductIds: Map<String, ProductId>,
    open val itemsQuantity: Int,
    val type: String,
) {
    /**
     * These are the full basket models for the group's items. Regular builds them from its
     * per-group lists, while OutOfStock receives them directly.
     */
    public abstract val itemsDetailed: List<ProductUiModelInBasket>

    public data class Regular(
        override val groupDisplayName: String,
        override val items: List<ProductUIModelPlain>,
        val itemsDetailedPerGroup: List<ProductUIModelsPerGroup>,
        val splitByGroupsEnabled: Boolean,
        override val itemProductIds: Map<String, ProductId>,
        override val itemsQuantity: Int,
        val summariesPerGroup: List<ProductsGroupSummary>? = null,
        val totalPrice: BasketTotalPrice,
        val summaryLines: SummaryLines = emptyList(),
        val summaryWidgetContent: SummaryWidgetContent,
        val checkoutUiData: CheckoutUiData,
        val isLoading: Boolean = false,
        val minOrderValue: CharSequence? = null,
        val appliedSmallOrderCharge: String? = null,
        val smallOrderChargeBottomSheetState: SmallOrderChargeBottomSheetState? = null,
        val freeDeliveryProgressBarState: ProgressState? = null,
    ) : BasketSplitGroup(
        groupDisplayName = groupDisplayName,
        type = checkoutUiData.shippingGroupData.typeName(),
        itemProductIds = itemProductIds,
        items = items,
        itemsQuantity = itemsQuantity,
    ) {
        // Flattened once at construction, keeping group order. For example, per-group lists of 2
        // and 3 items give 5 entries, and later changes to those lists won't be reflected.
        override val itemsDetailed: List<ProductUiModelInBasket> = itemsDetailedPerGroup.flatMap { it.items }
    }

    public data class OutOfStock(
        override val groupDisplayName: String,
        override val items: List<ProductUIModelPlain>,
        override val itemsDetailed: List<ProductUiModelInBasket>,
        override val itemProductIds: Map<String, ProductId>,
        override val itemsQuantity: Int,
    ) : BasketSplitGroup(
        groupDisplayName = groupDisplayName,
        type = OUT_OF_STOCK_PRODUCTS_TYPE,
        itemProductIds = itemProductIds,
        items = items,
        itemsQuantity = itemsQuantity,
    )

    private companion object {
        const val OUT_OF_STOCK_PRODUCTS_TYPE = "out_of_stock"
    }
}
