/*
 * Represents the basket summary as either Loading, which carries no data, or Success, which holds
 * the summary widget content, the checkout restrictions and an optional small-order-charge sheet
 * state that defaults to null.
 */
package com.renmero.mobile.android.feature.cow.ui

import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.android.lib.summarywidget.model.SummaryWidgetContent

sealed class BasketSummaryState {
    data object Loading : BasketSummaryState()
    data class Success(
        val summary: SummaryWidgetContent,
        val smallOrderChargeBottomSheetState: SmallOrderChargeBottomSheetState? = null,
        val checkoutRestrictions: List<Any>
    ) : BasketSummaryState()
}
