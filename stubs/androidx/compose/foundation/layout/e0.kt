/*
 * Compose bridge: androidx.compose.foundation.layout.e0 is the renamed BoxWithConstraintsScope; it
 * extends the real interface and the renamed BoxScope (y). e0.of wraps a real scope (BridgeLambdas
 * does it for the content of BoxWithConstraints, see d0). From the call sites: c = constraints
 * (a raw Constraints long), e = maxWidth, i = maxHeight (raw Dp floats).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Bridged

interface e0 : BoxWithConstraintsScope, y {
    /** constraints */
    fun c(): Long = androidx.compose.runtime.BridgeMh.get(this, "getConstraints-msEJaDk") as Long
    /** maxWidth */
    fun e(): Float = maxWidth.value
    /** maxHeight */
    fun i(): Float = maxHeight.value

    private class W(val d: BoxWithConstraintsScope) : e0, BoxWithConstraintsScope by d, Bridged {
        override fun c(): Long = androidx.compose.runtime.BridgeMh.get(d, "getConstraints-msEJaDk") as Long
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: BoxWithConstraintsScope): e0 = x as? e0 ?: W(x)
    }
}
