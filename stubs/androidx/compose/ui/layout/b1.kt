/*
 * Compose bridge: androidx.compose.ui.layout.b1 is the renamed MeasureScope; it extends the real
 * interface and the renamed Density (ui.unit.d: O0, Z1 ...). b1.of wraps a real scope (q0 hands layout
 * blocks a b1). Static Q0 = layout(width, height, alignmentLines, placementBlock)$default, the block
 * getting the renamed PlacementScope (g2.a): Q0(P) takes the compiled code's untyped lambdas (a void
 * body is fine), Q0(Any) a Function1 object.
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged
import androidx.compose.ui.unit.d

interface b1 : MeasureScope, d {
    /** A placement block as the compiled code writes it. */
    fun interface P {
        fun invoke(scope: g2.a)
    }

    /** layout, as Kotlin callers write it: the block gets the renamed PlacementScope (g2.a). */
    fun Q0(width: Int, height: Int, alignmentLines: Map<AlignmentLine, Int> = emptyMap(), placementBlock: g2.a.() -> Unit): a1 =
        a1.of(layout(width, height, alignmentLines) { g2.a.of(this).placementBlock() })

    private class W(val s: MeasureScope) : b1, MeasureScope by s, Bridged {
        override fun real(): Any = s
    }

    companion object {
        @JvmStatic fun of(x: MeasureScope): b1 = x as? b1 ?: W(x)

        @Suppress("UNCHECKED_CAST")
        private fun lines(m: Map<*, *>?, mask: Int): Map<AlignmentLine, Int> =
            if (mask and 4 != 0 || m == null) emptyMap() else m as Map<AlignmentLine, Int>

        /** layout$default (untyped lambda) */
        @JvmStatic fun Q0(scope: MeasureScope, width: Int, height: Int, alignmentLines: Map<*, *>?, block: P,
                          mask: Int, marker: Any?): a1 =
            a1.of(scope.layout(width, height, lines(alignmentLines, mask)) { block.invoke(g2.a.of(this)) })

        /** layout$default (a Function1) */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic fun Q0(scope: MeasureScope, width: Int, height: Int, alignmentLines: Map<*, *>?, block: Any,
                          mask: Int, marker: Any?): a1 {
            val f = block as Function1<Any?, Any?>
            return a1.of(scope.layout(width, height, lines(alignmentLines, mask)) { f.invoke(g2.a.of(this)) })
        }
    }
}
