/*
 * Holds the display text, optional accessibility label, badge text and test tag for one segment.
 */
package com.renmero.mobile.android.feature.carriers.ui.components

data class SegmentUiState(
    val title: String,
    val accessibilityTitle: String?,
    val badgeTitle: String?,
    val testTag: String?
)
