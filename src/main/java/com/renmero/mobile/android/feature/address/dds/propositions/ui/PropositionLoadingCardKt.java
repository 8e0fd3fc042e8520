/*
 * Draws a loading placeholder for propositions. loadingCard builds one row that holds two
 * identical loadingItem boxes, with a d4.a element sized from the theme's double spacing between
 * them. Each loadingItem is a SaltBox whose content lambda comes from
 * PropositionLoadingCardComposables. Each method makes its change check on its single parameter
 * and registers a restart lambda.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PropositionLoadingCardKt {
    /**
     * Restart entry for loadingCard. It passes the original changed value with bit 0 set and the
     * same defaults; force is ignored.
     */
    public static Unit loadingCard$lambda$5(androidx.compose.ui.r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        loadingCard(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for loadingItem. It re-enters with the captured rowScope and the original
     * changed value with bit 0 set.
     */
    public static Unit loadingItem$lambda$6(androidx.compose.foundation.layout.w3 rowScope, int changed,
            androidx.compose.runtime.r composer, int force) {
        loadingItem(rowScope, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * modifier counts as omitted when bit 0 of defaults is set; its slot then becomes 6 and the
     * companion modifier is used in the body. Otherwise a zero slot gets 4 or 2 from W(modifier).
     * The body is skipped only when dirty & 3 is 2. Since 6 & 3 is also 2, an omitted modifier
     * alone never counts as a change.
     */
    public static final void loadingCard(androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        androidx.compose.runtime.r group = composer.h(978497937);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (group.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (group.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(978497937, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionLoadingCard (PropositionLoadingCard.kt:28)");
            }
            // The caller's modifier goes only on the row; each item's own modifier starts from the
            // plain companion.
            androidx.compose.ui.r rowModifier = a4.h(modifier, 0.0F, 1, null);
            z0 rowPolicy = t3.b(k.a.j(), c.a_5.l(), group, 0);
            int rowKeyHash = Long.hashCode(m.b(group, 0));
            f0 rowLocals = group.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(group, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (group.k() == null) {
                m.d();
            }
            group.J();
            if (group.f()) {
                group.M(nodeFactory);
            } else {
                group.u();
            }
            androidx.compose.runtime.r updater = b6.c(group);
            b6.g(updater, rowPolicy, nodeCompanion.m());
            b6.g(updater, rowLocals, nodeCompanion.o());
            b6.g(updater, rowKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // Called with changed 6, so the (changed & 6) == 0 test in loadingItem fails, no W
            // comparison is made there, and its dirty & 3 comes out as 2.
            loadingItem(rowScope, group, 6);
            d4.a(a4.v(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(group, 6).getSpacingDouble()), group, 0);
            loadingItem(rowScope, group, 6);
            group.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            group.N();
        }
        s4 recomposeScope = group.l();
        if (recomposeScope != null) {
            androidx.compose.ui.r restartModifier = modifier;
            recomposeScope.a((restartComposer, force) -> loadingCard$lambda$5(restartModifier, changed, defaults,
                    restartComposer, force));
        }
    }

    /**
     * The height is 25 times the theme spacing unit, so a unit of 4 gives 100. rowScope's c call
     * with 1.0F is applied to the companion first, and SaltBox receives true as its second
     * argument, whereas the booked card passes false.
     */
    public static final void loadingItem(androidx.compose.foundation.layout.w3 rowScope,
            androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r group = composer.h(-560694973);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (group.W(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (group.r((dirty & 3) != 2, dirty & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-560694973, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionLoadingItem (PropositionLoadingCard.kt:39)");
            }
            SaltBoxKt.SaltBox(a4.i(androidx.compose.foundation.layout.w3.c(rowScope,
                    androidx.compose.ui.r.M0, 1.0F, false, 2, null),
                    androidx.compose.ui.unit.h.g(SaltTheme.INSTANCE.getSpacing(group, 6).getSpacingUnit() * 25.0F)),
                    true, false, null, PropositionLoadingCardComposables.INSTANCE.getPaddedLoadingCardLambda(), group,
                    24624, 12);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            group.N();
        }
        s4 recomposeScope = group.l();
        if (recomposeScope != null) {
            // The restart lambda keeps the same rowScope instance together with the original
            // changed bits.
            recomposeScope.a((restartComposer, force) -> loadingItem$lambda$6(rowScope, changed, restartComposer,
                    force));
        }
    }
}
