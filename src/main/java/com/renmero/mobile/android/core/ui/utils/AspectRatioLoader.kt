package com.renmero.mobile.android.core.ui.utils

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A progress indicator centred in a full-width box of the given width-to-height [ratio], held while an image loads. */
@Composable
public fun AspectRatioLoader(modifier: Modifier = Modifier, ratio: Float = 2f) {
    Box(modifier = modifier.fillMaxWidth().aspectRatio(ratio), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}
