/*
 * Builds the horizontal banner UI state from freshly loaded adverts. It keeps the previous state,
 * including its initial position, when the banner set is unchanged.
 */
package com.renmero.mobile.android.lib.advertisement.ui.mapper

import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerLocation
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerUIState
import kotlin.random.Random

@StabilityInferred(parameters = 0)
class HorizontalBannerUIStateMapper(
    private val random: Random,
    private val horizontalBannersMapper: HorizontalBannersMapper,
) {
    fun mapState(
        previousState: HorizontalBannerUIState?,
        adverts: AdvertisingBanners,
        bannerLocation: BannerLocation,
    ): HorizontalBannerUIState? {
        return horizontalBannersMapper.mapBanners(adverts.banners, bannerLocation).let { banners ->
            if (banners.isEmpty()) {
                return@mapState null
            } else if (previousState?.banners.orEmpty().toSet() != banners.toSet() || previousState == null) {
                // Banners are compared as sets, so a reorder or a repeated banner keeps the old
                // state. A new state picks a random start in 0 until size when the adverts ask for
                // it, and the empty check above keeps nextInt's bound positive.
                val initialPosition =
                    if (adverts.randomizeInitialHorizontalAdvert) random.nextInt(banners.size) else 0

                HorizontalBannerUIState(
                    initialPosition = initialPosition,
                    banners = banners
                )
            } else {
                previousState
            }
        }
    }
}
