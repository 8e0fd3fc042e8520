/*
 * Immutable state of the horizontal banner: the current position, whether it is paused, and the
 * list of banners, which defaults to empty.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal

import androidx.compose.runtime.Immutable
import com.renmero.mobile.android.lib.advertisement.ui.banner.BannerViewState

@Immutable
internal data class HorizontalBannerUIState(
    val position: Int = 0,
    val isPaused: Boolean = false,
    val banners: List<BannerViewState> = listOf()
)
