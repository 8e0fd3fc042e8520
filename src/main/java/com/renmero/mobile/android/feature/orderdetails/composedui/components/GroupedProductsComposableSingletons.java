/*
 * Provides one static spacer lambda, built once with key 1422092813 and read through
 * getSpacerItem. Its body passes the base modifier M0 and the SaltTheme group spacing through a4.i
 * to d4.a.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class GroupedProductsComposableSingletons {
    public static final GroupedProductsComposableSingletons INSTANCE = new GroupedProductsComposableSingletons();
    public static Function3 spacerItem = p.b(1422092813, false, (Function3) (scope, composer, changed) -> spacerItemContent(scope, (r) composer, (Integer) changed));

    /**
     * Unlike the two-argument bodies in this package, this one has no skip test on changed, so it
     * runs on every call; scope plays no part in the output.
     */
    public static Unit spacerItemContent(Object scope, r composer, int changed) {
        if (t.j()) {
            t.m(1422092813, changed, -1,
                    "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsGroupedProductsKt.lambda$1422092813.<anonymous> (OrderDetailsGroupedProducts.kt:163)");
        }
        d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getGroupSpacing()), composer, 0);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    }

    public final Function3 getSpacerItem() {
        return spacerItem;
    }
}
