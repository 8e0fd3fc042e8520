/*
 * Holds the slot tabs, which one is selected (the first by default), and whether the tabs stick.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.lazy

import com.renmero.mobile.android.feature.carriers.ui.model.TabUiModel

data class TabsViewState(
    val tabs: List<TabUiModel>? = null,
    val selectedTabPosition: Int = 0,
    val isStickySlotTabs: Boolean = false
)
