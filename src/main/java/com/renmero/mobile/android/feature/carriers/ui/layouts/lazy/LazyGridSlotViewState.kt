/*
 * Holds everything the lazy slot grid screen draws: the chosen address, the grid and tab states,
 * the featured, on-demand and multi-day slot lists, and the flags that open modals, dialogs and
 * the calendar. Every field has a default, so an empty instance can be built and then changed with
 * copy.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.util.archcomponents.LoadState
import com.renmero.mobile.android.feature.carriers.ui.BookSlotSmallOrderChargeState
import com.renmero.mobile.android.feature.carriers.ui.CalendarModal
import com.renmero.mobile.android.feature.carriers.ui.NextAvailableSlotState
import com.renmero.mobile.android.feature.carriers.ui.UpcomingOrderState
import com.renmero.mobile.android.feature.carriers.ui.model.SeasonalSlotsCardUiModel
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState

data class LazyGridSlotViewState(

    val selectedAddress: DeliveryAddress? = null,
    val gridViewState: GridViewState = GridViewState(),
    val tabsViewState: TabsViewState = TabsViewState(),
    val featuredSlots: List<SeasonalSlotsCardUiModel>? = null,
    val onDemandSlots: List<NextAvailableSlotState> = emptyList(),
    val multiDaySlots: List<UpcomingOrderState> = emptyList(),
    val upcomingOrderModal: LoadState = LoadState.IdleState,
    val containsEcoSlot: Boolean? = null,
    val showEcoSlotInfoDialog: Boolean = false,
    val monthOfPage: String = "",
    val showCalendar: Boolean = false,
    val calendarModal: CalendarModal? = null,
    val horizontalBannerState: HorizontalBannerState? = null,
    val smallOrderChargeState: BookSlotSmallOrderChargeState? = null
) {
    /**
     * This is declared in the class body rather than the constructor, so it is always true and
     * takes no part in equals, hashCode or copy.
     */
    val initialised: Boolean = true

    /**
     * This is worked out once, when the instance is built. It is true only when the grid has no
     * slots but another list has items, for example grid slots empty, onDemandSlots empty and two
     * multi-day slots. A null featuredSlots counts as empty.
     */
    val onlySlotsVisible: Boolean = gridViewState.slots.isEmpty() &&
        (onDemandSlots.isNotEmpty() || multiDaySlots.isNotEmpty() || (featuredSlots?.isNotEmpty() == true))
}
