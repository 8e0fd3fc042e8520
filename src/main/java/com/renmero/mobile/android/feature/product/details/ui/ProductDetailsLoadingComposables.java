/*
 * Builds skeleton placeholder layouts from Salt skeleton, shimmer and divider components. Six
 * composable lambdas are each created once in a static field by p.b, from a constant and a static
 * render method. The loader lambda passes the text lambda into SaltShimmerContent. Both loading
 * indicator lambdas call renderProductDetailsLoadingScreen, and three fields are also exposed
 * through getters on INSTANCE. Every render method has the same shape: test the changed mask, run
 * guarded trace calls around the body, otherwise call composer.N(), and return Unit.INSTANCE.
 */
package com.renmero.mobile.android.feature.product.details.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductDetailsLoadingComposables {

    /**
     * Singleton that gives access to the instance getters below; the fields those getters return
     * are static.
     */
    public static final ProductDetailsLoadingComposables INSTANCE = new ProductDetailsLoadingComposables();
    /**
     * Each field wraps a static render method with p.b and a constant, and that same constant
     * appears in the traced call inside the method.
     */
    public static Function2 skeletonBoxContent = p.b(1331127438, false,
            (Function2) (composer, changed) -> renderSkeletonBox((r) composer, (Integer) changed));
    public static Function2 skeletonTextContent = p.b(-91741154, false,
            (Function2) (composer, changed) -> renderSkeletonText((r) composer, (Integer) changed));
    /**
     * This is the only three-argument lambda: it takes a y scope before the composer and the
     * changed mask, and renderSkeletonLoader null-checks that scope.
     */
    public static Function3 skeletonLoaderContent = p.b(429583106, false,
            (Function3) (scope, composer, changed) -> renderSkeletonLoader((y) scope, (r) composer, (Integer) changed));
    public static Function2 skeletonRowsContent = p.b(-2094304274, false,
            (Function2) (composer, changed) -> renderSkeletonRows((r) composer, (Integer) changed));
    /**
     * Both loading indicator lambdas call the same renderProductDetailsLoadingScreen and differ
     * only in the first boolean: false here, true in loadingIndicatorVisible.
     */
    public static Function2 loadingIndicatorHidden = p.b(-1000976493, false,
            (Function2) (composer, changed) -> renderLoadingIndicatorHidden((r) composer, (Integer) changed));
    public static Function2 loadingIndicatorVisible = p.b(1566657002, false,
            (Function2) (composer, changed) -> renderLoadingIndicatorVisible((r) composer, (Integer) changed));

    public static Unit renderLoadingIndicatorVisible(r composer, int changed) {
        // The first argument to composer.r is false only when the low two bits of changed equal 2.
        // For example, changed 2 or 6 falls through to composer.N(), while 0, 1 or 3 draw.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            // Both trace calls sit behind the same t.j() test, so either both run or neither does,
            // and they stay paired around the body.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1566657002, changed, -1, "com.renmero.mobile.android.feature.product.details.ui.ComposableSingletons$ProductDetailsLoadingScreenKt.lambda$1566657002.<anonymous> (ProductDetailsLoadingScreen.kt:186)");
            }
            ProductDetailsLoadingScreenKt.renderProductDetailsLoadingScreen(true, null, composer, 6, 2);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderLoadingIndicatorHidden(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-1000976493, changed, -1, "com.renmero.mobile.android.feature.product.details.ui.ComposableSingletons$ProductDetailsLoadingScreenKt.lambda$-1000976493.<anonymous> (ProductDetailsLoadingScreen.kt:178)");
            }
            ProductDetailsLoadingScreenKt.renderProductDetailsLoadingScreen(false, null, composer, 6, 2);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws a column of three rows. Each row holds a SaltTypographySkeleton in the row title style
     * followed by a SaltIconSkeleton, with SaltDividerKt dividers between rows.
     */
    public static Unit renderSkeletonRows(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-2094304274, changed, -1, "com.renmero.mobile.android.feature.product.details.ui.ComposableSingletons$ProductDetailsLoadingScreenKt.lambda$-2094304274.<anonymous> (ProductDetailsLoadingScreen.kt:154)");
            }
            // Column holding the skeleton rows
            androidx.compose.ui.r columnModifier = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
            z0 columnPolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
            // Long.hashCode folds the 64-bit value into an int by XORing its two halves:
            // 0x1_0000_0002 becomes 1 ^ 2 = 3.
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 columnLocals = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            // The updater receives the policy, the locals, the key hash, the composer.j() step and
            // the materialized modifier in a fixed order; the row and text builders below repeat
            // exactly this sequence.
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocals, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnMaterialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // This composer.X call pairs with the composer.R() after the loop, so it brackets all
            // three rows.
            composer.X(1512027933);
            // The row count is fixed at 3. The divider test row < 2 below assumes the last index
            // is 2, so changing the count means changing that test too.
            for (int row = 0; row < 3; row++) {
                // One row: a text skeleton followed by an icon skeleton
                androidx.compose.ui.r rowBaseModifier = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
                SaltTheme saltTheme = SaltTheme.INSTANCE;
                // Each row's modifier adds the theme's getRowPadding() value to the base modifier,
                // and the value is read again on every iteration.
                androidx.compose.ui.r rowModifier = e3.o(rowBaseModifier, 0.0f, saltTheme.getSpacing(composer, 6).getRowPadding(), 1, null);
                // The row repeats the column's node setup, with t3.b instead of g0.a producing its
                // policy and 54 passed as the flag.
                z0 rowPolicy = t3.b(androidx.compose.foundation.layout.k.a.h(), c.a_5.i(), composer, 54);
                int rowKeyHash = Long.hashCode(m.b(composer, 0));
                androidx.compose.runtime.f0 rowLocals = composer.t();
                androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
                androidx.compose.ui.node.t.a rowNodeCompanion = androidx.compose.ui.node.t.P0;
                Function0 rowFactory = rowNodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowFactory);
                } else {
                    composer.u();
                }
                r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowPolicy, rowNodeCompanion.m());
                b6.g(rowUpdater, rowLocals, rowNodeCompanion.o());
                b6.g(rowUpdater, rowKeyHash, rowNodeCompanion.l());
                b6.f(rowUpdater, rowNodeCompanion.j());
                b6.g(rowUpdater, rowMaterialized, rowNodeCompanion.n());
                x3 rowScope = x3.a_5;
                SaltTypographySkeleton.SaltTypographySkeletonContent(null, saltTheme.getTypography(composer, 6).getRowTitleStyle(), composer, 0, 1);
                SaltIconSkeleton.SaltIconSkeletonContent(null, null, composer, 0, 3);
                // This composer.x() ends the row opened by the composer.J() above, so the divider
                // that follows belongs to the column, not to the row.
                composer.x();
                // Dividers only between rows
                if (row < 2) {
                    // Rows 0 and 1 take this branch and row 2 takes the else branch, giving 3 rows
                    // and 2 dividers. Each branch passes its own constant to composer.X and closes
                    // with composer.R().
                    composer.X(-496846631);
                    SaltDividerKt.RenderSaltDivider(null, null, composer, 0, 3);
                    composer.R();
                } else {
                    composer.X(-496795698);
                    composer.R();
                }
            }
            // Pairs with composer.X(1512027933) before the loop; the composer.x() that follows
            // then ends the column.
            composer.R();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit renderSkeletonBox(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1331127438, changed, -1, "com.renmero.mobile.android.feature.product.details.ui.ComposableSingletons$ProductDetailsLoadingScreenKt.lambda$1331127438.<anonymous> (ProductDetailsLoadingScreen.kt:65)");
            }
            // The image skeleton's modifier starts from r.M0, goes through a4.h, then goes through
            // layout.m.b with 1.0f.
            SaltImageSkeleton.SaltImageSkeletonContent(androidx.compose.foundation.layout.m.b(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), 1.0f, false, 2, null), composer, 6, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Hands skeletonTextContent to SaltShimmerContent as its content lambda.
     */
    public static Unit renderSkeletonLoader(y scope, r composer, int changed) {
        // getClass() throws NullPointerException for a null scope before anything is composed.
        scope.getClass();
        // With three parameters the mask is 17, not 3. Changed 16 gives false and skips the body,
        // while changed 17 or 0 gives true.
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(429583106, changed, -1, "com.renmero.mobile.android.feature.product.details.ui.ComposableSingletons$ProductDetailsLoadingScreenKt.lambda$429583106.<anonymous> (ProductDetailsLoadingScreen.kt:76)");
            }
            // skeletonTextContent is read when this lambda runs, not at class initialization, so
            // it is already set by then.
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, skeletonTextContent, composer, 24576, 15);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws an outer column containing a padded inner column of two body-style skeletons, then a
     * rating badge skeleton and two more typography skeletons directly in the outer column.
     */
    public static Unit renderSkeletonText(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-91741154, changed, -1, "com.renmero.mobile.android.feature.product.details.ui.ComposableSingletons$ProductDetailsLoadingScreenKt.lambda$-91741154.<anonymous> (ProductDetailsLoadingScreen.kt:77)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Both columns use getSectionSpacing() for their arrangement, and the inner column
            // also uses it as padding, so one theme value sets all three gaps.
            androidx.compose.foundation.layout.k.f verticalArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getSectionSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            c.a alignment = c.a_5;
            // Outer column
            z0 outerPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int outerKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 outerLocals = composer.t();
            androidx.compose.ui.r outerMaterialized = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(outerFactory);
            } else {
                composer.u();
            }
            r outerUpdater = b6.c(composer);
            b6.g(outerUpdater, outerPolicy, nodeCompanion.m());
            b6.g(outerUpdater, outerLocals, nodeCompanion.o());
            b6.g(outerUpdater, outerKeyHash, nodeCompanion.l());
            b6.f(outerUpdater, nodeCompanion.j());
            b6.g(outerUpdater, outerMaterialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Inner column with bottom padding
            androidx.compose.ui.r innerModifier = e3.q(modifierCompanion, 0.0f, 0.0f, 0.0f, saltTheme.getSpacing(composer, 6).getSectionSpacing(), 7, null);
            z0 innerPolicy = g0.a(arrangement.r(saltTheme.getSpacing(composer, 6).getSectionSpacing()), alignment.k(), composer, 0);
            int innerKeyHash = Long.hashCode(m.b(composer, 0));
            androidx.compose.runtime.f0 innerLocals = composer.t();
            androidx.compose.ui.r innerMaterialized = androidx.compose.ui.m.h(composer, innerModifier);
            Function0 innerFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(innerFactory);
            } else {
                composer.u();
            }
            r innerUpdater = b6.c(composer);
            b6.g(innerUpdater, innerPolicy, nodeCompanion.m());
            b6.g(innerUpdater, innerLocals, nodeCompanion.o());
            b6.g(innerUpdater, innerKeyHash, nodeCompanion.l());
            b6.f(innerUpdater, nodeCompanion.j());
            b6.g(innerUpdater, innerMaterialized, nodeCompanion.n());
            j4 bodyStyle = saltTheme.getTypography(composer, 6).getBodyStyle();
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(modifierCompanion, 0.0f, 1, null), bodyStyle, composer, 6, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, saltTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 1);
            // Pairs with the inner column's composer.J(), so the badge and the last two skeletons
            // after it belong to the outer column.
            composer.x();
            ProductDetailsLoadingScreenKt.previewRatingBadgeSkeleton(composer, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, null, composer, 0, 3);
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, saltTheme.getTypography(composer, 6).getBodyStyle(), composer, 0, 1);
            // Pairs with the outer column's composer.J() and ends the outer column.
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Only three of the six fields have getters here, but all six are public static and can be
     * read directly.
     */
    public final Function2 getSkeletonRowsContent() {
        return skeletonRowsContent;
    }

    public final Function2 getSkeletonBoxContent() {
        return skeletonBoxContent;
    }

    public final Function3 getSkeletonLoaderContent() {
        return skeletonLoaderContent;
    }
}
