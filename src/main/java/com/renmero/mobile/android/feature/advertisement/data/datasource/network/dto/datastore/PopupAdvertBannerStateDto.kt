/*
 * Serializable snapshot of the pop-up advert banner's state, made up of the last pop-up DTO plus
 * display flags and a page-change counter. The defaults describe a fresh state: no advert, showing
 * and animation enabled, and the impression still to be tracked.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.datastore

import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.PopupAdvertDto
import kotlinx.serialization.Serializable

@Serializable
data class PopupAdvertBannerStateDto(
    val popupAdvertDto: PopupAdvertDto? = null,
    val isPopupClosed: Boolean = false,
    val needToShowPopup: Boolean = true,
    val showAnimation: Boolean = true,
    val pageChangeCount: Int = 0,
    val isLoading: Boolean = false,
    val needToTrackImpression: Boolean = true,
)
