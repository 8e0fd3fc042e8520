/*
 * Compose bridge: androidx.compose.runtime.snapshots.h0 is the renamed SnapshotStateList (a final
 * class): h0 is a MutableList that hands every call on to the real SnapshotStateList it holds (reads
 * and writes stay snapshot-observed); real() unwraps.
 */
package androidx.compose.runtime.snapshots

import androidx.compose.runtime.Bridged

class h0<T> private constructor(private val d: SnapshotStateList<T>) : MutableList<T> by d, RandomAccess, Bridged {
    override fun real(): Any = d
    override fun equals(other: Any?) = other === this || d == other || (other is h0<*> && other.d == d)
    override fun hashCode() = d.hashCode()
    override fun toString() = d.toString()

    companion object {
        @JvmStatic fun <T> of(d: SnapshotStateList<T>): h0<T> = h0(d)
    }
}
