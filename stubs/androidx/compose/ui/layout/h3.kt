/*
 * Compose bridge: androidx.compose.ui.layout.h3 is the renamed SubcomposeMeasureScope; it extends the real
 * interface and the renamed MeasureScope (b1). h3.of wraps a real scope (b3 hands SubcomposeLayout's measure
 * block an h3). a0 = subcompose(slotId, content): the compiled-form content lambda goes in behind
 * BridgeLambdas.adapt, the measurables come back as renamed y0s.
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.BridgeLambdas

interface h3 : SubcomposeMeasureScope, b1 {
    /** subcompose */
    @Suppress("UNCHECKED_CAST")
    fun a0(slotId: Any?, content: Any): List<y0> =
        subcompose(slotId, BridgeLambdas.adapt(content) as @Composable () -> Unit).map { y0.of(it) }

    private class W(val s: SubcomposeMeasureScope) : h3, SubcomposeMeasureScope by s, Bridged {
        override fun real(): Any = s
    }

    companion object {
        @JvmStatic fun of(x: SubcomposeMeasureScope): h3 = x as? h3 ?: W(x)
    }
}
