package com.renmero.mobile.android.core.common.domain.model.advertisement

/** The page an advert banner is placed on; [value] is the name the advert server uses for it. */
enum class BannerLocation(val value: String) {
    CATEGORY("category"),
    FAVOURITE("favourite"),
    PRODUCT_DETAILS("product_details"),
    PROMOTIONS("promotions"),
    SEARCH("search"),
    TROLLEY("trolley"),
    ;

    val id: String
        get() = value
}
