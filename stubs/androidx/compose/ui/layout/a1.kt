/*
 * Compose bridge: androidx.compose.ui.layout.a1 is the renamed MeasureResult; it extends the real
 * interface (a1.of wraps a real one, so it goes straight back to real Compose).
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged

interface a1 : MeasureResult {
    private class W(val d: MeasureResult) : a1, MeasureResult by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: MeasureResult): a1 = x as? a1 ?: W(x)
    }
}
