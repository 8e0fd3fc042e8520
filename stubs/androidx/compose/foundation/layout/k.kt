/*
 * Compose bridge: androidx.compose.foundation.layout.k is the renamed Arrangement (an object; k.a and
 * k.INSTANCE are its instance). k.e = Arrangement.Horizontal, k.n = Arrangement.Vertical,
 * k.f = Arrangement.HorizontalOrVertical; each extends the real interface, k.of wraps a real value
 * and k.real unwraps. Members: the real names in alphabetical order (aligned x2 and one more member
 * before them take a..c), as the call sites show: d Bottom (in Columns), e Center, f End, g SpaceAround,
 * h SpaceBetween, i SpaceEvenly (not called), j Start (Row default), k Top (Column default), l..q the internal
 * place* helpers (not called), r spacedBy(space), s spacedBy(space, Horizontal),
 * t spacedBy(space, Vertical). Dp arguments are raw floats; e/f/n.a() is getSpacing (a raw float).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Bridged
import androidx.compose.ui.Alignment
import androidx.compose.ui.c
import androidx.compose.ui.unit.Dp

class k private constructor() {
    interface e : Arrangement.Horizontal {
        /** getSpacing */
        fun a(): Float = spacing.value
    }
    interface n : Arrangement.Vertical {
        /** getSpacing */
        fun a(): Float = spacing.value
    }
    interface f : e, n, Arrangement.HorizontalOrVertical {
        override fun a(): Float = spacing.value
        override val spacing: Dp get() = super<Arrangement.HorizontalOrVertical>.spacing
    }

    private class H(val d: Arrangement.Horizontal) : e, Arrangement.Horizontal by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is H && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
        override fun toString() = d.toString()
    }
    private class V(val d: Arrangement.Vertical) : n, Arrangement.Vertical by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is V && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
        override fun toString() = d.toString()
    }
    private class HV(val d: Arrangement.HorizontalOrVertical) : f, Arrangement.HorizontalOrVertical by d, Bridged {
        override val spacing: Dp get() = d.spacing
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is HV && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
        override fun toString() = d.toString()
    }

    /** Bottom */
    fun d(): n = of(Arrangement.Bottom)
    /** Center */
    fun e(): f = of(Arrangement.Center)
    /** End */
    fun f(): e = of(Arrangement.End)
    /** SpaceAround */
    fun g(): f = of(Arrangement.SpaceAround)
    /** SpaceBetween */
    fun h(): f = of(Arrangement.SpaceBetween)
    /** Start */
    fun j(): e = of(Arrangement.Start)
    /** Top */
    fun k(): n = of(Arrangement.Top)
    /** spacedBy(space) */
    fun r(space: Float): f = of(Arrangement.spacedBy(Dp(space)))
    /** spacedBy(space, alignment) */
    fun s(space: Float, alignment: Alignment.Horizontal): e = of(Arrangement.spacedBy(Dp(space), c.real(alignment)))
    /** spacedBy(space, alignment) */
    fun t(space: Float, alignment: Alignment.Vertical): n = of(Arrangement.spacedBy(Dp(space), c.real(alignment)))

    companion object {
        @JvmField val a: k = k()
        @JvmField val INSTANCE: k = a

        @JvmStatic fun of(x: Arrangement.HorizontalOrVertical): f = x as? f ?: HV(x)
        @JvmStatic fun of(x: Arrangement.Horizontal): e =
            x as? e ?: if (x is Arrangement.HorizontalOrVertical) HV(x) else H(x)
        @JvmStatic fun of(x: Arrangement.Vertical): n =
            x as? n ?: if (x is Arrangement.HorizontalOrVertical) HV(x) else V(x)

        @JvmStatic fun real(x: Arrangement.Horizontal): Arrangement.Horizontal =
            (x as? Bridged)?.real() as? Arrangement.Horizontal ?: x
        @JvmStatic fun real(x: Arrangement.Vertical): Arrangement.Vertical =
            (x as? Bridged)?.real() as? Arrangement.Vertical ?: x
    }
}
