/*
 * Keeps one Function3 that shows the confirmation title: when invoked, it ignores its scope
 * argument and, unless composer.r returns false, passes the addressConfirmationTitle string
 * resource and SaltTheme's title style to sd.h.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation;

import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ConfirmationScreenSingletons {
    public static final ConfirmationScreenSingletons INSTANCE = new ConfirmationScreenSingletons();

    /**
     * Static, so p.b runs once at class initialization and every caller of getScreenLambda shares
     * this lambda.
     */
    public static Function3 screenLambda = p.b(1593651139, false, (Function3) (scope, composerArg, changedArg) -> {
        r composer = (r) composerArg;
        int changed = (Integer) changedArg;
        // 0x11 keeps bits 0 and 4; the test is false only when bit 4 is set and bit 0 is clear,
        // e.g. false for changed 16 but true for 17.
        if (!composer.r((changed & 0x11) != 16, changed & 1)) {
            composer.N();
            return Unit.INSTANCE;
        }
        if (t.j()) {
            t.m(1593651139, changed, -1, "com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.ComposableSingletons$UniversalAddressConfirmationActivityKt.lambda$1593651139.<anonymous> (UniversalAddressConfirmationActivity.kt:201)");
        }
        sd.h(h.c(ResourceIds.addressConfirmationTitle, composer, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getTitleStyle(), composer, 0, 0, 131070);
        if (t.j()) {
            t.l();
        }
        return Unit.INSTANCE;
    });

    public final Function3 getScreenLambda() {
        return screenLambda;
    }
}
