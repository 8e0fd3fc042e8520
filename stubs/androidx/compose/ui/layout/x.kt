/*
 * Compose bridge: androidx.compose.ui.layout.x is the renamed IntrinsicMeasureScope; it extends the real
 * interface and the renamed Density (ui.unit.d). x.of wraps a real scope (z0 hands its intrinsic
 * blocks an x).
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged
import androidx.compose.ui.unit.d

interface x : IntrinsicMeasureScope, d {
    private class W(val s: IntrinsicMeasureScope) : x, IntrinsicMeasureScope by s, Bridged {
        override fun real(): Any = s
    }

    companion object {
        @JvmStatic fun of(s: IntrinsicMeasureScope): x = s as? x ?: W(s)
    }
}
