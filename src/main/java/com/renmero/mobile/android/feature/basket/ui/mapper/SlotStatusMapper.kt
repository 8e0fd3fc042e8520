/*
 * Converts free-delivery progress into the basket's progress-bar state, formatting both money
 * amounts as decimals.
 */
package com.renmero.mobile.android.feature.basket.ui.mapper

import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.feature.basket.ui.compose.components.ProgressState
import com.renmero.mobile.core.basket.domain.model.FreeDeliveryProgress
import javax.inject.Inject

class SlotStatusMapper @Inject constructor(
    private val moneyFormatter: MoneyFormatter,
) {
    fun mapSlotState(
        progress: FreeDeliveryProgress?,
    ): ProgressState? = when (progress) {
        // No progress data gives no bar state, which map passes on as a null
        // freeDeliveryProgressBarState.
        null -> null

        is FreeDeliveryProgress.InProgress -> ProgressState.NotReached(
            amountToAdd = moneyFormatter.formatMoneyAsDecimal(progress.leftToSpend),
            maxAmountToAdd = moneyFormatter.formatMoneyAsDecimal(progress.thresholdValue),
            progress = progress.progress,
        )

        // The reached state carries no amounts, so no formatting is needed.
        FreeDeliveryProgress.Reached -> ProgressState.Reached
    }
}
