/*
 * Callbacks a host implements to learn when a banner is shown or tapped, along with its image URL
 * and optional position index.
 */
package com.renmero.mobile.android.lib.advertisement

import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner

interface BannerInteractionCallbacks {
    fun onBannerDisplayed(
        banner: Banner,
        bannerImageUrl: String?,
        bannerIndex: Int?,
    )

    fun onBannerClicked(
        banner: Banner,
        bannerImageUrl: String?,
        bannerIndex: Int?,
    )
}
