package com.renmero.mobile.android.feature.carriers.ui.model

/**
 * One tab's slot duration groups; its badge and info label are optional.
 */
data class TabUiModel(
    val title: String,
    val accessibilityTitle: String,
    val durationGroups: List<SlotDurationOptionsUiModel>,
    val badgeTitle: String?,
    val testTag: String,
    val tabInfoLabel: String?,
)
