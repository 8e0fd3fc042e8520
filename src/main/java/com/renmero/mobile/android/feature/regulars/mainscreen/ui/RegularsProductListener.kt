/*
 * Adapts three callbacks to the ProductListener interface so that product card controls can report
 * add, quantity and frequency actions. Each override passes its arguments unchanged to the
 * matching lambda and keeps no state of its own.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.lib.product.ui.ProductListener

/**
 * RegularsScreen creates one of these on each recomposition from its onAddToRegulars,
 * onQuantityChange and onFrequencyChange callbacks.
 */
internal class RegularsProductListener(
    private val onAdd: (ProductItem, AnalyticsProductListData) -> Unit,
    private val onQuantity: (ProductItem, Int, AnalyticsProductListData) -> Unit,
    private val onFrequency: (ProductItem, Regular.Frequency, AnalyticsProductListData) -> Unit,
) : ProductListener {

    override fun onAddToRegulars(productItem: ProductItem, analyticsData: AnalyticsProductListData) =
        onAdd(productItem, analyticsData)

    override fun onQuantityChange(productItem: ProductItem, quantity: Int, analyticsData: AnalyticsProductListData) =
        onQuantity(productItem, quantity, analyticsData)

    override fun onFrequencyChange(productItem: ProductItem, frequency: Regular.Frequency, analyticsData: AnalyticsProductListData) =
        onFrequency(productItem, frequency, analyticsData)
}
