/*
 * Draws the product range loading state as a skeleton grid. The box-content lambda reads spacing,
 * padding and dimension resources, works out how many columns fit availableWidth and how many rows
 * the box needs, and feeds a lazy list in which each item lays out one row of skeleton items.
 * Every lambda handed to the runtime is built with p.b under a fixed key, and t.m receives the
 * same key when t.j() is true. loadingIndicatorContent composes the whole loading screen with its
 * default modifier.
 */
package com.renmero.mobile.android.feature.product.list.ui;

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
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.utils.GridColumnCalculatorKt;
import com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItemKt;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductRangeLoadingComposables {

    /**
     * Shared instance through which ProductRangeLoadingScreenKt reads the skeleton box lambda.
     */
    public static final ProductRangeLoadingComposables INSTANCE = new ProductRangeLoadingComposables();

    /**
     * The key -1858113724 is the one skeletonBoxContent passes to t.m. The lambda casts its
     * untyped arguments back to the box scope, the composer and the int flags.
     */
    public static kotlin.jvm.functions.Function3 skeletonBoxLambda = p.b(
        -1858113724,
        false,
        (kotlin.jvm.functions.Function3) (boxScope, composer, changed) -> skeletonBoxContent(
            (androidx.compose.foundation.layout.e0) boxScope, (r) composer, (Integer) changed)
    );

    /**
     * Composes the complete loading screen; its key -1897609155 matches the t.m call in
     * loadingIndicatorContent.
     */
    public static Function2 loadingIndicatorLambda = p.b(
        -1897609155,
        false,
        (Function2<r, Integer, Unit>) ProductRangeLoadingComposables::loadingIndicatorContent
    );

    public final kotlin.jvm.functions.Function3 getSkeletonBoxLambda() {
        return skeletonBoxLambda;
    }

    public static Unit loadingIndicatorContent(r composer, int changed) {
        // The first argument to r is false only when the low two bits of changed equal 2. For
        // example, changed 2 gives false and changed 3 gives true; bit 0 is passed separately.
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1897609155, changed, -1, "com.renmero.mobile.android.feature.product.list.ui.ComposableSingletons$ProductRangeLoadingScreenKt.lambda$-1897609155.<anonymous> (ProductRangeLoadingScreen.kt:76)");
            }
            // Passing defaults 1 makes productRangeLoadingScreen swap the null modifier for r.M0.
            ProductRangeLoadingScreenKt.productRangeLoadingScreen(null, composer, 0, 1);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit skeletonBoxContent(androidx.compose.foundation.layout.e0 boxScope, r composer, int changed) {
        // Bits with values 2 and 4 (mask 6) carry what the caller already knew about boxScope.
        // When both are zero, W(boxScope) chooses 4 or 2 before the mask-19 test below.
        if ((changed & 6) == 0) {
            changed |= composer.W(boxScope) ? 4 : 2;
        }
        // Mask 19 covers the bits 1, 2 and 16. The test is false only when the bits with values 2
        // and 16 are both set and bit 0 is clear.
        if (!composer.r((changed & 19) != 18, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1858113724, changed, -1, "com.renmero.mobile.android.feature.product.list.ui.ComposableSingletons$ProductRangeLoadingScreenKt.lambda$-1858113724.<anonymous> (ProductRangeLoadingScreen.kt:32)");
            }
            float itemSpacing = androidx.compose.ui.res.e.b(DimenIds.gridItemSpacing, composer, 0);
            // The same padding goes to countFittingColumns and to the lazy list, so the column
            // count allows for the space the padding takes.
            h3 contentPadding = e3.f(SaltTheme.INSTANCE.getSpacing(composer, 6).getPageMargins(composer, SaltSpacing.STANDARD), SaltTheme.INSTANCE.getSpacing(composer, 6).getSpacing4x());
            d density = (d) composer.p(y4.P());
            float minColumnWidth = androidx.compose.ui.res.e.b(DimenIds.gridColumnMinWidth, composer, 0);
            float availableWidth = boxScope.e();
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            // countFittingColumns receives density, minimum width, availableWidth, padding and the
            // spacing arrangement. Its result is used unchanged as the number of skeleton items
            // per row.
            int columnCount = GridColumnCalculatorKt.countFittingColumns(density, minColumnWidth, availableWidth, contentPadding, arrangement.r(itemSpacing));
            // rowCount rounds up before it is truncated. For example, boxScope.i() of 700 with
            // itemHeight 200 gives ceil(3.5) = 4 rows, so a partial row still appears.
            float itemHeight = androidx.compose.ui.res.e.b(DimenIds.skeletonItemHeight, composer, 0);
            // Enough skeleton rows to fill the available height.
            int rowCount = (int) ((float) Math.ceil(boxScope.i() / itemHeight));
            // The description is used both as a semantics value and as the input that decides when
            // the semantics lambda is rebuilt.
            String description = androidx.compose.ui.res.h.c(ResourceIds.loadingContentDescription, composer, 0);
            androidx.compose.ui.r fillModifier = a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null);
            boolean descriptionChanged = composer.W(description);
            Object semanticsBlock = composer.E();
            // The lambda is rebuilt and stored through composer.v only when W reports the
            // description changed or E() returned r.a_5.a(); otherwise the object from E() is
            // reused.
            if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> loadingScreenSemantics(description, semantics);
                composer.v(semanticsBlock);
            }
            androidx.compose.ui.r screenModifier = androidx.compose.ui.semantics.a0.a(fillModifier, (Function1) semanticsBlock);
            androidx.compose.foundation.layout.k.f verticalArrangement = arrangement.r(itemSpacing);
            // The non-short-circuit | makes all three checks run every time. A new row count,
            // spacing or column count then forces a fresh list lambda that captures the new
            // values.
            boolean listChanged = composer.c(rowCount) | composer.b(itemSpacing) | composer.c(columnCount);
            Object listContent = composer.E();
            if (listChanged || listContent == r.a_5.a()) {
                listContent = (Function1<q0, Unit>) lazyListScope -> skeletonListContent(rowCount, itemSpacing, columnCount, lazyListScope);
                composer.v(listContent);
            }
            // Spacing between rows comes from verticalArrangement and spacing within a row comes
            // from the same itemSpacing, which keeps the two gaps equal.
            androidx.compose.foundation.lazy.d.c(screenModifier, null, contentPadding, false, verticalArrangement, null, null, false, null, (Function1) listContent, composer, 12582912, 362);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Adds three properties: the value from k.b.b(), the localized description, and the fixed
     * string product_range_loading_screen_test_tag.
     */
    public static final Unit loadingScreenSemantics(String description, j1 semantics) {
        f1.q0(semantics, androidx.compose.ui.semantics.k.b.b());
        f1.g0(semantics, description);
        f1.B0(semantics, "product_range_loading_screen_test_tag");
        return Unit.INSTANCE;
    }

    /**
     * Adds rowCount items, so a rowCount of 0 adds none. The item lambda is created here under key
     * -962285338, the key traced in skeletonColumnContent, and it captures itemSpacing and
     * columnCount.
     */
    public static final Unit skeletonListContent(int rowCount, float itemSpacing, int columnCount, q0 lazyListScope) {
        q0.d(lazyListScope, rowCount, null, null, p.b(
            -962285338,
            true,
            (kotlin.jvm.functions.Function4) (itemScope, index, composer, changed) -> invokeSkeletonColumnContent(itemSpacing,
                columnCount, (e) itemScope, (Integer) index, (r) composer, (Integer) changed)
        ), 6, null);
        return Unit.INSTANCE;
    }

    /**
     * Bridges the boxed Integer arguments of the Function4 to the primitive-int overload.
     */
    public static Unit invokeSkeletonColumnContent(float itemSpacing, int columnCount, e itemScope, int index, r composer, int changed) {
        return skeletonColumnContent(itemSpacing, columnCount, itemScope, index, composer, changed);
    }

    public static final Unit skeletonColumnContent(
        float itemSpacing,
        int columnCount,
        e itemScope,
        int index,
        r composer,
        int changed
    ) {
        // Mask 0x81 covers the bits 1 and 128. The check is false only when the bit with value 128
        // is set and bit 0 is clear.
        if (composer.r((changed & 0x81) != 128, changed & 1)) {
            if (t.j()) {
                t.m(-962285338, changed, -1, "com.renmero.mobile.android.feature.product.list.ui.ComposableSingletons$ProductRangeLoadingScreenKt.lambda$-1858113724.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ProductRangeLoadingScreen.kt:62)");
            }
            // The horizontal arrangement uses the same itemSpacing as the rows, so horizontal and
            // vertical gaps match.
            androidx.compose.foundation.layout.k.f horizontalArrangement = androidx.compose.foundation.layout.k.a.r(itemSpacing);
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(horizontalArrangement, c.a_5.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            // From J() to x(), the row node is set up: after M(nodeFactory) or u(), the measure
            // policy, locals, key hash and modifier are written through b6 in that order. An early
            // return added between J() and x() would leave one of the pair without its partner.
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
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            // X(904342062) pairs with R() after the loop. A columnCount of 0 or less runs the loop
            // zero times and leaves the row empty.
            composer.X(904342062);
            for (int column = 0; column < columnCount; column++) {
                // Each skeleton item gets its own modifier from w3.c with the same factor 1.0f, so
                // all items in a row are built identically.
                FOPSkeletonItemKt.fopSkeletonItem(w3.c(rowScope, androidx.compose.ui.r.M0, 1.0f, false, 2, null), composer, 0, 0);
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
}
