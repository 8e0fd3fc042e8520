package com.renmero.mobile.android.lib.slot.analytics

/**
 * Whether a slot event books a new slot or edits an order's slot. The name reported is the
 * constant's own name (no caller shows another).
 */
enum class SlotActionType {
    Book,
    Edit,
    ;

    fun analyticsName(): String = name
}
