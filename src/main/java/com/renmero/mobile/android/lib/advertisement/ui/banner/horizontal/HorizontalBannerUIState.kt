package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal

import androidx.compose.runtime.Immutable

/**
 * Holds the banner list with position and pause flag; defaults empty.
 */
@Immutable
data class HorizontalBannerUIState(
    val position: Int = 0,
    val isPaused: Boolean = false,
    val banners: List<HorizontalBanner> = listOf()
)
