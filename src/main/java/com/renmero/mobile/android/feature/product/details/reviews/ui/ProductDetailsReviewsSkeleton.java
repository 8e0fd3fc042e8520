/*
 * Draws a loading placeholder for the reviews list. ProductDetailsReviewsSkeletonContent wraps a
 * SaltShimmer around a column built by skeletonContent, which emits a divider and a
 * ProductReviewRowSkeleton for each of itemCount rows. The content lambda captures itemCount and
 * imagesInReviewsEnabled, and restartProductDetailsReviewsSkeletonContent re-enters the content
 * function with the same arguments through the scope from l.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ProductDetailsReviewsSkeleton {
    /**
     * Body of the lambda given to SaltShimmer; its t.m key -1260351338 matches the key passed to
     * p.d. (changed & 3) != 2 is false only when bit 1 is set and bit 0 is clear.
     */
    public static Unit skeletonContent(int itemCount, boolean imagesInReviewsEnabled, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1260351338, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.reviews.ui.ProductDetailsReviewsSkeleton.<anonymous> (ProductDetailsReviewsSkeleton.kt:29)");
            }
            k.f verticalArrangement = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(verticalArrangement, androidx.compose.ui.c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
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
            k0 columnScope = k0.a_5;
            composer.X(1931607827);
            // An itemCount of 0 or less emits no rows; 5 emits five divider-and-row pairs, each
            // row given imagesInReviewsEnabled.
            for (int row = 0; row < itemCount; row++) {
                SaltDividerKt.RenderSaltDivider(null, null, composer, 0, 3);
                ProductReviewRowSkeletonKt.ProductReviewRowSkeleton(imagesInReviewsEnabled, composer, 0);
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

    /**
     * Passes changed with bit 0 set through w3.a and defaults unchanged.
     */
    public static Unit restartProductDetailsReviewsSkeletonContent(boolean imagesInReviewsEnabled, int itemCount,
            androidx.compose.ui.r modifier, int changed, int defaults, r composer, int force) {
        ProductDetailsReviewsSkeletonContent(imagesInReviewsEnabled, itemCount, modifier, composer,
                w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots in dirty: imagesInReviewsEnabled at bits 1-3 (checked with a), itemCount at 4-6
     * (checked with c), modifier at 7-9; bit 2 of defaults marks modifier as omitted.
     */
    public static final void ProductDetailsReviewsSkeletonContent(final boolean imagesInReviewsEnabled,
            final int itemCount, androidx.compose.ui.r modifier, r composer, final int changed, final int defaults) {
        int dirty = changed;
        r restartGroup = composer.h(1091560570);
        if ((changed & 6) == 0) {
            dirty = (restartGroup.a(imagesInReviewsEnabled) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartGroup.c(itemCount) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r resolvedModifier;
        if (modifierDefault != 0) {
            // An omitted modifier gets 384 in its slot so no W check runs; r.M0 replaces it only
            // inside the body.
            dirty |= 384;
            resolvedModifier = modifier;
        } else if ((changed & 384) == 0) {
            resolvedModifier = modifier;
            dirty |= restartGroup.W(modifier) ? 256 : 128;
        } else {
            resolvedModifier = modifier;
        }
        // Mask 147 keeps bit 0 and the lowest bit of each of the three slots; the expression is
        // false only when all three show that bit and bit 0 is clear.
        if (restartGroup.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            // SaltShimmerContent below gets itemCount * 200 + 1000 as its third argument: 0 rows
            // give 1000 and 5 rows give 2000. dirty >> 6 & 0xe moves the modifier slot from bits
            // 7-9 to bits 1-3, matching modifier as its first argument.
            if (t.j()) {
                t.m(1091560570, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.reviews.ui.ProductDetailsReviewsSkeleton (ProductDetailsReviewsSkeleton.kt:23)");
            }
            // Shimmer duration grows with the number of skeleton rows
            SaltShimmer.SaltShimmerContent(resolvedModifier, 0L, itemCount * 200 + 1000, 0,
                    p.d(-1260351338, true, (Function2) (innerComposer, innerChanged) -> skeletonContent(itemCount,
                            imagesInReviewsEnabled, (r) innerComposer, (Integer) innerChanged), restartGroup, 54),
                    restartGroup, dirty >> 6 & 0xe | 0x6000, 10);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        s4 scope = restartGroup.l();
        if (scope != null) {
            // Captures the resolved modifier, so a re-entry after a defaulted call passes r.M0
            // along with the original defaults.
            androidx.compose.ui.r finalModifier = resolvedModifier;
            scope.a((nextComposer, force) -> restartProductDetailsReviewsSkeletonContent(imagesInReviewsEnabled,
                    itemCount, finalModifier, changed, defaults, nextComposer, force));
        }
    }
}
