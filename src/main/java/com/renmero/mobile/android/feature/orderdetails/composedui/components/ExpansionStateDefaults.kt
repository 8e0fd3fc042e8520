package com.renmero.mobile.android.feature.orderdetails.composedui.components

/**
 * The expandable sections of the order details screen; each is a key of the expansion state.
 */
enum class ExpansionStateDefaults : ExpansionStateKey {
    ORDER_DETAILS_PRODUCT_SECTIONS,
    ORDER_DETAILS_REFUNDS,
    ORDER_DETAILS_MISSING_PRODUCTS,
    ORDER_DETAILS_SUBSTITUTED_PRODUCTS,
    ORDER_DETAILS_SUBSTITUTION_PRODUCTS,
    ORDER_DETAILS_DELIVERED_PRODUCTS,
    ORDER_DETAILS_RETURNED_PRODUCTS,
    ORDER_AGAIN_FOPS,
    ;

    companion object {
        /** Every section starts expanded. */
        @JvmStatic
        fun defaultState(): List<Any> = entries.toList()
    }
}
