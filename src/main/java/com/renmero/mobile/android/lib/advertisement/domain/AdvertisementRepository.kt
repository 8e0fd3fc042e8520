package com.renmero.mobile.android.lib.advertisement.domain

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertPage
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.domain.model.PopupAdvert
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupAdvertBannerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * The adverts of a page, and the popup advert with its shown state. [observeBanners] holds the
 * popup advert of the last [refresh]; [getData] is the stored popup state that [showPopup] writes.
 */
interface AdvertisementRepository {

    fun getData(): Flow<PopupAdvertBannerState?>

    fun observeBanners(): StateFlow<PopupAdvert?>

    suspend fun fetchAdvertisement(page: AdvertPage, key: String): Result<AdvertisingBanners, Throwable>

    suspend fun fetchAdvertisementsByKeys(
        page: AdvertPage,
        key: String?,
        sortBy: String?,
        filters: List<FilterGroup>?,
        subcategoryId: String?,
    ): Result<AdvertisingBanners, Throwable>

    suspend fun refresh()

    suspend fun showPopup(popupState: PopupAdvertBannerState)
}
