/*
 * Compose bridge: androidx.compose.foundation.gestures.snapping.n is the renamed SnapLayoutInfoProvider;
 * it extends the real interface (n.of wraps a real one; snapping.f returns it, snapping.m unwraps it).
 * Not the project's own code.
 */
package androidx.compose.foundation.gestures.snapping

import androidx.compose.runtime.Bridged

interface n : SnapLayoutInfoProvider {
    private class W(val d: SnapLayoutInfoProvider) : n, SnapLayoutInfoProvider by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: SnapLayoutInfoProvider): n = x as? n ?: W(x)
    }
}
