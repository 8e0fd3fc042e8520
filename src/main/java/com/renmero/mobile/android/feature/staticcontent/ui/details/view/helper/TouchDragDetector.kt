/*
 * Tracks one touch gesture from its first pointer and reports whether it has turned into a drag
 * that should be intercepted. ACTION_DOWN records the start position and pointer id, ACTION_MOVE
 * flags any displacement, and UP or CANCEL report the final state and then clear it. Calling
 * lock() suppresses interception until the next reset.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details.view.helper

import android.view.MotionEvent

class TouchDragDetector {

    var enabled: Boolean = true
    var startX: Float? = null
    var startY: Float? = null
    var pointerId: Int = -1
    var hasMoved: Boolean = false
    var locked: Boolean = false

    /**
     * Becomes true on the first real move and false again once lock() is called.
     */
    val isIntercepting: Boolean
        get() = hasMoved && !locked

    fun lock() {
        if (!enabled) return
        if (!hasMoved) return
        locked = true
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        if (!enabled) return false
        // The raw action is compared, so secondary-pointer actions fall to the else branch.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                reset()

                startX = event.x
                startY = event.y
                pointerId = event.getPointerId(0)

                return false
            }
            MotionEvent.ACTION_MOVE -> {
                val pointerIndex = event.findPointerIndex(pointerId)
                val startY = startY ?: return false
                val startX = startX ?: return false
                if (pointerIndex == -1) {
                    return false
                } else {
                    val y = event.getY(pointerIndex)
                    val x = event.getX(pointerIndex)
                    val deltaY = startY - y
                    val deltaX = startX - x

                    // There is no slop threshold, so a move from x 100 to 100.5 already counts.
                    val hasKindOfMoved = deltaX != 0f || deltaY != 0f
                    if (!hasMoved && hasKindOfMoved) {
                        hasMoved = true
                    }
                }
                return isIntercepting
            }
            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> {
                // Read before reset(), which clears hasMoved and locked.
                val intercepted = isIntercepting
                reset()
                return intercepted
            }
            else -> return false
        }
    }

    fun reset() {
        startX = null
        startY = null
        pointerId = -1
        hasMoved = false
        locked = false
    }

    companion object
}
