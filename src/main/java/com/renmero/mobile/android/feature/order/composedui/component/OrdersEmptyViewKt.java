/*
 * Shows the empty-orders message as a single text, styled with the theme's message style and
 * tagged "orders_screen_empty_view" for tests. It sits inside screen padding that uses the theme's
 * empty-view spacing. It takes no arguments beyond the composer and registers its own restart
 * lambda.
 */
package com.renmero.mobile.android.feature.order.composedui.component;

import androidx.compose.foundation.layout.a4;
import androidx.compose.material3.sd;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;

public abstract class OrdersEmptyViewKt {
    /**
     * Re-enters OrdersEmptyView with bit 0 of changed forced on through w3.a.
     */
    public static Unit recomposeOrdersEmptyView(int changed, r composer, int ignoredChanged) {
        OrdersEmptyView(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void OrdersEmptyView(r parentComposer, int changed) {
        r composer = parentComposer.h(484728021);
        // With no parameters, the only test is the whole changed value: any nonzero changed emits,
        // while changed = 0 takes the else branch and calls N().
        if (composer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(484728021, changed, -1, "com.renmero.mobile.android.feature.order.composedui.component.OrdersEmptyView (OrdersEmptyView.kt:17)");
            }
            String message = androidx.compose.ui.res.h.c(ResourceIds.ordersEmptyMessage, composer, 0);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getMessageStyle();
            sd.h(message, v6.a(ModifierExtensions.mergeDescendantsIf$default(ModifierExtensions.screenPadding(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), SaltTheme.INSTANCE.getSpacing(composer, 6).getEmptyViewPadding(), 0.0f, composer, 6, 2), false, 1, null), "orders_screen_empty_view"), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((restartComposer, restartChanged) -> recomposeOrdersEmptyView(changed, restartComposer, restartChanged));
        }
    }
}
