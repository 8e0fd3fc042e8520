@file:JvmName("LoadingScreenComposable")

package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entries of LoadingScreenKt (compiled form): the full-screen loader and the inline one. */
@Composable
fun LoadingScreen(modifier: Modifier = Modifier) {
    LoadingScreenKt.LoadingScreen(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}

@Composable
fun Loading(modifier: Modifier = Modifier) {
    LoadingScreenKt.Loading(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
