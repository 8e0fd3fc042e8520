/*
 * Draws a divider filled with the theme's outline colour, sized with DividerThickness along one
 * axis for either HORIZONTAL or VERTICAL. The defaults bits mark arguments the caller omitted:
 * they set the matching dirty bits at once and swap in r.M0 or HORIZONTAL inside the body.
 * composer.r decides whether the body runs or composer.N() is called. Apart from the
 * default-branch return, a non-null s4 from composer.l() then receives a lambda that reruns
 * SaltDivider with the current modifier and orientation and the original changed and defaults.
 * RenderSaltDivider forwards its five arguments unchanged.
 */
package com.renmero.mobile.android.salt.components.divider;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.h;

import app.core.si;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class SaltDividerKt {
    public static final float DividerThickness = h.g((float) 1);

    // Bit 1 of 'defaults' selects the default modifier, bit 2 the default (horizontal) orientation.
    public static final void SaltDivider(r modifier, DividerOrientation orientation, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty = changed;
        composer = composer.h(-1967113373);
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            // With bit 1 of defaults set, dirty gets 6 immediately, so no composer check is made
            // on modifier.
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int orientationDefault = defaults & 2;
        if (orientationDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Orientation is compared by ordinal, and null maps to -1, so HORIZONTAL, VERTICAL and
            // null each give a distinct value.
            dirty |= composer.c(orientation == null ? -1 : orientation.ordinal()) ? 32 : 16;
        }
        DividerOrientation currentOrientation;
        // For example, changed 0 with defaults 3 gives dirty 6|48 = 54. Since 54 & 19 = 18 and bit
        // 0 is clear, the body is skipped.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (orientationDefault != 0) {
                currentOrientation = DividerOrientation.HORIZONTAL;
            } else {
                currentOrientation = orientation;
            }
            if (t.j()) {
                t.m(-1967113373, dirty, -1, "com.renmero.mobile.android.salt.components.divider.SaltDivider (SaltDivider.kt:38)");
            }
            r background = j.d(currentModifier, SaltTheme.INSTANCE.getColors(composer, 6).getOutline(), null, 2, null);
            r sized;
            switch (currentOrientation) {
                case HORIZONTAL:
                    // HORIZONTAL applies a4.h and then a4.i with DividerThickness, while VERTICAL
                    // applies a4.d and then a4.v. Both build on the j.d background modifier.
                    sized = a4.i(a4.h(background, 0.0f, 1, null), DividerThickness);
                    break;
                case VERTICAL:
                    sized = a4.v(a4.d(background, 0.0f, 1, null), DividerThickness);
                    break;
                default:
                    si.a();
                    return;
            }
            androidx.compose.foundation.layout.t.b(sized, composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            // When the body is skipped, both arguments stay as passed, so the rerun gets the raw
            // values and the defaults bits resolve them again.
            composer.N();
            currentOrientation = orientation;
        }
        s4 scope = composer.l();
        if (scope != null) {
            // Copies into locals that are never reassigned, because Java lambdas may capture only
            // effectively final variables and both current values are assigned on several paths.
            r scopeModifier = currentModifier;
            DividerOrientation scopeOrientation = currentOrientation;
            scope.a((nextComposer, flags) -> SaltDivider$lambda$2$SaltDividerKt(scopeModifier, scopeOrientation, changed, defaults, nextComposer, flags));
        }
    }

    public static final float getDividerThickness() {
        return DividerThickness;
    }

    /**
     * Sets bit 0 of changed through w3.a before rerunning, and keeps defaults so that
     * default-marked arguments are replaced again.
     */
    public static Unit SaltDivider$lambda$2$SaltDividerKt(r modifier, DividerOrientation orientation, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredFlags) {
        SaltDivider(modifier, orientation, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
    /** SaltDivider under the name that screens' compiled form calls it by (same arguments and default bits). */
    public static final void RenderSaltDivider(r modifier, DividerOrientation orientation, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        SaltDivider(modifier, orientation, composer, changed, defaults);
    }
}
