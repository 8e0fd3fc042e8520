/*
 * Exposes the platform sans-serif family as the Salt default font, held in one static constant and
 * returned unchanged by its getter.
 */
package com.renmero.mobile.android.salt.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.GenericFontFamily;

public abstract class SaltFonts {
    public static final GenericFontFamily DefaultFontFamily = FontFamily.Companion.getSansSerif();

    public static final GenericFontFamily getDefaultFontFamily() {
        return DefaultFontFamily;
    }
}
