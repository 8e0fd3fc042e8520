/*
 * Display data for one tab, grouping a list of slot priorities under visible and accessibility
 * titles.
 */
package com.renmero.mobile.android.feature.carriers.ui.model

import com.renmero.mobile.android.lib.slot.domain.SlotPriority

data class TabUiModel(
    val title: String,
    val accessibilityTitle: String,
    val durationGroups: List<SlotPriority>,
    val badgeTitle: String?,
    val testTag: String,
    val tabInfoLabel: String?,
)
