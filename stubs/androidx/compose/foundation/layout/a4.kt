/*
 * Compose bridge: androidx.compose.foundation.layout.a4 is the renamed SizeKt. Letters follow the
 * real names in alphabetical order (plain before $default), over the members the app kept; the
 * $default forms take the mask and marker of the compiled call. Dp arguments are raw floats.
 * Plain (non-@Composable) functions: modifiers need no composer. Dp.Unspecified (a $default
 * left-out min/max) is NaN.
 * Not the project's own code.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.c
import androidx.compose.ui.r
import androidx.compose.ui.unit.Dp

object a4 {
    private fun m(x: Modifier) = r.real(x)

    /** defaultMinSize */
    @JvmStatic fun a(modifier: Modifier, minWidth: Float, minHeight: Float): r =
        r.of(m(modifier).defaultMinSize(Dp(minWidth), Dp(minHeight)))
    /** defaultMinSize$default */
    @JvmStatic fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int, marker: Any?): r =
        a(modifier, if (mask and 1 != 0) Float.NaN else minWidth, if (mask and 2 != 0) Float.NaN else minHeight)
    /** fillMaxHeight$default */
    @JvmStatic fun d(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): r =
        r.of(m(modifier).fillMaxHeight(if (mask and 1 != 0) 1f else fraction))
    /** fillMaxSize$default */
    @JvmStatic fun f(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): r =
        r.of(m(modifier).fillMaxSize(if (mask and 1 != 0) 1f else fraction))
    /** fillMaxWidth */
    @JvmStatic fun g(modifier: Modifier, fraction: Float): r = r.of(m(modifier).fillMaxWidth(fraction))
    /** fillMaxWidth$default */
    @JvmStatic fun h(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): r =
        r.of(m(modifier).fillMaxWidth(if (mask and 1 != 0) 1f else fraction))
    /** height */
    @JvmStatic fun i(modifier: Modifier, height: Float): r = r.of(m(modifier).height(Dp(height)))
    /** heightIn */
    @JvmStatic fun j(modifier: Modifier, min: Float, max: Float): r = r.of(m(modifier).heightIn(Dp(min), Dp(max)))
    /** heightIn$default */
    @JvmStatic fun k(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): r =
        j(modifier, if (mask and 1 != 0) Float.NaN else min, if (mask and 2 != 0) Float.NaN else max)
    /** requiredHeight (the first kept required* member; taken from one call shape) */
    @JvmStatic fun l(modifier: Modifier, height: Float): r = r.of(m(modifier).requiredHeight(Dp(height)))
    /** requiredSize(size) (taken from one call shape) */
    @JvmStatic fun m(modifier: Modifier, size: Float): r = r.of(m(modifier).requiredSize(Dp(size)))
    /** size */
    @JvmStatic fun q(modifier: Modifier, size: Float): r = r.of(m(modifier).size(Dp(size)))
    /** size(width, height) */
    @JvmStatic fun s(modifier: Modifier, width: Float, height: Float): r = r.of(m(modifier).size(Dp(width), Dp(height)))
    /** width */
    @JvmStatic fun v(modifier: Modifier, width: Float): r = r.of(m(modifier).width(Dp(width)))
    /** widthIn */
    @JvmStatic fun w(modifier: Modifier, min: Float, max: Float): r = r.of(m(modifier).widthIn(Dp(min), Dp(max)))
    /** widthIn$default */
    @JvmStatic fun x(modifier: Modifier, min: Float, max: Float, mask: Int, marker: Any?): r =
        w(modifier, if (mask and 1 != 0) Float.NaN else min, if (mask and 2 != 0) Float.NaN else max)
    /** wrapContentHeight$default */
    @JvmStatic fun z(modifier: Modifier, align: Alignment.Vertical?, unbounded: Boolean, mask: Int, marker: Any?): r =
        r.of(m(modifier).wrapContentHeight(
            if (mask and 1 != 0 || align == null) Alignment.CenterVertically else c.real(align),
            if (mask and 2 != 0) false else unbounded))
    /** wrapContentSize$default */
    @JvmStatic fun B(modifier: Modifier, align: Alignment?, unbounded: Boolean, mask: Int, marker: Any?): r =
        r.of(m(modifier).wrapContentSize(
            if (mask and 1 != 0 || align == null) Alignment.Center else c.real(align),
            if (mask and 2 != 0) false else unbounded))
    /** wrapContentWidth$default */
    @JvmStatic fun D(modifier: Modifier, align: Alignment.Horizontal?, unbounded: Boolean, mask: Int, marker: Any?): r =
        r.of(m(modifier).wrapContentWidth(
            if (mask and 1 != 0 || align == null) Alignment.CenterHorizontally else c.real(align),
            if (mask and 2 != 0) false else unbounded))
}
