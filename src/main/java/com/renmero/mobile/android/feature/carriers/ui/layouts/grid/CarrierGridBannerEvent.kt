/*
 * Defines the closed set of banner and info-bar interactions that the carrier grid can report,
 * each case carrying only the data its handler needs. Because the interface is sealed, a `when`
 * over these events can be exhaustive, so adding a case makes every such `when` handle it.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState

sealed interface CarrierGridBannerEvent {
    data class HorizontalBannerStateUpdated(
        val horizontalBannerState: HorizontalBannerState,
    ) : CarrierGridBannerEvent

    data class ImpressionClicked(
        val text: String,
    ) : CarrierGridBannerEvent

    /**
     * The eco-slot info bar events carry no data, so each one is a single object.
     */
    data object EcoSlotInfoBarClicked : CarrierGridBannerEvent
    data object EcoSlotInfoBarDismissed : CarrierGridBannerEvent

    /**
     * Impression and click events carry the same fields, and both the image URL and the index may
     * be null.
     */
    data class BannerImpressionClicked(
        val banner: Advertisement,
        val bannerImageUrl: String?,
        val bannerIndex: Int?,
    ) : CarrierGridBannerEvent

    data class BannerClicked(
        val banner: Advertisement,
        val bannerImageUrl: String?,
        val bannerIndex: Int?,
    ) : CarrierGridBannerEvent

    data class LearnMoreClicked(
        val bottomSheetState: SmallOrderChargeBottomSheetState
    ) : CarrierGridBannerEvent
}
