/*
 * Watches touches on a horizontal RecyclerView without ever consuming them, and only decides
 * whether the parent may take over the gesture. A DOWN blocks parent interception and reports
 * dragging through the callback. A mostly horizontal MOVE keeps the parent blocked, while a mostly
 * vertical MOVE beyond the slop releases it. UP or CANCEL reports the drag as finished.
 */
package com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.epoxy

import android.content.res.Resources
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.renmero.mobile.android.core.R
import kotlin.math.abs

internal class HorizontalBannerScrollOverrideListener(
    resources: Resources,
    private val onDragging: (Boolean) -> Unit,
) : RecyclerView.OnItemTouchListener {

    private var lastX = 0f
    private var lastY = 0f

    private var dragging: Boolean = false
    /**
     * Slop in whole pixels, read from a dimension resource; a vertical step must exceed it before
     * the parent is released.
     */
    private val touchSlop = resources.getDimensionPixelOffset(R.dimen.w)

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                dragging = false
                onDragging(false)
                lastX = 0f
                lastY = 0f
            }

            MotionEvent.ACTION_DOWN -> {
                rv.parent.requestDisallowInterceptTouchEvent(true)
                dragging = true
                onDragging(true)
                lastX = e.x
                lastY = e.y
            }

            MotionEvent.ACTION_MOVE -> {
                @Suppress("MagicNumber")
                val dX = abs(e.x - lastX)
                @Suppress("MagicNumber")
                val dY = abs(e.y - lastY)
                // The last position is refreshed on every MOVE, so dX and dY are per-event steps.
                // With a 10 px slop, DOWN at (100, 50) then MOVE to (102, 65) gives dX 2 and dY
                // 15, which releases the parent.
                if (dX > dY) {
                    // Only the first deciding MOVE acts. Once dragging is cleared, later moves in
                    // the same gesture request nothing.
                    if (dragging) {
                        dragging = false
                        rv.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    lastX = e.x
                    lastY = e.y
                } else {
                    if (dY > touchSlop) {
                        if (dragging) {
                            dragging = false
                            rv.parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    lastX = e.x
                    lastY = e.y
                }
            }
            else -> {
                lastX = e.x
                lastY = e.y
            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
        // No-op.
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        // No-op.
    }
}
