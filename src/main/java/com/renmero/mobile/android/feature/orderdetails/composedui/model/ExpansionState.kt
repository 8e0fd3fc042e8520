/*
 * Tracks which group keys are expanded in an immutable map, and each update returns a new copy.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.model

data class ExpansionState(val expanded: Map<Any, Boolean>) {

    /**
     * Every listed key starts expanded.
     */
    constructor(list: List<Any>) : this(list.associateWith { true })

    /**
     * Unknown and null keys read as collapsed.
     */
    fun isExpanded(groupItemType: Any?): Boolean = expanded[groupItemType] ?: false

    fun withExpanded(groupItemType: Any?, isExpanded: Boolean): ExpansionState = when (groupItemType) {
        // A null key leaves the state unchanged.
        null -> this
        else -> copy(expanded = expanded + (groupItemType to isExpanded))
    }
}
