/*
 * Compose bridge: androidx.compose.foundation.layout.h3 is the renamed PaddingValues; h3 extends the
 * real interface and h3.of wraps a real one. a = calculateBottomPadding (a raw float); h3.a_5 is the
 * Companion (type h3.a), its a() = Zero.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Bridged

interface h3 : PaddingValues {
    /** calculateBottomPadding */
    fun a(): Float = calculateBottomPadding().value

    /** The renamed PaddingValues.Companion. */
    object a {
        /** Zero */
        fun a(): h3 = of(PaddingValues.Zero)
    }

    private class W(val d: PaddingValues) : h3, PaddingValues by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is W && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
        override fun toString() = d.toString()
    }

    companion object {
        @JvmField val a_5: a = a

        @JvmStatic fun of(p: PaddingValues): h3 = p as? h3 ?: W(p)
        @JvmStatic fun real(p: PaddingValues): PaddingValues = (p as? Bridged)?.real() as? PaddingValues ?: p
    }
}
