/*
 * Compose bridge: androidx.compose.ui.graphics.s3 is the renamed Shape; it extends the real interface
 * (Kotlin: the real member createOutline has a mangled JVM name). s3.of wraps a real shape (l3.a hands out
 * RectangleShape as an s3); real() unwraps.
 * Not the project's own code.
 */
package androidx.compose.ui.graphics

import androidx.compose.runtime.Bridged

interface s3 : Shape {
    private class W(val d: Shape) : s3, Shape by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is W && other.d == d)
        override fun hashCode() = d.hashCode()
        override fun toString() = d.toString()
    }

    companion object {
        @JvmStatic fun of(x: Shape): s3 = x as? s3 ?: W(x)
    }
}
