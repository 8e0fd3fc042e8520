/*
 * Two static Function3 values wrap the two static content methods. Each is built once by p.b with
 * its own integer key and stored in a mutable static field. Each lambda casts its three arguments
 * to the lazy-list scope, the composer and an Integer before it delegates. Both content methods
 * follow the same steps and differ only in the key they pass to t.m.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.simple;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas shared by the simple slot screen; each one draws a spacer sized by the theme's spacing.
 */
public final class SimpleSlotScreenSingletons {

    /**
     * Instance used for the getFirstSpacerItem accessor.
     */
    public static final SimpleSlotScreenSingletons INSTANCE = new SimpleSlotScreenSingletons();

    /**
     * The key 399890865 given to p.b here also appears in the t.m call inside
     * firstSpacerItemContent.
     */
    public static Function3 firstSpacerItem = androidx.compose.runtime.internal.p.b(399890865, false,
            (Function3) (scope, composer, changed) -> firstSpacerItemContent((androidx.compose.foundation.lazy.e) scope,
                    (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function3 secondSpacerItem = androidx.compose.runtime.internal.p.b(988714129, false,
            (Function3) (scope, composer, changed) -> secondSpacerItemContent((androidx.compose.foundation.lazy.e) scope,
                    (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Unit firstSpacerItemContent(androidx.compose.foundation.lazy.e scope,
            androidx.compose.runtime.r composer, int changed) {
        // (changed & 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For example,
        // changed = 16 gives false and changed = 17 gives true. The low bit is also passed as the
        // second argument.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            // The t.m call before drawing and the t.l call after it are guarded by the same t.j
            // check, so they run as a pair.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(399890865, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.simple.ComposableSingletons$SimpleSlotScreenKt.lambda$399890865.<anonymous> (SimpleSlotScreen.kt:47)");
            }
            // The spacer size is the standard spacing read from SaltTheme through the current
            // composer. a4.i applies it to r.M0, and the result goes to d4.a.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getStandard()), composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // Reached when composer.r returns false, so nothing is drawn on this call.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit secondSpacerItemContent(androidx.compose.foundation.lazy.e scope,
            androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(988714129, changed, -1, "com.renmero.mobile.android.feature.carriers.ui.layouts.simple.ComposableSingletons$SimpleSlotScreenKt.lambda$988714129.<anonymous> (SimpleSlotScreen.kt:81)");
            }
            // Uses the same sizing as the first spacer, so both spacers match.
            d4.a(a4.i(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getStandard()), composer, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the first lambda has an instance getter; the second is read through its static field.
     */
    public final Function3 getFirstSpacerItem() {
        return firstSpacerItem;
    }
}
