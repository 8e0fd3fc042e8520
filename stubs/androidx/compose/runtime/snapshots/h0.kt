/*
 * Compose bridge: androidx.compose.runtime.snapshots.h0 is the renamed SnapshotStateMap (a final
 * class): h0 is a MutableMap that hands every call on to the real SnapshotStateMap it holds (reads
 * and writes stay snapshot-observed); real() unwraps. (Its only compiled-form user, core.ui.utils
 * ComposeUtilsKt, reads it as a map: MapsKt.toList(map), m5.u(pairs), m5.h().)
 * Not the project's own code.
 */
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Bridged

class h0<K, V> private constructor(private val d: SnapshotStateMap<K, V>) : MutableMap<K, V> by d, Bridged {
    override fun real(): Any = d
    override fun equals(other: Any?) = other === this || d == other || (other is h0<*, *> && other.d == d)
    override fun hashCode() = d.hashCode()
    override fun toString() = d.toString()

    companion object {
        @JvmStatic fun <K, V> of(d: SnapshotStateMap<K, V>): h0<K, V> = h0(d)
    }
}
