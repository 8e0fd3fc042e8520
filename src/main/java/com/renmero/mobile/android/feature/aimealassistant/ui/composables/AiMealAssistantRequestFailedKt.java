/*
 * Shows a request-failed state: a message string from resources, drawn with the theme's body style
 * and text color, and a secondary, size-S SaltButton labelled from resources and given onClick,
 * but only when onClick is non-null. The modifier and enabled parameters fall back to r.M0 and
 * true when bits 2 and 4 of defaults are set. The changed bits and the composer's per-argument
 * checks build a dirty mask, and when that mask reports no change the body is not run. On either
 * path a restart lambda is then registered that re-enters through
 * restartAiMealAssistantRequestFailed with the same arguments.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class AiMealAssistantRequestFailedKt {
    // Body of the restart lambda: recomposes with the captured arguments
    public static Unit restartAiMealAssistantRequestFailed(Function0 onClick, r modifier, boolean enabled, int changed, int defaults, androidx.compose.runtime.r composer, int forcedChanged) {
        // Bit 1 is ORed into the caller's changed bits before they go through w3.a, and defaults
        // passes through unchanged, so defaulted parameters are filled in again on the next run.
        AiMealAssistantRequestFailed(onClick, modifier, enabled, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void AiMealAssistantRequestFailed(Function0 onClick, r modifier, boolean enabled, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-369913888);
        // Bits 6 of changed hold onClick's state; when they are zero the composer compares onClick
        // and stores 4 if G returns true, else 2.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onClick) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults marks modifier as omitted; its dirty slot is then forced to 48 so no
        // comparison is made.
        int modifierDefaulted = defaults & 2;
        r currentModifier;
        if (modifierDefaulted != 0) {
            dirty |= 48;
            currentModifier = modifier;
        } else if ((changed & 48) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // The same pattern for enabled: bit 4 of defaults forces its slot to 384, otherwise a is
        // asked and 256 or 128 is stored.
        int enabledDefaulted = defaults & 4;
        if (enabledDefaulted != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= restartComposer.a(enabled) ? 256 : 128;
        }
        // Mask 147 keeps bit 1 plus the low bit of each slot; the value equals 146 only when
        // onClick, modifier and enabled took the 2, 16 and 128 branches and bit 1 is clear, e.g.
        // dirty 146 gives false, while dirty 148 (onClick reported 4) gives true.
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            // Defaults are applied only when the body runs, so the restart lambda still receives
            // the original defaults bits and repeats this substitution.
            if (modifierDefaulted != 0) {
                currentModifier = r.M0;
            }
            if (enabledDefaulted != 0) {
                enabled = true;
            }
            if (t.j()) {
                t.m(-369913888, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.ui.composables.AiMealAssistantRequestFailed (AiMealAssistantRequestFailed.kt:23)");
            }
            r fillModifier = a4.h(currentModifier, 0.0f, 1, null);
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Spacing between children comes from the theme's itemSpacing, so changing the theme
            // spacing changes the gap between the message and the button.
            z0 measurePolicy = g0.a(arrangement.r(saltTheme.getSpacing(restartComposer, 6).getItemSpacing()), c.a_5.k(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            androidx.compose.runtime.f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, fillModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            // The text and button calls sit between J() here and x() further down, after the
            // measure policy, locals, key hash and modifier have been written through b6.
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(constructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            androidx.compose.foundation.layout.k0 columnScope = androidx.compose.foundation.layout.k0.a_5;
            String message = androidx.compose.ui.res.h.c(ResourceIds.requestFailedMessage, restartComposer, 0);
            j4 textStyle = saltTheme.getTypography(restartComposer, 6).getBodyStyle();
            sd.h(message, null, saltTheme.getColors(restartComposer, 6).getTextColor(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 131066);
            // Each branch is bracketed by X and R with its own key, so toggling onClick between
            // null and non-null switches groups rather than reusing one; with null onClick only
            // the message is emitted.
            if (onClick != null) {
                restartComposer.X(1606497494);
                ButtonStyle2 buttonStyle2 = ButtonStyle2.Secondary;
                ButtonSize buttonSize = ButtonSize.S;
                // dirty << 3 & 112 moves onClick's bits from mask 6 into mask 48, the slot of
                // SaltButton's second argument, e.g. a dirty value of 4 for onClick becomes 32;
                // enabled is passed negated.
                SaltButtonKt.SaltButton(buttonStyle2, onClick, null, androidx.compose.ui.res.h.c(ResourceIds.requestFailedButtonLabel, restartComposer, 0), null, buttonSize, null, false, !enabled, null, null, restartComposer, dirty << 3 & 112 | 0x30006, 0, 1748);
                restartComposer.R();
            } else {
                restartComposer.X(1606774572);
                restartComposer.R();
            }
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() may return null, in which case no restart lambda is registered.
        s4 scope = restartComposer.l();
        if (scope != null) {
            // These copies are captured so the lambda sees modifier and enabled as they stand
            // after default substitution.
            r capturedModifier = currentModifier;
            boolean capturedEnabled = enabled;
            scope.a((restartedComposer, forcedChanged) -> restartAiMealAssistantRequestFailed(onClick, capturedModifier, capturedEnabled, changed, defaults, restartedComposer, forcedChanged));
        }
    }

}
