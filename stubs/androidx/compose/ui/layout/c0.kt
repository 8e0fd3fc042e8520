/*
 * Compose bridge: androidx.compose.ui.layout.c0 is the renamed LayoutCoordinates; it extends the real
 * interface (c0.of wraps a real one; o1 hands callbacks a c0). From the call sites: b = size (a raw
 * IntSize long), d = isAttached, m0 = parentLayoutCoordinates.
 * Not the project's own code.
 */
package androidx.compose.ui.layout

import androidx.compose.runtime.Bridged

interface c0 : LayoutCoordinates {
    /** getSize */
    fun b(): Long = androidx.compose.runtime.BridgeMh.get(this, "getSize-YbymL2g") as Long
    /** isAttached */
    fun d(): Boolean = isAttached
    /** getParentLayoutCoordinates */
    fun m0(): c0? = parentLayoutCoordinates?.let { of(it) }

    private class W(val d: LayoutCoordinates) : c0, LayoutCoordinates by d, Bridged {
        override fun b(): Long = androidx.compose.runtime.BridgeMh.get(d, "getSize-YbymL2g") as Long
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: LayoutCoordinates): c0 = x as? c0 ?: W(x)
    }
}
