/*
 * Tooltip text, accessibility text and visibility, which defaults to hidden.
 */
package com.renmero.mobile.android.feature.carriers.ui

data class NextAvailableSlotState(val showTooltip: Boolean = false, val toolTipText: String, val accessibility: String)
