/*
 * Compose bridge: androidx.compose.ui.focus.q is the renamed FocusManager; it extends the real
 * interface (q.of wraps a real one; values of LocalFocusManager come back as q).
 * Not the project's own code.
 */
package androidx.compose.ui.focus

import androidx.compose.runtime.Bridged

interface q : FocusManager {
    private class W(val d: FocusManager) : q, FocusManager by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: FocusManager): q = x as? q ?: W(x)
    }
}
