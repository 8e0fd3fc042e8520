/*
 * Places caller-supplied content in one of two arrangements, chosen by
 * DeviceSizeQualifierKt.isTablet. On a tablet it builds a row that carries the caller's modifier
 * and the page margins, holding a box with the content and a second element given the same 1.0F
 * factor through rowScope. Otherwise content is invoked directly with the caller's modifier plus
 * the page margins. content is a Function3 that receives a modifier, the composer and an int of
 * change bits.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.common.ui.DeviceSizeQualifierKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SingleCardLayoutKt {
    /**
     * Restart entry for singleCardLayout. It passes the original changed value with bit 0 set and
     * the same defaults; force is unused.
     */
    public static Unit singleCardLayout$lambda$2(androidx.compose.ui.r modifier, kotlin.jvm.functions.Function3 content,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        singleCardLayout(modifier, content, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * The modifier slot follows the usual scheme: 6 when bit 0 of defaults is set, otherwise 4 or
     * 2 from W. content's slot gets 32 or 16 from G(content). The body is skipped only when dirty
     * & 0x13 is 18, for example modifier 2 and content 16 with bit 0 clear.
     */
    public static final void singleCardLayout(androidx.compose.ui.r modifier, kotlin.jvm.functions.Function3 content,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(536226065);
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (group.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= group.G(content) ? 32 : 16;
        }
        if (group.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(536226065, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.SingleCardLayout (SingleCardLayout.kt:23)");
            }
            // On wide screens the card only takes half of the row, the other half is an empty spacer
            if (DeviceSizeQualifierKt.isTablet(group, 0)) {
                // The two branches open different keys with X, 1727505758 here and 1727842325
                // below, and each closes with R.
                group.X(1727505758);
                // The caller's modifier and the page margins go on the row in this branch, so
                // content never sees the caller's modifier and gets only a fresh one built by a4.h
                // on the companion.
                androidx.compose.ui.r rowModifier = e3.o(a4.h(currentModifier, 0.0F, 1, null),
                        SaltTheme.INSTANCE.getSpacing(group, 6).getPageMargins(group, SaltSpacing.$stable),
                        0.0F, 2, null);
                k.e horizontalArrangement = k.a.j();
                androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
                z0 rowPolicy = t3.b(horizontalArrangement, alignment.l(), group, 0);
                int rowKeyHash = Long.hashCode(m.b(group, 0));
                f0 rowLocals = group.t();
                androidx.compose.ui.r materializedRowModifier = androidx.compose.ui.m.h(group, rowModifier);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 rowFactory = nodeCompanion.k();
                if (group.k() == null) {
                    m.d();
                }
                group.J();
                if (group.f()) {
                    group.M(rowFactory);
                } else {
                    group.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(group);
                b6.g(rowUpdater, rowPolicy, nodeCompanion.m());
                b6.g(rowUpdater, rowLocals, nodeCompanion.o());
                b6.g(rowUpdater, rowKeyHash, nodeCompanion.l());
                b6.f(rowUpdater, nodeCompanion.j());
                b6.g(rowUpdater, materializedRowModifier, nodeCompanion.n());
                x3 rowScope = x3.a_5;
                androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
                androidx.compose.ui.r boxModifier = androidx.compose.foundation.layout.w3.c(rowScope,
                        modifierCompanion, 1.0F, false, 2, null);
                z0 boxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                int boxKeyHash = Long.hashCode(m.b(group, 0));
                f0 boxLocals = group.t();
                androidx.compose.ui.r materializedBoxModifier = androidx.compose.ui.m.h(group, boxModifier);
                Function0 boxFactory = nodeCompanion.k();
                if (group.k() == null) {
                    m.d();
                }
                group.J();
                if (group.f()) {
                    group.M(boxFactory);
                } else {
                    group.u();
                }
                androidx.compose.runtime.r boxUpdater = b6.c(group);
                b6.g(boxUpdater, boxPolicy, nodeCompanion.m());
                b6.g(boxUpdater, boxLocals, nodeCompanion.o());
                b6.g(boxUpdater, boxKeyHash, nodeCompanion.l());
                b6.f(boxUpdater, nodeCompanion.j());
                b6.g(boxUpdater, materializedBoxModifier, nodeCompanion.n());
                z boxScope = z.a;
                // dirty & 0x70 keeps content's slot and drops the modifier's, and 6 is then ORed
                // in for the newly built modifier argument. For example, dirty 0x23 becomes 0x20 |
                // 6 = 0x26.
                content.invoke(a4.h(modifierCompanion, 0.0F, 1, null), group, dirty & 0x70 | 6);
                // This x() closes the box, so the d4.a element that follows sits beside it in the
                // row. The second x() closes the row itself.
                group.x();
                d4.a(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null),
                        group, 0);
                group.x();
                group.R();
            } else {
                group.X(1727842325);
                // Here content receives the caller's modifier with the margins applied, and its
                // modifier slot is left 0; for example, dirty 0x25 passes 0x20.
                content.invoke(e3.o(a4.h(currentModifier, 0.0F, 1, null),
                        SaltTheme.INSTANCE.getSpacing(group, 6).getPageMargins(group, SaltSpacing.$stable),
                        0.0F, 2, null), group, dirty & 0x70);
                group.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            group.N();
        }
        s4 recomposeScope = group.l();
        // The restart lambda uses the defaulted modifier together with the original changed and
        // defaults masks.
        if (recomposeScope != null) {
            androidx.compose.ui.r restartModifier = currentModifier;
            recomposeScope.a((restartComposer, force) -> singleCardLayout$lambda$2(restartModifier, content, changed,
                    defaults, restartComposer, force));
        }
    }
}
