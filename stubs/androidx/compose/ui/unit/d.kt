/*
 * Compose bridge: androidx.compose.ui.unit.d is the renamed Density; it extends the real interface,
 * d.of wraps a real one (values consumed from LocalDensity come back as d, see runtime.BridgeValues).
 * Members from the call shapes (Dp and TextUnit raw): O0 = roundToPx(Dp), O1 = toDp(Int px),
 * P1 = toDp(Float px), X1 = fontScale, Z1 = toPx(Dp); i0 = toDp(TextUnit) comes from the renamed FontScaling (l).
 * Not the project's own code.
 */
package androidx.compose.ui.unit

import androidx.compose.runtime.Bridged

interface d : Density, l {
    /** roundToPx(Dp) */
    fun O0(dp: Float): Int = Dp(dp).roundToPx()
    /** toDp(Int) */
    fun O1(px: Int): Float = px.toDp().value
    /** toDp(Float) */
    fun P1(px: Float): Float = px.toDp().value
    /** fontScale */
    fun X1(): Float = fontScale
    /** toPx(Dp) */
    fun Z1(dp: Float): Float = Dp(dp).toPx()

    private class W(val x: Density) : d, Density by x, Bridged {
        override fun real(): Any = x
        override fun equals(other: Any?) = other === this || (other is W && other.x == x) || other == x
        override fun hashCode() = x.hashCode()
    }

    companion object {
        @JvmStatic fun of(x: Density): d = x as? d ?: W(x)
    }
}
