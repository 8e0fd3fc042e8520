/*
 * Checks when a closed popup advert shows again. Each updateAdvert, close and nextPage call
 * returns a state that the next call starts from, and shouldShowPopup is read from the latest one.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.popup

import com.renmero.mobile.android.core.common.domain.model.ContentSource
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PopupAdvertBannerStateTest {

    /**
     * pageCountToReset defaults to 2, the number of page changes after which a closed popup shows
     * again.
     */
    private fun advert(id: String, pageCountToReset: Int = 2) = PopupAdvert(
        id = id,
        campaignId = "",
        name = "name",
        segments = emptyList(),
        target = null,
        altText = "alt",
        contentSource = ContentSource.UNKNOWN,
        image = PopupAdvert.PopupAdvertImage("url", PopupAdvert.PopupAdvertImage.PopupAdvertResolution(1, 1)),
        pageCountToReset = pageCountToReset,
    )

    @Test
    fun closedPopupReopensAfterItsPageCount() {
        val closed = PopupAdvertBannerState().updateAdvert(advert("a")).close()

        // After one page change the popup stays hidden and the counter reads 1.
        val once = closed.nextPage()
        assertFalse(once.shouldShowPopup())
        assertEquals(1, once.pageChangeCount)

        val twice = once.nextPage()
        assertTrue(twice.shouldShowPopup())
        // The second change reaches the count of 2, so the popup shows and the counter resets to
        // 0.
        assertEquals(0, twice.pageChangeCount)
    }

    @Test
    fun reloadingTheSameAdvertKeepsItClosedAndANewOneOpens() {
        val closed = PopupAdvertBannerState().updateAdvert(advert("a")).close()

        // Loading an advert with the same id keeps the popup closed, while a different id shows
        // it.
        assertFalse(closed.updateAdvert(advert("a")).shouldShowPopup())
        assertTrue(closed.updateAdvert(advert("b")).shouldShowPopup())
    }
}
