/*
 * Holds three composable lambdas used by the review list loading screen, each created once in the
 * static initializer with a fixed key and then reused. loadingListLambda renders
 * ReviewsSortSkeleton with a modifier built from the theme section spacing, and lazyListContent
 * gets it through getLoadingListLambda. skeletonRowLambda is the shimmer content of
 * ReviewsSortSkeleton: a row node with a one-unit bordered card modifier that holds a typography
 * skeleton followed by an icon skeleton. loadingScreenPreviewLambda calls
 * ProductReviewListLoadingScreen with showSort true and both defaults set.
 */
package com.renmero.mobile.android.feature.product.reviews.list.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.e;
import androidx.compose.foundation.q;
import androidx.compose.foundation.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable lambdas shared by the product review list loading screen. */
public final class ProductReviewListLoadingScreenSingletons {
    /**
     * All four fields are assigned only in the static block; the three lambda fields are public
     * and not final.
     */
    public static final ProductReviewListLoadingScreenSingletons INSTANCE;
    public static Function3 loadingListLambda;
    public static Function2 skeletonRowLambda;
    public static Function2 loadingScreenPreviewLambda;

    static {
        ProductReviewListLoadingScreenSingletons productreviewlistloadingscreensingletons = new ProductReviewListLoadingScreenSingletons();
        INSTANCE = productreviewlistloadingscreensingletons;
        // Each key passed to p.b here matches the key its body passes to t.m.
        loadingListLambda = p.b(873212915, false,
                (Function3) (itemScope, composer, changed) -> loadingListLambda$lambda$0((e) itemScope, (r) composer, (Integer) changed));
        skeletonRowLambda = p.b(424906962, false,
                (Function2) (composer, changed) -> skeletonRowLambda$lambda$1((r) composer, (Integer) changed));
        loadingScreenPreviewLambda = p.b(-517217424, false,
                (Function2) (composer, changed) -> loadingScreenPreviewLambda$lambda$2((r) composer, (Integer) changed));
    }

    /**
     * The body runs unless changed & 0x11 is 16. ReviewsSortSkeleton is called with changed 0 and
     * defaults 0, so the modifier built here is used instead of r.M0.
     */
    public static Unit loadingListLambda$lambda$0(e itemScope, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(873212915, changed, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ComposableSingletons$ProductReviewListLoadingScreenKt.lambda$873212915.<anonymous> (ProductReviewListLoadingScreen.kt:38)");
            }
            ProductReviewListLoadingScreenKt.accessReviewsSortSkeleton(e3.o(a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null), 0.0f, SaltTheme.INSTANCE.getSpacing(composer, 6).getSectionSpacing(), 1, null), composer, 0, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingScreenPreviewLambda$lambda$2(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-517217424, changed, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ComposableSingletons$ProductReviewListLoadingScreenKt.lambda$-517217424.<anonymous> (ProductReviewListLoadingScreen.kt:83)");
            }
            // Here changed 6 fills the showSort slot, so no composer check is made for it.
            // Defaults 6 sets bits 2 and 4, so the null modifier becomes r.M0 and the 0 count
            // becomes 5 rows.
            ProductReviewListLoadingScreenKt.ProductReviewListLoadingScreen(true, null, 0, composer, 6, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit skeletonRowLambda$lambda$1(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(424906962, changed, -1, "com.renmero.mobile.android.feature.product.reviews.list.ui.ComposableSingletons$ProductReviewListLoadingScreenKt.lambda$424906962.<anonymous> (ProductReviewListLoadingScreen.kt:62)");
            }
            androidx.compose.ui.r fillWidthModifier = a4.h(androidx.compose.ui.r.M0, 0.0f, 1, null);
            // The border width is 1.0f converted by h.g; it is combined with the theme border
            // color in z.a.
            float borderWidth = androidx.compose.ui.unit.h.g(1.0f);
            // The modifier chains fillWidthModifier, the z.a border value, the theme card shape
            // via q.g, and the theme item spacing via e3.m.
            androidx.compose.ui.r modifier = e3.m(q.g(fillWidthModifier, z.a(borderWidth, SaltTheme.INSTANCE.getColors(composer, 6).getBorder()), SaltTheme.INSTANCE.getShapes(composer, 6).getCard()), SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing());
            c.c_2 verticalAlignment = c.a_5.i();
            z0 measurePolicy = t3.b(k.a.h(), verticalAlignment, composer, 54);
            // This hash comes from m.b(composer, 0) and is written to the node through
            // companion.l() below.
            int hashCodeCurrent = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a companion = androidx.compose.ui.node.t.P0;
            Function0 function0 = companion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // When composer.f() is true, the node factory from companion.k() goes to composer.M;
            // otherwise composer.u() is called.
            if (composer.f()) {
                composer.M(function0);
            } else {
                composer.u();
            }
            // Row node setup: measure policy, locals, key hash and modifier
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, companion.m());
            b6.g(updater, localMap, companion.o());
            b6.g(updater, hashCodeCurrent, companion.l());
            b6.f(updater, companion.j());
            b6.g(updater, materializedModifier, companion.n());
            x3 rowScope = x3.a_5;
            // Both skeleton children are emitted after the updater calls and before composer.x(),
            // pairing with the earlier composer.J().
            SaltTypographySkeleton.SaltTypographySkeletonContent(null, SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), composer, 0, 1);
            SaltIconSkeleton.SaltIconSkeletonContent(null, null, composer, 0, 3);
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
     * Read by ReviewsSortSkeleton as its shimmer content.
     */
    public final Function2 getSkeletonRowLambda() {
        return skeletonRowLambda;
    }

    /**
     * Read by lazyListContent as the first lazy list entry.
     */
    public final Function3 getLoadingListLambda() {
        return loadingListLambda;
    }
}
