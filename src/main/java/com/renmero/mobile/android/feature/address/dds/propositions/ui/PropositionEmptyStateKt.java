/*
 * Shows the empty state for propositions as a single column. The column holds a title from
 * ResourceIds.propositionEmptyTitle with an InlineIcon, followed by a message built from
 * ResourceIds.propositionEmptyMessage and addressName. The caller's modifier goes only to the
 * column; the message builds its own modifier from r.M0 with sectionSpacing.
 * PropositionEmptyStateUpdate re-enters PropositionEmptyState with the same arguments and bit 0 of
 * changed set.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.l1;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.v1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.InlineIcon;
import com.renmero.mobile.android.core.ui.InlineIconTextKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PropositionEmptyStateKt {
    public static final void PropositionEmptyState(androidx.compose.ui.r modifier, String addressName,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-702815972);
        // Collect which arguments changed since the last composition
        int modifierDefault = defaults & 1;
        androidx.compose.ui.r currentModifier;
        // modifier is the first parameter, so bit 0 of defaults marks it as omitted and its slot
        // in dirty is mask 6. When it is omitted the slot is set to 6 with no check; addressName
        // uses slot 0x30.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(addressName) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of both slots. Only 18 (2 | 16) with bit 0 clear makes
        // r's first argument false, which happens when both W checks came back false.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-702815972, dirty, -1,
                        "com.renmero.mobile.android.feature.address.dds.propositions.ui.PropositionEmptyState (PropositionEmptyState.kt:20)");
            }
            // A single column node follows the same k(), J(), M-or-u and b6 sequence as the other
            // layouts. It is closed by the x() after the message.
            z0 columnPolicy = g0.a(k.a.k(), c.a_5.k(), restartComposer, 0);
            int columnKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 columnLocals = restartComposer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(restartComposer, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            String title = h.c(ResourceIds.propositionEmptyTitle, restartComposer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The title style goes through j4.real before being passed. The InlineIcon takes
            // DrawableIds.propositionEmptyIcon and a value read with p(l1.a()) and cast to v1.
            InlineIconTextKt.InlineIconTextString(title, null, null, androidx.compose.ui.text.j4.real(theme.getTypography(restartComposer, 6).getTitle()),
                    0, 0, new InlineIcon(DrawableIds.propositionEmptyIcon, 0L, (v1) restartComposer.p(l1.a()), 2, null),
                    0L, restartComposer, 0, 182);
            // Unlike the title, which uses h.c, the message goes through h.d with addressName as
            // the only element of its argument array.
            String message = h.d(ResourceIds.propositionEmptyMessage, new Object[]{addressName}, restartComposer, 0);
            j4 messageStyle = theme.getTypography(restartComposer, 6).getBody();
            sd.h(message, e3.q(androidx.compose.ui.r.M0, 0.0F, theme.getSpacing(restartComposer, 6).getSectionSpacing(),
                    0.0F, 0.0F, 13, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    messageStyle, restartComposer, 0, 0, 131068);
            restartComposer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // This is captured after the default swap, so the lambda carries r.M0 when bit 0 of
            // defaults is set. Defaults keeps that bit, so the swap repeats on re-entry.
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((updateComposer, updateChanged) -> PropositionEmptyStateUpdate(finalModifier, addressName, changed,
                    defaults, updateComposer, updateChanged));
        }
    }

    public static Unit PropositionEmptyStateUpdate(androidx.compose.ui.r modifier, String addressName, int changed,
            int defaults, androidx.compose.runtime.r composer, int updateChanged) {
        // changed | 1 sets bit 0, so r receives 1 as its second argument on this path.
        PropositionEmptyState(modifier, addressName, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
