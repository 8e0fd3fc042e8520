/*
 * Compose bridge: androidx.compose.ui.platform.q7 is the renamed WindowInfo; it extends the real
 * interface (q7.of wraps a real one; values of LocalWindowInfo come back as q7).
 * a = containerSize (a raw IntSize long).
 * Not the project's own code.
 */
package androidx.compose.ui.platform

import androidx.compose.runtime.Bridged

interface q7 : WindowInfo {
    /** getContainerSize */
    fun a(): Long = (androidx.compose.runtime.BridgeMh.get(this, "getContainerSize-YbymL2g") as Long)

    private class W(val d: WindowInfo) : q7, WindowInfo by d, Bridged {
        override fun a(): Long = androidx.compose.runtime.BridgeMh.get(d, "getContainerSize-YbymL2g") as Long
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: WindowInfo): q7 = x as? q7 ?: W(x)
    }
}
