/*
 * Shows one not-redeemable check. primaryText goes to sd.h with the theme's emphasis style and
 * secondaryText goes with its body style, under a parent node built from the given modifier and
 * tagged with a string that ends in the check id. renderNotRedeemableCheck folds change flags for
 * its four parameters into a dirty mask and does the layout work only when composer.r accepts that
 * mask. It then hands a restart lambda to the scope from composer.l() when one exists, and that
 * lambda targets the second method, which calls back into the renderer.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NotRedeemableCheck {

    public static final void renderNotRedeemableCheck(String id, String primaryText, String secondaryText, r modifier, androidx.compose.runtime.r parentComposer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r composer = parentComposer.h(-194253169);
        // Each parameter owns a three-bit slot of changed: 6 for id, 48 for primaryText, 384 for
        // secondaryText and 3072 for modifier. A slot left at zero is filled from composer.W,
        // taking the higher value (4, 32, 256, 2048) when W returns true and the lower value (2,
        // 16, 128, 1024) otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.W(id) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(primaryText) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.W(secondaryText) ? 256 : 128;
        }
        // Bit 8 of the defaults mask means the caller left the modifier out
        int modifierDefault = defaults & 8;
        r currentModifier;
        if (modifierDefault != 0) {
            // A defaulted modifier fills its slot with both bits, 3072, so no W call is made for
            // it.
            dirty |= 3072;
            currentModifier = modifier;
        } else if ((changed & 3072) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 1171 keeps bit 0 and the lower bit of each slot, and the masked value equals 1170 only
        // when all four slots took their lower value and bit 0 is clear. For example, changed 0
        // with every W false gives dirty 2|16|128|1024 = 1170, so the first argument is false. A
        // true W for id instead gives 1172, and 1172 & 1171 = 1168, which differs.
        if (composer.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                // The default is applied inside this branch, so a modifier passed along with a set
                // defaults bit is ignored for layout.
                currentModifier = r.M0;
            }
            if (t.j()) {
                // The guarded t.m call repeats the key given to h above and is matched by the
                // guarded t.l at the end of this branch.
                t.m(-194253169, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.components.NotRedeemableCheck (NotRedeemableCheck.kt:25)");
            }
            r fillWidth = a4.h(currentModifier, 0.0f, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The tag is the prefix plus id, so id "A1" yields
            // "payment_checks_not_redeemable_tag_A1". The theme's item spacing is passed as the
            // second float argument of e3.q.
            r taggedModifier = v6.a(e3.q(fillWidth, 0.0f, saltTheme.getSpacing(composer, 6).getItemSpacing(), 0.0f, 0.0f, 13, null), "payment_checks_not_redeemable_tag_" + id);
            z0 measurePolicy = g0.a(k.a.k(), c.a_5.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materialized = androidx.compose.ui.m.h(composer, taggedModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            // This J and the x after the two sd.h calls form a pair, and anything added for this
            // check must stay between them.
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, keyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            r.a companion = r.M0;
            // (dirty >> 3) & 14 moves primaryText's slot down into the first slot, so a value of
            // 32 there becomes 4 and a value of 16 becomes 2.
            sd.h(primaryText, v6.a(companion, "payment_checks_not_redeemable_primary_text_" + id), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getEmphasisStyle(), composer, (dirty >> 3) & 14, 0, 131068);
            // secondaryText sits two slots up, so its bits are shifted by 6: 256 becomes 4 and 128
            // becomes 2.
            sd.h(secondaryText, v6.a(companion, "payment_checks_not_redeemable_secondary_text_" + id), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getBodyStyle(), composer, (dirty >> 6) & 14, 0, 131068);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // When composer.r returns false, none of the layout runs and the modifier default is
            // not applied.
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The captured modifier is the defaulted one only if the branch above ran. Because the
            // lambda also passes defaults unchanged, the renderer applies the default again on
            // restart.
            r finalModifier = currentModifier;
            scope.a((nextComposer, ignoredChanged) -> NotRedeemableCheck(id, primaryText, secondaryText, finalModifier, changed, defaults, nextComposer, ignoredChanged));
        }
    }

    // Restart entry point used by the recompose scope
    public static Unit NotRedeemableCheck(String id, String primaryText, String secondaryText, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        // The original changed, not the dirty mask, is reused here, with bit 0 forced on before it
        // goes to w3.a.
        renderNotRedeemableCheck(id, primaryText, secondaryText, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
