/*
 * Holds the menu's current items and how deeply it is nested.
 */
package com.renmero.mobile.android.feature.shopinshop.ui.menu

import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem

data class NavigationBarMenuState(
    val items: List<NavigationBarItem>,
    val depthLevel: Int = 0,
)
