/*
 * Compose bridge: androidx.compose.ui.layout.y0 is the renamed Measurable; it extends the real
 * interface (y0.of wraps). h0 = measure(constraints) (a raw Constraints long), as the renamed g2; it
 * is also the renamed IntrinsicMeasurable w (q, V).
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.BridgeMh
import androidx.compose.runtime.Bridged
import androidx.compose.ui.unit.Constraints

interface y0 : Measurable, w {
    /** measure */
    fun h0(constraints: Long): g2 = g2.of(measure(BridgeMh.box(Constraints::class.java, constraints) as Constraints))

    private class W(val d: Measurable) : y0, Measurable by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: Measurable): y0 = x as? y0 ?: W(x)
    }
}
