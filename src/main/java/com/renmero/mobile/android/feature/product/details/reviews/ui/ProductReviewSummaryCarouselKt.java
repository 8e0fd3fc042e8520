/*
 * Lays out the review images section: a column holding a row with a title and a view-all button,
 * followed by a d4.a element and a list (d.d). The title is formatted from count. The list gets
 * one item per image of every review through ImageItemContent and, while isLoadingMore is true, a
 * trailing item from ProductReviewSummaryCarouselSingletons. Image clicks and the view-all button
 * both report a review id and an image index through onImageClick. LoadMoreEffect receives the
 * list state from b1.c together with onLoadMore, reviews.size() and isLoadingMore. The click and
 * item lambdas are held through E() and rebuilt only when the flags of the parameters they capture
 * show a change.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.lazy.b1;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.feature.product.reviews.ui.LoadMoreEffectKt;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;
import com.renmero.mobile.android.salt.components.button.ButtonSize;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductReviewSummaryCarouselKt {
    /**
     * Restart entry: reruns productReviewSummaryCarousel with w3.a(changed | 1), so bit 1 is set,
     * and does not forward force.
     */
    public static Unit updateCarousel(List list, int count, boolean isLoadingMore, Function0 function0, Function2 function2, int changed, r composer, int force) {
        productReviewSummaryCarousel(list, count, isLoadingMore, function0, function2, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * changed holds three bits per parameter: 14 for reviews, 112 for count, 896 for
     * isLoadingMore, 7168 for onLoadMore and 57344 for onImageClick.
     */
    public static final void productReviewSummaryCarousel(final List<ProductReviewUiModel> reviews, final int count, final boolean isLoadingMore, final Function0<Unit> onLoadMore, final Function2<? super String, ? super Integer, Unit> onImageClick, r composer, final int changed) {
        int dirty = changed;
        r restartComposer = composer.h(-1777765223);
        if ((changed & 6) == 0) {
            // For reviews, bit 8 of changed selects G(reviews) over W(reviews); a true result
            // gives 4, and false gives 2.
            dirty = (((changed & 8) == 0 ? restartComposer.W(reviews) : restartComposer.G(reviews)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.c(count) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.a(isLoadingMore) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onLoadMore) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(onImageClick) ? 16384 : 8192;
        }
        // Skip the body when no parameter changed.
        if (restartComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            // The check above compares dirty & 9363 with 9362 (8192 + 1024 + 128 + 16 + 2). 9362
            // skips to N(), while 9364, with reviews' flag 4, gives 9360 and runs the body.
            if (t.j()) {
                t.m(-1777765223, dirty, -1, "com.renmero.mobile.android.feature.product.details.reviews.ui.ProductReviewSummaryCarousel (ProductReviewSummaryCarousel.kt:45)");
            }
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r carouselModifier = v6.a(modifierCompanion, "product_details_rating_review_images_carousel");
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            // Two J()/x() brackets nest here. The column node opened here closes at the last x(),
            // and the row node inside it closes at the x() after SaltButton. So the title and
            // button belong to the row, and the later elements are children of the column only.
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), restartComposer, 0);
            int columnHash = Long.hashCode(m.b(restartComposer, 0));
            f0 columnLocals = restartComposer.t();
            androidx.compose.ui.r columnModifier = androidx.compose.ui.m.h(restartComposer, carouselModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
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
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            androidx.compose.ui.c.c_2 verticalAlignment = alignment.i();
            z0 rowPolicy = t3.b(arrangement.j(), verticalAlignment, restartComposer, 48);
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
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            x3 rowScope = x3.a_5;
            // count fills the title directly, independent of reviews.size(): count 24 with 5
            // loaded reviews still formats 24.
            String title = h.d(ResourceIds.reviewImagesTitle, new Object[]{count}, restartComposer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 titleStyle = theme.getTypography(restartComposer, 6).getTitleStyle();
            // setCarouselTitleSemantics captures nothing, so this lambda is built once, when E()
            // returns r.a_5.a().
            Object titleSemantics = restartComposer.E();
            r.a composerCompanion = r.a_5;
            if (titleSemantics == composerCompanion.a()) {
                titleSemantics = (Function1<j1, Unit>) semantics -> setCarouselTitleSemantics(semantics);
                restartComposer.v(titleSemantics);
            }
            sd.h(title, a0.d(modifierCompanion, false, (Function1) titleSemantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartComposer, 0, 0, 131068);
            d4.a(androidx.compose.foundation.layout.w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null), restartComposer, 0);
            ButtonStyle2 buttonStyle = ButtonStyle2.Secondary;
            String viewAllLabel = h.c(ResourceIds.viewAll, restartComposer, 0);
            ButtonSize buttonSize = ButtonSize.S;
            androidx.compose.ui.r viewAllModifier = v6.a(modifierCompanion, "product_details_rating_review_images_carousel_view_all_button");
            // 57344 = 7 * 8192 isolates onImageClick's flags; a value of 16384 there means its G
            // check returned true or the caller set that flag.
            int clickChanged = dirty & 57344;
            int clickChangedFlag = clickChanged == 16384 ? 1 : 0;
            int reviewsChanged = dirty & 14;
            // This is 1 when onImageClick's flags are 16384, when reviews' flags (dirty & 14) are
            // 4, or when bit 8 is set and G(reviews) returns true. For example, flags of 8192 and
            // 2 with bit 8 clear keep the held lambda.
            int viewAllInvalid = (reviewsChanged != 4 && ((dirty & 8) == 0 || !restartComposer.G(reviews)) ? 0 : 1) | clickChangedFlag;
            Object viewAllClick = restartComposer.E();
            if (viewAllInvalid != 0 || viewAllClick == composerCompanion.a()) {
                // Captures exactly onImageClick and reviews, the two inputs the check above tests.
                viewAllClick = (Function0<Unit>) () -> onViewAllClick(onImageClick, reviews);
                restartComposer.v(viewAllClick);
            }
            SaltButtonKt.SaltButton(buttonStyle, (Function0) viewAllClick, viewAllModifier, viewAllLabel, null, buttonSize, null, false, false, null, null, restartComposer, 196998, 0, 2000);
            restartComposer.x();
            d4.a(a4.i(modifierCompanion, theme.getSpacing(restartComposer, 6).getItemSpacing()), restartComposer, 0);
            // The list state from b1.c(0, 0, ...) is shared: d.d gets it directly, and
            // LoadMoreEffect gets listState.real().
            y0 listState = b1.c(0, 0, restartComposer, 0, 3);
            k.f itemArrangement = arrangement.r(theme.getSpacing(restartComposer, 6).getItemSpacing());
            // Also tests isLoadingMore's flags ((dirty & 896) == 256), because addReviewItems
            // reads isLoadingMore as well as reviews and onImageClick.
            int itemsInvalid = (clickChanged == 16384 ? 1 : 0) | (reviewsChanged != 4 && ((dirty & 8) == 0 || !restartComposer.G(reviews)) ? 0 : 1)
                    | ((dirty & 896) == 256 ? 1 : 0);
            Object itemsContent = restartComposer.E();
            if (itemsInvalid != 0 || itemsContent == composerCompanion.a()) {
                itemsContent = (Function1<q0, Unit>) lazyRowScope -> addReviewItems(reviews, isLoadingMore, onImageClick, lazyRowScope);
                restartComposer.v(itemsContent);
            }
            d.d(null, listState, null, false, itemArrangement, null, null, false, null, (Function1) itemsContent, restartComposer, 0, 493);
            // dirty >> 6 & 112 moves onLoadMore's bits from 1024–4096 down to 16–64, and dirty <<
            // 6 & 57344 moves isLoadingMore's bits from 128–512 up to 8192–32768. This lines them
            // up with their second and fifth argument positions; 384 goes with the constant 2.
            LoadMoreEffectKt.LoadMoreEffect((androidx.compose.foundation.lazy.LazyListState) listState.real(), onLoadMore, 2, reviews.size(), isLoadingMore, restartComposer,
                    dirty >> 6 & 112 | 384 | dirty << 6 & 57344, 0);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // l() can return null, and then no restart lambda is set; the lambda passes the original
        // changed, not dirty.
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            recomposeScope.a((Function2<r, Integer, Unit>) (nextComposer, force) -> updateCarousel(reviews, count, isLoadingMore, onLoadMore, onImageClick, changed, nextComposer, force));
        }
    }

    /**
     * Applies f1.u, then f1.B0 with the fixed title id string.
     */
    public static final Unit setCarouselTitleSemantics(j1 semantics) {
        f1.u(semantics);
        f1.B0(semantics, "product_details_rating_review_images_carousel_title");
        return Unit.INSTANCE;
    }

    /**
     * Needs a non-empty list, because CollectionsKt.first throws NoSuchElementException on an
     * empty one.
     */
    public static final Unit onViewAllClick(Function2 function2, List list) {
        // Opens image index 0 of the review returned by CollectionsKt.first(list).
        function2.invoke(((ProductReviewUiModel) CollectionsKt.first(list)).getId(), 0);
        return Unit.INSTANCE;
    }

    /**
     * Adds, in list order, one LazyRow.i call per review sized images.size(), so a review with no
     * images adds 0 items. It then adds one q0.e item when isLoadingMore is true.
     */
    public static final Unit addReviewItems(final List list, final boolean isLoadingMore, final Function2 function2, q0 LazyRow) {
        int index = 0;
        for (Object item : list) {
            // Image indexes restart at 0 for each review, because ImageItemContent receives the
            // per-review item index and not this counter.
            int nextIndex = index + 1;
            // Index overflow guard of the indexed iteration.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ProductReviewUiModel productReviewUiModel = (ProductReviewUiModel) item;
            List images = productReviewUiModel.getImages();
            // Each review gets its own ContentTypeLookup and ImageItemContent over the same images
            // list; p.b uses 2039820996, the same number ImageItemContent passes to t.m.
            LazyRow.i(images.size(), null, new ContentTypeLookup(images), p.b(2039820996, true, new ImageItemContent(images, productReviewUiModel, function2)));
            index = nextIndex;
        }
        if (isLoadingMore) {
            // Added after every review's images, so the trailing item is the last one added here.
            q0.e(LazyRow, null, null, ProductReviewSummaryCarouselSingletons.INSTANCE.getItemContent(), 3, null);
        }
        return Unit.INSTANCE;
    }
}
