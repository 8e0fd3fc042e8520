/*
 * Models a page layout as a tree: rows and columns nest child items, and components are the
 * leaves.
 */
package com.renmero.mobile.android.lib.composablepage.domain.model

sealed class LayoutItem {

    data class Component(
        val id: String
    ) : LayoutItem()

    data class Row(
        val children: List<LayoutItem>
    ) : LayoutItem()

    data class Column(
        val relativeWidth: Int,
        val children: List<LayoutItem>,
    ) : LayoutItem()
}
