/*
 * Separates the components that a caller's predicate marks as floating from a layout tree. It
 * returns the tree without them, plus the removed components in one flat list.
 * extractFloatingComponents is the entry point: it binds the config size into the predicate and
 * hands the item to extractFromItem. extractFromItem recurses through nested rows and columns and
 * sorts each component child into one of two lists through collectComponent. Floating components
 * are gathered depth-first in child order, and the remaining children keep their relative order.
 */
package com.renmero.mobile.android.lib.composablepage.ui.util

import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem

internal object FloatingComponentsExtractor {

    fun extractFloatingComponents(
        item: LayoutItem,
        configSize: ConfigSize,
        isFloatingComponent: ((ConfigSize, String) -> Boolean)?,
    ): ItemWithFloatingComponents = when {
        // With no predicate, or when the root is itself a component, the item comes back unchanged
        // with no floating components, so a component root is never extracted even if the
        // predicate would match it.
        isFloatingComponent != null && item !is LayoutItem.Component -> extractFromItem(
            item = item,
            isFloatingComponent = { componentId -> isFloatingComponent(configSize, componentId) },
        )
        else -> ItemWithFloatingComponents(item = item, floatingComponents = emptyList())
    }

    // Walks rows and columns recursively, pulling floating components out and keeping the other children in place
    private fun extractFromItem(
        item: LayoutItem,
        isFloatingComponent: (String) -> Boolean,
    ): ItemWithFloatingComponents {
        // Only rows and columns have children to walk; any other kind of item yields an empty list
        // and is returned as it is.
        val childrenToAnalyze = when (item) {
            is LayoutItem.Row -> item.children
            is LayoutItem.Column -> item.children
            else -> emptyList()
        }
        val floatingComponentsInScope: MutableList<LayoutItem.Component> = mutableListOf()
        val remainingChildrenInsideScope: MutableList<LayoutItem> = mutableListOf()
        childrenToAnalyze.forEach { child ->
            when (child) {
                is LayoutItem.Component -> child.collectComponent(
                    isFloatingComponent = isFloatingComponent,
                    floatingComponentHolder = floatingComponentsInScope,
                    remainingChildrenHolder = remainingChildrenInsideScope,
                )
                else -> {
                    // Non-component children are rebuilt recursively and stay in place even if all
                    // of their children were floating, so Row[A(floating), Column[B(floating), C]]
                    // becomes Row[Column[C]] with floating components [A, B].
                    val (updatedChild, floatingComponents) = extractFromItem(child, isFloatingComponent)
                    floatingComponentsInScope.addAll(floatingComponents)
                    remainingChildrenInsideScope.add(updatedChild)
                }
            }
        }
        // copy replaces only the children and leaves every other property of the row or column as
        // it was.
        return ItemWithFloatingComponents(
            item = when (item) {
                is LayoutItem.Row -> item.copy(children = remainingChildrenInsideScope)
                is LayoutItem.Column -> item.copy(children = remainingChildrenInsideScope)
                else -> item
            },
            floatingComponents = floatingComponentsInScope,
        )
    }

    private fun LayoutItem.Component.collectComponent(
        isFloatingComponent: (String) -> Boolean,
        floatingComponentHolder: MutableList<LayoutItem.Component>,
        remainingChildrenHolder: MutableList<LayoutItem>,
    ) {
        if (isFloatingComponent(id)) {
            floatingComponentHolder.add(this)
        } else {
            remainingChildrenHolder.add(this)
        }
    }
}
