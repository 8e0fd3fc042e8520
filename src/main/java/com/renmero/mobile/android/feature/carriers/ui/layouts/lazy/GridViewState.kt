/*
 * Immutable state for the paged slot grid, keyed by page date, whose defaults describe an empty
 * grid; it is changed by copying.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.feature.carriers.ui.NextAvailableSlotState
import com.renmero.mobile.android.feature.carriers.ui.model.SeasonalSlotsCardUiModel
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import java.time.LocalDate

data class GridViewState(
    val pagedStandardSlots: Map<LocalDate, List<SlotGridColumnViewState>> = mapOf(),
    val pagedDays: Map<LocalDate, LocalDate> = mapOf(),
    val pagedNavigationArrows: Map<LocalDate, List<NavigationState>> = mapOf(),
    val processingPages: Set<LocalDate> = setOf(),
    val times: List<SlotGridSlotHoursColumnState> = listOf(),
    val nextAvailableSlot: NextAvailableSlotState? = null,
    val selectedPageIndex: Int = -1,
    val seasonalSlotsCardState: SeasonalSlotsCardUiModel? = null,
    val standardSlotsFooterMessage: String? = null,
    val sectionsCount: Int = 0,
    val columnsCount: Int = 0
) {
    /**
     * Replaces only the seasonal card's button label and style; when there is no seasonal card,
     * the copy keeps it null.
     */
    fun withSeasonalButton(label: String, type: ButtonStyle): GridViewState = this.copy(
        seasonalSlotsCardState = seasonalSlotsCardState?.copy(buttonLabel = label, buttonType = type)
    )
}
