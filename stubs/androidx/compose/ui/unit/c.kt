/*
 * Compose bridge: androidx.compose.ui.unit.c is the renamed ConstraintsKt (Constraints as raw longs).
 * Letters, the real names in alphabetical order over the kept members (plain before $default):
 * a = Constraints(minWidth, maxWidth, minHeight, maxHeight), b = its $default form (Kotlin callers use
 * named arguments with defaults, so it is written as a Kotlin function with the real defaults),
 * f = constrainHeight, j = offset(horizontal, vertical)$default.
 * Not the project's own code.
 */
package androidx.compose.ui.unit

import androidx.compose.runtime.BridgeMh

object c {
    private fun raw(x: Constraints): Long = BridgeMh.get(x, "unbox-impl") as Long
    private fun box(x: Long): Constraints = BridgeMh.box(Constraints::class.java, x) as Constraints

    /** Constraints(minWidth, maxWidth, minHeight, maxHeight) */
    @JvmStatic fun a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long =
        raw(Constraints(minWidth, maxWidth, minHeight, maxHeight))

    /** Constraints(...) with the real defaults */
    @JvmStatic fun b(minWidth: Int = 0, maxWidth: Int = Constraints.Infinity, minHeight: Int = 0,
                     maxHeight: Int = Constraints.Infinity): Long = a(minWidth, maxWidth, minHeight, maxHeight)

    /** Constraints$default as the compiled Java calls it (mask bits 1..8 = the four arguments) */
    @JvmStatic fun b(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?): Long =
        a(if (mask and 1 != 0) 0 else minWidth, if (mask and 2 != 0) Constraints.Infinity else maxWidth,
            if (mask and 4 != 0) 0 else minHeight, if (mask and 8 != 0) Constraints.Infinity else maxHeight)

    /** constrainHeight */
    @JvmStatic fun f(constraints: Long, height: Int): Int = box(constraints).constrainHeight(height)

    /** offset$default */
    @JvmStatic fun j(constraints: Long, horizontal: Int, vertical: Int, mask: Int, marker: Any?): Long =
        raw(box(constraints).offset(if (mask and 1 != 0) 0 else horizontal, if (mask and 2 != 0) 0 else vertical))
}
