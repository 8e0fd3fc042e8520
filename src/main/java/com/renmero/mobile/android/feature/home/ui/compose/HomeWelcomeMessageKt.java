/*
 * Shows the home greeting: formats ResourceIds.homeWelcomeMessage with the user's first name and
 * draws it through sd.h in the theme's headline style. The modifier is bound to the string
 * home_welcome_message through v6.a and then passed through ModifierExtensions.heading$default.
 * userFirstName occupies mask bits 1-3 and modifier bits 4-6, and the restart lambda re-enters
 * through restartHomeWelcomeMessage with the original changed and defaults.
 */
package com.renmero.mobile.android.feature.home.ui.compose;

import androidx.compose.material3.sd;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class HomeWelcomeMessageKt {
    // Recomposition entry point for HomeWelcomeMessage.
    public static Unit restartHomeWelcomeMessage(String userFirstName, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        HomeWelcomeMessage(userFirstName, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * defaults bit 1 (value 2) marks the modifier as omitted; its group is then set to 6 (0x30),
     * and r.M0 is used once the body runs.
     */
    public static final void HomeWelcomeMessage(String userFirstName, r modifier, androidx.compose.runtime.r parentComposer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-342259829);
        if ((changed & 6) == 0) {
            dirty = (composer.W(userFirstName) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        r actualModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            actualModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            actualModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            actualModifier = modifier;
        }
        // 0x13 keeps bit 0 and the low bits of both groups. 0x12 (18) means bit 0 is clear and
        // both low bits are set, the only case where the first argument is false.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(-342259829, dirty, -1, "com.renmero.mobile.android.feature.home.ui.compose.HomeWelcomeMessage (HomeWelcomeMessage.kt:17)");
            }
            // The first name is the only format argument of the welcome string.
            String message = h.d(ResourceIds.homeWelcomeMessage, new Object[]{userFirstName}, composer, 0);
            r textModifier = ModifierExtensions.heading$default(v6.a(actualModifier, "home_welcome_message"), false, 1, null);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getHeadline();
            sd.h(message, textModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null,
                    textStyle, composer, 0, 24960, 110588);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The copy is needed because actualModifier is reassigned and lambdas capture only
            // effectively final locals.
            r finalModifier = actualModifier;
            scope.a((restartComposer, force) -> restartHomeWelcomeMessage(userFirstName, finalModifier, changed, defaults,
                    restartComposer, force));
        }
    }
}
