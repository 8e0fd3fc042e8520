package com.renmero.mobile.android.feature.browse.analytics

/**
 * The browse items span's variant: a category's items or a shop-in-shop page. No file gives the variant names; each
 * is the mode's own name.
 */
enum class BrowseMode(val variantName: String) {
    DEFAULT("DEFAULT"),
    SHOP_IN_SHOP("SHOP_IN_SHOP"),
}
