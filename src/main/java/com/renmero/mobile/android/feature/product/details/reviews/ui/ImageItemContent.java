/*
 * Renders one image of a review as a list item. For an item index, renderItem looks up that
 * ReviewImage in $this_items and builds a content description from
 * ResourceIds.reviewImageContentDescription. It then tags the thumbnail through ReviewImageTags
 * and attaches an ItemClickCallback built around $onItemClick.
 * ProductReviewSummaryCarouselKt.addReviewItems creates one instance per review, and invoke
 * unboxes the Number arguments and returns Unit.INSTANCE.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewImage;
import com.renmero.mobile.android.feature.product.reviews.ui.images.ReviewImageThumbnailKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ImageItemContent implements Function4 {

    public final List $this_items;

    public final Function2 $onItemClick;

    public final ProductReviewUiModel $review;

    public ImageItemContent(List images, ProductReviewUiModel review, Function2 onItemClick) {
        this.$this_items = images;
        this.$review = review;
        this.$onItemClick = onItemClick;
    }

    public final void renderItem(e itemScope, int index, r composer, int changed) {
        int dirty;
        // When the caller leaves a flag group at 0, dirty gets 4 or 2 for itemScope (mask 6) from
        // W, and 32 or 16 for index (mask 48) from c.
        if ((changed & 6) == 0) {
            dirty = changed | (composer.W(itemScope) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.c(index) ? 32 : 16;
        }
        // The body is skipped only when dirty & 147 equals 146; for example, dirty 148 gives 148 &
        // 147 = 144, so the item renders.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (t.j()) {
                t.m(2039820996, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            ReviewImage reviewImage = (ReviewImage) this.$this_items.get(index);
            composer.X(1182364613);
            // index + 1 makes the position 1-based: index 0 of a 3-image review passes {1, 3}.
            String label = h.d(ResourceIds.reviewImageContentDescription, new Object[]{index + 1, this.$review.getImages().size()}, composer, 0);
            float thumbnailSize = androidx.compose.ui.unit.h.g(100.0F);
            androidx.compose.ui.r taggedModifier = v6.a(androidx.compose.ui.r.M0, ReviewImageTags.INSTANCE.imageCarouselItemTag(this.$review.getId(), index));
            // The index term is true when the index flags are 32, or when they are 0 and c(index)
            // returns true; flags of 16 or 48 give false.
            boolean invalid = composer.W(this.$onItemClick) | composer.G(this.$review)
                    | (((dirty & 112) ^ 48) > 32 && composer.c(index) || (dirty & 48) == 32);
            Object onClick = composer.E();
            if (invalid || onClick == r.a_5.a()) {
                onClick = new ItemClickCallback(this.$onItemClick, this.$review, index);
                composer.v(onClick);
            }
            ReviewImageThumbnailKt.ReviewImageThumbnail(reviewImage, label, thumbnailSize, g0.o(taggedModifier, false, null, null, null, (Function0) onClick, 15, null), composer, ReviewImage.$stable | 384, 0);
            composer.R();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        renderItem((e) obj, ((Number) obj2).intValue(), (r) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
