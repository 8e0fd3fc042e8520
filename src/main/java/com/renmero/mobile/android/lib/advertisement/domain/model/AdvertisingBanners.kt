/*
 * Groups adverts and in-grid modules; all fields default to empty or false.
 */
package com.renmero.mobile.android.lib.advertisement.domain.model

public data class AdvertisingBanners(
    val randomizeInitialHorizontalAdvert: Boolean = false,
    val banners: List<Advertisement> = emptyList(),
    val inGridModules: List<InGridModule> = emptyList(),
)
