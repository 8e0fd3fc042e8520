package com.renmero.mobile.android.lib.order.history.domain.model

/**
 * Whether an order can be edited, from the order's under-edit message; UNKNOWN for a missing or
 * unrecognised message.
 */
enum class OrderEditState {
    EDITABLE,
    UNDER_EDIT,
    NOT_EDITABLE,
    OTHER_UNDER_EDIT,
    EDIT_EXPIRED,
    UNKNOWN,
}

/** [Order] names its edit state after the under-edit message it is mapped from. */
typealias UnderEditMessage = OrderEditState
