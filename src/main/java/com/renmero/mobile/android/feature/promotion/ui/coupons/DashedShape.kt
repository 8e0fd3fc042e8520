/*
 * Builds an outline of full-height bars spaced evenly across the width, such as a dashed divider.
 * The requested step is rounded so that a whole number of steps fills the width. Each bar is half
 * a step wide, and all bars are shifted right by offset.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

data class DashedShape(
    val step: Dp,
    val offset: Dp,
) : Shape {

    companion object {
        /** For Java callers, which cannot call a constructor that takes Dp values. */
        @JvmStatic
        fun of(step: Float, offset: Float) = DashedShape(Dp(step), Dp(offset))
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline.Generic {
        val path = Path()
        val stepPx = density.run { step.toPx() }
        val offsetPx = density.run { offset.toPx() }
        // For a width of 100 px and a step of 12 px, 8.33 rounds to 8 steps, so actualStep is 12.5
        // px and each bar is 6.25 px wide. A width under half a step rounds to 0 steps, so no bars
        // are added and the outline is empty.
        val stepsCount = (size.width / stepPx).roundToInt()
        val actualStep = size.width / stepsCount
        val dashedHalfSize = Size(
            width = actualStep / 2,
            height = size.height
        )
        path.reset()
        // Bar n starts at n × actualStep + offsetPx. With a positive offset, the last bar reaches
        // offsetPx past the width.
        repeat(times = stepsCount) { index ->
            path.addRect(
                rect = Rect(
                    offset = Offset(
                        x = index * actualStep + offsetPx,
                        y = 0f
                    ),
                    size = dashedHalfSize
                )
            )
        }
        path.close()
        return Outline.Generic(path)
    }
}
