/*
 * Declares the source that loads advertising banners for a given banner type and key.
 */
package com.renmero.mobile.android.lib.advertisement.domain

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerType
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners

interface AdvertisingBannerRepository {

    suspend fun fetchBanners(page: BannerType, key: String): AdvertisingBanners
}
