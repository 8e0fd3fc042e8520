/*
 * Compose bridge: androidx.compose.ui.r is the renamed Modifier of the compiled-form UI code.
 * r extends the real Modifier, so an r goes straight into real Compose and ordinary source; a real
 * Modifier becomes an r through r.of (a delegating wrapper that real() unwraps). k1 = then,
 * M0 = the Modifier companion (its renamed type r.a); r.Companion (as some callers spell it) is that
 * same empty modifier.
 * Not the project's own code.
 */
package androidx.compose.ui

import androidx.compose.runtime.Bridged

interface r : Modifier {
    /** then */
    fun k1(other: Modifier): r = of(then(real(other)))

    /** The renamed Modifier.Companion: the empty modifier. */
    open class a internal constructor() : r, Modifier by Modifier, Bridged {
        override fun real(): Any = Modifier
        override fun then(other: Modifier): Modifier = other
        override fun toString(): String = "Modifier"
    }

    private class W(val m: Modifier) : r, Modifier by m, Bridged {
        override fun real(): Any = m
        override fun equals(other: Any?): Boolean = other === this || (other is W && other.m == m) || other == m
        override fun hashCode(): Int = m.hashCode()
        override fun toString(): String = m.toString()
    }

    companion object : a() {
        @JvmField
        val M0: a = this
        /** The companion instance under the name that some Java callers use (r.a). */
        @JvmField
        val a: a = M0

        /** A real Modifier as an r. */
        @JvmStatic
        fun of(m: Modifier): r = m as? r ?: if (m === Modifier) M0 else W(m)

        /** The real Modifier behind an r. */
        @JvmStatic
        fun real(m: Modifier): Modifier = (m as? Bridged)?.real() as? Modifier ?: m
    }
}
