/*
 * Draws one payment option icon from the resource id the icon carries. The icon is padded by the
 * theme's small and extra-small spacing and sized by DimenIds.payment_icon_size. PaymentIconSimple
 * does the drawing and hands the composer a callback that goes through PaymentIconSimple$lambda$0,
 * which calls PaymentIconSimple again with the same icon and with bit 0 of $changed set.
 */
package com.renmero.mobile.android.lib.paymentselector.ui.payment;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.s1;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.k;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.lib.paymentselector.domain.model.PaymentOptionIcon;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class PaymentIcons {
    public static Unit PaymentIconSimple$lambda$0(PaymentOptionIcon icon, int $changed, r $composer, int force) {
        PaymentIconSimple(icon, $composer, w3.a($changed | 1));
        return Unit.INSTANCE;
    }

    public static final void PaymentIconSimple(PaymentOptionIcon icon, r $composer, int $changed) {
        r $composer2 = $composer.h(2071316049);
        int $dirty;
        if (($changed & 6) == 0) {
            // Bits 1–2 of $dirty describe icon: 4 when the check on icon returns true, 2 when it
            // returns false. Bit 3 of $changed picks G over W for that check. If $changed already
            // fills bits 1–2, they are kept as given.
            $dirty = ((($changed & 8) == 0 ? $composer2.W(icon) : $composer2.G(icon)) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // ($dirty & 3) keeps bit 0 and the low slot bit, so the first argument is false for $dirty
        // 2 or 6. It is true for 4, or for 3 when the re-run path has set bit 0. When r returns
        // false the drawing is bypassed and N is called instead.
        if ($composer2.r(($dirty & 3) != 2, $dirty & 1)) {
            if (t.j()) {
                t.m(2071316049, $dirty, -1,
                        "com.renmero.mobile.android.lib.paymentselector.ui.payment.PaymentIconSimple (PaymentMethodSelectorSalt.kt:15)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r iconModifier = a4.i(
                    e3.n(modifier, theme.getSpacing($composer2, 6).getSmall(),
                            theme.getSpacing($composer2, 6).getExtraSmall()),
                    e.b(DimenIds.payment_icon_size, $composer2, 0));
            s1.c(androidx.compose.ui.res.d.c(icon.getResId(), $composer2, 0), null, iconModifier, null,
                    k.a_5.d(), 0.0F, null, $composer2, androidx.compose.ui.graphics.painter.d.g_3 | 0x6030, 104);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer2.N();
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((composer, force) -> PaymentIconSimple$lambda$0(icon, $changed, composer, force));
        }
    }
}
