/*
 * Compose bridge: androidx.compose.ui.layout.k is the renamed ContentScale; it extends the real
 * interface (k.of wraps). k.a is the Companion type, k.a_5 its instance: a..e = Crop, FillBounds,
 * FillHeight, FillWidth, Fit (the real getters in alphabetical order).
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged

interface k : ContentScale {
    class a internal constructor() {
        fun a(): k = of(ContentScale.Crop)
        fun b(): k = of(ContentScale.FillBounds)
        fun c(): k = of(ContentScale.FillHeight)
        fun d(): k = of(ContentScale.FillWidth)
        fun e(): k = of(ContentScale.Fit)
    }

    private class W(val d: ContentScale) : k, ContentScale by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is W && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
    }

    companion object {
        @JvmField val a_5: a = a()
        @JvmStatic fun of(x: ContentScale): k = x as? k ?: W(x)
    }
}
