/*
 * Holds three Compose content lambdas for the regulars loading states. Each lambda is created once
 * in a static field through p.b and delegates to a static body method. loadingSkeletonContent
 * emits a remove-all button skeleton and then rowCount FopSkeletonRow rows, loadingScreenContent
 * emits regularsLoadingScreen, and moreLoadingContent emits regularsMoreLoadingSection. Each body
 * first tests bits of changed and calls composer.N() instead of emitting when the test fails.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.common.gridcalculator.CompactGridCalculator;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FopSkeletonRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RegularsLoadingScreenComposables {
    public static final RegularsLoadingScreenComposables INSTANCE = new RegularsLoadingScreenComposables();

    /**
     * In each of the three fields, the integer given to p.b matches the first argument of the t.m
     * call in the body it wraps.
     */
    public static kotlin.jvm.functions.Function3 loadingSkeletonLambda = p.b(-1559368475, false,
            (kotlin.jvm.functions.Function3) (scope, composer, changed) -> loadingSkeletonContent((e0) scope, (r) composer, (Integer) changed));

    public static Function2 loadingScreenLambda = p.b(1637182640, false,
            (Function2) (composer, changed) -> loadingScreenContent((r) composer, (Integer) changed));

    public static Function2 moreLoadingLambda = p.b(1333276988, false,
            (Function2) (composer, changed) -> moreLoadingContent((r) composer, (Integer) changed));

    public static Unit loadingSkeletonContent(e0 scope, r composer, int changed) {
        // When bits 1 and 2 of changed are clear, one of them is set from composer.W(scope): 4
        // when it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.W(scope) ? 4 : 2;
        }
        // 0x13 keeps bits 0, 1 and 4, and the body runs unless the masked value is exactly 18. For
        // example, changed 2|16 gives 18 and goes to composer.N(), while 4|16 gives 16 and runs.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1559368475, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsLoadingScreenKt.lambda$-1559368475.<anonymous> (RegularsLoadingScreen.kt:36)");
            }
            float spacing = androidx.compose.ui.res.e.b(DimenIds.skeletonItemSpacing, composer, 0);
            // The column count comes from CompactGridCalculator, using the Context read from the
            // composer. The same count feeds both the button skeleton and every row.
            int columns = CompactGridCalculator.INSTANCE.resolveValue((Context) composer.p(z1.h()));
            float rowHeight = androidx.compose.ui.res.e.b(DimenIds.skeletonRowHeight, composer, 0);
            // Enough skeleton rows to fill the available height
            int rowCount = (int) (float) Math.ceil(scope.i() / rowHeight);
            String description = h.c(ResourceIds.loadingContentDescription, composer, 0);
            androidx.compose.ui.r fillWidth = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
            boolean descriptionChanged = composer.W(description);
            Object semanticsBlock = composer.E();
            // The semantics lambda is rebuilt and stored through composer.v only when
            // composer.W(description) is true or composer.E() returned r.a_5.a(). Otherwise the
            // object from composer.E() is reused.
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1) receiver -> setLoadingSemantics(description, (j1) receiver);
                composer.v(semanticsBlock);
            }
            // The modifier chain is fillWidth, then the semantics block applied through a0.d, then
            // v6.a with the "regulars_loading_skeleton" string.
            androidx.compose.ui.r modifier = v6.a(a0.d(fillWidth, false, (Function1) semanticsBlock, 1, null), "regulars_loading_skeleton");
            z0 measurePolicy = g0.a(k.a.r(spacing), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a nodeConstructors = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeConstructors.k();
            // The node is opened by composer.J and is created through nodeFactory only when
            // composer.f() is true, with composer.u() called otherwise. The b6 calls then fill it,
            // and composer.x() closes it after the rows.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeConstructors.m());
            b6.g(updater, localMap, nodeConstructors.o());
            b6.g(updater, compositeKeyHash, nodeConstructors.l());
            b6.f(updater, nodeConstructors.j());
            b6.g(updater, materializedModifier, nodeConstructors.n());
            k0 columnScope = k0.a_5;
            // The button skeleton is emitted before the loop, so it comes ahead of all rows.
            RegularsLoadingScreenKt.showRemoveAllButtonSkeleton(columns, spacing, composer, 0);
            // composer.X with key 1146075440 here, and composer.R after the loop, bracket the
            // emission of the rows.
            composer.X(1146075440);
            int row = 0;
            while (row < rowCount) {
                FopSkeletonRowKt.FopSkeletonRow(columns, null, composer, 0, 2);
                row++;
            }
            composer.R();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit moreLoadingContent(r composer, int changed) {
        // (changed & 3) != 2 lets the body run for changed 0, 1 or 3, and skips to composer.N()
        // when the low two bits are exactly 2.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1333276988, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsLoadingScreenKt.lambda$1333276988.<anonymous> (RegularsLoadingScreen.kt:97)");
            }
            RegularsLoadingScreenKt.regularsMoreLoadingSection(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingScreenContent(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1637182640, changed, -1, "com.renmero.mobile.android.feature.regulars.mainscreen.ui.ComposableSingletons$RegularsLoadingScreenKt.lambda$1637182640.<anonymous> (RegularsLoadingScreen.kt:89)");
            }
            RegularsLoadingScreenKt.regularsLoadingScreen(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null), composer, 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Called from the semantics lambda built in loadingSkeletonContent. It applies three f1 calls
     * to the same receiver, the last one with the description captured when that lambda was built.
     */
    public static final Unit setLoadingSemantics(String description, j1 semantics) {
        f1.q0(semantics, androidx.compose.ui.semantics.k.b.b());
        f1.A0(semantics, "");
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Returns the current value of the static loadingSkeletonLambda field.
     */
    public final kotlin.jvm.functions.Function3 getLoadingSkeletonLambda() {
        return loadingSkeletonLambda;
    }
}
