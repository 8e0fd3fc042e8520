/*
 * Compose bridge: androidx.compose.ui.layout.z0 is the renamed MeasurePolicy. z0 extends the real
 * MeasurePolicy; z0.of wraps a real policy (the runtime.b6 setter hands the real one on).
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged

interface z0 : MeasurePolicy {
    private class W(val d: MeasurePolicy) : z0, MeasurePolicy by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic
        fun of(p: MeasurePolicy): z0 = p as? z0 ?: W(p)
    }
}
