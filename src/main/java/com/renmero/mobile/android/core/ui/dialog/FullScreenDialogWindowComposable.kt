@file:JvmName("FullScreenDialogWindowComposable")

package com.renmero.mobile.android.core.ui.dialog

import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r

/**
 * The Kotlin entry of the compiled-form FullScreenDialogWindow: the background colour is left out, so the
 * compiled form takes its default.
 */
@Composable
fun FullScreenDialogWindow(window: Window) {
    FullScreenDialogWindow.fullScreenDialogWindow(window, 0L, r.of(currentComposer), 0, 2)
}
