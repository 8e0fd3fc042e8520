/*
 * Holds two shared Compose lambdas used as carousel placeholders. itemContent runs ratingSkeleton,
 * which passes loadMoreContent to SaltShimmerContent, and loadMoreContent draws one image skeleton
 * with a size of 100. Both lambdas are created once, in the static initializer, and are read from
 * static fields.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductReviewSummaryCarouselSingletons {
    public static final ProductReviewSummaryCarouselSingletons INSTANCE = new ProductReviewSummaryCarouselSingletons();
    /**
     * Key -1100226187 matches the one loadMoreSkeleton passes to t.m.
     */
    public static Function2 loadMoreContent = p.b(-1100226187, false,
            (Function2<r, Integer, Unit>) ProductReviewSummaryCarouselSingletons::loadMoreSkeleton);
    /**
     * Key 1984380177 matches the one ratingSkeleton passes to t.m.
     */
    public static Function3 itemContent = p.b(1984380177, false,
            (Function3) (scope, composer, changed) -> ratingSkeleton((e) scope, (r) composer, (Integer) changed));

    public static Unit loadMoreSkeleton(r composer, int changed) {
        // The first argument to composer.r is false only when the low two bits of changed are
        // exactly 2, for example changed 2 or 6. The else branch then calls composer.N().
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1100226187, changed, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.ComposableSingletons$ProductReviewSummaryCarouselKt.lambda$-1100226187.<anonymous> (ProductReviewSummaryCarousel.kt:97)");
            }
            SaltImageSkeleton.SaltImageSkeletonContent(v6.a(a4.q(androidx.compose.ui.r.M0, h.g(100.0F)), "product_details_rating_review_images_carousel_load_more"), composer, 6, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit ratingSkeleton(e scope, r composer, int changed) {
        // Here the mask is 0x11, covering bits 0 and 4. The first argument is false only when they
        // read 16, as with changed 16, and true for 17 or 0.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1984380177, changed, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.ComposableSingletons$ProductReviewSummaryCarouselKt.lambda$1984380177.<anonymous> (ProductReviewSummaryCarousel.kt:96)");
            }
            // The shimmer's content is loadMoreContent, so this item draws the same 100-sized
            // image skeleton inside SaltShimmerContent.
            SaltShimmer.SaltShimmerContent(null, 0L, 0, 0, loadMoreContent, composer, 24576, 15);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared itemContent field itself rather than a new lambda.
     */
    public final Function3 getItemContent() {
        return itemContent;
    }
}
