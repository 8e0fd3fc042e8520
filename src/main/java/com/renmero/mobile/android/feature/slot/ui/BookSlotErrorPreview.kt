/*
 * Builds a book-slot view state whose delivery channel is a Resource.Error carrying
 * R.string.error_message and passes it to bookSlotContent, so the error layout shows with banner
 * states filled in.
 */
package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.feature.slot.R
import com.renmero.mobile.android.lib.advertisement.HorizontalBannerCallbacks

@Composable
private fun BookSlotErrorPreview() {
    // Only state is named; the other arguments are positional, so they must be kept in
    // bookSlotContent's parameter order if that list changes.
    bookSlotContent(state = BookSlotViewState(deliveryChannel = Resource.Error(R.string.error_message), deliveryPassBannerState = deliveryPassBannerState(), bookedSlotInfoBannerState = bookedSlotBannerState()),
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
