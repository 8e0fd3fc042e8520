package com.renmero.mobile.android.salt.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.SystemFontFamily;

public abstract class SaltFonts {
    public static final SystemFontFamily DefaultFontFamily = FontFamily.Companion.getDefault();

    /**
     * The getter returns this one shared instance, never a new one.
     */
    public static final SystemFontFamily getDefaultFontFamily() {
        return DefaultFontFamily;
    }
}
