/*
 * Shows the not-redeemable screen from a PaymentChecksState.NotRedeemableState. Inside an outer
 * node, an inner node stacks four things: PaymentChecksDescription with the state's primary text
 * and a resource description, a section spacer, one NotRedeemableCheck per entry of
 * state.getChecks(), and another spacer. The tagged primary button that runs onClick follows the
 * inner node. Both child renderers get changed 0 and their modifier defaults bit, so each computes
 * its own change flags and falls back to its default modifier.
 */
package com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.p3;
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
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.PaymentChecksState;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.components.NotRedeemableCheck;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.components.PaymentChecksDescription;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class NotRedeemableContent {

    public static final void renderNotRedeemableContent(PaymentChecksState.NotRedeemableState state, Function0<Unit> onClick, r parentComposer, int changed) {
        r composer = parentComposer.h(1320226025);
        int stateDirty;
        // state owns slot 6 and onClick owns slot 48. state is checked with composer.W and onClick
        // with composer.G, and each takes the higher value (4 or 32) on true and the lower value
        // (2 or 16) on false.
        if ((changed & 6) == 0) {
            stateDirty = changed | (composer.W(state) ? 4 : 2);
        } else {
            stateDirty = changed;
        }
        int dirty = (changed & 48) == 0 ? stateDirty | (composer.G(onClick) ? 32 : 16) : stateDirty;
        // 19 keeps bit 0 and the lower bit of both slots, and the masked value equals 18 only for
        // 2|16 with bit 0 clear. For example, W true for a new state gives 4|16 = 20, and 20 & 19
        // = 16, so the first argument is true.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1320226025, dirty, -1, "com.renmero.mobile.android.feature.checkout.ui.paymentchecks.compose.content.NotRedeemableContent (NotRedeemableContent.kt:32)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r boxModifier = a4.h(companion, 0.0f, 1, null);
            c.a alignment = c.a_5;
            // Outer box holding the scrollable column and the bottom-aligned button
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            // Two node setups follow, one for the box and one for the column. Each has its own key
            // hash, local map and materialized modifier, but both share the same nodeFactory.
            int boxKeyHash = Long.hashCode(m.b(composer, 0));
            f0 boxLocalMap = composer.t();
            androidx.compose.ui.r boxMaterialized = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 boxConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            // This J pairs with the last x in the branch, after the button, while the column's J
            // below pairs with the first x.
            composer.J();
            if (composer.f()) {
                composer.M(boxConstructor);
            } else {
                composer.u();
            }
            r boxUpdater = b6.c(composer);
            b6.g(boxUpdater, boxMeasurePolicy, nodeFactory.m());
            b6.g(boxUpdater, boxLocalMap, nodeFactory.o());
            b6.g(boxUpdater, boxKeyHash, nodeFactory.l());
            b6.f(boxUpdater, nodeFactory.j());
            b6.g(boxUpdater, boxMaterialized, nodeFactory.n());
            y boxScope = z.a;
            androidx.compose.ui.r columnModifier = p3.i(e3.q(companion, 0.0f, 0.0f, 0.0f, h.g(40.0F), 7, null), p3.d(0, composer, 0, 1), false, null, false, 14, null);
            z0 columnMeasurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            Function0 columnConstructor = nodeFactory.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnConstructor);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeFactory.m());
            b6.g(columnUpdater, columnLocalMap, nodeFactory.o());
            b6.g(columnUpdater, columnKeyHash, nodeFactory.l());
            b6.f(columnUpdater, nodeFactory.j());
            b6.g(columnUpdater, columnMaterialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // Passing defaults 4 with a null modifier meets the defaults & 4 check in
            // renderPaymentChecksDescription, so r.M0 is used instead. changed 0 makes that method
            // compute every slot itself.
            PaymentChecksDescription.renderPaymentChecksDescription(state.getPrimaryText(), androidx.compose.ui.res.h.c(ResourceIds.payment_checks_not_redeemable_description, composer, 0), null, composer, 0, 4);
            d4.a(a4.i(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            // X with this key and the R after the loop bracket the repeated check calls.
            composer.X(-1128735489);
            // An empty list renders no rows, while the description and both spacers still appear.
            // Each row's tags are built from its id, so duplicate ids produce identical tags.
            for (PaymentChecksState.NotRedeemableState.NotRedeemableCheckItem check : state.getChecks()) {
                // defaults 8 meets the defaults & 8 check in renderNotRedeemableCheck, so the null
                // modifier is replaced by r.M0.
                NotRedeemableCheck.renderNotRedeemableCheck(check.getId(), check.getPrimaryText(), check.getSecondaryText(), null, composer, 0, 8);
            }
            composer.R();
            androidx.compose.ui.r.a spacerCompanion = androidx.compose.ui.r.M0;
            d4.a(a4.i(spacerCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing()), composer, 0);
            // This x pairs with the column's J. The button below comes after it and before the
            // box's final x.
            composer.x();
            // The button modifier starts from spacerCompanion, goes through boxScope.g with
            // c.a_5.b() and then a4.h, and ends with the tag shared with the empty-state button.
            androidx.compose.ui.r buttonModifier = v6.a(a4.h(boxScope.g(spacerCompanion, c.a_5.b()), 0.0f, 1, null), "payment_checks_not_redeemable_button_tag");
            String buttonText = androidx.compose.ui.res.h.c(ResourceIds.payment_checks_button, composer, 0);
            // onClick's slot already matches the button's second argument, so dirty & 112 passes
            // it unshifted and 6 fills the first slot. For example, dirty 36 gives 32 | 6 = 38.
            SaltButtonKt.SaltButton(ButtonStyle2.Primary, onClick, buttonModifier, buttonText, null, null, null, false, false, null, null, composer, (dirty & 112) | 6, 0, 2032);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The lambda keeps the original state, onClick and changed, so a restart reuses
            // exactly these values.
            scope.a((nextComposer, ignoredChanged) -> NotRedeemableContent(state, onClick, changed, nextComposer, ignoredChanged));
        }
    }

    // Restart entry point used by the recompose scope
    public static Unit NotRedeemableContent(PaymentChecksState.NotRedeemableState state, Function0 onClick, int changed, r composer, int ignoredChanged) {
        renderNotRedeemableContent(state, onClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
