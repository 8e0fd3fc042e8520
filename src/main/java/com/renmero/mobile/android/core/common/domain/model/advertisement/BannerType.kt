package com.renmero.mobile.android.core.common.domain.model.advertisement

/**
 * The page whose advert banners are asked for; [pageName] is the page name the adverts request
 * sends, the same names as [BannerLocation]'s.
 */
enum class BannerType(val pageName: String) {
    Trolley("trolley"),
    Category("category"),
    Promotions("promotions"),
    ProductDetails("product_details"),
}
