/*
 * Shows the empty state for payment checks. A resource message goes to sd.h with the body style
 * and a fixed tag, d4.a adds a spacer sized by the theme's section spacing, and a primary
 * SaltButton labelled from resources runs onClick. Only onClick is a parameter, so the change mask
 * has a single slot, and the restart target reenters the renderer with changed | 1 through w3.a.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class EmptyBonusChequeContent {

    public static final void renderEmptyBonusChequeContent(Function0<Unit> onClick, r parentComposer, int changed) {
        int dirty = changed;
        r composer = parentComposer.h(-842201748);
        // onClick's slot is 6, and when changed leaves it at zero, composer.G picks between 4 and
        // 2.
        if ((changed & 6) == 0) {
            dirty = (composer.G(onClick) ? 4 : 2) | changed;
        }
        // With one slot the mask is 3, and the first argument is false only when the low two bits
        // are exactly 2. For example, changed 0 with G false gives dirty 2.
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-842201748, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content.EmptyBonusChequeContent (EmptyBonusChequeContent.kt:23)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            // The parent node is built from the bare companion, with no tag, because this function
            // takes no modifier parameter.
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, companion);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, keyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // The message call gets the constant flags 48 rather than bits from dirty, since its
            // text comes from resources, not from a parameter.
            sd.h(h.c(ResourceIds.payment_checks_empty_message, composer, 0), v6.a(a4.h(companion, 0.0f, 1, null), "payment_checks_empty_content_tag"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 48, 0, 131068);
            // The spacer height comes from getSectionSpacing, the same value NotRedeemableContent
            // uses between its sections.
            d4.a(a4.i(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            // onClick is the button's second argument, so its bits shift left by 3 into the 112
            // slot, and 390 fills the first and third slots. For example, dirty 4 gives 32 | 390 =
            // 422. The tag reuses the string of the not-redeemable screen's button, so both
            // buttons carry the same tag.
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onClick, v6.a(a4.h(companion, 0.0f, 1, null), "payment_checks_not_redeemable_button_tag"), h.c(ResourceIds.payment_checks_button, composer, 0), null, null, null, false, false, null, null, composer, ((dirty << 3) & 112) | 390, 0, 2032);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // Only onClick and the original changed are captured, because this function has no
            // defaults mask.
            scope.a((nextComposer, ignoredChanged) -> EmptyBonusChequeContent(onClick, changed, nextComposer, ignoredChanged));
        }
    }

    // Restart entry point used by the recompose scope
    public static Unit EmptyBonusChequeContent(Function0 onClick, int changed, r composer, int ignoredChanged) {
        renderEmptyBonusChequeContent(onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
