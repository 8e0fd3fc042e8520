/*
 * Serializable popup banner state whose defaults describe a fresh banner: no advert data yet, to
 * be shown with animation, with impressions still tracked.
 */
package com.renmero.mobile.android.feature.advertisement.domain

import kotlinx.serialization.Serializable

@Serializable
data class PopupAdvertBannerData(
    val popupAdvertData: PopupAdvertData? = null,
    val isPopupClosed: Boolean = false,
    val needToShowPopup: Boolean = true,
    val showAnimation: Boolean = true,
    val pageChangeCount: Int = 0,
    val isLoading: Boolean = false,
    val needToTrackImpression: Boolean = true
)
