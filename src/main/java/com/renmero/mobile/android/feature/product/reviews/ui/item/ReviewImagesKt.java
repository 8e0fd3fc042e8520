/*
 * Shows a prefix of the review images, with the prefix length derived from the available width.
 * ReviewImages hands reviewImagesContent to d0.d, which calls it with a scope. The content reads
 * the width from scope.e(), computes how many thumbnails of size 68 fit with the theme's item
 * spacing, and places that many images from the front of the list. Each image gets a
 * position-based description, an index-based test tag and a click lambda that reports its index to
 * onImageClick.
 */
package com.renmero.mobile.android.feature.product.reviews.ui.item;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e0;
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
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewImage;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewUiTestTags;
import com.renmero.mobile.android.feature.product.reviews.ui.images.ReviewImageThumbnailKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class ReviewImagesKt {
    /**
     * Restart entry point, called from the lambda registered at the end of ReviewImages; it passes
     * changed on with bit 0 set.
     */
    public static Unit recompose(List images, Function1 onImageClick, int changed, r composer, int force) {
        ReviewImages(images, onImageClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * The scope slot occupies bits 1–3 and becomes 4 or 2 from W(scope) when the caller left it
     * empty. The body runs unless (changed & 0x13) equals 18.
     */
    public static Unit reviewImagesContent(List images, Function1 onImageClick, e0 scope, r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(scope) ? 4 : 2;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-1663505476, changed, -1,
                        "com.renmero.mobile.android.feature.product.reviews.ui.item.ReviewImages.<anonymous> (ReviewImages.kt:24)");
            }
            float spacing = SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing();
            float thumbnailSize = androidx.compose.ui.unit.h.g(68.0F);
            float maxWidth = scope.e();
            boolean widthChanged = composer.W(maxWidth);
            Object visibleCountValue = composer.E();
            // The count is computed when E() returns the marker or the available width differs.
            // Otherwise the stored value is reused.
            if (widthChanged || visibleCountValue == r.a_5.a()) {
                // Number of thumbnails that fit into the available width
                visibleCountValue = (int) (androidx.compose.ui.unit.h.g(maxWidth - thumbnailSize) / androidx.compose.ui.unit.h.g(thumbnailSize + spacing)) + 1;
                composer.v(visibleCountValue);
            }
            int visibleCount = ((Number) visibleCountValue).intValue();
            androidx.compose.foundation.layout.k.f rowArrangement = androidx.compose.foundation.layout.k.a.r(spacing);
            androidx.compose.ui.r rowModifier = a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null);
            z0 measurePolicy = t3.b(rowArrangement, c.a_5.l(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 locals = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, locals, node.o());
            b6.g(updater, keyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            x3 rowScope = x3.a_5;
            composer.X(1572877557);
            int index = 0;
            // take keeps the first visibleCount images, so the loop index is also the image's
            // index in the full list. A list shorter than visibleCount is shown whole.
            for (Object item : CollectionsKt.take((Iterable) images, visibleCount)) {
                int position = index + 1;
                // Guards against the counter wrapping past Int.MAX_VALUE.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ReviewImage image = (ReviewImage) item;
                // The description gets the 1-based position and the full list size, not
                // visibleCount. With 7 images and 4 shown, the last visible thumbnail gets 4 and
                // 7.
                String description = androidx.compose.ui.res.h.d(ResourceIds.reviewImageContentDescription, new Object[]{position, images.size()}, composer, 0);
                // Test tags use the 0-based index, unlike the description's 1-based position.
                androidx.compose.ui.r taggedModifier = v6.a(androidx.compose.ui.r.M0, ReviewUiTestTags.INSTANCE.reviewImageTestTag(index));
                boolean clickChanged = composer.W(onImageClick) | composer.c(index);
                Object onClick = composer.E();
                if (clickChanged || onClick == r.a_5.a()) {
                    // clickedIndex copies the loop index so each lambda reports its own image. A
                    // new lambda is built when W(onImageClick) or c(index) is true, or when E()
                    // yields the marker.
                    int clickedIndex = index;
                    onClick = (Function0) () -> invokeImageClick(onImageClick, clickedIndex);
                    composer.v(onClick);
                }
                ReviewImageThumbnailKt.ReviewImageThumbnail(image, description, thumbnailSize, g0.o(taggedModifier, false, null, null, null, (Function0) onClick, 15, null), composer, ReviewImage.$stable | 0x180, 0);
                index = position;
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

    public static final void ReviewImages(List images, Function1 onImageClick, r composer, int changed) {
        r restartedComposer = composer.h(284898130);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartedComposer.W(images) : restartedComposer.G(images)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartedComposer.G(onImageClick) ? 32 : 16;
        }
        if (restartedComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(284898130, dirty, -1,
                        "com.renmero.mobile.android.feature.product.reviews.ui.item.ReviewImages (ReviewImages.kt:22)");
            }
            // The key -1663505476 given to p.d matches the key reviewImagesContent passes to t.m.
            d0.d(null, null, false,
                    p.d(-1663505476, true,
                    (Function3) (scope, contentComposer, contentChanged) -> reviewImagesContent(images, onImageClick, (e0) scope, (r) contentComposer, (Integer) contentChanged), restartedComposer,
                    54), restartedComposer, 3072, 7);
            if (t.j()) {
                t.l();
            }
        } else {
            restartedComposer.N();
        }
        s4 scope = restartedComposer.l();
        if (scope != null) {
            scope.a((restartComposer, force) -> recompose(images, onImageClick, changed, restartComposer, force));
        }
    }

    /**
     * Forwards the 0-based index of the tapped thumbnail to onImageClick.
     */
    public static final Unit invokeImageClick(Function1 onImageClick, int index) {
        onImageClick.invoke(index);
        return Unit.INSTANCE;
    }
}
