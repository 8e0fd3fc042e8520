package com.renmero.mobile.android.core.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/**
 * res is a drawable resource id; a null color uses the content color.
 */
data class InlineIcon(
    val res: Int,
    val size: TextUnit = defaultIconSize,
    val color: Color? = null
) {
    /**
     * The defaults form as Java callers write it: [size] is the packed TextUnit (its type in the upper
     * 32 bits, the float bits of its value in the lower ones), [color] the compiled form's boxed Color
     * (its renamed bridge box, whose real() is the Color); mask bit 2 leaves the size and bit 4
     * the colour at their defaults.
     */
    constructor(res: Int, size: Long, color: Any?, mask: Int, marker: Any?) : this(
        res,
        if (mask and 2 != 0) defaultIconSize else TextUnit(Float.fromBits(size.toInt()), TextUnitType(size and 0xFF00000000L)),
        if (mask and 4 != 0) null else (color as? androidx.compose.runtime.Bridged)?.real() as? Color ?: color as Color?,
    )

    companion object {
        /** For Java callers: the icon at the default size, tinted with the raw colour value [tint]. */
        @JvmStatic
        fun withTint(res: Int, tint: Long): InlineIcon = InlineIcon(res, color = Color(tint.toULong()))
    }
}
