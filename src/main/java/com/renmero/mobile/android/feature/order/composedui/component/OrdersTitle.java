/*
 * Lays out a title and an optional subtitle inside one layout node, using the project typography
 * styles. main builds the node directly: it computes a measure policy, creates or reuses the node,
 * then writes the policy, locals, key hash and modifier into it. Only then are the text children
 * emitted. Dirty flags let unchanged calls skip, and recompose is registered so a restart reuses
 * the same arguments.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import androidx.compose.foundation.layout.a4;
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
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OrdersTitle {

    public static Unit recompose(String title, String subtitle, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        main(title, subtitle, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void main(String title, String subtitle, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r h = composer.h(-75504738);
        // Slots in dirty: title mask 6, subtitle 48, modifier 384. The defaults bit for the
        // modifier is 4 because it is the third parameter.
        if ((changed & 6) == 0) {
            dirty = (h.W(title) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= h.W(subtitle) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        r currentModifier = modifier;
        if (modifierDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= h.W(modifier) ? 256 : 128;
        }
        // As in the card, 146 means all three slots report no change and there is no forced run.
        if (h.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-75504738, dirty, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersTitle (OrdersTitle.kt:13)");
            }
            // a4.h wraps the resolved modifier, and its mask argument 1 leaves the 0.0f fraction
            // at its default.
            r fillModifier = a4.h(currentModifier, 0.0f, 1, null);
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(k.a.k(), c.a_5.k(), h, 0);
            int compositeKeyHash = Long.hashCode(m.b(h, 0));
            f0 localMap = h.t();
            r materializedModifier = androidx.compose.ui.m.h(h, fillModifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            if (h.k() == null) {
                m.d();
            }
            // h.J opens the node. When h.f() reports insertion, h.M builds a node from the
            // factory's constructor; otherwise h.u reuses the existing one.
            h.J();
            if (h.f()) {
                h.M(constructor);
            } else {
                h.u();
            }
            // Each property is written through a setter taken from nodeFactory. The modifier is
            // written last, after the b6.f call.
            androidx.compose.runtime.r w = b6.c(h);
            b6.g(w, measurePolicy, nodeFactory.m());
            b6.g(w, localMap, nodeFactory.o());
            b6.g(w, compositeKeyHash, nodeFactory.l());
            b6.f(w, nodeFactory.j());
            b6.g(w, materializedModifier, nodeFactory.n());
            k0 columnScope = k0.a_5;
            // dirty & 14 forwards the title's change slot as the first slot of sd.h.
            sd.h(title, ModifierExtensions.mergeDescendantsIf$default(r.M0, false, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(h, 6).getTitleStyle(), h, dirty & 14, 0, 131068);
            // A null subtitle still opens and closes a group, keyed one lower than the filled
            // branch. This keeps the two cases in separate groups.
            if (subtitle == null) {
                h.X(-2124240154);
                h.R();
            } else {
                h.X(-2124240153);
                // Shifting dirty right by 3 and masking with 14 moves the subtitle's slot into
                // sd.h's first slot.
                sd.h(subtitle, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(h, 6).getSubtitleStyle(), h, (dirty >> 3) & 14, 0, 131070);
                h.R();
            }
            // h.x closes the node opened by h.J, so the two text children above become its
            // children.
            h.x();
            if (t.j()) {
                t.l();
            }
        } else {
            h.N();
        }
        s4 l = h.l();
        if (l != null) {
            r finalModifier = currentModifier;
            // The restart lambda captures the resolved modifier, so a defaulted modifier stays
            // r.M0 on reruns.
            l.a((restartComposer, restartChanged) -> recompose(title, subtitle, finalModifier, changed, defaults, restartComposer, restartChanged));
        }
    }
}
