package com.renmero.mobile.android.lib.product.domain.model

/**
 * Height style of the product card controls.
 */
public enum class ControlsContainerStyle {
    Default,
    Small,
}
