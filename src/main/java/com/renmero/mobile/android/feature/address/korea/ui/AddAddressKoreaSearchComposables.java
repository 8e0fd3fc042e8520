/*
 * Holds one shared composable body that shows the address search title text in the theme's body
 * typography. It is wrapped once in the static Function2 under key 1892509791, and getLambda
 * returns that stored instance.
 */
package com.renmero.mobile.android.feature.address.korea.ui;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddAddressKoreaSearchComposables {

    public static final AddAddressKoreaSearchComposables INSTANCE = new AddAddressKoreaSearchComposables();

    /**
     * Built once at class load from titleContent. The key 1892509791 matches the one passed to t.m
     * inside titleContent.
     */
    public static Function2 lambda = p.b(1892509791, false, (Function2<r, Integer, Unit>) AddAddressKoreaSearchComposables::titleContent);

    // Composable body that shows the title text; skipped when the composer reports no change.
    public static Unit titleContent(r composer, int changed) {
        // Example: changed = 2 passes false and 0, and changed = 3 passes true and 1.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1892509791, changed, -1,
                        "com.renmero.mobile.android.feature.address.korea.ui.ComposableSingletons$AddAddressKoreaSearchScreenKt.lambda$1892509791.<anonymous> (AddAddressKoreaSearchScreen.kt:142)");
            }
            // The text comes from ResourceIds.addressSearchTitle and the style from SaltTheme's
            // body typography. All other arguments are left at their zero or null values.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.addressSearchTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 0, 131070);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda() {
        return lambda;
    }
}
