package com.renmero.mobile.android.feature.cow.ui.model

/**
 * Kotlin form of SelectableGroup.java (left out as its repeat), so that Kotlin models can
 * implement it with `override val`.
 */
interface SelectableGroup {
    val items: List<*>

    val selectedCount: Int

    val totalCount: Int

    /**
     * True whenever the two counts are equal, including when both are zero.
     */
    val isAllSelected: Boolean
        get() = totalCount == selectedCount
}
