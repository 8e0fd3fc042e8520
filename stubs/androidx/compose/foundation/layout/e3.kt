/*
 * Compose bridge: androidx.compose.foundation.layout.e3 is the renamed PaddingKt (letters: the real
 * names in alphabetical order over the kept members; $default forms take mask and marker).
 * Dp arguments are raw floats. Plain functions (no composer).
 * Not the project's own code.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.r
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

object e3 {
    private fun m(x: Modifier) = r.real(x)

    /** PaddingValues(all) */
    @JvmStatic fun e(all: Float): h3 = h3.of(PaddingValues(Dp(all)))
    /** PaddingValues(horizontal, vertical) */
    @JvmStatic fun f(horizontal: Float, vertical: Float): h3 = h3.of(PaddingValues(Dp(horizontal), Dp(vertical)))
    /** PaddingValues$default(horizontal, vertical) */
    @JvmStatic fun g(horizontal: Float, vertical: Float, mask: Int, marker: Any?): h3 =
        f(if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)
    /** PaddingValues(start, top, end, bottom) */
    @JvmStatic fun h(start: Float, top: Float, end: Float, bottom: Float): h3 =
        h3.of(PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom)))
    /** PaddingValues$default(start, top, end, bottom) */
    @JvmStatic fun i(start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): h3 =
        h(if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)
    /** calculateEndPadding */
    @JvmStatic fun j(padding: PaddingValues, layoutDirection: Any): Float =
        h3.real(padding).calculateEndPadding(dir(layoutDirection)).value
    /** calculateStartPadding */
    @JvmStatic fun k(padding: PaddingValues, layoutDirection: Any): Float =
        h3.real(padding).calculateStartPadding(dir(layoutDirection)).value
    /** A LayoutDirection, or the renamed one (ui.unit.t), as the real one. */
    private fun dir(d: Any): LayoutDirection = androidx.compose.runtime.f0.unwrap(d) as LayoutDirection
    /** padding(PaddingValues) */
    @JvmStatic fun l(modifier: Modifier, padding: PaddingValues): r = r.of(m(modifier).padding(h3.real(padding)))
    /** padding(all) */
    @JvmStatic fun m(modifier: Modifier, all: Float): r = r.of(m(modifier).padding(Dp(all)))
    /** padding(horizontal, vertical) */
    @JvmStatic fun n(modifier: Modifier, horizontal: Float, vertical: Float): r =
        r.of(m(modifier).padding(Dp(horizontal), Dp(vertical)))
    /** padding$default(horizontal, vertical) */
    @JvmStatic fun o(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int, marker: Any?): r =
        n(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)
    /** padding(start, top, end, bottom) */
    @JvmStatic fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): r =
        r.of(m(modifier).padding(Dp(start), Dp(top), Dp(end), Dp(bottom)))
    /** padding$default(start, top, end, bottom) */
    @JvmStatic fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int, marker: Any?): r =
        p(modifier, if (mask and 1 != 0) 0f else start, if (mask and 2 != 0) 0f else top,
            if (mask and 4 != 0) 0f else end, if (mask and 8 != 0) 0f else bottom)
}
