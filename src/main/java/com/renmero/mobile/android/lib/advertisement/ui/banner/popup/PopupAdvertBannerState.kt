/*
 * Holds the immutable state of a popup advert banner, serializable with kotlinx.serialization, and
 * derives every next state through methods that return copies. startLoading sets isLoading, which
 * hides the popup until updateAdvert clears it. shouldShowPopup folds loading, closed flag,
 * visibility flag and advert presence into one display decision. After close, each nextPage call
 * counts a page change until the advert's pageCountToReset is reached, when the popup reopens and
 * impression tracking is re-armed.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.popup

import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvertComparator
import kotlinx.serialization.Serializable

@Serializable
data class PopupAdvertBannerState(
    val popupAdvert: PopupAdvert? = null,
    val isPopupClosed: Boolean = false,
    val needToShowPopup: Boolean = true,
    val showAnimation: Boolean = true,
    val pageChangeCount: Int = 0,
    val isLoading: Boolean = false,
    val needToTrackImpression: Boolean = true,
) {
    fun shouldShowPopup(): Boolean =
        !isLoading && !isPopupClosed && needToShowPopup && popupAdvert != null

    fun reset(): PopupAdvertBannerState =
        copy(showAnimation = false)

    fun close(): PopupAdvertBannerState =
        copy(isPopupClosed = true, pageChangeCount = 0)

    fun startLoading(): PopupAdvertBannerState =
        copy(isLoading = true)

    fun updateAdvert(popupAdvert: PopupAdvert?): PopupAdvertBannerState =
        when {
            // A matching advert that is still open is replaced and animated again, but keeps its
            // closed flag, page count and impression flag; a matching closed advert only stops
            // loading, so it stays closed.
            PopupAdvertComparator.isSamePopup(this.popupAdvert, popupAdvert) && !isPopupClosed ->
                copy(popupAdvert = popupAdvert, showAnimation = true, isLoading = false)
            PopupAdvertComparator.isSamePopup(this.popupAdvert, popupAdvert) ->
                copy(isLoading = false)
            else ->
                copy(
                    popupAdvert = popupAdvert,
                    isPopupClosed = false,
                    showAnimation = true,
                    pageChangeCount = 0,
                    isLoading = false,
                    needToTrackImpression = true,
                )
        }

    fun clearAdvert(): PopupAdvertBannerState =
        copy(needToTrackImpression = false)

    /**
     * Only a false-to-true switch replays the animation and re-arms impression tracking; any other
     * call just stores the flag.
     */
    fun setNeedToShowPopup(needToShowPopup: Boolean): PopupAdvertBannerState =
        if (!this.needToShowPopup && needToShowPopup) {
            copy(needToShowPopup = true, showAnimation = true, needToTrackImpression = true)
        } else {
            copy(needToShowPopup = needToShowPopup)
        }

    fun nextPage(): PopupAdvertBannerState {
        val advert = popupAdvert
        // Pages are counted only while an advert exists and is closed; otherwise the same state is
        // returned.
        return if (advert == null || !isPopupClosed) {
            this
        } else {
            val newPageChangeCount = pageChangeCount + 1
            // For example, with pageCountToReset 3 and pageChangeCount 2, the count becomes 3 and
            // the popup reopens with its count reset to 0.
            if (newPageChangeCount >= advert.pageCountToReset) {
                // reopen popup after certain amount of page changes
                copy(isPopupClosed = false, showAnimation = true, pageChangeCount = 0, needToTrackImpression = true)
            } else {
                copy(pageChangeCount = newPageChangeCount)
            }
        }
    }
}
