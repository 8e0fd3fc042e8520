/*
 * Compose bridge: androidx.compose.foundation.interaction.m is the renamed MutableInteractionSource;
 * it extends the real interface (m.of wraps a real one; l.a makes one).
 * Not the project's own code.
 */
package androidx.compose.foundation.interaction

import androidx.compose.runtime.Bridged

interface m : MutableInteractionSource {
    private class W(val d: MutableInteractionSource) : m, MutableInteractionSource by d, Bridged {
        override fun real(): Any = d
        override fun equals(other: Any?) = other === this || (other is W && other.d == d) || other == d
        override fun hashCode() = d.hashCode()
    }

    companion object {
        @JvmStatic fun of(x: MutableInteractionSource): m = x as? m ?: W(x)
    }
}
