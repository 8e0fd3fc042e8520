/*
 * Compose bridge: androidx.compose.ui.layout.w is the renamed IntrinsicMeasurable; it extends the real
 * interface (w.of wraps; z0 hands its intrinsic blocks the measurables as ws).
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged

interface w : IntrinsicMeasurable {
    private class W(val d: IntrinsicMeasurable) : w, IntrinsicMeasurable by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: IntrinsicMeasurable): w = x as? w ?: W(x)
    }
}
