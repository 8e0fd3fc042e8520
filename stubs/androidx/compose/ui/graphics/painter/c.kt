/*
 * Compose bridge: androidx.compose.ui.graphics.painter.c is the renamed ColorPainter: constructor as
 * compiled (color as a raw long, marker); a renamed Painter (d) drawing through the real ColorPainter.
 * c.l is ColorPainter's $stable.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics.painter

import androidx.compose.runtime.Bridged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

class c(color: Long, @Suppress("UNUSED_PARAMETER") marker: Any?) : d(), Bridged {
    private val p = ColorPainter(Color(color.toULong()))
    private var alpha = 1f
    private var colorFilter: ColorFilter? = null
    override val intrinsicSize: Size get() = p.intrinsicSize
    override fun applyAlpha(alpha: Float): Boolean { this.alpha = alpha; return true }
    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean { this.colorFilter = colorFilter; return true }
    override fun DrawScope.onDraw() { with(p) { draw(size, alpha, colorFilter) } }
    override fun real(): Any = p
    override fun equals(other: Any?) = other is c && other.p == p
    override fun hashCode() = p.hashCode()

    companion object {
        /** ColorPainter.$stable */
        @JvmField val l: Int = ColorPainter::class.java.getField("\$stable").getInt(null)
    }
}
