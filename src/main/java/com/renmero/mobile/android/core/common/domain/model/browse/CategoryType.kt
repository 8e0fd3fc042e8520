package com.renmero.mobile.android.core.common.domain.model.browse

/** Where a category comes from, which decides how it is shown and reported. */
enum class CategoryType {
    DefaultCategory,
    Promotion,
    ShopInShop,
    HomeComponentisedArea,
    Coupons,
    CustomerInformation,
    CatalogueCampaign,
    ;

    companion object {
        @JvmStatic
        fun fromIsPromotions(isPromotions: Boolean): CategoryType = if (isPromotions) Promotion else DefaultCategory
    }
}
