/*
 * Records which keys have already been reported visible for the current page view, and holds the
 * callback of each key that is currently shown. updateItem fires a callback only the first time a
 * key becomes visible for a page view. setPageViewId clears that record and at once reports again
 * every key still shown.
 */
package com.renmero.mobile.android.core.ui.utils

import java.util.LinkedHashSet
import java.util.UUID

public class ImpressionFastState {
    @JvmField
    public var pageViewId: UUID? = null
    /**
     * A key stays in this set after it hides, so hiding and showing it again does not report it
     * twice.
     */
    private val visibleItems: MutableSet<Any> = LinkedHashSet()
    private val itemCallbacks: MutableMap<Any, (Any?) -> Unit> = mutableMapOf()

    // Returns if item was added
    public fun addVisibleItem(item: Any): Boolean = visibleItems.add(item)

    public fun clearVisibleItems() {
        visibleItems.clear()
    }

    public fun updateItem(item: Any, visible: Boolean, onVisibilityChanged: (Any?) -> Unit) {
        if (visible) {
            itemCallbacks[item] = onVisibilityChanged
            if (addVisibleItem(item)) onVisibilityChanged(item)
        } else {
            itemCallbacks.remove(item)
        }
    }

    public fun setPageViewId(pageViewId: UUID) {
        if (this.pageViewId != pageViewId) {
            this.pageViewId = pageViewId
            clearVisibleItems()
            // Only keys whose latest update was visible remain in itemCallbacks, so only those are
            // reported under the new id.
            itemCallbacks.forEach { (item, callback) ->
                if (addVisibleItem(item)) callback(item)
            }
        }
    }
}
