package com.renmero.mobile.android.feature.slot.ui.components.newdesign

/**
 * What a tap on a slot cell means: booking an available slot, or a slot that already holds an
 * order.
 */
enum class SlotClickType {
    AVAILABLE,
    ORDER_PLACED,
}
