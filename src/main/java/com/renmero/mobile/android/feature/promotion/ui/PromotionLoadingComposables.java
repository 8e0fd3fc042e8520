/*
 * Holds the composable lambdas and helper functions that draw the promotion loading state: a lazy
 * list with a header skeleton, then rows of skeleton items sized to fill the space given. The
 * static initializer builds three lambdas once, before any field can be read. loadingContent is
 * the entry point: it works out a column count and a row count, then hands addLoadingItems to the
 * list, which adds the header lambda and one SkeletonItemsRow per row. Each composable body runs
 * only when its $changed bit test passes; otherwise it only calls $composer.N().
 */
package com.renmero.mobile.android.feature.promotion.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * Composable lambda singletons for PromotionLoading.
 */
public final class PromotionLoadingComposables {
    /**
     * Created in the static initializer together with the three lambda fields below.
     */
    public static final PromotionLoadingComposables instance;

    /**
     * Forwards to LoadingPlaceholderContent, which draws headerSkeleton; addLoadingItems passes it
     * to q0.e before the skeleton rows are added.
     */
    public static Function3 loadingPlaceholderContent;

    /**
     * Forwards to PromotionLoadingContent with the e0 padding value the caller supplies.
     */
    public static Function3 loadingContent;

    /**
     * Forwards to PromotionLoadingPreview and takes no input beyond the composer and flags.
     */
    public static Function2 loadingPreviewContent;

    public final Function3 getLoadingContent() {
        return loadingContent;
    }

    static {
        instance = new PromotionLoadingComposables();
        // Each lambda is wrapped by p.b under a numeric key equal to the key in the t.m call of
        // the method it forwards to, here 611163555 for LoadingPlaceholderContent; the other
        // lambdas follow the same pairing.
        loadingPlaceholderContent = p.b(611163555, false, new Function3() {
            public Unit invoke(e e, androidx.compose.runtime.r composer, Integer n) {
                return LoadingPlaceholderContent(e, composer, n);
            }

            @Override
            public Object invoke(Object obj, Object obj1, Object obj2) {
                // Bridge for the generic Function3 signature: arguments are cast to their concrete
                // types and the Integer is unboxed into the int parameter, so a wrong type throws
                // ClassCastException and a null third argument throws NullPointerException.
                return invoke((e) obj, (androidx.compose.runtime.r) obj1, (Integer) obj2);
            }
        });
        loadingContent = p.b(385935950, false, new Function3() {
            public Unit invoke(androidx.compose.foundation.layout.e0 e0_, androidx.compose.runtime.r composer, Integer n) {
                return PromotionLoadingContent(e0_, composer, n);
            }

            @Override
            public Object invoke(Object obj, Object obj1, Object obj2) {
                return invoke((androidx.compose.foundation.layout.e0) obj, (androidx.compose.runtime.r) obj1, (Integer) obj2);
            }
        });
        loadingPreviewContent = p.b(-374016611, false, new Function2() {
            public Unit invoke(androidx.compose.runtime.r composer, Integer n) {
                return PromotionLoadingPreview(composer, n);
            }

            @Override
            public Object invoke(Object obj, Object obj1) {
                return invoke((androidx.compose.runtime.r) obj, (Integer) obj1);
            }
        });
    }

    /**
     * Passes its arguments unchanged to SkeletonItemsRow so the anonymous Function4 in
     * addLoadingItems can call it.
     */
    public static Unit skeletonItemsRowWrapper(float f, int n, e e, int n2, androidx.compose.runtime.r composer, int n3) {
        return SkeletonItemsRow(f, n, e, n2, composer, n3);
    }

    /**
     * Runs as the semantics block built in PromotionLoadingContent; it applies the localized
     * description passed in and the fixed text Promotion_Loading to the receiver.
     */
    public static final Unit applyLoadingSemantics(String string, j1 $this$semantics) {
        $this$semantics.getClass();
        f1.q0($this$semantics, androidx.compose.ui.semantics.k.b.b());
        f1.g0($this$semantics, string);
        f1.B0($this$semantics, "Promotion_Loading");
        return Unit.INSTANCE;
    }

    public static final Unit addLoadingItems(int emptyCardsCount, float $itemSpacing, int columnCount, q0 $this$LazyColumn) {
        $this$LazyColumn.getClass();
        // The placeholder lambda is added before the rows, so the header skeleton comes first.
        q0.e($this$LazyColumn, null, null, loadingPlaceholderContent, 3, null);
        // Adds emptyCardsCount entries, each drawn by SkeletonItemsRow with the spacing and column
        // count captured here.
        q0.d($this$LazyColumn, emptyCardsCount, null, null, p.b(-1395677332, true, new Function4() {
            public Unit invoke(e _this, int itemHolder, androidx.compose.runtime.r $currentComposer, int $dirty) {
                return skeletonItemsRowWrapper($itemSpacing, columnCount, _this, itemHolder, $currentComposer, $dirty);
            }

            @Override
            public Object invoke(Object obj, Object obj1, Object obj2, Object obj3) {
                // Casting Object to int unboxes through Integer, so an argument that is not an
                // Integer throws ClassCastException.
                return invoke((e) obj, (int) obj1, (androidx.compose.runtime.r) obj2, (int) obj3);
            }
        }), 6, null);
        return Unit.INSTANCE;
    }

    public static Unit PromotionLoadingPreview(androidx.compose.runtime.r $composer, int $changed) {
        // With $changed = 2 the masked value is 2, so the test fails and only $composer.N() runs;
        // any value whose low two bits are not 2 runs the body.
        if ($composer.r(($changed & 3) != 2, $changed & 1)) {
            if (t.j()) {
                t.m(-374016611, $changed, -1, "com.renmero.mobile.android.feature.promotion.ui.ComposableSingletons$PromotionLoadingKt.lambda$-374016611.<anonymous> (PromotionLoading.kt:125)");
            }
            PromotionLoadingKt.PromotionLoading(null, $composer, 0, 1);
            if (t.j()) {
                t.l();
            }
            return Unit.INSTANCE;
        } else {
            $composer.N();
            return Unit.INSTANCE;
        }
    }

    public static Unit LoadingPlaceholderContent(e $this$item, androidx.compose.runtime.r $composer, int $changed) {
        $this$item.getClass();
        // Mask 17 keeps bits 0 and 4: $changed = 16 fails the test and only $composer.N() runs,
        // while 0 or 17 runs the body.
        if ($composer.r(($changed & 17) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(611163555, $changed, -1, "com.renmero.mobile.android.feature.promotion.ui.ComposableSingletons$PromotionLoadingKt.lambda$611163555.<anonymous> (PromotionLoading.kt:67)");
            }
            PromotionLoadingKt.headerSkeleton($composer, 0);
            if (t.j()) {
                t.l();
            }
            return Unit.INSTANCE;
        } else {
            $composer.N();
            return Unit.INSTANCE;
        }
    }

    public static Unit PromotionLoadingContent(androidx.compose.foundation.layout.e0 paddings, androidx.compose.runtime.r $composer, int $changed) {
        paddings.getClass();
        // When the bits for 2 and 4 in $changed are both clear, one of them is set from
        // $composer.W(paddings): 4 when it returns true, 2 otherwise.
        if (($changed & 6) == 0) {
            $changed |= $composer.W(paddings) ? 4 : 2;
        }
        // With $changed 0 and W false, $changed becomes 2; 2 & 19 is 2, not 18, so the body runs.
        // Only a value whose masked bits are exactly 18 goes to $composer.N().
        if ($composer.r(($changed & 19) != 18, $changed & 1)) {
            if (t.j()) {
                t.m(385935950, $changed, -1, "com.renmero.mobile.android.feature.promotion.ui.ComposableSingletons$PromotionLoadingKt.lambda$385935950.<anonymous> (PromotionLoading.kt:35)");
            }
            float itemSpacing = androidx.compose.ui.res.e.b(R.dimen.item_spacing, $composer, 0);
            // Item paddings combine the theme's page margins with half of itemSpacing; with a
            // spacing of 16 the second value is 8.
            h3 itemPaddings = e3.f(SaltTheme.INSTANCE.getSpacing($composer, 6).getPageMargins($composer, SaltSpacing.$stable), androidx.compose.ui.unit.h.g(itemSpacing / 2.0F));
            d density = (d) $composer.p(y4.P());
            float gridMinWidth = androidx.compose.ui.res.e.b(R.dimen.grid_min_width, $composer, 0);
            float maxWidth = paddings.e();
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            // columnCount comes from countFittingColumns using the grid minimum width, the width
            // from paddings.e(), the item paddings and an arrangement spaced by itemSpacing; the
            // same count sets how many skeleton items each row draws.
            int columnCount = GridColumnCalculatorKt.countFittingColumns(density, gridMinWidth, maxWidth, itemPaddings, arrangement.r(itemSpacing));
            float skeletonItemHeight = androidx.compose.ui.res.e.b(R.dimen.skeleton_item_height, $composer, 0);
            // Enough skeleton rows to fill the available height
            int emptyCardsCount = (int) (float) Math.ceil(paddings.i() / skeletonItemHeight);
            String headerContentDescription = androidx.compose.ui.res.h.c(R.string.promotion_loading_content_description, $composer, 0);
            androidx.compose.ui.r modifier = a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null);
            boolean invalidSemantics = $composer.W(headerContentDescription);
            Object semanticsBlock = $composer.E();
            // A new semantics lambda is built and stored through $composer.v only when W returns
            // true or the slot read by E() holds the a_5.a() sentinel; otherwise the stored lambda
            // is reused.
            if (invalidSemantics || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        return applyLoadingSemantics(headerContentDescription, (j1) obj);
                    }
                };
                $composer.v(semanticsBlock);
            }
            androidx.compose.ui.r semanticsModifier = a0.a(modifier, (Function1) semanticsBlock);
            androidx.compose.foundation.layout.k.f verticalArrangement = arrangement.r(itemSpacing);
            // The non-short-circuit | makes all three checks run every time, even after one of
            // them returns true.
            boolean invalidContent = $composer.c(emptyCardsCount) | $composer.b(itemSpacing) | $composer.c(columnCount);
            Object contentBlock = $composer.E();
            // Same reuse rule as the semantics block: the items lambda is rebuilt when any check
            // above returns true or the slot holds the sentinel, so it captures the current count,
            // spacing and columns.
            if (invalidContent || contentBlock == androidx.compose.runtime.r.a_5.a()) {
                contentBlock = new Function1() {
                    @Override
                    public Object invoke(Object obj) {
                        return addLoadingItems(emptyCardsCount, itemSpacing, columnCount, (q0) obj);
                    }
                };
                $composer.v(contentBlock);
            }
            // The list receives the semantics modifier, item paddings, vertical arrangement and
            // items lambda; the other positional arguments are left null or false.
            androidx.compose.foundation.lazy.d.c(semanticsModifier, null, itemPaddings, false, verticalArrangement, null, null, false, null, (Function1) contentBlock, $composer, 12582912, 362);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit SkeletonItemsRow(float $itemSpacing, int $columnCount, e $this$item, int $index, androidx.compose.runtime.r $composer, int $changed) {
        $this$item.getClass();
        // Mask 129 keeps bits 0 and 7, so only a $changed whose masked value is 128 skips drawing.
        if ($composer.r(($changed & 129) != 128, $changed & 1)) {
            if (t.j()) {
                t.m(-1395677332, $changed, -1, "com.renmero.mobile.android.feature.promotion.ui.ComposableSingletons$PromotionLoadingKt.lambda$385935950.<anonymous>.<anonymous>.<anonymous>.<anonymous> (PromotionLoading.kt:70)");
            }
            // Items within a row are spaced by the same itemSpacing used between rows.
            androidx.compose.foundation.layout.k.f vm$iv = androidx.compose.foundation.layout.k.a.r($itemSpacing);
            int i = $columnCount;
            int l$iv = 0;
            androidx.compose.ui.r.a modifier$iv$iv = androidx.compose.ui.r.M0;
            z0 measurePolicy$iv = t3.b(vm$iv, c.a_5.l(), $composer, 0);
            int compositeKeyHash$iv = Long.hashCode(androidx.compose.runtime.m.b($composer, 0));
            androidx.compose.runtime.f0 localMap$iv = $composer.t();
            androidx.compose.ui.r modifier$iv$iv2 = androidx.compose.ui.m.h($composer, modifier$iv$iv);
            androidx.compose.ui.node.t.a a$iv$iv$iv = androidx.compose.ui.node.t.P0;
            Function0 factory$iv$iv$iv = a$iv$iv$iv.k();
            if ($composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            $composer.J();
            if ($composer.f()) {
                $composer.M(factory$iv$iv$iv);
            } else {
                $composer.u();
            }
            androidx.compose.runtime.r $this$Row$iv2 = b6.c($composer);
            b6.g($this$Row$iv2, measurePolicy$iv, a$iv$iv$iv.m());
            b6.g($this$Row$iv2, localMap$iv, a$iv$iv$iv.o());
            b6.g($this$Row$iv2, compositeKeyHash$iv, a$iv$iv$iv.l());
            b6.f($this$Row$iv2, a$iv$iv$iv.j());
            b6.g($this$Row$iv2, modifier$iv$iv2, a$iv$iv$iv.n());
            x3 scope$iv = x3.a_5;
            // This X call before the loop and the R call after it bracket the item emission.
            $composer.X(224005499);
            // Draws exactly $columnCount skeleton items, each given the same 1.0F factor through
            // w3.c; a column count of 0 or less leaves the row with no items.
            while (l$iv < i) {
                FOPSkeletonItemKt.fopSkeletonItem(w3.c(scope$iv, androidx.compose.ui.r.M0, 1.0F, false, 2, null), $composer, 0, 0);
                l$iv++;
            }
            $composer.R();
            $composer.x();
            if (t.j()) {
                t.l();
            }
            return Unit.INSTANCE;
        } else {
            $composer.N();
            return Unit.INSTANCE;
        }
    }
}
