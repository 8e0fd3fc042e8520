/*
 * Compose bridge: androidx.compose.ui.window.e1 is the renamed PopupPositionProvider. Its compiled
 * method a(anchorBounds, windowSize, layoutDirection, popupContentSize) takes and gives the packed
 * IntSize/IntOffset longs; calculatePosition hands the real call on to it.
 * Not the project's own code.
 */
package androidx.compose.ui.window

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.p
import androidx.compose.ui.unit.t

interface e1 : PopupPositionProvider {
    fun a(anchorBounds: p, windowSize: Long, layoutDirection: t, popupContentSize: Long): Long

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        val packed = a(p.of(anchorBounds), pack(windowSize), t.of(layoutDirection), pack(popupContentSize))
        return IntOffset((packed shr 32).toInt(), packed.toInt())
    }

    private fun pack(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xffffffffL)
}
