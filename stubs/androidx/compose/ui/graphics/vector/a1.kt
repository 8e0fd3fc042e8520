/*
 * Compose bridge: androidx.compose.ui.graphics.vector.a1 is the renamed VectorPainter (a final class):
 * a renamed Painter (d) drawing through the real VectorPainter it holds (real() unwraps). a1.o is
 * VectorPainter's $stable.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics.vector

import androidx.compose.runtime.Bridged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.d

class a1 private constructor(private val p: VectorPainter) : d(), Bridged {
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null
    override val intrinsicSize: Size get() = p.intrinsicSize
    override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }
    override fun DrawScope.onDraw() { with(p) { draw(size, alpha, colorFilter) } }
    override fun real(): Any = p
    override fun equals(other: Any?) = other is a1 && other.p == p
    override fun hashCode() = p.hashCode()

    companion object {
        /** VectorPainter.$stable */
        @JvmField val o: Int = VectorPainter::class.java.getField("\$stable").getInt(null)

        @JvmStatic fun of(p: VectorPainter): a1 = a1(p)
    }
}
