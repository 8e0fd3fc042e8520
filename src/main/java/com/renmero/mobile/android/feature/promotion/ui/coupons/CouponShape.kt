/*
 * Builds a coupon (ticket) outline: a rectangle with rounded corners and a round notch cut into
 * each side edge, both notches centred at topHeight. A single path is traced clockwise from the
 * left edge under the top-left corner, across the top, down the right edge through its notch,
 * across the bottom and back up the left edge through its notch. Every arc uses the Compose
 * convention where 0° points right and positive sweeps turn clockwise on screen. The Dp fields are
 * turned into pixels on each call, so the same instance scales with screen density.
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

/**
 * cornerRadius is used for all four corners, circleRadius for both notches, and topHeight is
 * measured from the top edge to the notch centres.
 */
data class CouponShape(
    val cornerRadius: Dp,
    val circleRadius: Dp,
    val topHeight: Dp,
) : Shape {

    companion object {
        /** For Java callers, which cannot call a constructor that takes Dp values. */
        @JvmStatic
        fun of(cornerRadius: Float, circleRadius: Float, topHeight: Float) = CouponShape(Dp(cornerRadius), Dp(circleRadius), Dp(topHeight))
    }

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {
        val path = Path()
        with(density) {
            val cornerRadiusPx = cornerRadius.toPx()
            val circleRadiusPx = circleRadius.toPx()
            val topHeightPx = topHeight.toPx()
            // Each notch centre sits r/3 outside its edge, so a notch cuts 2r/3 into the shape;
            // with r = 30 px the centre is 10 px out and the notch is 20 px deep.
            val circleSagitta = circleRadiusPx / 3

            with(path) {
                reset()
                // Starts on the left edge just below the top-left corner; close() later returns
                // here.
                moveTo(0f, cornerRadiusPx)
                arcTo(
                    rect = Rect(
                        center = Offset(
                            x = cornerRadiusPx,
                            y = cornerRadiusPx
                        ),
                        radius = cornerRadiusPx
                    ),
                    startAngleDegrees = 180f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                lineTo(x = size.width - cornerRadiusPx, y = 0f)
                arcTo(
                    rect = Rect(
                        center = Offset(
                            x = size.width - cornerRadiusPx,
                            y = cornerRadiusPx
                        ),
                        radius = cornerRadiusPx
                    ),
                    startAngleDegrees = -90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // Stops r above the notch centre. The arc then starts at -120°, about (width -
                // r/6, topHeight - 0.87r), and forceMoveTo = false adds a short line to that point
                // first.
                lineTo(x = size.width, y = topHeightPx - circleRadiusPx)
                // Notch on the right edge, centred slightly outside the shape at topHeight
                arcTo(
                    rect = Rect(
                        center = Offset(
                            x = size.width + circleSagitta,
                            y = topHeightPx
                        ),
                        radius = circleRadiusPx
                    ),
                    startAngleDegrees = -120f,
                    sweepAngleDegrees = -130f,
                    forceMoveTo = false
                )
                // The right notch sweeps -130° from -120° to 110°, ending near (width - 0.01r,
                // topHeight + 0.94r), and the edge continues straight down from there.
                lineTo(x = size.width, y = size.height - cornerRadiusPx)
                arcTo(
                    rect = Rect(
                        center = Offset(
                            x = size.width - cornerRadiusPx,
                            y = size.height - cornerRadiusPx,
                        ),
                        radius = cornerRadiusPx
                    ),
                    startAngleDegrees = 0f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                lineTo(x = cornerRadiusPx, y = size.height)
                arcTo(
                    rect = Rect(
                        center = Offset(
                            x = cornerRadiusPx,
                            y = size.height - cornerRadiusPx,
                        ),
                        radius = cornerRadiusPx
                    ),
                    startAngleDegrees = 90f,
                    sweepAngleDegrees = 90f,
                    forceMoveTo = false
                )
                // The left notch runs from 60° to -70° around (-r/3, topHeight), going upward
                // along the left side.
                lineTo(x = 0f, y = topHeightPx + circleRadiusPx)
                // Notch on the left edge, mirroring the right one
                arcTo(
                    rect = Rect(
                        center = Offset(
                            x = -circleSagitta,
                            y = topHeightPx
                        ),
                        radius = circleRadiusPx
                    ),
                    startAngleDegrees = 60f,
                    sweepAngleDegrees = -130f,
                    forceMoveTo = false
                )
                lineTo(x = 0f, y = topHeightPx)
                // Joins the last point back to the start at (0, cornerRadiusPx).
                close()
            }
        }
        // A Generic outline is needed because the path is neither a plain nor a rounded rectangle.
        return Outline.Generic(path)
    }
}
