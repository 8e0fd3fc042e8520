package com.renmero.mobile.android.salt.components.divider

import androidx.compose.ui.unit.Dp

/** Thickness of a Salt divider (SaltDividerKt.DividerThickness) for Kotlin callers. */
val dividerThickness: Dp get() = Dp(SaltDividerKt.getDividerThickness())
