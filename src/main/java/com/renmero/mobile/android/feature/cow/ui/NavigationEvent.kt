/*
 * Lists the one-off navigation requests the checkout walk screen can raise. Because the hierarchy
 * is sealed, a when over it can be exhaustive. Objects carry no data, while data classes carry
 * what the destination needs. Several of them accept null shipping group, slot or page view
 * values.
 */
package com.renmero.mobile.android.feature.cow.ui

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData
import java.util.UUID

sealed class NavigationEvent {

    data object NavigateBack : NavigationEvent()

    data class ShowSavingsInfoWebPage(val url: String) : NavigationEvent()

    data class ShowSmallOrderChargeBottomSheet(
        val state: SmallOrderChargeBottomSheetState,
    ) : NavigationEvent()

    data class NavigateToSlots(val shippingGroupData: ShippingGroupData?) : NavigationEvent()

    data object NavigateToBasket : NavigationEvent()

    data class NavigateToCheckoutSummary(val slot: BookedSlot?, val finishActivity: Boolean) :
        NavigationEvent()

    data class ShowInvalidSlotDialog(val shippingGroupData: ShippingGroupData?) : NavigationEvent()

    /**
     * The extra parameters are already typed as strings here, unlike the wildcard map that the
     * fragment's deep-link callback receives.
     */
    data class LaunchDeeplink(val uri: Uri, val extraParams: Map<String, String>) : NavigationEvent()

    data class OpenPharmacyLink(val pageViewId: UUID?) : NavigationEvent()
}
