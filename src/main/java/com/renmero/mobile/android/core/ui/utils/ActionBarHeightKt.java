/*
 * Reads the theme's action bar size once per context and density and returns it as a float; the
 * stored value is reused until the checks on context or density report true.
 */
package com.renmero.mobile.android.core.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

public abstract class ActionBarHeightKt {
    /** Reads the theme's action bar size and remembers it as a Dp value. */
    public static final float rememberActionBarHeight(r composer, int changed) {
        if (t.j()) {
            t.m(1618915885, changed, -1,
                    "com.renmero.mobile.android.core.ui.utils.rememberActionBarHeight (ActionBarHeight.kt:12)");
        }
        Context context = (Context) composer.p(z1.h());
        d density = (d) composer.p(y4.P());
        boolean invalid = composer.W(context) | composer.W(density);
        Object remembered = composer.E();
        if (invalid || remembered == r.a_5.a()) {
            // Only actionBarSize is requested, so index 0 below refers to it; a theme without it
            // yields the default 0 and a height of 0.
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.actionBarSize});
            float actionBarHeight;
            try {
                actionBarHeight = density.O1(obtainStyledAttributes.getDimensionPixelSize(0, 0));
            } finally {
                // Recycling in finally releases the TypedArray even if reading throws, and it must
                // not be read after this.
                obtainStyledAttributes.recycle();
            }
            remembered = h.d(actionBarHeight);
            composer.v(remembered);
        }
        float height = ((h) remembered).l();
        if (t.j()) {
            t.l();
        }
        return height;
    }
}
