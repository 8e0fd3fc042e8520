/*
 * Composable card that hands name and SaltTheme's text style to sd.h inside a SaltBox, in the same
 * shape as the loyalty card but with its own keys. After a4.h, the modifier is also passed with
 * the literal "payment_check_card" through v6.a. Skipping depends on the changed and defaults
 * masks, and a restart scope re-runs the card through PaymentCheckCardWithModifier.
 */
package com.renmero.mobile.android.lib.payment.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* compiled from: PaymentCheckCard.kt */
public abstract class PaymentCheckCardKt {
    public static final void PaymentCheckCard(String name, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        r cardModifier;
        androidx.compose.runtime.r composer = parentComposer.h(202276227);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.W(name) ? 4 : 2;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            cardModifier = modifier;
        } else if ((changed & 48) == 0) {
            cardModifier = modifier;
            dirty |= composer.W(cardModifier) ? 32 : 16;
        } else {
            cardModifier = modifier;
        }
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                // The default modifier r.M0 replaces the argument only here, after the skip test,
                // so a skipped call never touches it.
                cardModifier = r.M0;
            }
            if (t.j()) {
                t.m(202276227, dirty, -1, "com.renmero.mobile.android.lib.payment.ui.PaymentCheckCard (PaymentCheckCard.kt:22)");
            }
            SaltBoxKt.SaltBox(v6.a(a4.h(cardModifier, 0.0f, 1, null), "payment_check_card"), false, false, null, p.d(1995569332, true, (Function3) (boxScope, contentComposer, contentChanged) -> PaymentCheckCardContent(name, (y) boxScope, (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), composer, 54), composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            r finalModifier = cardModifier;
            restartScope.a((nextComposer, nextChanged) -> PaymentCheckCardWithModifier(name, finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Re-entry path for the restart scope. It ORs 1 into the original changed before passing it
     * through w3.a, and it ignores force.
     */
    public static Unit PaymentCheckCardWithModifier(String name, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        PaymentCheckCard(name, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit PaymentCheckCardContent(String name, y boxScope, androidx.compose.runtime.r composer, int changed) {
        // (changed & 17) equal to 16 sends the call to composer.N() instead of rendering. For
        // example, changed 16 gives 16 and is skipped, while changed 17 gives 17 and renders.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1995569332, changed, -1, "com.renmero.mobile.android.lib.payment.ui.PaymentCheckCard.<anonymous> (PaymentCheckCard.kt:28)");
            }
            sd.h(name, null, 0, null, 0, null, null, null, 0, null, null, 0, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getTextStyle(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
