/*
 * Draws a SaltIcon at size IconSize using one of three drawing calls, chosen by the kind that
 * IconKindResolver.matchIconKind reports, and dims it when isDisabled is true. The caller's
 * changed bits are folded into dirty, and composer.r then decides whether the body runs or
 * composer.N() is called instead. Afterwards, a non-null s4 from composer.l() receives a lambda
 * that reruns this method with the same icon and isDisabled.
 */
package com.renmero.mobile.android.salt.components.common;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.s1;
import androidx.compose.material3.n6;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.unit.h;

import app.core.si;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class SaltComponentIconKt {
    public static final float IconSize = h.g((float) 18);

    public static final void SaltComponentIcon(final SaltIcon icon, final boolean isDisabled, r composer, final int changed) {
        composer = composer.h(-2037508664);
        // Bits of 'dirty' record whether each parameter changed since the last composition.
        int dirty;
        // Bits 1-2 (mask 6) belong to icon and bits 4-5 (mask 48) to isDisabled. When the caller
        // left a pair zero, the composer check fills it with 4 or 32 when it returns true, and
        // with 2 or 16 when it returns false.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(icon) : composer.G(icon)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.a(isDisabled) ? 32 : 16;
        }
        // Mask 19 keeps both low status bits and bit 0. For example, changed 0 with both checks
        // false gives dirty 18, so the first argument is false, bit 0 is clear, and the else
        // branch runs.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(-2037508664, dirty, -1, "com.renmero.mobile.android.salt.components.common.SaltComponentIcon (SaltComponentIcon.kt:18)");
            }
            // Matching starts at kind 0, so every kind is tried. A null icon gives -1 and an
            // unmatched one gives -2, and both reach the default branch.
            switch (IconKindResolver.matchIconKind(icon, 0)) {
                case 0:
                    composer.X(1352317764);
                    long iconTint;
                    // Only resource icons take a theme colour, disabled or default. The other two
                    // kinds get a 0.5f or 1.0f factor instead.
                    if (isDisabled) {
                        composer.X(459267450);
                        iconTint = SaltTheme.INSTANCE.getColors(composer, 6).getIconDisabled();
                        composer.R();
                    } else {
                        composer.X(459269369);
                        iconTint = SaltTheme.INSTANCE.getColors(composer, 6).getIconDefault();
                        composer.R();
                    }
                    n6.d(androidx.compose.ui.res.d.c(((SaltIcon.ResourceIcon) icon).getResId(), composer, 0), null, a4.i(androidx.compose.ui.r.M0, IconSize), iconTint, composer, (androidx.compose.ui.graphics.painter.d.g_3 | 432) | 0, 0);
                    composer.R();
                    break;
                case 1:
                    composer.X(1352769341);
                    s1.c(androidx.compose.ui.res.d.c(((SaltIcon.DrawableResourceIcon) icon).getResId(), composer, 0), null, a4.i(androidx.compose.ui.r.M0, IconSize), null, k.a_5.b(), isDisabled ? 0.5f : 1.0f, null, composer, (androidx.compose.ui.graphics.painter.d.g_3 | 24752) | 0, 72);
                    composer.R();
                    break;
                case 2:
                    composer.X(1353114092);
                    s1.c(((SaltIcon.PainterIcon) icon).getPainter(), null, a4.i(androidx.compose.ui.r.M0, IconSize), null, k.a_5.b(), isDisabled ? 0.5f : 1.0f, null, composer, (androidx.compose.ui.graphics.painter.d.g_3 | 24752) | 0, 72);
                    composer.R();
                    break;
                // Returning here also skips the s4 registration at the end of the method.
                default:
                    composer.X(459264442);
                    composer.R();
                    si.a();
                    return;
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a((nextComposer, flags) -> SaltComponentIcon$lambda$0(icon, isDisabled, changed, nextComposer, flags));
        }
    }

    public static final float getIconSize() {
        return IconSize;
    }

    /**
     * Passes changed with bit 0 set through w3.a, so the rerun reaches composer.r with that bit
     * on.
     */
    public static Unit SaltComponentIcon$lambda$0(SaltIcon saltIcon, boolean isDisabled, int changed, r composer, int ignoredFlags) {
        SaltComponentIcon(saltIcon, isDisabled, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
