/*
 * Compose bridge: androidx.compose.ui.graphics.drawscope.f is the renamed DrawScope; it extends the
 * real interface and the renamed Density (ui.unit.d: Z1 = toPx(Dp) ...). f.of wraps a real scope
 * (foundation.b0 hands Canvas draw blocks an f). a = size (a raw Size long), d2 = drawContext (as the
 * renamed DrawContext, drawscope.d). Static w2 =
 * drawCircle(color, ...)$default, B1 = drawRect(brush, ...)$default, x2 = drawRoundRect(color, ...)$default (masks handed on; renamed
 * style/colorFilter values unwrapped).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics.drawscope

import androidx.compose.runtime.BridgeMh
import androidx.compose.runtime.Bridged
import androidx.compose.runtime.f0
import androidx.compose.ui.unit.d

interface f : DrawScope, d {
    /** getSize */
    fun a(): Long = BridgeMh.get(this, "getSize-NH-jbRc") as Long

    /** getDrawContext */
    fun d2(): androidx.compose.ui.graphics.drawscope.d = androidx.compose.ui.graphics.drawscope.d.of(drawContext)

    private class W(val s: DrawScope) : f, DrawScope by s, Bridged {
        override fun a(): Long = BridgeMh.get(s, "getSize-NH-jbRc") as Long
        override fun real(): Any = s
    }

    companion object {
        @JvmStatic fun of(x: DrawScope): f = x as? f ?: W(x)

        private fun real(x: DrawScope): DrawScope = (x as? Bridged)?.real() as? DrawScope ?: x

        /** drawCircle-VaOC9Bg$default */
        @JvmStatic fun w2(scope: DrawScope, color: Long, radius: Float, center: Long, alpha: Float, style: Any?,
                          colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            BridgeMh.call(BridgeMh.find(DrawScope::class.java, "drawCircle-VaOC9Bg\$default", 10), real(scope), color,
                radius, center, alpha, f0.unwrap(style), f0.unwrap(colorFilter), blendMode, mask, marker)
        }

        /** drawRect-AsUm42w$default (with a brush, as the renamed Brush l1 or a real one) */
        @JvmStatic fun B1(scope: DrawScope, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?,
                          colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            BridgeMh.call(BridgeMh.find(DrawScope::class.java, "drawRect-AsUm42w\$default", 10), real(scope), f0.unwrap(brush),
                topLeft, size, alpha, f0.unwrap(style), f0.unwrap(colorFilter), blendMode, mask, marker)
        }

        /** drawRoundRect-u-Aw5IA$default */
        @JvmStatic fun x2(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: Any?,
                          alpha: Float, colorFilter: Any?, blendMode: Int, mask: Int, marker: Any?) {
            BridgeMh.call(BridgeMh.find(DrawScope::class.java, "drawRoundRect-u-Aw5IA\$default", 11), real(scope), color,
                topLeft, size, cornerRadius, f0.unwrap(style), alpha, f0.unwrap(colorFilter), blendMode, mask, marker)
        }
    }
}
