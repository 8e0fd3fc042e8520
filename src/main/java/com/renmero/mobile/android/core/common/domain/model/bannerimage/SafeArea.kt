package com.renmero.mobile.android.core.common.domain.model.bannerimage

/**
 * The area of a banner image, in pixels, that stays visible however the image is cropped: a
 * [BannerImageSize], the type banner images hold their safe area as.
 */
typealias SafeArea = BannerImageSize
