/*
 * Draws one badge image, the drawable DrawableIds.favourite_badge, through the box scope y that
 * the caller passes in, so it is meant to be called from inside that box.
 * AiMealAssistantFavouriteBadge does the drawing. When composer.l() gives a scope, the method
 * registers a lambda on it that calls FavouriteBadgeRestart, which runs the badge again with the
 * same box scope and flags.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.s2;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.n6;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;

import com.renmero.mobile.android.core.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class FavouriteBadgeComposables {
    public static Unit FavouriteBadgeRestart(final y boxScope, int changed, r composer, int ignored) {
        // Bit 0 is forced on before w3.a, so a restart never passes in a changed value with that
        // bit clear; the trailing int is ignored.
        AiMealAssistantFavouriteBadge(boxScope, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void AiMealAssistantFavouriteBadge(final y boxScope, r parentComposer, final int changed) {
        r composer = parentComposer.h(-650544514);
        int dirty;
        // Bits 1 and 2 of changed (mask 6) are the box scope's slot. W is asked only when the
        // caller left that slot at zero, giving 4 when it returns true and 2 otherwise, so changed
        // 0 becomes dirty 4 or 2.
        if ((changed & 6) == 0) {
            dirty = (composer.W(boxScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-650544514, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantFavouriteBadge (AiMealAssistantFavouriteBadge.kt:14)");
            }
            n6.d(androidx.compose.ui.res.d.c(DrawableIds.favourite_badge, composer, 0), null,
                    a4.q(s2.d(boxScope.g(androidx.compose.ui.r.M0, c.a_5.o()), androidx.compose.ui.unit.h.g(-4.0f),
                    androidx.compose.ui.unit.h.g(-4.0f)), androidx.compose.ui.unit.h.g(14.0f)), 0L, composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 48, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return FavouriteBadgeComposables.FavouriteBadgeRestart(boxScope, changed, (r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }
}
