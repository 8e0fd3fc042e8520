/*
 * Composes the pharmacy badge image from a drawable resource, with a string resource as its
 * description, tagged "pharmacy_badge_tag" on the caller's modifier. It computes $dirty, either
 * emits or calls N, and registers a lambda that re-enters through restartPharmacyBadge with the
 * original modifier, changed and defaultFlags.
 */
package com.renmero.mobile.android.core.ui.pharmacybadge;

import androidx.compose.foundation.s1;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;

import kotlin.Unit;

public abstract class PharmacyBadgeKt {
    public static Unit restartPharmacyBadge(r modifier, int changed, int defaultFlags,
            androidx.compose.runtime.r composer, int recomposeChanged) {
        PharmacyBadge(modifier, composer, w3.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public static final void PharmacyBadge(r modifier, androidx.compose.runtime.r parentComposer, int changed,
            int defaultFlags) {
        androidx.compose.runtime.r $composer = parentComposer.h(-1253224410);
        // Modifier is the only parameter, so defaultFlags value 1 marks it omitted, and 3 & $dirty
        // equals 2 only when the lowest bit is clear and modifier's lower bit is set.
        int useDefaultModifier = defaultFlags & 1;
        int $dirty = changed;
        if (useDefaultModifier != 0) {
            $dirty |= 6;
        } else if ((changed & 6) == 0) {
            $dirty |= $composer.W(modifier) ? 4 : 2;
        }
        if ($composer.r((3 & $dirty) != 2, $dirty & 1)) {
            if (useDefaultModifier != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-1253224410, $dirty, -1, "com.renmero.mobile.android.core.ui.pharmacybadge.PharmacyBadge (PharmacyBadge.kt:20)");
            }
            r imageModifier = v6.a(modifier, "pharmacy_badge_tag");
            $composer.I(-1757810848, Integer.valueOf(DrawableIds.pharmacyBadge));
            d painterResource = androidx.compose.ui.res.d.c(DrawableIds.pharmacyBadge, $composer, 0);
            $composer.U();
            // Mask 120 (8+16+32+64) covers the four slots after imageModifier, which are passed as
            // nulls and 0.0f.
            s1.c(painterResource, h.c(ResourceIds.pharmacyBadgeContentDescription, $composer, 0), imageModifier, null,
                    null, 0.0f, null, $composer, d.g_3, 120);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        s4 scopeUpdate = $composer.l();
        if (scopeUpdate != null) {
            // Copied because modifier is reassigned in the default case, and Java lambdas cannot
            // capture such a local.
            r modifier2 = modifier;
            scopeUpdate.a((composer, force) -> restartPharmacyBadge(modifier2, changed, defaultFlags,
                    composer, (Integer) force));
        }
    }
}
