package com.renmero.mobile.android.lib.basket.domain.model

/**
 * Why a basket action was refused: the layout switch is restricted while the device's
 * accessibility setting is on.
 */
enum class BasketRestriction {
    ACCESSIBILITY_RESTRICTED,
}
