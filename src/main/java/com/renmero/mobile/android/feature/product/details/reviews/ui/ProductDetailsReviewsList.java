/*
 * Builds the product-details reviews section as one column from a ProductReviewsState. The column
 * holds an optional add-review button, the ratings breakdown, an image carousel when reviews with
 * images exist, and a counted title over the sort-and-filter row. After these come either a
 * skeleton or empty text when no reviews are loaded, then up to reviewLimit review rows, and
 * finally a show-more button or a spacer. ProductDetailsReviewsListContent does the work, and the
 * static helpers below are the bodies of its lambdas, turning taps and row visibility into calls
 * on the caller's callbacks. Both details helpers send their event through
 * onSelectedFilterOptionChanged, the same callback the sort-and-filter row receives.
 * restartProductDetailsReviewsListContent is what the lambda handed to the scope from l calls,
 * re-entering with the captured arguments.
 */
package com.renmero.mobile.android.feature.product.details.reviews.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.R;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.product.reviews.details.ui.ReviewDetailsFromCarousel;
import com.renmero.mobile.android.feature.product.reviews.details.ui.ReviewDetails;
import com.renmero.mobile.android.feature.product.reviews.ui.ProductReviewUiModel;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewUiTestTags;
import com.renmero.mobile.android.feature.product.reviews.ui.ReviewsSortAndFilterKt;
import com.renmero.mobile.android.feature.product.reviews.ui.item.ProductReviewRowKt;
import com.renmero.mobile.android.feature.product.reviews.viewmodel.state.ProductReviewsState;
import com.renmero.mobile.android.salt.components.button.ButtonStyle2;
import com.renmero.mobile.android.salt.components.button.SaltButtonKt;
import com.renmero.mobile.android.salt.components.divider.SaltDividerKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductDetailsReviewsList {
    /**
     * Passes the original changed with bit 0 set through w3.a, changed1 through w3.a, and defaults
     * unchanged.
     */
    public static Unit restartProductDetailsReviewsListContent(ProductReviewsState state, int reviewSummaryCount,
            int reviewLimit, UUID productId, Function0 onAddReviewClick, Function0 onShowMoreReviewsClick,
            Function0 onViewAllReviewsClick, Function1 onHelpfulReviewClick,
            Function1 onMarkReviewAsInappropriateClick, Function2 onReviewItemVisible,
            Function1 onSelectedSortOptionChanged, Function1 onSelectedFilterOptionChanged, r modifier, int changed,
            int changed1, int defaults, androidx.compose.runtime.r composer, int force) {
        ProductDetailsReviewsListContent(state, reviewSummaryCount, reviewLimit, productId, onAddReviewClick,
                onShowMoreReviewsClick, onViewAllReviewsClick, onHelpfulReviewClick, onMarkReviewAsInappropriateClick,
                onReviewItemVisible, onSelectedSortOptionChanged, onSelectedFilterOptionChanged, modifier, composer,
                w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * In dirty, parameter slots follow argument order, three bits each from bit 1: state at bits
     * 1-3, reviewSummaryCount at 4-6, reviewLimit at 7-9, on up to onReviewItemVisible at 28-30.
     * In dirty1 the sort callback sits at bits 1-3, the filter callback at 4-6 and modifier at
     * 7-9.
     */
    public static final void ProductDetailsReviewsListContent(final ProductReviewsState state,
            final int reviewSummaryCount, final int reviewLimit, final UUID productId,
            final Function0 onAddReviewClick, final Function0 onShowMoreReviewsClick,
            final Function0 onViewAllReviewsClick, final Function1 onHelpfulReviewClick,
            final Function1 onMarkReviewAsInappropriateClick, final Function2 onReviewItemVisible,
            final Function1 onSelectedSortOptionChanged, final Function1 onSelectedFilterOptionChanged, r modifier,
            androidx.compose.runtime.r composer, final int changed, final int changed1, final int defaults) {
        int dirty = changed;
        int dirty1 = changed1;
        androidx.compose.runtime.r restartGroup = composer.h(944111377);
        // Compose change flags, one group of bits per parameter
        if ((changed & 6) == 0) {
            // For state, bit 3 of changed picks the check: when clear W is used, when set G is
            // used; a true answer writes 4 and a false one writes 2.
            dirty = (((changed & 8) == 0 ? restartGroup.W(state) : restartGroup.G(state)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            // Worked case: a true c answer for reviewSummaryCount puts 32 (bit 5) in its slot, a
            // false one 16 (bit 4); the checks below repeat this one slot higher each time.
            dirty |= restartGroup.c(reviewSummaryCount) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartGroup.c(reviewLimit) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartGroup.G(productId) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartGroup.G(onAddReviewClick) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= restartGroup.G(onShowMoreReviewsClick) ? 131072 : 65536;
        }
        if ((changed & 1572864) == 0) {
            dirty |= restartGroup.G(onViewAllReviewsClick) ? 1048576 : 524288;
        }
        if ((changed & 12582912) == 0) {
            dirty |= restartGroup.G(onHelpfulReviewClick) ? 8388608 : 4194304;
        }
        if ((changed & 100663296) == 0) {
            dirty |= restartGroup.G(onMarkReviewAsInappropriateClick) ? 67108864 : 33554432;
        }
        if ((changed & 805306368) == 0) {
            dirty |= restartGroup.G(onReviewItemVisible) ? 536870912 : 268435456;
        }
        if ((changed1 & 6) == 0) {
            dirty1 |= restartGroup.G(onSelectedSortOptionChanged) ? 4 : 2;
        }
        if ((changed1 & 48) == 0) {
            dirty1 |= restartGroup.G(onSelectedFilterOptionChanged) ? 32 : 16;
        }
        int modifierDefault = defaults & 4096;
        // Bit 12 of defaults marks modifier as omitted; its slot then gets 384 (both bits), so no
        // W check runs, and the body swaps in r.M0.
        if (modifierDefault != 0) {
            dirty1 |= 384;
        } else if ((changed1 & 384) == 0) {
            dirty1 |= restartGroup.W(modifier) ? 256 : 128;
        }
        r resolvedModifier;
        // The masks keep bit 0 plus the lowest bit of each slot, so each expression is true when
        // bit 0 is set or some slot lacks that bit, such as a slot of 4 from a true G answer; only
        // with every slot showing the 2 bit and bit 0 clear are both false before r decides
        // between the body and N.
        if (restartGroup.r((dirty & 306783379) != 306783378 || (dirty1 & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                resolvedModifier = r.M0;
            } else {
                resolvedModifier = modifier;
            }
            if (t.j()) {
                t.m(944111377, dirty, dirty1,
                        "com.renmero.mobile.android.feature.product.details.reviews.ui.ProductDetailsReviewsList (ProductDetailsReviewsList.kt:60)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            z0 measurePolicy = g0.a(arrangement.r(theme.getSpacing(restartGroup, 6).getItemSpacing()),
                    androidx.compose.ui.c.a_5.k(), restartGroup, 0);
            int compositeKeyHash = Long.hashCode(m.b(restartGroup, 0));
            f0 localMap = restartGroup.t();
            r materializedModifier = androidx.compose.ui.m.h(restartGroup, resolvedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartGroup.k() == null) {
                m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(nodeFactory);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartGroup);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            if (state.getShowAddReviewButton()) {
                restartGroup.X(-777690678);
                String addReviewText = androidx.compose.ui.res.h.c(R.string.rating_review_product_details_write_review,
                        restartGroup, 0);
                ButtonStyle2 primaryStyle = ButtonStyle2.Primary;
                d addReviewIcon = androidx.compose.ui.res.d.c(R.drawable.product_details_reviews_create_review_icon,
                        restartGroup, 0);
                // dirty >> 9 & 0x70 moves the onAddReviewClick slot from bits 13-15 to bits 4-6,
                // the slot of the second argument where this callback is passed.
                SaltButtonKt.SaltButton(primaryStyle, onAddReviewClick,
                        v6.a(a4.h(r.M0, 0.0F, 1, null), "product_details_rating_review_add_review_button"),
                        addReviewText, null, null, null, false, false, addReviewIcon, null, restartGroup,
                        dirty >> 9 & 0x70 | 0x186 | d.g_3 << 27, 0, 1520);
                restartGroup.R();
            } else {
                restartGroup.X(-777253113);
                restartGroup.R();
            }
            SaltDividerKt.RenderSaltDivider(null, null, restartGroup, 0, 3);
            r.a modifierCompanion = r.M0;
            r breakdownModifier = v6.a(androidx.compose.foundation.z0.c(modifierCompanion, true, null, 2, null),
                    "product_details_rating_review_ratings_breakdown");
            // Receives reviewSummaryCount, while the title below counts state.getReviewsCount();
            // dirty & 0x70 hands over that slot as is, since it is the second argument here too.
            RatingsBreakdownKt.RatingsBreakdown(state.getRatingHistogram(), reviewSummaryCount, breakdownModifier,
                    restartGroup, dirty & 0x70 | 0x180, 0);
            // The carousel block runs only for a non-empty list, and hasMoreImagePages is the
            // negation of lastImagePageReached.
            if (!((Collection) state.getReviewsWithImages()).isEmpty()) {
                restartGroup.X(-776908021);
                List reviewsWithImages = state.getReviewsWithImages();
                int reviewsWithImagesCount = state.getReviewsWithImagesCount();
                boolean hasMoreImagePages = !state.getLastImagePageReached();
                // (dirty1 & 0x70) == 32 means the filter callback slot holds a true G answer; that
                // or a true G on productId forces a new lambda passed to v, otherwise the object
                // from E is reused.
                boolean carouselClickChanged = (dirty1 & 0x70) == 32 | restartGroup.G(productId);
                Object carouselClick = restartGroup.E();
                if (carouselClickChanged || carouselClick == androidx.compose.runtime.r.a_5.a()) {
                    carouselClick = (Function2) (reviewId, index) -> openCarouselReviewDetails(
                            onSelectedFilterOptionChanged, productId, (String) reviewId, (Integer) index);
                    restartGroup.v(carouselClick);
                }
                // dirty >> 9 & 0x1c00 shifts the onViewAllReviewsClick slot from bits 19-21 to
                // bits 10-12, matching its fourth position.
                ProductReviewSummaryCarouselKt.productReviewSummaryCarousel(reviewsWithImages, reviewsWithImagesCount,
                        hasMoreImagePages, onViewAllReviewsClick, (Function2) carouselClick, restartGroup,
                        dirty >> 9 & 0x1c00);
                restartGroup.R();
            } else {
                restartGroup.X(-776450585);
                restartGroup.R();
            }
            SaltDividerKt.RenderSaltDivider(null, null, restartGroup, 0, 3);
            String reviewsTitle = androidx.compose.ui.res.h.d(R.string.rating_review_product_details_customer_review,
                    new Object[]{state.getReviewsCount()}, restartGroup, 0);
            j4 titleStyle = theme.getTypography(restartGroup, 6).getTitle();
            r titleModifier = v6.a(androidx.compose.foundation.z0.c(modifierCompanion, true, null, 2, null),
                    "customer-review-title");
            Object headingSemantics = restartGroup.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            // This lambda captures nothing, so it has no change test and is built only when E
            // returns the r.a_5.a() value.
            if (headingSemantics == composerCompanion.a()) {
                headingSemantics = (Function1) semantics -> applyHeadingSemantics((j1) semantics);
                restartGroup.v(headingSemantics);
            }
            sd.h(reviewsTitle, a0.d(titleModifier, false, (Function1) headingSemantics, 1, null), 0L, null, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, restartGroup, 0, 0, 131068);
            r fillWidthModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            List sortOptions = state.getSortOptions();
            boolean imagesInReviewsEnabled = state.getImagesInReviewsEnabled();
            // dirty1 << 12 moves the sort slot to bits 13-15 and the filter slot to bits 16-18,
            // the fifth and sixth arguments; 0xc06 adds constant flags for the others.
            int shiftedDirty1 = dirty1 << 12;
            ReviewsSortAndFilterKt.reviewsSortAndFilter(fillWidthModifier, sortOptions, imagesInReviewsEnabled, true,
                    onSelectedSortOptionChanged, onSelectedFilterOptionChanged, restartGroup,
                    shiftedDirty1 & 0xe000 | 0xc06 | shiftedDirty1 & 0x70000, 0);
            // Only an empty review list reaches the skeleton (while showLoading is true) or the
            // empty-state text; the title and sort-and-filter row above render in both cases.
            if (state.getReviews().isEmpty()) {
                restartGroup.X(-775644864);
                if (state.getShowLoading()) {
                    restartGroup.X(-775623288);
                    // dirty >> 3 & 0x70 moves the reviewLimit slot from bits 7-9 to bits 4-6,
                    // since reviewLimit is the skeleton's second argument, its row count.
                    ProductDetailsReviewsSkeleton.ProductDetailsReviewsSkeletonContent(
                            state.getImagesInReviewsEnabled(), reviewLimit, null, restartGroup, dirty >> 3 & 0x70, 4);
                    restartGroup.R();
                } else {
                    restartGroup.X(-775403436);
                    r emptyModifier = v6.a(androidx.compose.foundation.z0.c(
                            e3.m(modifierCompanion, theme.getSpacing(restartGroup, 6).getItemSpacing()), true, null, 2,
                            null), "product_details_rating_review_empty");
                    sd.h(androidx.compose.ui.res.h.c(R.string.rating_review_product_details_empty_reviews,
                            restartGroup, 0), emptyModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, theme.getTypography(restartGroup, 6).getBody(), restartGroup, 0, 0,
                            131068);
                    restartGroup.R();
                }
                restartGroup.R();
            } else {
                restartGroup.X(-774992345);
                restartGroup.R();
            }
            Object keyFactory = restartGroup.E();
            if (keyFactory == composerCompanion.a()) {
                keyFactory = (Function1) index -> reviewItemImpressionKey((Integer) index);
                restartGroup.v(keyFactory);
            }
            Function1 impressionKeyFactory = (Function1) keyFactory;
            restartGroup.X(113552649);
            int index = 0;
            // Only the first reviewLimit reviews become rows: with 12 loaded and a limit of 5,
            // indexes 0-4 appear; Kotlin's take throws IllegalArgumentException if reviewLimit is
            // negative.
            for (Object item : CollectionsKt.take((Iterable) state.getReviews(), reviewLimit)) {
                int nextIndex = index + 1;
                // index turns negative only after passing Integer.MAX_VALUE, which
                // throwIndexOverflow reports.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ProductReviewUiModel review = (ProductReviewUiModel) item;
                Object cachedKey = restartGroup.E();
                androidx.compose.runtime.r.a emptyCompanion = androidx.compose.runtime.r.a_5;
                // No change test is made here, so the key depends only on position: index 3 yields
                // product_details_review_item_key-3.
                if (cachedKey == emptyCompanion.a()) {
                    cachedKey = (String) impressionKeyFactory.invoke(index);
                    restartGroup.v(cachedKey);
                }
                String impressionKey = (String) cachedKey;
                SaltDividerKt.RenderSaltDivider(null, null, restartGroup, 0, 3);
                r itemModifier = v6.a(androidx.compose.foundation.z0.c(a4.h(r.M0, 0.0F, 1, null), true, null, 2, null),
                        ReviewUiTestTags.INSTANCE.reviewItemTestTag(index));
                // 0x70000000 covers the onReviewItemVisible slot and 536870912 is its bit 29, a
                // true G answer; the non-short-circuit | runs G and c for every row even when that
                // slot already decides.
                boolean visibleChanged = (dirty & 0x70000000) == 536870912 | restartGroup.G(review)
                        | restartGroup.c(index);
                Object onVisible = restartGroup.E();
                if (visibleChanged || onVisible == emptyCompanion.a()) {
                    int itemIndex = index;
                    // itemIndex copies index because index is reassigned at the loop end and a
                    // Java lambda may capture only an effectively final local.
                    onVisible = (Function1) coordinates -> notifyReviewItemVisible(onReviewItemVisible, review,
                            itemIndex, coordinates);
                    restartGroup.v(onVisible);
                }
                r impressionModifier = r.of(ImpressionFastKt.impressionFast(itemModifier, impressionKey, 0L, 0.01F,
                        (Function1) onVisible));
                // Rebuilt under the same filter-slot test used for the carousel, plus G checks on
                // this row's review and on productId.
                boolean detailsChanged = (dirty1 & 0x70) == 32 | restartGroup.G(review) | restartGroup.G(productId);
                Object openDetails = restartGroup.E();
                if (detailsChanged || openDetails == emptyCompanion.a()) {
                    openDetails = (Function1) position -> openReviewDetails(onSelectedFilterOptionChanged, review,
                            productId, (Integer) position);
                    restartGroup.v(openDetails);
                }
                // dirty >> 15 & 0x380 moves onHelpfulReviewClick from bits 22-24 to bits 7-9
                // (third argument); dirty >> 12 & 0xe000 moves onMarkReviewAsInappropriateClick
                // from bits 25-27 to bits 13-15 (fifth).
                ProductReviewRowKt.ProductReviewRow(review, true, onHelpfulReviewClick, impressionModifier,
                        onMarkReviewAsInappropriateClick, (Function1) openDetails, restartGroup,
                        ProductReviewUiModel.$stable | 0x30 | dirty >> 15 & 0x380 | dirty >> 12 & 0xe000, 0);
                index = nextIndex;
            }
            restartGroup.R();
            // The spacer needs both the last page and no reviews beyond the limit: 5 reviews with
            // limit 5 on the last page give the spacer, while 6 with limit 5, or any count before
            // the last page, show the button.
            if (state.getReviews().size() <= reviewLimit && state.getLastPageReached()) {
                restartGroup.X(-773556642);
                d4.a(a4.i(r.M0, SaltTheme.INSTANCE.getSpacing(restartGroup, 6).getItemSpacing()), restartGroup, 0);
                restartGroup.R();
            } else {
                restartGroup.X(-773948606);
                String showMoreText = androidx.compose.ui.res.h.c(
                        R.string.rating_review_product_details_show_more_reviews, restartGroup, 0);
                r showMoreModifier = v6.a(a4.h(r.M0, 0.0F, 1, null),
                        "product_details_rating_review_show_more_reviews_button");
                // dirty >> 12 & 0x70 moves the onShowMoreReviewsClick slot from bits 16-18 to bits
                // 4-6, its second position.
                SaltButtonKt.SaltButton(ButtonStyle2.Secondary, onShowMoreReviewsClick, showMoreModifier, showMoreText,
                        null, null, null, false, false, null, null, restartGroup, dirty >> 12 & 0x70 | 0x186, 0, 2032);
                restartGroup.R();
            }
            restartGroup.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
            // On this path modifier stays as passed even when bit 12 of defaults marked it
            // omitted.
            resolvedModifier = modifier;
        }
        s4 scope = restartGroup.l();
        if (scope != null) {
            // Captures the resolved value, so a re-entry after a defaulted call passes r.M0 while
            // still sending the original defaults.
            r finalModifier = resolvedModifier;
            scope.a((nextComposer, force) -> restartProductDetailsReviewsListContent(state, reviewSummaryCount,
                    reviewLimit, productId, onAddReviewClick, onShowMoreReviewsClick, onViewAllReviewsClick,
                    onHelpfulReviewClick, onMarkReviewAsInappropriateClick, onReviewItemVisible,
                    onSelectedSortOptionChanged, onSelectedFilterOptionChanged, finalModifier, changed, changed1,
                    defaults, nextComposer, force));
        }
    }

    /**
     * Sends a ReviewDetailsFromCarousel holding the tapped id, the product id as a string or null
     * when productId is null, and the index, to the onSelectedFilterOptionChanged callback.
     */
    public static final Unit openCarouselReviewDetails(Function1 function1, UUID uuid, String reviewId, int index) {
        function1.invoke(new ReviewDetailsFromCarousel(reviewId, uuid != null ? uuid.toString() : null, index));
        return Unit.INSTANCE;
    }

    public static final Unit applyHeadingSemantics(j1 semantics) {
        f1.u(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Keys differ only in the index suffix, so index 0 gives product_details_review_item_key-0.
     */
    public static final String reviewItemImpressionKey(int index) {
        return "product_details_review_item_key-" + index;
    }

    /**
     * Forwards the review and its row index, the same index the row's test tag uses.
     */
    public static final Unit notifyReviewItemVisible(Function2 function2, ProductReviewUiModel productReviewUiModel,
            int index, Object coordinates) {
        function2.invoke(productReviewUiModel, index);
        return Unit.INSTANCE;
    }

    /**
     * Same conversion as openCarouselReviewDetails, but it builds ReviewDetails from the review's
     * own id and the index supplied by ProductReviewRow.
     */
    public static final Unit openReviewDetails(Function1 function1, ProductReviewUiModel productReviewUiModel,
            UUID uuid, int index) {
        function1.invoke(new ReviewDetails(productReviewUiModel.getId(), uuid != null ? uuid.toString() : null,
                index));
        return Unit.INSTANCE;
    }
}
