/*
 * Immutable value pairing a float rating with its display text and content description.
 */
package com.renmero.mobile.android.lib.product.common.ui

data class RatingBadgeState(val rating: Float, val text: String, val contentDescription: String) {
    /**
     * The empty companion allows other code to attach extension members to it.
     */
    companion object
}
