/*
 * Models an expandable box's expanded flag, either toggleable or fixed.
 */
package com.renmero.mobile.android.salt.components.expandablebox

sealed interface ExpandableBoxState {
    val expanded: Boolean

    /**
     * Carries a callback that receives the requested new expanded value.
     */
    data class Expandable(
        override val expanded: Boolean,
        val onExpandedChange: (Boolean) -> Unit,
    ) : ExpandableBoxState

    data class Static(
        override val expanded: Boolean,
    ) : ExpandableBoxState
}
