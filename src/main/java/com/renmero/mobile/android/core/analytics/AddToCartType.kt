package com.renmero.mobile.android.core.analytics

/**
 * How products were added to or removed from the basket; [value] is the name it is reported and
 * passed on under.
 */
enum class AddToCartType(val value: String) {
    ADD_EVERYTHING_FROM_ORDER_DETAILS("add_everything_from_order_details"),
    ADD_SMART_SHOP_ITEMS("add_smart_shop_items"),
    BOP("bop"),
    FOP("fop"),
    PHARMACY_QUESTIONNAIRE("pharmacy_questionnaire"),
    QUICK_ADD("quick_add"),
    REMOVE_EVERYTHING_FROM_BASKET("remove_everything_from_basket"),
    REMOVE_PRODUCT_FROM_BASKET("remove_product_from_basket"),
    REMOVE_UNAVAILABLE_ITEMS("remove_unavailable_items"),
    SELECTIVE_CHECKOUT("selective_checkout"),
    SHOPPING_LIST("shopping_list"),
    ;

    val analyticsName: String
        get() = value

    companion object {
        /** The type whose [value] is [value], or null for none. */
        fun fromValue(value: String?): AddToCartType? = entries.firstOrNull { it.value == value }
    }
}
