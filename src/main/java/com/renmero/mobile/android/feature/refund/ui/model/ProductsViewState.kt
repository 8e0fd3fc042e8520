/*
 * Product list screen state: undefined before any data, then the loaded rows with an optional
 * selected item id and summary, and a loading flag that defaults to false.
 */
package com.renmero.mobile.android.feature.refund.ui.model

import com.renmero.mobile.android.lib.refund.ui.model.RefundUiModel
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

sealed class ProductsViewState {

    data object UndefinedState : ProductsViewState()

    data class ProductsLoaded(
        val products: List<RefundUiModel>,
        val selectedItemId: String? = null,
        val summary: SummaryWidgetContent? = null,
        val isLoading: Boolean = false
    ) : ProductsViewState()
}
