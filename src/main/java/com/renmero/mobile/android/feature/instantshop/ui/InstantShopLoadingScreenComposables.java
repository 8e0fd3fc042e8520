/*
 * Keeps one shared composable lambda for the instant shop loading screen, built once by p.b under
 * key 1704482203 and returned by getLoadingScreenLambda. Its body, loadingScreenLambda$lambda$0,
 * either calls only composer.N or builds one layout node. To build it, the body computes a measure
 * policy, a composite key hash, the local map and a materialized modifier, starts the node with
 * composer.J and then M or u. It writes those values through b6, passes the
 * instantShopLoadingMessage resource and SaltTheme's status text style to sd.h, and closes the
 * node with composer.x.
 */
package com.renmero.mobile.android.feature.instantshop.ui;

import androidx.compose.animation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.t;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InstantShopLoadingScreenComposables {
    public static final InstantShopLoadingScreenComposables INSTANCE = new InstantShopLoadingScreenComposables();
    public static Function3 loadingScreenLambda = p.b(1704482203, false,
            (Function3) (scope, composer, changed) -> loadingScreenLambda$lambda$0((j) scope, (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Unit loadingScreenLambda$lambda$0(j jVar, androidx.compose.runtime.r composer, int changed) {
        jVar.getClass();
        // (changed & 17) != 16 is false only when bit 4 is set and bit 0 is clear: changed = 16
        // gives false, while 0 or 17 give true. That result and bit 0 go to composer.r, and a
        // false return takes the N-only branch.
        if (!composer.r((changed & 17) != 16, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(1704482203, changed, -1, "com.renmero.mobile.android.feature.instantshop.ui.ComposableSingletons$InstantShopLoadingScreenKt.lambda$1704482203.<anonymous> (InstantShopLoadingScreen.kt:180)");
            }
            androidx.compose.ui.r fillModifier = a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null);
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.e(), false);
            // The 64-bit value from m.b is folded to an int by Long.hashCode, which XORs its high
            // and low halves.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            // The measure policy, local map, key hash and modifier are written in that order
            // through nodeCompanion's matching setters, with b6.f called between the hash and the
            // modifier.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z columnScope = z.a;
            String strC = h.c(ResourceIds.instantShopLoadingMessage, composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            sd.h(strC, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, saltTheme.getTypography(composer, 6).getStatusTextStyle(), composer, 0, 0, 131070);
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public final Function3 getLoadingScreenLambda() {
        return loadingScreenLambda;
    }
}
