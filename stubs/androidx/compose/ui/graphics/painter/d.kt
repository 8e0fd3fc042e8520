/*
 * Compose bridge: androidx.compose.ui.graphics.painter.d is the renamed Painter (an abstract class):
 * d extends the real Painter, d.of wraps a real one (drawing through it, with the alpha and color
 * filter it is given), d.real unwraps. Java subclasses override c = applyColorFilter (a renamed w1),
 * l = intrinsicSize (a raw Size long) and n = onDraw (a renamed DrawScope f). d.g_3 (and d.g) is Painter's $stable, d.k = draw$default (size is a
 * raw Size long; renamed color filters are unwrapped).
 * Not the project's own code.
 */
package androidx.compose.ui.graphics.painter

import androidx.compose.runtime.BridgeMh
import androidx.compose.runtime.Bridged
import androidx.compose.runtime.f0
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

abstract class d : Painter() {
    /** applyColorFilter */
    open fun c(colorFilter: androidx.compose.ui.graphics.w1?): Boolean = false
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean = c(androidx.compose.ui.graphics.w1.of(colorFilter))

    /** getIntrinsicSize (raw Size) */
    open fun l(): Long = BridgeMh.get(intrinsicSize, "unbox-impl") as Long
    override val intrinsicSize: Size get() = BridgeMh.box(Size::class.java, l()) as Size

    /** onDraw */
    open fun n(scope: androidx.compose.ui.graphics.drawscope.f) {}
    override fun DrawScope.onDraw() { n(androidx.compose.ui.graphics.drawscope.f.of(this)) }

    private class W(val p: Painter) : d(), Bridged {
        private var alpha = 1f
        private var colorFilter: ColorFilter? = null
        override val intrinsicSize: Size get() = p.intrinsicSize
        override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }
        override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }
        override fun DrawScope.onDraw() { with(p) { draw(size, alpha, colorFilter) } }
        override fun real(): Any = p
        override fun equals(other: Any?) = other === this || (other is W && other.p == p) || other == p
        override fun hashCode() = p.hashCode()
    }

    companion object {
        /** Painter.$stable */
        @JvmField val g_3: Int = Painter::class.java.getField("\$stable").getInt(null)
        /** Painter.$stable, under the other name some callers use */
        @JvmField val g: Int = g_3

        @JvmStatic fun of(p: Painter): d = p as? d ?: W(p)
        @JvmStatic fun real(p: Painter): Painter = (p as? Bridged)?.real() as? Painter ?: p

        /** draw$default */
        @JvmStatic fun k(painter: Painter, scope: DrawScope, size: Long, alpha: Float, colorFilter: Any?, mask: Int, marker: Any?) {
            val s = BridgeMh.box(Size::class.java, size) as Size
            with(real(painter)) {
                scope.draw(s, if (mask and 2 != 0) 1f else alpha, if (mask and 4 != 0) null else f0.unwrap(colorFilter) as ColorFilter?)
            }
        }
    }
}
