/*
 * Composable card that passes name and SaltTheme's text style to sd.h inside a SaltBox. The
 * changed and defaults bitmasks tell LoyaltyPaymentCard which inputs may have changed and whether
 * modifier was omitted, so the body can be skipped. A restart scope later re-enters through
 * LoyaltyPaymentCardWithModifier with the same arguments, and the box content comes from
 * LoyaltyPaymentCardContent.
 */
package com.renmero.mobile.android.lib.payment.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/* compiled from: LoyaltyPaymentCard.kt */
public abstract class LoyaltyPaymentCardKt {
    public static final void LoyaltyPaymentCard(String name, androidx.compose.ui.r modifier, r parentComposer, int changed, int defaults) {
        androidx.compose.ui.r cardModifier;
        r composer = parentComposer.h(39409859);
        int dirty = changed;
        // Each parameter has its own bits: name uses mask 6 and modifier mask 48. When the caller
        // left them clear, the W result sets 4 or 2 for name and 32 or 16 for modifier.
        if ((changed & 6) == 0) {
            dirty |= composer.W(name) ? 4 : 2;
        }
        // Bit 2 of defaults means modifier was omitted. Its slot is marked 48, and the real
        // default is chosen only inside the body.
        if ((defaults & 2) != 0) {
            dirty |= 48;
            cardModifier = modifier;
        } else if ((changed & 48) == 0) {
            cardModifier = modifier;
            dirty |= composer.W(cardModifier) ? 32 : 16;
        } else {
            cardModifier = modifier;
        }
        // Mask 19 covers bit 1, the low name bit and the low modifier bit. For example, changed 0,
        // defaults 2 and a false W(name) give dirty 2|48, so dirty & 19 is 18, the first argument
        // is false and dirty & 1 is 0.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                cardModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(39409859, dirty, -1, "com.renmero.mobile.android.lib.payment.ui.LoyaltyPaymentCard (LoyaltyPaymentCard.kt:19)");
            }
            SaltBoxKt.SaltBox(a4.h(cardModifier, 0.0f, 1, null), false, false, null, p.d(196727668, true, (Function3) (boxScope, contentComposer, contentChanged) -> LoyaltyPaymentCardContent(name, (y) boxScope, (r) contentComposer, (Integer) contentChanged), composer, 54), composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            androidx.compose.ui.r finalModifier = cardModifier;
            // The lambda captures the resolved modifier together with the original changed and
            // defaults, not dirty.
            restartScope.a((nextComposer, nextChanged) -> LoyaltyPaymentCardWithModifier(name, finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    public static Unit LoyaltyPaymentCardWithModifier(String name, androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        LoyaltyPaymentCard(name, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit LoyaltyPaymentCardContent(String name, y boxScope, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(196727668, changed, -1, "com.renmero.mobile.android.lib.payment.ui.LoyaltyPaymentCard.<anonymous> (LoyaltyPaymentCard.kt:23)");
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
