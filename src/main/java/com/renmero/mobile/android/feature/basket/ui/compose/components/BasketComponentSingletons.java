/*
 * Keeps one shared spacer item lambda, built once through p.b with key 1983437113, which
 * BasketComponentScope.addSpacer inserts between basket items. Its body renders d4.a with r.M0,
 * sized through a4.i by SaltTheme's item spacing.
 */
package com.renmero.mobile.android.feature.basket.ui.compose.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class BasketComponentSingletons {

    public static final BasketComponentSingletons INSTANCE = new BasketComponentSingletons();

    public static Function3 spacerItem = p.b(1983437113, false,
            (Function3) (itemScope, composer, changed) -> basketComponentDivider((e) itemScope, (r) composer, (Integer) changed));

    public static final Unit basketComponentDivider(e item, r composer, int changed) {
        // Skips and calls N when changed & 17 equals 16, for example when changed = 16.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1983437113, changed, -1, "com.renmero.mobile.android.feature.basket.ui.compose.components.ComposableSingletons$BasketComponentKt.lambda$1983437113.<anonymous> (BasketComponent.kt:20)");
            }
            // The spacing is read from SaltTheme on each run rather than cached.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getSpacerItem() {
        return spacerItem;
    }
}
