/*
 * Draws loading placeholders for the order list. OrdersLoadingView passes the theme's content
 * spacing twice, plus columnCount, to d1.h. Its content lambda, OrdersLoadingItems, emits
 * columnCount × rowCount SaltCard loading cards, each in its own layout node. rowCount defaults to
 * 10 and the modifier to r.M0 when the defaults bits mark them unsupplied, and the resolved values
 * are captured for the restart lambda.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d1;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.p1;
import androidx.compose.foundation.layout.w3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class OrdersLoadingViewKt {
    /**
     * Content lambda for d1.h. It runs unless (changed & 19) equals 18, and only flowRowScope is
     * compared, giving 4 or 2 in bits 1-3.
     */
    public static Unit OrdersLoadingItems(int columnCount, int rowCount, p1 flowRowScope, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(flowRowScope) ? 4 : 2;
        }
        if (composer.r((changed & 19) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1280677789, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersLoadingView.<anonymous> (OrdersLoadingView.kt:29)");
            }
            // Card count is the product: columnCount 2 with the default rowCount 10 gives 20
            // cards. A zero or negative product emits none because the loop never starts.
            int count = columnCount * rowCount;
            int index = 0;
            while (index < count) {
                // Each card gets its own node, whose modifier is built by w3.c from flowRowScope
                // with 1.0f and whose measure policy comes from t.h. The node setup follows the
                // same steps as in OrdersScreen.
                androidx.compose.ui.r itemModifier = w3.c(flowRowScope, androidx.compose.ui.r.M0, 1.0f, false, 2, null);
                z0 measurePolicy = androidx.compose.foundation.layout.t.h(c.a_5.o(), false);
                int compositeKeyHash = Long.hashCode(m.b(composer, 0));
                f0 localMap = composer.t();
                androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, itemModifier);
                androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 nodeConstructor = nodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(nodeConstructor);
                } else {
                    composer.u();
                }
                r updater = b6.c(composer);
                b6.g(updater, measurePolicy, nodeCompanion.m());
                b6.g(updater, localMap, nodeCompanion.o());
                b6.g(updater, compositeKeyHash, nodeCompanion.l());
                b6.f(updater, nodeCompanion.j());
                b6.g(updater, materializedModifier, nodeCompanion.n());
                androidx.compose.foundation.layout.z boxScope = androidx.compose.foundation.layout.z.a;
                SaltCardKt.SaltCard(null, CardContent.Loading.INSTANCE, composer, 48, 1);
                composer.x();
                index++;
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit recomposeOrdersLoadingView(int columnCount, androidx.compose.ui.r modifier, int rowCount, int changed, int defaults, r composer, int ignoredChanged) {
        OrdersLoadingView(columnCount, modifier, rowCount, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void OrdersLoadingView(int columnCount, androidx.compose.ui.r modifier, int rowCount, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(27437566);
        if ((changed & 6) == 0) {
            // Bits 1-3 record whether columnCount changed (4) or not (2), compared as a plain int
            // with composer.c.
            dirty = (composer.c(columnCount) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.W(modifier) ? 32 : 16;
        }
        int rowCountDefault = defaults & 4;
        // An unsupplied rowCount (defaults bit 4) fills its slot with 384, read as unchanged just
        // like the defaulted modifier's 48.
        if (rowCountDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= composer.c(rowCount) ? 256 : 128;
        }
        androidx.compose.ui.r currentModifier;
        // 147 masks bit 0 and the unchanged flags of the three parameters, and only exactly 146
        // skips. Defaults are resolved only inside the emitting branch, where rowCount becomes 10
        // and the modifier r.M0.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            currentModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (rowCountDefault != 0) {
                rowCount = 10;
            }
            if (t.j()) {
                t.m(27437566, dirty, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersLoadingView (OrdersLoadingView.kt:19)");
            }
            float spacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getContentSpacing();
            androidx.compose.ui.r fillMaxWidthModifier = a4.h(currentModifier, 0.0f, 1, null);
            k arrangement = k.a;
            // rowCount is reassigned above, so the lambda captures this copy instead, because Java
            // lambdas need effectively final locals.
            int rows = rowCount;
            // Flags shift columnCount's bits (0xE) left by 12 to 0xE000, the slot for d1.h's fifth
            // argument, and add the fixed 0x180000.
            d1.h(fillMaxWidthModifier, arrangement.r(spacing), arrangement.r(spacing), null, columnCount, 0,
                    p.d(-1280677789, true,
                    (Function3) (flowRowScope, itemsComposer, itemsChanged) -> OrdersLoadingItems(columnCount, rows, (p1) flowRowScope, (r) itemsComposer, (Integer) itemsChanged), composer, 54),
                    composer, dirty << 12 & 0xe000 | 0x180000, 40);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
            // On the skip path the caller's modifier is kept unresolved, so a restart applies the
            // defaults again from the original defaults value.
            currentModifier = modifier;
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            int finalRowCount = rowCount;
            restartScope.a((restartComposer, restartChanged) -> recomposeOrdersLoadingView(columnCount, finalModifier, finalRowCount, changed, defaults, restartComposer, restartChanged));
        }
    }
}
