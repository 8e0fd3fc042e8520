/*
 * Compose bridge: androidx.compose.foundation.shape.f is the renamed RoundedCornerShape (a final
 * class): f is a CornerBasedShape that draws as the real RoundedCornerShape it holds (f.of wraps,
 * real() unwraps), so it goes straight into real Compose as a Shape.
 * Not the project's own code.
 */
package androidx.compose.foundation.shape

import androidx.compose.runtime.Bridged
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.unit.LayoutDirection

class f private constructor(private val d: RoundedCornerShape) :
    CornerBasedShape(d.topStart, d.topEnd, d.bottomEnd, d.bottomStart), Bridged {
    override fun createOutline(size: Size, topStart: Float, topEnd: Float, bottomEnd: Float, bottomStart: Float,
                               layoutDirection: LayoutDirection): Outline =
        d.createOutline(size, topStart, topEnd, bottomEnd, bottomStart, layoutDirection)

    override fun copy(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): f =
        f(d.copy(topStart, topEnd, bottomEnd, bottomStart))

    override fun real(): Any = d
    override fun equals(other: Any?) = other === this || (other is f && other.d == d) || other == d
    override fun hashCode() = d.hashCode()
    override fun toString() = d.toString()

    companion object {
        @JvmStatic fun of(shape: RoundedCornerShape): f = f(shape)
    }
}
