package com.renmero.mobile.android.lib.slot.analytics

/**
 * Where a slot was booked from: checkout or home. The name reported is the constant's own name,
 * as SlotActionType does (no caller shows another).
 */
enum class SlotSource {
    Checkout,
    Home,
    ;

    fun analyticsName(): String = name
}
