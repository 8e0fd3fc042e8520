/*
 * Composes one icon from the pharmacy_badge drawable, labelled with the pharmacy_badge_description
 * string. The caller's modifier is extended with the theme spacing's icon padding and the tag
 * "product_details_pharmacy_badge" before being passed on. Bit 1 of defaults swaps the modifier
 * for r.M0, the changed bits decide whether the body runs, and a restart lambda re-enters the
 * function with bit 1 of changed set.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.s1;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.vector.e;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.res.i;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class PharmacyBadgeKt {
    public static final void PharmacyBadge(r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        androidx.compose.runtime.r composer = parentComposer.h(-1744839154);
        // Bit 1 of defaults marks the modifier as omitted. Changed bits 2 and 4 (mask 6) carry its
        // flag, which is filled as 4 or 2 from composer.W when the caller left both bits clear.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Example: defaults 1 and changed 0 give dirty 6, and 6 & 3 is 2, so the first argument is
        // false. Changed 1 gives dirty 7, and 7 & 3 is 3, so it is true.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1744839154, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.PharmacyBadge (PharmacyBadge.kt:20)");
            }
            s1.d(i.b(e.k, DrawableIds.pharmacy_badge, composer, 6), h.c(ResourceIds.pharmacy_badge_description, composer, 0), v6.a(e3.m(modifier, SaltTheme.INSTANCE.getSpacing(composer, 6).getIconPadding()), "product_details_pharmacy_badge"), null, null, 0.0f, null, composer, 0, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            r finalModifier = modifier;
            // Re-invoked with the same arguments when this badge recomposes.
            scope.a((nextComposer, force) -> PharmacyBadge$lambda$0(finalModifier, changed, defaults, nextComposer, force));
        }
    }

    public static Unit PharmacyBadge$lambda$0(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        PharmacyBadge(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
