@file:JvmName("SaltProgressBarComposable")

package com.renmero.mobile.android.salt.components.progressbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier

/** The Kotlin entry of SaltProgressBarKt: a full-width bar filled to [progress] (0..1, animated). */
@Composable
fun SaltProgressBar(progress: Float, modifier: Modifier = Modifier) {
    SaltProgressBarKt.SaltProgressBarImpl(progress, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
