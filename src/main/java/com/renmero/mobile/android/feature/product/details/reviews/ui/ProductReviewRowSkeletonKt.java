/*
 * Draws loading placeholders for a product review row as Compose content. ProductReviewRowSkeleton
 * nests four layouts, which its variables name outer, header, rating and stars. It fills them with
 * five icon skeletons, text skeletons, an optional strip of image placeholders at size 68 and a
 * body-text skeleton. ProductReviewImagesSkeleton hands productReviewImagesSkeletonContent to
 * d0.d, and that content counts how many images fit before drawing them. Each entry point
 * registers a restart lambda that calls it again through the matching restart helper with the
 * caller's original changed value.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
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
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ProductReviewRowSkeletonKt {
    /**
     * Re-runs ProductReviewImagesSkeleton with the captured size after setting bit 0 on the
     * original changed value, so 6 becomes 7.
     */
    public static Unit productReviewImagesSkeletonRestart(float size, int changed, r composer, int force) {
        ProductReviewImagesSkeleton(size, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same for the row skeleton, with the captured showImages flag.
     */
    public static Unit productReviewRowSkeletonRestart(boolean showImages, int changed, r composer, int force) {
        ProductReviewRowSkeleton(showImages, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit productReviewImagesSkeletonContent(float size, e0 scope, r composer, int changed) {
        // When bits 1 and 2 of changed are both clear, one of them is filled from
        // composer.W(scope): 4 when it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            changed |= composer.W(scope) ? 4 : 2;
        }
        // The first argument is false only when bits 0, 1 and 4 together read exactly 18, for
        // example changed 18. In that case the else branch calls composer.N() and no image is
        // emitted.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-739558426, changed, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.ProductReviewImagesSkeleton.<anonymous> (ProductReviewRowSkeleton.kt:60)");
            }
            float spacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall();
            // Number of image placeholders that fit into the available width.
            Object remembered = composer.E();
            // The count is computed only when composer.E() returns the object from r.a_5.a();
            // otherwise whatever composer.E() returned is used as the count.
            if (remembered == r.a_5.a()) {
                // The first image takes size and each further one takes size plus spacing. With
                // scope.e() at 300, size 68 and spacing 8: (300 − 68) / 76 = 3.05, cast to 3, plus
                // 1 gives 4. When the width falls short of size by less than one step, the cast
                // gives 0 and one image is still drawn.
                remembered = (int) (androidx.compose.ui.unit.h.g(scope.e() - size) / androidx.compose.ui.unit.h.g(size + spacing)) + 1;
                composer.v(remembered);
            }
            int imageCount = ((Number) remembered).intValue();
            k.f arrangement = k.a.r(spacing);
            androidx.compose.ui.r modifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            z0 measurePolicy = t3.b(arrangement, androidx.compose.ui.c.a_5.l(), composer, 0);
            // Long.hashCode folds the 64-bit value into an int by XOR of its high and low halves.
            int hashCode = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            // This composer.J() pairs with the composer.x() after the loop, and the image
            // skeletons are emitted between the two.
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, hashCode, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            composer.X(70487761);
            // Draws imageCount placeholders, each with a modifier made from size; a count of 0 or
            // less draws none.
            for (int index = 0; index < imageCount; index++) {
                SaltImageSkeleton.SaltImageSkeletonContent(a4.q(androidx.compose.ui.r.M0, size), composer, 0, 0);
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

    public static final void ProductReviewImagesSkeleton(float size, r parentComposer, int changed) {
        r composer = parentComposer.h(108988924);
        int dirty;
        // When called from the row skeleton with changed 6, bits 1 and 2 are already set, so
        // composer.b is skipped and dirty stays 6. Because 6 & 3 is 2, the first argument to
        // composer.r is then false.
        if ((changed & 6) == 0) {
            dirty = (composer.b(size) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(108988924, dirty, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.ProductReviewImagesSkeleton (ProductReviewRowSkeleton.kt:58)");
            }
            // The content lambda is wrapped by p.d under key -739558426, the same key its body
            // passes to t.m.
            d0.d(null, null, false,
                    p.d(-739558426, true,
                    (Function3) (scope, contentComposer, contentChanged) -> productReviewImagesSkeletonContent(size, (e0) scope, (r) contentComposer, (Integer) contentChanged), composer, 54), composer, 3072,
                    7);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures size and the original changed, not dirty, so a re-run starts
        // again from the caller's bits.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((restartComposer, restartChanged) -> productReviewImagesSkeletonRestart(size, changed, restartComposer, (Integer) restartChanged));
        }
    }

    public static final void ProductReviewRowSkeleton(boolean showImages, r parentComposer, int changed) {
        int dirty = changed;
        // dirty starts as changed and gains bit 4 or bit 2 from composer.a(showImages) only when
        // the caller left bits 1 and 2 clear.
        r composer = parentComposer.h(121478292);
        if ((changed & 6) == 0) {
            dirty = (composer.a(showImages) ? 4 : 2) | changed;
        }
        if (composer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(121478292, dirty, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.ProductReviewRowSkeleton (ProductReviewRowSkeleton.kt:27)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The outer and header layouts space their children with the theme's medium spacing,
            // the rating layout with small spacing and the stars layout with a fixed 6.
            k.f columnArrangement = arrangement.r(theme.getSpacing(composer, 6).getMedium());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidthModifier = a4.h(modifier, 0.0F, 1, null);
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // The outer layout takes the fill-width modifier from a4.h and contains only the
            // header layout, which is closed just before it.
            z0 outerPolicy = g0.a(columnArrangement, alignment.k(), composer, 0);
            int outerHash = Long.hashCode(m.b(composer, 0));
            f0 outerLocals = composer.t();
            androidx.compose.ui.r outerModifier = androidx.compose.ui.m.h(composer, fillWidthModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = node.k();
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
            b6.g(outerUpdater, outerPolicy, node.m());
            b6.g(outerUpdater, outerLocals, node.o());
            b6.g(outerUpdater, outerHash, node.l());
            b6.f(outerUpdater, node.j());
            b6.g(outerUpdater, outerModifier, node.n());
            k0 columnScope = k0.a_5;
            // The header layout opens inside the outer one and holds the rating layout, the text
            // skeletons and the optional images.
            z0 headerPolicy = g0.a(arrangement.r(theme.getSpacing(composer, 6).getMedium()), alignment.k(), composer, 0);
            int headerHash = Long.hashCode(m.b(composer, 0));
            f0 headerLocals = composer.t();
            androidx.compose.ui.r headerModifier = androidx.compose.ui.m.h(composer, modifier);
            Function0 headerFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(headerFactory);
            } else {
                composer.u();
            }
            r headerUpdater = b6.c(composer);
            b6.g(headerUpdater, headerPolicy, node.m());
            b6.g(headerUpdater, headerLocals, node.o());
            b6.g(headerUpdater, headerHash, node.l());
            b6.f(headerUpdater, node.j());
            b6.g(headerUpdater, headerModifier, node.n());
            // The rating layout sits inside the header, and only the stars layout is placed in it.
            z0 ratingPolicy = t3.b(arrangement.r(theme.getSpacing(composer, 6).getSmall()), alignment.i(), composer, 48);
            int ratingHash = Long.hashCode(m.b(composer, 0));
            f0 ratingLocals = composer.t();
            androidx.compose.ui.r ratingModifier = androidx.compose.ui.m.h(composer, modifier);
            Function0 ratingFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(ratingFactory);
            } else {
                composer.u();
            }
            r ratingUpdater = b6.c(composer);
            b6.g(ratingUpdater, ratingPolicy, node.m());
            b6.g(ratingUpdater, ratingLocals, node.o());
            b6.g(ratingUpdater, ratingHash, node.l());
            b6.f(ratingUpdater, node.j());
            b6.g(ratingUpdater, ratingModifier, node.n());
            x3 rowScope = x3.a_5;
            z0 starsPolicy = t3.b(arrangement.r(androidx.compose.ui.unit.h.g(6.0F)), alignment.l(), composer, 6);
            int starsHash = Long.hashCode(m.b(composer, 0));
            f0 starsLocals = composer.t();
            androidx.compose.ui.r starsModifier = androidx.compose.ui.m.h(composer, modifier);
            Function0 starsFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(starsFactory);
            } else {
                composer.u();
            }
            r starsUpdater = b6.c(composer);
            b6.g(starsUpdater, starsPolicy, node.m());
            b6.g(starsUpdater, starsLocals, node.o());
            b6.g(starsUpdater, starsHash, node.l());
            b6.f(starsUpdater, node.j());
            b6.g(starsUpdater, starsModifier, node.n());
            composer.X(-2024769428);
            // Five icon skeletons go into the stars layout; the count is fixed and is not read
            // from any rating.
            for (int index = 0; index < 5; index++) {
                SaltIconSkeleton.SaltIconSkeletonContent(null, null, composer, 0, 3);
            }
            composer.R();
            // These two composer.x() calls close the stars and rating layouts, in that order, so
            // the next skeletons are emitted back in the header.
            composer.x();
            composer.x();
            // Two text skeletons follow the rating: the first uses defaults, the second gets a
            // fill-width modifier.
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, null, composer, 0, 3);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null), null, composer, 6, 2);
            // Both branches call composer.X with their own key and then composer.R, so the call
            // sequence has the same shape either way; the else branch emits nothing between the
            // two.
            if (showImages) {
                composer.X(469704568);
                // Images are requested at size 68 with changed 6.
                ProductReviewImagesSkeleton(androidx.compose.ui.unit.h.g(68.0F), composer, 6);
                composer.R();
            } else {
                composer.X(469767994);
                composer.R();
            }
            // The last skeleton in the header uses the theme's body typography.
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 1);
            // Closes the header layout, then the outer one.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures showImages and the original changed value.
        s4 restartScope = composer.l();
        if (restartScope != null) {
            restartScope.a((restartComposer, restartChanged) -> productReviewRowSkeletonRestart(showImages, changed, restartComposer, (Integer) restartChanged));
        }
    }
}
