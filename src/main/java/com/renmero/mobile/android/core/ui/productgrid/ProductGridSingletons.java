/*
 * Holds one composable lambda, built once when the class loads and keyed -1708599569, which
 * getItemLambda returns to every caller. Its body, DividerContent, emits a single d4.a call with
 * the M0 modifier.
 */
package com.renmero.mobile.android.core.ui.productgrid;

import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductGridSingletons {

    public static final ProductGridSingletons INSTANCE = new ProductGridSingletons();

    public static Function2 item =
            p.b(-1708599569, false, (Function2<r, Integer, Unit>) ProductGridSingletons::DividerContent);

    public static Unit DividerContent(r composer, int changed) {
        // 3 masks bits 0 and 1, so the first argument is false only when bit 1 is set and bit 0 is
        // clear, for example changed = 2; in that case composer.N() runs instead.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1708599569, changed, -1,
                        "com.renmero.mobile.android.core.ui.productgrid.ComposableSingletons$ProductGridKt.lambda$-1708599569.<anonymous> (ProductGrid.kt:77)");
            }
            d4.a(androidx.compose.ui.r.M0, composer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getItemLambda() {
        return item;
    }
}
