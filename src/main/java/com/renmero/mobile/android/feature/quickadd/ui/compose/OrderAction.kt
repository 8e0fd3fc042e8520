package com.renmero.mobile.android.feature.quickadd.ui.compose

/**
 * What the summary's order button offers: adding to the selected order, or (when the cart can't be
 * added) only the way to the orders list.
 */
enum class OrderAction {
    ADD_TO_ORDER,
    UNABLE_TO_ADD,
}
