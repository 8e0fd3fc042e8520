package com.renmero.mobile.android.salt.theme;

import androidx.compose.ui.text.font.h0;
import androidx.compose.ui.text.font.l;

public abstract class SaltFonts {
    public static final h0 DefaultFontFamily = l.b.d();

    /**
     * The getter returns this one shared instance, never a new one.
     */
    public static final h0 getDefaultFontFamily() {
        return DefaultFontFamily;
    }
}
