/*
 * Lays out itemsCount skeleton items in one row, stretched across the width of the given modifier
 * and spaced by the skeleton_item_spacing dimension. FopSkeletonRow emits the row and registers a
 * lambda that runs it again through recomposeFopSkeletonRow with the same arguments.
 */
package com.renmero.mobile.android.lib.product.ui.skeletonloading;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FopSkeletonRowKt {

    /**
     * Forwards defaults unchanged and sets bit 1 of changed before w3.a, so a rerun sees the same
     * default mask as the first call.
     */
    public static Unit recomposeFopSkeletonRow(int itemsCount, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignored) {
        FopSkeletonRow(itemsCount, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Row of skeleton items sharing the available width equally.
     */
    public static final void FopSkeletonRow(int itemsCount, r modifier, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(353198005);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(itemsCount) ? 4 : 2) | changed;
        }
        // Bit 2 of defaults marks modifier as not supplied. Its flag bits are then forced to 0x30
        // without any check, and in the active branch currentModifier is replaced by r.M0,
        // ignoring whatever value was passed.
        int modifierDefault = defaults & 2;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        // (dirty & 0x13) equals 18 only when itemsCount and modifier both carry their lower flags
        // (2 and 16) and bit 1 is clear. For example, changed 0 with both checks false gives 18
        // and passes false.
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(353198005, dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.skeletonloading.FopSkeletonRow (FopSkeletonRow.kt:17)");
            }
            r fillModifier = a4.h(currentModifier, 0.0F, 1, null);
            z0 measurePolicy = t3.b(androidx.compose.foundation.layout.k.a.r(e.b(DimenIds.skeleton_item_spacing, restartComposer, 0)),
                    c.a_5.l(), restartComposer, 0);
            int compositeHash = Long.hashCode(m.b(restartComposer, 0));
            f0 locals = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, fillModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, locals, node.o());
            b6.g(updater, compositeHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            restartComposer.X(-2068594571);
            // Each item gets a modifier from w3.c with the same arguments, including 1.0F, so no
            // item is sized differently from the others. An itemsCount of 0 or below leaves the
            // row empty.
            for (int index = 0; index < itemsCount; index++) {
                FOPSkeletonItemKt.fopSkeletonItem(androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0F, false, 2, null),
                        restartComposer, 0, 0);
            }
            restartComposer.R();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // currentModifier is reassigned above, and a Java lambda can capture only effectively
            // final locals, so it is copied here. When defaults bit 2 was set, the copy holds
            // r.M0.
            r finalModifier = currentModifier;
            scope.a((nextComposer, nextChanged) -> recomposeFopSkeletonRow(itemsCount, finalModifier, changed, defaults,
                    nextComposer, nextChanged));
        }
    }
}
