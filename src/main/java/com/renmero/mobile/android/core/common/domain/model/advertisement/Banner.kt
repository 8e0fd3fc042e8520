package com.renmero.mobile.android.core.common.domain.model.advertisement

/**
 * An advert banner as the adverts response gives it: a [ProductsAdBanner] (an image advert) or a
 * [ResponsiveBanner] (a banner built from text and images). [targetUri] is the raw link the banner
 * opens; [target] is its structured target, when the response has one.
 */
sealed interface Banner {
    val id: String
    val placement: BannerPlacement?
    val contentSource: ContentSource
    val segments: List<AdvertSegmentId>
    val target: ResponsiveBanner.Target?
    val targetUri: String?
}
