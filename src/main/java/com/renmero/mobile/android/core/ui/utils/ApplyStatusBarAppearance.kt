/*
 * Gives Kotlin callers an Activity extension that applies the status bar look, forwarding the
 * colour's packed value and the light-icons flag, which is true unless stated.
 */
package com.renmero.mobile.android.core.ui.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.graphics.Color

/** The Kotlin entry of StatusBarAppearanceKt.ApplyStatusBarAppearance (compiled form) for this activity. */
@Composable
fun Activity.applyStatusBarAppearance(backgroundColor: Color, lightStatusBars: Boolean = true) {
    // backgroundColor.value is a ULong, and toLong keeps its bits unchanged.
    StatusBarAppearanceKt.ApplyStatusBarAppearance(this, backgroundColor.value.toLong(), lightStatusBars, r.of(currentComposer), 0, 0)
}
