/*
 * Compose bridge: androidx.compose.ui.layout.w is the renamed IntrinsicMeasurable; it extends the real
 * interface (w.of wraps; z0 hands its intrinsic blocks the measurables as ws). q = maxIntrinsicHeight,
 * V = minIntrinsicHeight: both take a width (as z0's j and g that call them; min/max a guess).
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged

interface w : IntrinsicMeasurable {
    /** maxIntrinsicHeight (SpacedRowPolicy hands it a width) */
    fun q(width: Int): Int = maxIntrinsicHeight(width)

    /** minIntrinsicHeight (SpacedRowPolicy hands it a width, as to q) */
    fun V(width: Int): Int = minIntrinsicHeight(width)

    private class W(val d: IntrinsicMeasurable) : w, IntrinsicMeasurable by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: IntrinsicMeasurable): w = x as? w ?: W(x)
    }
}
