/*
 * Renders bookSlotContent with a BookSlotViewState holding delivery-pass and booked-slot banner
 * states, using the same positional placeholder arguments as the error preview.
 */
package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks

@Composable
private fun BookSlotPreview() {
    // deliveryChannel is left unset here, so the view state's default applies, unlike the error
    // preview, which sets Resource.Error.
    bookSlotContent(state = BookSlotViewState(deliveryPassBannerState = deliveryPassBannerState(), bookedSlotInfoBannerState = bookedSlotBannerState()),
        null,
        null,
        null,
        null,
        1,
        {},
        {},
        {},
        deliveryChannelPreviewCallback(),
        collectionChannelPreviewCallback(),
        fakeBookSlotControllerCallbacks(),
        fakeBookSlotControllerCallbacks(),
        {},
        {},
        {},
        {},
        HorizontalBannerCallbacks.DEFAULT.empty(),
        {})
}
