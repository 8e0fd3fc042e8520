/*
 * Compose bridge: androidx.compose.ui.c is the renamed Alignment (c.b = Alignment.Horizontal,
 * c.c_2 = Alignment.Vertical, c.a = the Companion type, c.a_5 its instance). The companion getters
 * a..o are the real ones in alphabetical order (Bottom .. TopStart), as the call sites show
 * (Box policies take o = TopStart / e = Center, Row takes l = Top, Column takes k = Start, ...).
 * Not the project's own code.
 */
package androidx.compose.ui

import androidx.compose.runtime.Bridged

interface c : Alignment {
    interface b : Alignment.Horizontal
    interface c_2 : Alignment.Vertical

    private class W(val d: Alignment) : c, Alignment by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is W && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
    }
    private class H(val d: Alignment.Horizontal) : b, Alignment.Horizontal by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is H && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
    }
    private class V(val d: Alignment.Vertical) : c_2, Alignment.Vertical by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is V && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
    }

    class a internal constructor() {
        fun a(): c_2 = of(Alignment.Bottom)
        fun b(): c = of(Alignment.BottomCenter)
        fun c(): c = of(Alignment.BottomEnd)
        fun d(): c = of(Alignment.BottomStart)
        fun e(): c = of(Alignment.Center)
        fun f(): c = of(Alignment.CenterEnd)
        fun g(): b = of(Alignment.CenterHorizontally)
        fun h(): c = of(Alignment.CenterStart)
        fun i(): c_2 = of(Alignment.CenterVertically)
        fun j(): b = of(Alignment.End)
        fun k(): b = of(Alignment.Start)
        fun l(): c_2 = of(Alignment.Top)
        fun m(): c = of(Alignment.TopCenter)
        fun n(): c = of(Alignment.TopEnd)
        fun o(): c = of(Alignment.TopStart)
    }

    companion object {
        @JvmField
        val a_5: a = a()
        /** The companion instance under the name that some Java callers use (c.a). */
        @JvmField
        val a: a = a_5

        @JvmStatic fun of(x: Alignment): c = x as? c ?: W(x)
        @JvmStatic fun of(x: Alignment.Horizontal): b = x as? b ?: H(x)
        @JvmStatic fun of(x: Alignment.Vertical): c_2 = x as? c_2 ?: V(x)

        @JvmStatic fun real(x: Alignment): Alignment = (x as? Bridged)?.real() as? Alignment ?: x
        @JvmStatic fun real(x: Alignment.Horizontal): Alignment.Horizontal = (x as? Bridged)?.real() as? Alignment.Horizontal ?: x
        @JvmStatic fun real(x: Alignment.Vertical): Alignment.Vertical = (x as? Bridged)?.real() as? Alignment.Vertical ?: x
    }
}
