package com.renmero.mobile.android.feature.orderdetails.domain.model

/**
 * What the order details action button does when clicked.
 */
enum class OrderDetailsActionType {
    EDIT_ORDER,
    BACK_TO_SHOP,
    REPEAT_ORDER,
}
