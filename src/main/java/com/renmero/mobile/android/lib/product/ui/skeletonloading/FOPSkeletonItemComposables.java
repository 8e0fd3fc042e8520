/*
 * Builds the inner row of the skeleton item. A single static Function2, created by p.b with key
 * -1358382422, forwards to skeletonItem. skeletonItem lays out a row padded by the theme's
 * container padding and spaced by its row spacing. The row holds the left-side placeholder and
 * then the right-side placeholder, both drawn by FOPSkeletonItemKt through its invoke helpers.
 * fopSkeletonItem in that class reads this lambda through getSkeletonItemLambda.
 */
package com.renmero.mobile.android.lib.product.ui.skeletonloading;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Cached composable lambda for the content of the skeleton item. */
public final class FOPSkeletonItemComposables {
    public static final FOPSkeletonItemComposables instance = new FOPSkeletonItemComposables();
    /**
     * The key matches the one skeletonItem passes to t.m, and the Integer cast unboxes into the
     * int changed parameter.
     */
    public static Function2 skeletonItemLambda = p.b(-1358382422, false,
            (Function2) (composer, changed) -> skeletonItem((r) composer, (Integer) changed));

    public static Unit skeletonItem(r composer, int changed) {
        // Mask 3 test: changed values whose low two bits equal 2, such as 2 or 6, make the first
        // argument false.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1358382422, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.skeletonloading.ComposableSingletons$FOPSkeletonItemKt.lambda$-1358382422.<anonymous> (FOPSkeletonItem.kt:34)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r rowModifier = e3.m(modifierCompanion, theme.getSpacing(composer, 6).getContainerPadding());
            // Unlike the column layouts elsewhere, this measure policy comes from t3.b with the
            // row spacing and c.a_5.l().
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.r(theme.getSpacing(composer, 6).getRowSpacing()), c.a_5.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // Both sides are passed 0 as changed, and the call order here puts the left side
            // before the right side in the row.
            FOPSkeletonItemKt.invokeCardLeftSide(composer, 0);
            FOPSkeletonItemKt.invokeCardRightSide(composer, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getSkeletonItemLambda() {
        return skeletonItemLambda;
    }
}
