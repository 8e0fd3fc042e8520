package com.renmero.mobile.android.feature.basket.ui.model

/**
 * The basket's state when the user pulls to refresh: with items or empty. The reported value is the
 * constant's own name (no caller shows another).
 */
enum class DeliveryMode {
    WITH_ITEMS,
    EMPTY;

    val value: String get() = name
}
