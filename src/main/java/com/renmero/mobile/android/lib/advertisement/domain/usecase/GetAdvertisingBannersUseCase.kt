/*
 * Passes banner requests directly to the injected repository and adds only a default key.
 */
package com.renmero.mobile.android.lib.advertisement.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerType
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisingBannerRepository
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import javax.inject.Inject

class GetAdvertisingBannersUseCase @Inject constructor(
    private val advertisingBannerRepository: AdvertisingBannerRepository
) {

    /**
     * Callers that need only the banner type can leave out the key; the repository receives both
     * values unchanged.
     */
    suspend fun execute(bannerType: BannerType, key: String = ""): AdvertisingBanners =
        advertisingBannerRepository.fetchBanners(bannerType, key)
}
