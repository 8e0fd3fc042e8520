/*
 * Keeps one cached composable lambda that lays out a placeholder row: a typography skeleton with
 * theme item spacing, then an icon skeleton. The lambda is built once in the static initializer
 * through p.b with the key 604503757 and is exposed both as a public static field and through a
 * getter on INSTANCE.
 */
package com.renmero.mobile.android.feature.address.dds.mini.ui;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MiniDdsComposableSingletons {

    public static final MiniDdsComposableSingletons INSTANCE = new MiniDdsComposableSingletons();

    // Row of a typography skeleton followed by an icon skeleton.
    public static Function2 skeletonRow = p.b(604503757, false, new Function2<r, Integer, Unit>() {
        // Boxed entry point; it unboxes the Integer and delegates to the int overload, so both
        // paths run one body.
        @Override
        public Unit invoke(r composer, Integer changed) {
            return invoke(composer, changed.intValue());
        }

        public final Unit invoke(r composer, int i) {
            // The first argument is true unless the low two bits of i equal 2, e.g. i = 2 gives
            // false while i = 0 or 3 gives true; when composer.r returns false the body only calls
            // N() and returns without building the row.
            if (!composer.r((i & 3) != 2, i & 1)) {
                composer.N();
                return Unit.INSTANCE;
            }
            // The key passed here is the same 604503757 given to p.b, and the string names the
            // source lambda; the t.l() call at the end runs under the same t.j() test, so the two
            // calls stay paired.
            if (t.j()) {
                t.m(604503757, i, -1, "com.renmero.mobile.android.feature.address.dds.mini.ui.ComposableSingletons$MiniDDSKt.lambda$604503757.<anonymous> (MiniDDS.kt:136)");
            }
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(k.a.j(), c.a_5.l(), composer, 0);
            int hashCode = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 nodeConstructor = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // Exactly one of M(nodeConstructor) or u() runs, chosen by composer.f().
            if (composer.f()) {
                composer.M(nodeConstructor);
            } else {
                composer.u();
            }
            // The five b6 calls below each pair one value computed above with a matching uiNode
            // accessor: measure policy, local map, hash, then modifier.
            r composerImpl = b6.c(composer);
            b6.g(composerImpl, measurePolicy, uiNode.m());
            b6.g(composerImpl, localMap, uiNode.o());
            b6.g(composerImpl, Integer.valueOf(hashCode), uiNode.l());
            b6.f(composerImpl, uiNode.j());
            b6.g(composerImpl, materializedModifier, uiNode.n());
            x3 rowScope = x3.a_5;
            // Of the four floats only the third is set, to the theme's item spacing; the other
            // three are 0.
            SaltTypographySkeleton.SaltTypographySkeletonContent(e3.q(modifier, 0.0f, 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing(), 0.0f, 11, null), SaltTheme.INSTANCE.getTypography(composer, 6).getBodyStyle(), composer, 0, 0);
            SaltIconSkeleton.SaltIconSkeletonContent(null, SkeletonStyle.M, composer, 48, 1);
            composer.x();
            if (t.j()) {
                t.l();
            }
            return Unit.INSTANCE;
        }
    });

    /**
     * Returns the field's current value; the field is public and not final, so reassigning it
     * elsewhere changes what this returns.
     */
    public final Function2 getSkeletonRow() {
        return skeletonRow;
    }
}
