/*
 * Draws a loading placeholder for a carousel as a column holding three parts in order: a
 * shimmering text skeleton, a row of numberOfPages boxes of width boxWidth, and a pager indicator.
 * FopCarouselSkeletonItem builds the column and the row by hand through the composer.
 * skeletonTextContent is the body of the lambda drawn inside SaltShimmerContent.
 * recomposeFopCarouselSkeletonItem is what the lambda registered at the end calls to run
 * FopCarouselSkeletonItem again with the same arguments.
 */
package com.renmero.mobile.android.lib.product.ui.skeletonloading;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.salt.components.pagerindicator.SaltPagerIndicatorKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class FopCarouselSkeletonItemKt {

    /**
     * Sets bit 1 with changed | 1 before passing the flags through w3.a, and returns Unit so it
     * can be the result of the two-argument lambda given to the scope.
     */
    public static Unit recomposeFopCarouselSkeletonItem(float boxWidth, float spacing, j4 textStyle, int numberOfPages,
            int changed, r composer, int ignored) {
        FopCarouselSkeletonItem(boxWidth, spacing, textStyle, numberOfPages, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Skeleton for the Fop Carousel.
     *
     * @param boxWidth Box width.
     * @param spacing Spacing between boxes.
     * @param textStyle Text style for text skeleton.
     * @param numberOfPages Number of skeleton boxes in the carousel row.
     */
    public static final void FopCarouselSkeletonItem(float boxWidth, float spacing, j4 textStyle, int numberOfPages,
            r composer, int changed) {
        // Each parameter owns two bits of dirty: 6 for boxWidth, 0x30 for spacing, 0x180 for
        // textStyle and 0xc00 for numberOfPages. A check runs only when the caller left those bits
        // at zero, and it sets the higher bit (4, 32, 256, 2048) on a true result or the lower bit
        // (2, 16, 128, 1024) otherwise.
        int dirty = changed;
        r restartComposer = composer.h(-2121102276);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.b(boxWidth) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.b(spacing) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(textStyle) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.c(numberOfPages) ? 2048 : 1024;
        }
        // (dirty & 0x493) equals 1170 only when all four parameters carry their lower flag (2 + 16
        // + 128 + 1024) and bit 1 is clear. For example, changed 0 with every check false gives
        // 1170 and passes false, while a true spacing check adds 32 instead of 16 and passes true.
        if (restartComposer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (t.j()) {
                t.m(-2121102276, dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.skeletonloading.FopCarouselSkeletonItem (FopCarouselSkeletonItem.kt:29)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.foundation.layout.k.f columnArrangement =
                    arrangement.r(saltTheme.getSpacing(restartComposer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(columnArrangement, alignment.k(), restartComposer, 0);
            // Long.hashCode folds the long from m.b into an int as (int)(v ^ (v >>> 32)) before it
            // is stored on the node.
            int columnHash = Long.hashCode(m.b(restartComposer, 0));
            f0 columnLocals = restartComposer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(restartComposer, modifierCompanion);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // The column node is set up in a fixed order: the k() check, then J(), then M(factory)
            // or u() depending on f(), then the five b6 setters. The row block below repeats this
            // sequence, and the two x() calls further down pair with the two J() calls, the row's
            // first.
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnFactory);
            } else {
                restartComposer.u();
            }
            r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            j0 columnScope = k0.a_5;
            // The shimmer box gets its modifier from the theme item spacing, 0.5F and the theme
            // skeleton shape. Its content is wrapped by p.d under key -2140990358, the same key
            // that skeletonTextContent passes to t.m.
            SaltShimmer.SaltShimmerContent(
                    j.a(a4.g(e3.o(modifierCompanion, 0.0F, saltTheme.getSpacing(restartComposer, 6).getItemSpacing(), 1, null),
                            0.5F), saltTheme.getShapes(restartComposer, 6).getSkeletonShape()), 0L, 0, 0,
                    p.d(-2140990358, true,
                            (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> skeletonTextContent(textStyle,
                                    innerComposer, innerChanged), restartComposer, 54), restartComposer, 24576, 14);
            z0 rowMeasurePolicy = t3.b(arrangement.r(spacing), alignment.l(), restartComposer, 0);
            int rowHash = Long.hashCode(m.b(restartComposer, 0));
            f0 rowLocals = restartComposer.t();
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h(restartComposer, modifierCompanion);
            Function0 rowFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(rowFactory);
            } else {
                restartComposer.u();
            }
            r rowUpdater = b6.c(restartComposer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            x3 rowScope = x3.a_5;
            // With numberOfPages 0 or below the loop never runs and the row is left empty. With 3
            // it emits three boxes, each sized by a4.v from boxWidth.
            restartComposer.X(-1557981118);
            for (int index = 0; index < numberOfPages; index++) {
                FOPSkeletonItemKt.fopSkeletonItem(a4.v(androidx.compose.ui.r.M0, boxWidth), restartComposer, 0, 0);
            }
            restartComposer.R();
            restartComposer.x();
            // Comes after the row's x() and before the column's, so the indicator follows the row
            // inside the column.
            SaltPagerIndicatorKt.SaltPagerIndicator(0, 4,
                    columnScope.c(androidx.compose.ui.r.M0, c.a_5.g()), false, restartComposer, 54, 8);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda captures the caller's changed rather than dirty, so each rerun starts again
        // from the original flags.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> recomposeFopCarouselSkeletonItem(boxWidth, spacing, textStyle,
                    numberOfPages, changed, nextComposer, nextChanged));
        }
    }

    /**
     * Draws SaltTypographySkeletonContent with textStyle whenever (changed & 3) is anything but 2.
     * When it is exactly 2, the else branch only calls N().
     */
    public static final Unit skeletonTextContent(j4 textStyle, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-2140990358, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.skeletonloading.FopCarouselSkeletonItem.<anonymous>.<anonymous> (FopCarouselSkeletonItem.kt:38)");
            }
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null),
                    textStyle, composer, 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
