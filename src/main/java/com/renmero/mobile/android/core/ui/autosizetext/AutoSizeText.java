/*
 * Static helper that returns the float O1 gives on d.of(density) for an int.
 */
package com.renmero.mobile.android.core.ui.autosizetext;

import androidx.compose.ui.unit.Density;

public abstract class AutoSizeText {
    public static final float intToDp(Density density, int value) {
        return androidx.compose.ui.unit.d.of(density).O1(value);
    }
}
