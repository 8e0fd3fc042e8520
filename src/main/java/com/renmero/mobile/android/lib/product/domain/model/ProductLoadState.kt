package com.renmero.mobile.android.lib.product.domain.model

/**
 * Outcome of the last product card configuration fetch.
 */
public enum class ProductLoadState {
    SUCCESS,
    FAILED,
}
