package com.renmero.mobile.android.core.util;

import android.graphics.Color;

import androidx.compose.ui.graphics.x1;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * Utility for parsing hex color strings to Android int values and Compose Color longs.
 *
 * Handles #RRGGBB, #RGB (expanded to #RRGGBB), and optional leading #.
 */
public final class ColorParser {

    public static final ColorParser INSTANCE = new ColorParser();

    /**
     * Parse a hex color string to Compose Color long value.
     * @throws IllegalArgumentException if the hex string is invalid (from [Color.parseColor])
     */
    public final long parseColorLong(String hex) {
        // Removes every "#", not just a leading one, before adding one back. So "#abc" and "abc"
        // both become "#aabbcc".
        hex = StringsKt.replace(hex, "#", "", false);
        // Only exactly three characters are expanded. Other lengths go to parseColor unchanged.
        if (hex.length() == 3) hex = expandShortHex(hex);
        String normalized = '#' + hex;
        return x1.b(Color.parseColor(normalized));
    }

    /**
     * Parse a hex color string to Android int color value.
     * @throws IllegalArgumentException if the hex string is invalid (from [Color.parseColor])
     */
    public final int parseColorInt(String hex) {
        hex = StringsKt.replace(hex, "#", "", false);
        if (hex.length() == 3) hex = expandShortHex(hex);
        String normalized = '#' + hex;
        return Color.parseColor(normalized);
    }

    /**
     * Picks [color1] or [color2] by comparing each against [color]; [color1] wins ties.
     */
    public final int closestColor(int color, int color1, int color2) {
        if (androidx.core.graphics.ColorUtils.calculateContrast(color1, color) >= androidx.core.graphics.ColorUtils.calculateContrast(color2, color)) {
            return color1;
        } else {
            return color2;
        }
    }

    /**
     * Doubles every digit of a three-digit hex color.
     */
    public final String expandShortHex(String hex) {
        // Non-hex characters are left as they are, so a three-character non-hex string reaches
        // parseColor unchanged and fails there.
        return new Regex("([0-9a-fA-F])([0-9a-fA-F])([0-9a-fA-F])").replace(hex, "$1$1$2$2$3$3");
    }
}
