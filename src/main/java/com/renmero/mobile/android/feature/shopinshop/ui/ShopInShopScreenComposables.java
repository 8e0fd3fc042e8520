/*
 * Holds one cached composable lambda, built once when the class loads and returned by
 * getSpacerLambda. The lambda delegates to spacerContent, which either emits its content or skips
 * it through the composer.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ShopInShopScreenComposables {
    public static final ShopInShopScreenComposables INSTANCE = new ShopInShopScreenComposables();

    // Composable content of the spacer item
    public static Function3 spacerLambda = p.b(1842480964, false,
            (Function3) (itemScope, composer, changed) -> spacerContent((androidx.compose.foundation.lazy.e) itemScope, (r) composer, (Integer) changed));

    public final Function3 getSpacerLambda() {
        return spacerLambda;
    }

    public static Unit spacerContent(androidx.compose.foundation.lazy.e itemScope, r composer, int i) {
        // When composer.r rejects the change flags, the body is skipped and the else branch calls
        // composer.N instead.
        if (composer.r((i & 0x11) != 16, i & 1)) {
            // The same t.j check guards both the start marker and the matching t.l call, so the
            // two stay paired.
            if (t.j()) {
                t.m(1842480964, i, -1, "com.renmero.mobile.android.feature.shopinshop.ui.ComposableSingletons$ShopInShopScreenKt.lambda$1842480964.<anonymous> (ShopInShopScreen.kt:217)");
            }
            // Spacing is read from SaltTheme through the composer, so it follows the active theme
            // instead of a fixed size.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
