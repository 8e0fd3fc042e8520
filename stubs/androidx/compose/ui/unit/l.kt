/*
 * Compose bridge: androidx.compose.ui.unit.l is the renamed FontScaling (the renamed Density d extends it):
 * i0 = toDp(TextUnit) (the TextUnit as its raw long).
 * Not the project's own code.
 */
package androidx.compose.ui.unit

interface l : FontScaling {
    /** toDp(TextUnit) */
    fun i0(sp: Long): Float = (androidx.compose.runtime.BridgeMh.box(TextUnit::class.java, sp) as TextUnit).toDp().value
}
