package com.renmero.mobile.android.feature.slot.ui

import androidx.compose.runtime.Composable

// Empty composable content.
@Composable
private fun SlotChangeSheetEmptyContent() {
}
