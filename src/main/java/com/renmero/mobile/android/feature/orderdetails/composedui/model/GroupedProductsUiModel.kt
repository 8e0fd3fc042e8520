/*
 * Gathers an order's products into optional groups and decides whether the screen must show them
 * grouped.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

data class GroupedProductsUiModel(
    val missingProducts: ComposedItem? = null,
    val substitutedProducts: ComposedItem? = null,
    val productsAtRisk: List<ComposedItem> = emptyList(),
    val deliveredProducts: ComposedItem? = null,
    val returnedProducts: ComposedItem? = null,
    val groupingRequired: Boolean = false,
) {

    /**
     * True when the flag is set, when any at-risk product exists, or when ItemStateUtils reports
     * the missing, substituted or returned group as explicitly disabled; delivered products never
     * affect it.
     */
    fun requiresGrouping(): Boolean {
        return groupingRequired ||
            ItemStateUtils.isExplicitlyDisabled(missingProducts) ||
            ItemStateUtils.isExplicitlyDisabled(substitutedProducts) ||
            ItemStateUtils.isExplicitlyDisabled(returnedProducts) ||
            productsAtRisk.isNotEmpty()
    }
}
