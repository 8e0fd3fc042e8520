/*
 * Compose bridge: androidx.compose.runtime.internal.f is the renamed ComposableLambda (the type that
 * p.b / p.d return); it extends the real interface, f.of wraps a real one (every invoke delegated).
 * Not the project's own code.
 */
package androidx.compose.runtime.internal

import androidx.compose.runtime.Bridged

interface f : ComposableLambda {
    private class W(val d: ComposableLambda) : f, ComposableLambda by d, Bridged {
        override fun real(): Any = d
    }

    companion object {
        @JvmStatic fun of(x: ComposableLambda): f = x as? f ?: W(x)
    }
}
