package com.renmero.mobile.android.lib.product.ui.view

/**
 * Whether a product card offers alternatives for an unavailable product.
 */
public enum class AlternativesMode {
    SHOW_ALTERNATIVES,
    NO_ALTERNATIVES,
}
