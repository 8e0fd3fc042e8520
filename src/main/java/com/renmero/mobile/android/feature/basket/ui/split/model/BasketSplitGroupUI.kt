/*
 * Represents one group of a split basket for the UI, either with price and checkout data or with
 * only the shared fields. Being sealed, a when over it covers both cases.
 */
package com.renmero.mobile.android.feature.basket.ui.split.model

import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetTotalPrice

/**
 * Shared fields are open so each subclass overrides them in its primary constructor, which puts
 * them into equals and copy.
 */
public sealed class BasketSplitGroupUI(
    public open val groupDisplayName: String,
    public open val items: List<Any>,
    public open val itemsDetailed: List<Any>,
    public open val itemsQuantity: Int,
) {
    /**
     * Only price and checkout data lack defaults; summary lines start empty, slot information
     * null, loading false.
     */
    public data class Regular(
        override val groupDisplayName: String,
        override val items: List<Any>,
        override val itemsDetailed: List<Any>,
        override val itemsQuantity: Int,
        val totalPrice: SummaryWidgetTotalPrice,
        val summaryLines: List<Any> = emptyList(),
        val slotInformation: CharSequence? = null,
        val checkoutUiData: CheckoutUiData,
        val isLoading: Boolean = false,
    ) : BasketSplitGroupUI(groupDisplayName, items, itemsDetailed, itemsQuantity)

    /**
     * Carries only the four shared fields, with no price, checkout or loading state.
     */
    public data class OuOfStock(
        override val groupDisplayName: String,
        override val items: List<Any>,
        override val itemsDetailed: List<Any>,
        override val itemsQuantity: Int,
    ) : BasketSplitGroupUI(groupDisplayName, items, itemsDetailed, itemsQuantity)
}
