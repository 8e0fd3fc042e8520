package com.renmero.mobile.android.feature.basket.domain.usecase.split

import com.renmero.mobile.android.feature.basket.ui.split.model.BasketSplitGroupSimpleUI

/**
 * Show carries the checkout groups to display (as the split use case maps them for the dialog);
 * Hidden carries none.
 */
sealed class SplitState {
    object Hidden : SplitState()
    data class Show(val deliveriesGroups: List<BasketSplitGroupSimpleUI>) : SplitState()
}
