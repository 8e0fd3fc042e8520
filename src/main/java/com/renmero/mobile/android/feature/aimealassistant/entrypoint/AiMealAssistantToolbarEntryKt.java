/*
 * Shows the assistant's toolbar button followed by a spacing item when visible is true, and emits
 * neither when it is false. It uses the same changed/defaults bit scheme as the button, but with
 * three parameter slots. It hands its onClick and modifier state on to the button by shifting its
 * dirty bits.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class AiMealAssistantToolbarEntryKt {
    /**
     * The slots in changed are 6 for visible, 48 for onClick and 384 for modifier; bit 4 of
     * defaults marks modifier as omitted, which forces 384.
     */
    public static final void AiMealAssistantToolbarEntry(final boolean visible, final Function0 onClick, r modifier, androidx.compose.runtime.r parentComposer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r composer = parentComposer.h(-767666141);
        if ((changed & 6) == 0) {
            dirty = (composer.a(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.G(onClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.W(modifier) ? 256 : 128;
        }
        int modifierDefault = defaults & 4;
        // The mask 147 keeps bit 0 and the low state bit of all three slots, so dirty 146 (2, 16
        // and 128 with bit 0 clear) makes the first argument false.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            r actualModifier = modifierDefault != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(-767666141, dirty, -1, "com.renmero.mobile.android.feature.aimealassistant.entrypoint.AiMealAssistantToolbarEntry (AiMealAssistantEntryPointImpl.kt:40)");
            }
            if (visible) {
                // Shifting by 3 moves the onClick and modifier slots into the button's 6 and 48
                // slots, and the mask 126 clears bit 0. For example, onClick 32 and modifier 384
                // give (416 >> 3) & 126 = 52, which is 4 plus 48. Defaults is 0 because
                // actualModifier is already resolved.
                AiMealAssistantToolbarButtonKt.AiMealAssistantToolbarButton(onClick, actualModifier, composer, (dirty >> 3) & 126, 0);
                // The spacing item is built on r.M0 and sized from getToolbarItemSpacing, so the
                // caller's modifier reaches only the button.
                d4.a(a4.v(r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getToolbarItemSpacing()), composer, 0);
                if (t.j()) {
                    t.l();
                }
                modifier = actualModifier;
            } else if (t.j()) {
                t.l();
                modifier = actualModifier;
            } else {
                modifier = actualModifier;
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final r finalModifier = modifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return AiMealAssistantToolbarEntryKt.AiMealAssistantToolbarEntry$lambda$2(visible, onClick, finalModifier, changed, defaults, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    public static Unit AiMealAssistantToolbarEntry$lambda$2(boolean visible, Function0 onClick, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        AiMealAssistantToolbarEntry(visible, onClick, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
