package com.renmero.mobile.android.feature.shopinshop.ui.menu

import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBarItem

/**
 * One open level of the navigation bar menu: the items it shows, and the path of indices that led
 * to it from the root.
 */
internal data class MenuLevel(
    val items: List<NavigationBarItem>,
    val path: List<Int>,
)
