/*
 * The closed set of one-off events the grid raises: a banner tap, opening order details by
 * reference, and showing a small-order-charge bottom sheet.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState

internal sealed class GridEvent {
    data class BannerClicked(val bannerAction: BannerAction) : GridEvent()

    data class NavigateToOrderDetails(val orderReference: String) : GridEvent()

    data class ShowSmallOrderChargeBottomSheet(val state: SmallOrderChargeBottomSheetState) : GridEvent()
}
