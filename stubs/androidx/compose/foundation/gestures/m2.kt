/*
 * Compose bridge: androidx.compose.foundation.gestures.m2 is the renamed TargetedFlingBehavior; it
 * extends the real interface (m2.of wraps a real one; snapping.m hands rememberSnapFlingBehavior's
 * result back as m2, lazy.d unwraps it).
 * Not the project's own code.
 */
package androidx.compose.foundation.gestures

import androidx.compose.runtime.Bridged

interface m2 : TargetedFlingBehavior {
    private class W(val d: TargetedFlingBehavior) : m2, TargetedFlingBehavior by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: TargetedFlingBehavior): m2 = x as? m2 ?: W(x)
    }
}
