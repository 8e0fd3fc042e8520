/*
 * Lists the navigation events a toolbar can request: a search with a query and hint, or opening
 * the basket.
 */
package com.renmero.mobile.android.feature.common.ui.toolbar

public sealed interface ToolbarAction {
    public data class NavigateToSearch(val query: String, val searchHint: String?) : ToolbarAction
    public data object NavigateToBasket : ToolbarAction
}
