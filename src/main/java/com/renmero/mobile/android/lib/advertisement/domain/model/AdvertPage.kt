package com.renmero.mobile.android.lib.advertisement.domain.model

/**
 * The page an advert request is made for; id is the page value sent with the request. No caller
 * shows the wire values, so each id is its constant's own name.
 */
enum class AdvertPage(val id: String) {
    Homepage("Homepage"),
    Search("Search"),
    ProductDetails("ProductDetails"),
    PromotionDetails("PromotionDetails"),
    Favorites("Favorites"),
    TROLLEY("TROLLEY"),
}
