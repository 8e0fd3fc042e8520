package com.renmero.mobile.android.core.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.renmero.mobile.android.salt.components.button.TintedPainter

/** [image] as a painter drawn in [tint], kept across recompositions while both stay the same. */
@Composable
fun rememberTintedVectorPainter(image: ImageVector, tint: Color): Painter {
    val painter = rememberVectorPainter(image)
    return remember(painter, tint) { TintedPainter(painter, tint) }
}
