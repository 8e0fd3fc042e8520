package com.renmero.mobile.android.feature.orderdetails.composedui

/**
 * Where a product click on the order details screen came from: the detailed products list, or the
 * configurable list with or without an action.
 */
enum class DetailsSourceType {
    DETAILED_BOP,
    CONFIGURABLE_BOP,
    CONFIGURABLE_BOP_NO_ACTION,
}
