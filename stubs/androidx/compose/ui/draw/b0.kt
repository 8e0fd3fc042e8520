/*
 * Compose bridge: androidx.compose.ui.draw.b0 is the renamed ShadowKt (b = shadow$default, which takes
 * mask and marker). Dp arguments are raw floats, colours raw Color longs. Plain function (no composer).
 * Not the project's own code.
 */
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.DefaultShadowColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.r
import androidx.compose.ui.unit.Dp

object b0 {
    /** shadow$default(elevation, shape, clip, ambientColor, spotColor): bits 2, 4, 8, 16 take the defaults */
    @JvmStatic fun b(
        modifier: Modifier, elevation: Float, shape: Any?, clip: Boolean, ambientColor: Long, spotColor: Long,
        mask: Int, marker: Any?,
    ): r {
        val realShape = if (mask and 2 != 0) RectangleShape else androidx.compose.runtime.f0.unwrap(shape) as Shape
        return r.of(
            r.real(modifier).shadow(
                Dp(elevation),
                realShape,
                if (mask and 4 != 0) elevation > 0f else clip,
                if (mask and 8 != 0) DefaultShadowColor else Color(ambientColor.toULong()),
                if (mask and 16 != 0) DefaultShadowColor else Color(spotColor.toULong()),
            ),
        )
    }
}
