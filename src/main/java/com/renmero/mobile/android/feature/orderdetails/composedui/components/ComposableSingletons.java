/*
 * Holds one shared composable lambda that draws an empty spacer with screen padding built from the
 * theme's double spacing. OrderAgainTabContentKt adds it as the first item of the order-again
 * list.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    /**
     * Created once, when the class loads, under key 2019354129, so every caller of getSpacerLambda
     * receives this same instance rather than a new lambda per composition.
     */
    public static Function3 spacerLambda = p.b(2019354129, false,
            (Function3<Object, r, Integer, Unit>) (item, composer, changed) -> spacer(item, composer, changed));

    public static Unit spacer(Object item, r composer, int changed) {
        if (t.j()) {
            t.m(2019354129, changed, -1,
                    "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderAgainTabContentKt.lambda$2019354129.<anonymous> (OrderAgainTabContent.kt:46)");
        }
        d4.a(ModifierExtensions.screenPadding(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacingDouble(),
                0.0F, composer, 6, 2), composer, 0);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getSpacerLambda() {
        return spacerLambda;
    }
}
