/*
 * Holds the loading screen's content lambda and the functions it calls. renderLoadingColumn reads
 * spacing and skeleton sizes from DimenIds and uses GridColumnCalculatorKt.countFittingColumns to
 * find how many skeleton columns fit. It takes the row count from this$0.i() divided by the item
 * height, then builds a list whose content comes from addSkeletonItems. addSkeletonItems requests
 * skeletonItemCount entries, and renderSkeletonItem draws each as a row of $columns
 * FOPSkeletonItemKt items. setLoadingSemantics attaches the localized loading label.
 * skeletonLambda is created once in the static initializer and handed out through
 * getSkeletonLambda.
 */
package com.renmero.mobile.android.feature.browse.ui.items.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.res.e;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class BrowseItemsLoadingSingletons {

    @NotNull
    public static Function3 skeletonLambda;

    public static final BrowseItemsLoadingSingletons INSTANCE = new BrowseItemsLoadingSingletons();

    private BrowseItemsLoadingSingletons() {
    }

    public static Unit renderLoadingColumn(e0 this$0, r $composer, int $changed) {
        // If the caller's flags leave both bits of mask 6 unset, 4 or 2 is ORed in from composer.W
        // on this$0, the same pattern BrowseItemsLoadingKt uses for its modifier.
        if (($changed & 6) == 0) {
            $changed |= $composer.W((Object) this$0) ? 4 : 2;
        }

        // Mask 19 covers bits 0, 1 and 4. The first argument is false only when those bits equal
        // 18 exactly, and composer.r's answer decides between running the body and calling N().
        if ($composer.r(($changed & 19) != 18, $changed & 1)) {
            if (t.j()) {
                t.m(46669853, $changed, -1, "com.renmero.mobile.android.feature.browse.ui.items.compose.ComposableSingletons$BrowseItemsLoadingKt.lambda$46669853.<anonymous> (BrowseItemsLoading.kt:25)");
            }

            float verticalSpacing = e.b(DimenIds.loadingVerticalSpacing, $composer, 0);
            float horizontalSpacing = e.b(DimenIds.loadingHorizontalSpacing, $composer, 0);
            // The four arguments alternate horizontal, vertical, horizontal, vertical. This same
            // padding goes into countFittingColumns and into the list call, so the column count
            // matches the insets the list applies.
            h3 padding = e3.h(horizontalSpacing, verticalSpacing, horizontalSpacing, verticalSpacing);
            androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) $composer.p(y4.P());
            float minCellWidth = e.b(DimenIds.skeletonItemMinWidth, $composer, 0);
            float availableWidth = this$0.e();
            k.f verticalArrangement = k.a.r(verticalSpacing);
            // columns sets how many skeleton items each row draws. It is also one of the three
            // values that rebuild the content lambda.
            int columns = GridColumnCalculatorKt.countFittingColumns(density, minCellWidth, availableWidth, padding, verticalArrangement);
            float skeletonItemHeight = e.b(DimenIds.skeletonItemHeight, $composer, 0);
            // The value is rounded up so a partial row still gets a skeleton; for example, 700
            // over an item height of 120 is 5.83, which becomes 6.
            int skeletonItemCount = (int) (float) Math.ceil(this$0.i() / skeletonItemHeight);
            String loadingLabel = h.c(ResourceIds.browseItemsLoading, $composer, 0);
            androidx.compose.ui.r listModifier = a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null);
            boolean labelChanged = $composer.W(loadingLabel);
            Object semantics = $composer.E();
            // A new semantics lambda is created only when composer.W(loadingLabel) is true or the
            // object from E() equals the r.a_5.a() marker; otherwise the earlier instance is
            // reused.
            if (labelChanged || semantics == r.a_5.a()) {
                semantics = (Function1) receiver -> setLoadingSemantics(loadingLabel, (j1) receiver);
                $composer.v(semantics);
            }
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.a(listModifier, (Function1) semantics);
            k.f listArrangement = k.a.r(verticalSpacing);
            // The non-short-circuit | runs all three composer calls on every pass. The content
            // lambda captures these three values, so it is rebuilt whenever any of the calls
            // returns true.
            boolean itemsChanged = $composer.c(skeletonItemCount) | $composer.b(verticalSpacing) | $composer.c(columns);
            Object content = $composer.E();
            if (itemsChanged || content == r.a_5.a()) {
                content = (Function1) scope -> addSkeletonItems(skeletonItemCount, verticalSpacing, columns, (q0) scope);
                $composer.v(content);
            }
            androidx.compose.foundation.lazy.d.c(semanticsModifier, null, padding, false, listArrangement, null, null, false, null, (Function1) content, $composer, 12582912, 362);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }

        return Unit.INSTANCE;
    }

    public static final Unit setLoadingSemantics(String $loadingLabel, j1 setLoadingSemantics) {
        // Unlike $loadingLabel, which comes from ResourceIds.browseItemsLoading, the fixed string
        // BrowseItems_Loading is the same in every locale.
        f1.q0(setLoadingSemantics, androidx.compose.ui.semantics.k.b.b());
        f1.g0(setLoadingSemantics, $loadingLabel);
        f1.B0(setLoadingSemantics, "BrowseItems_Loading");
        return Unit.INSTANCE;
    }

    public static final Unit addSkeletonItems(int $skeletonItemCount, float $verticalSpacing, int $columns, q0 LazyColumn) {
        // skeletonItemCount sets how many entries are requested. renderSkeletonItem never reads
        // its index, so every row is identical; with 6 rows and 3 columns, 18 skeleton items
        // appear.
        q0.d(LazyColumn, $skeletonItemCount, null, null, androidx.compose.runtime.internal.p.b(1998570303, true,
                (kotlin.jvm.functions.Function4) (it, index, composer, changed) -> renderSkeletonItem($verticalSpacing, $columns,
                        (androidx.compose.foundation.lazy.e) it, (Integer) index, (r) composer, (Integer) changed)), 6, null);
        return Unit.INSTANCE;
    }

    public static final Unit renderSkeletonItem(float $verticalSpacing, int $columns, androidx.compose.foundation.lazy.e it, int index, r $composer, int $changed1) {
        if (!$composer.r(($changed1 & 0x81) != 128, $changed1 & 1)) {
            $composer.N();
        } else {
            if (t.j()) {
                t.m(1998570303, $changed1, -1, "com.renmero.mobile.android.feature.browse.ui.items.compose.ComposableSingletons$BrowseItemsLoadingKt.lambda$46669853.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BrowseItemsLoading.kt:59)");
            }

            k.f arrangement = k.a.r($verticalSpacing);
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(arrangement, c.a_5.l(), $composer, 0);
            int compositeKeyHash = Long.hashCode(m.b($composer, 0));
            f0 localMap = $composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h($composer, modifier);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeFactory.k();
            if ($composer.k() == null) {
                m.d();
            }

            $composer.J();
            if ($composer.f()) {
                $composer.M(factory);
            } else {
                $composer.u();
            }

            r updater = b6.c($composer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materializedModifier, nodeFactory.n());
            x3 rowScope = x3.a_5;
            $composer.X(-1213051066);

            // Each of the $columns skeleton items gets the same w3.c result, built from r.M0 and
            // 1.0F, so no item differs from another. Zero columns gives an empty row.
            for (int index1 = 0; index1 < $columns; index1++) {
                FOPSkeletonItemKt.fopSkeletonItem(w3.c(rowScope, androidx.compose.ui.r.M0, 1.0F, false, 2, null), $composer, 0, 0);
            }
            $composer.R();
            $composer.x();
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public final Function3 getSkeletonLambda() {
        return skeletonLambda;
    }

    static {
        // The key 46669853 matches the one renderLoadingColumn passes to t.m. The second argument
        // is false here, whereas the per-item lambda in addSkeletonItems uses true.
        skeletonLambda = androidx.compose.runtime.internal.p.b(46669853, false,
                (Function3) (given0, given1, given2) -> renderLoadingColumn((e0) given0, (r) given1, (Integer) given2));
    }
}
