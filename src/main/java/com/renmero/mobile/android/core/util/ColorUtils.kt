/*
 * Turns hex colour strings into colour ints: it drops every '#' and expands three-digit shorthand,
 * so "#abc" becomes "#aabbcc" before Color.parseColor runs.
 */
package com.renmero.mobile.android.core.util

import android.graphics.Color

object ColorUtils {

    fun parseColor(colorString: String): Int {
        val currentColor = colorString.replace("#", "")
        val expandedColor = if (currentColor.length == 3) expandShortHex(currentColor) else currentColor
        return Color.parseColor("#$expandedColor")
    }

    // Expands shorthand hex such as "abc" to "aabbcc".
    fun expandShortHex(hex: String): String {
        return hex.replace(
            "([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])".toRegex(),
            "\$1\$1\$2\$2\$3\$3",
        )
    }
}
