package com.renmero.mobile.android.lib.advertisement.domain.model

public data class AdvertisingBanners(
    val randomizeInitialHorizontalAdvert: Boolean,
    val banners: List<HeaderBanner>,
    val inGridModules: List<IngridModule>,
)
