/*
 * Draws a single full-width caption line by formatting the seller name into the sellerLabel string
 * resource with the theme's caption typography. Change flags for the modifier and name are
 * gathered into dirty to decide whether the body runs. A restart lambda carrying the same
 * arguments is then registered when l() returns a scope.
 */
package com.renmero.mobile.android.feature.basket.ui.view.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class SellerLabelKt {

    // Entry point used by the recompose scope to restart this composable
    public static Unit sellerLabelRestart(r modifier, String sellerName, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        SellerLabel(modifier, sellerName, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void SellerLabel(r modifier, String sellerName, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        // getClass() throws on a null name, so the format argument is never null.
        sellerName.getClass();
        androidx.compose.runtime.r startedComposer = composer.h(625548619);
        // Bit 1 of defaults means no modifier was given. Its slot is then forced to 6, and r.M0 is
        // used in the body.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (startedComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= startedComposer.W(sellerName) ? 32 : 16;
        }
        // The mask 0x13 keeps bit 0 plus both slots' low bits. The first argument is false only
        // for 18 (2+16), and N() is called in that case.
        if (startedComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(625548619, dirty, -1,
                        "com.renmero.mobile.android.feature.basket.ui.view.composables.SellerLabel (SellerLabel.kt:16)");
            }
            r fillModifier = a4.h(currentModifier, 0.0F, 1, null);
            // The seller name is the single format argument. The formatted string, the filled
            // modifier and the caption style go to sd.h, with the remaining arguments left null or
            // zero.
            sd.h(h.d(ResourceIds.sellerLabel, new Object[]{sellerName}, startedComposer, 0), fillModifier, 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    SaltTheme.INSTANCE.getTypography(startedComposer, 6).getCaption(), startedComposer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        // The resolved modifier is captured so that a restart reuses what this pass used.
        s4 scope = startedComposer.l();
        if (scope != null) {
            r finalModifier = currentModifier;
            scope.a((given0, given1) -> sellerLabelRestart(finalModifier, sellerName, changed, defaults, given0, given1));
        }
    }
}
