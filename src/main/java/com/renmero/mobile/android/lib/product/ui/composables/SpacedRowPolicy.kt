/*
 * Measures exactly two children side by side. The first child gets a width fixedGap derived from
 * spacing, and the second gets whatever width remains. The second child is measured first, because
 * its height sets the exact height that the first child is then forced to. The two intrinsic
 * methods each return the larger of the two children's answers.
 */
package com.renmero.mobile.android.lib.product.ui.composables

import androidx.compose.ui.layout.a1
import androidx.compose.ui.layout.b1
import androidx.compose.ui.layout.w
import androidx.compose.ui.layout.x
import androidx.compose.ui.layout.y0
import androidx.compose.ui.layout.z0
import androidx.compose.ui.unit.b
import androidx.compose.ui.unit.c

/**
 * Lays out the image with a fixed width on the left and the general info in the remaining width,
 * both sharing the taller of the two heights.
 */
internal class SpacedRowPolicy(
    private val spacing: Float,
) : z0 {
    /**
     * Children must arrive in the order image, then general info. With fewer than two, the index
     * access throws.
     */
    override fun d(
        measureScope: b1,
        measurables: List<y0>,
        constraints: Long,
    ): a1 {
        val image = measurables[0]
        val generalInfo = measurables[1]
        // The same value serves as the image's exact width, the info's x-offset, and the width
        // subtracted from the info.
        val fixedGap = measureScope.O0(spacing)
        // The info is never shorter than the image's own figure for that width, nor shorter than
        // the constraint's lower bound.
        val minInfoHeight = maxOf(image.q(fixedGap), b.m(constraints))

        // For example, 360 minus a fixedGap of 100 gives the info exactly 260. When fixedGap
        // exceeds the width, the info width is floored at 0.
        val generalInfoMeasurable =
            generalInfo.h0(
                c.b(
                    minWidth = (b.l(constraints) - fixedGap).coerceAtLeast(0),
                    maxWidth = (b.l(constraints) - fixedGap).coerceAtLeast(0),
                    minHeight = minInfoHeight,
                ),
            )

        // If minInfoHeight is 120 and the info measures 150, both children end up 150 tall.
        val infoHeight = maxOf(minInfoHeight, generalInfoMeasurable.x0())

        val imageMeasurable =
            image.h0(
                c.a(
                    minWidth = fixedGap,
                    maxWidth = fixedGap,
                    minHeight = infoHeight,
                    maxHeight = infoHeight,
                ),
            )

        // The height is passed through c.f with the constraints. The image is placed at the origin
        // and the info to its right at fixedGap.
        return measureScope.Q0(
            width = b.l(constraints),
            height = c.f(constraints, infoHeight),
            placementBlock = {
                imageMeasurable.L(0, 0)
                generalInfoMeasurable.L(fixedGap, 0)
            },
        )
    }

    /**
     * The height minus fixedGap, floored at 0, is what the info child is queried with.
     */
    override fun g(
        x: x,
        measurables: List<w>,
        height: Int,
    ): Int {
        val image = measurables[0]
        val generalInfo = measurables[1]
        val fixedGap = x.O0(spacing)
        return maxOf(
            image.V(fixedGap),
            generalInfo.V((height - fixedGap).coerceAtLeast(0)),
        )
    }

    /**
     * This mirrors the width split in d: the image is queried at fixedGap and the info at the
     * remaining width.
     */
    override fun j(
        x: x,
        measurables: List<w>,
        width: Int,
    ): Int {
        val image = measurables[0]
        val generalInfo = measurables[1]
        val fixedGap = x.O0(spacing)
        return maxOf(
            image.q(fixedGap),
            generalInfo.q((width - fixedGap).coerceAtLeast(0)),
        )
    }
}
