/*
 * Holds Compose preview content for the product card carousel: five static function fields each
 * wrap one static method. Four of those methods call ProductCardsCarousel.showProductCardsCarousel
 * with one, three or five preview products from ProductPreviews and the EmptyProductListener. Each
 * method first tests bits of its changed argument through composer.r and otherwise calls
 * composer.N; when t.j() is true it also brackets the body with t.m and t.l. The fifth method,
 * bodyPreview, forwards a modifier to d4.a.
 */
package com.renmero.mobile.android.feature.product.carousel;

import androidx.compose.foundation.layout.d4;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.t;
import androidx.compose.ui.r;

import com.renmero.mobile.android.lib.product.ui.EmptyProductListener;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ProductCardsCarouselComposables {

    /**
     * Single shared instance; the preview members themselves are static.
     */
    public static final ProductCardsCarouselComposables INSTANCE = new ProductCardsCarouselComposables();

    /**
     * Each lambda field passes p.b a fixed int key, equal to the key the wrapped method gives t.m,
     * plus false and a lambda that casts its untyped arguments and forwards them.
     */
    public static Function3 bodyLambda =
            p.b(2098024006, false,
                    (Function3) (modifier, composer, changed) -> bodyPreview((r) modifier,
                            (androidx.compose.runtime.r) composer, (Integer) changed));

    /**
     * Wraps singleCardHeaderPreview, whose body renders a single preview product.
     */
    public static Function2 singleCardPreviewLambda =
            p.b(1344548857, false,
                    (Function2) (composer, changed) -> singleCardHeaderPreview(
                            (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function2 multiCardLambda =
            p.b(-379563485, false,
                    (Function2) (composer, changed) -> multiCardPreview(
                            (androidx.compose.runtime.r) composer, (Integer) changed));

    /**
     * Wraps singleCardPreview, which renders the same single-product carousel as
     * singleCardHeaderPreview.
     */
    public static Function2 singleCardHeaderLambda =
            p.b(-253691975, false,
                    (Function2) (composer, changed) -> singleCardPreview(
                            (androidx.compose.runtime.r) composer, (Integer) changed));

    public static Function2 fiveCardsLambda =
            p.b(342872675, false,
                    (Function2) (composer, changed) -> fiveCardsPreview(
                            (androidx.compose.runtime.r) composer, (Integer) changed));

    /**
     * Returns the current value of the public, non-final static field, so callers see any
     * reassignment made elsewhere.
     */
    public final Function3 getBodyLambda() {
        return bodyLambda;
    }

    public static Unit bodyPreview(r modifier, androidx.compose.runtime.r composer, int changed) {
        // When bits 1 and 2 of changed are both clear, they are set to 4 or 2 depending on
        // composer.W(modifier); bits already set are left as they are.
        if ((changed & 6) == 0) {
            changed |= composer.W(modifier) ? 4 : 2;
        }
        // 0x13 masks bits 0, 1 and 4. The first argument is false only for the pattern 18 (bits 1
        // and 4 set, bit 0 clear), as when changed is 18 or 50, and true for values such as 0, 2
        // or 19.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(2098024006, changed, -1, "com.renmero.mobile.android.feature.product.carousel.ComposableSingletons$ProductCardsCarouselKt.lambda$2098024006.<anonymous> (ProductCardsCarousel.kt:102)");
            }
            // Only bits 1 to 3 of changed are passed on.
            d4.a(modifier, composer, changed & 0xe);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Returning Unit.INSTANCE lets the method serve as the body of the Function3 lambda.
        return Unit.INSTANCE;
    }

    public static Unit singleCardHeaderPreview(androidx.compose.runtime.r composer, int changed) {
        // Here the mask is 3: the first argument is false only when changed & 3 equals 2, for
        // example changed 2 or 6, and true for 0, 1 or 3.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1344548857, changed, -1, "com.renmero.mobile.android.feature.product.carousel.ComposableSingletons$ProductCardsCarouselKt.lambda$1344548857.<anonymous> (ProductCardsCarousel.kt:159)");
            }
            // Calls the carousel titled "ProductCards Carousel" with a one-element list from
            // listOf and the empty listener, passing null for the other object arguments and false
            // for the boolean one.
            ProductCardsCarousel.showProductCardsCarousel(
                    "ProductCards Carousel",
                    CollectionsKt.listOf(ProductPreviews.previewProductUiModel$default(null, 1, null)),
                    EmptyProductListener.INSTANCE,
                    null,
                    null,
                    null,
                    null, false,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    4088);

            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit multiCardPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-379563485, changed, -1, "com.renmero.mobile.android.feature.product.carousel.ComposableSingletons$ProductCardsCarouselKt.lambda$-379563485.<anonymous> (ProductCardsCarousel.kt:173)");
            }
            // Three separately created preview models are passed as an array to listOf, so the
            // list order matches the array order.
            ProductCardsCarousel.showProductCardsCarousel(
                    "ProductCards Carousel",
                    CollectionsKt.listOf(new ProductUIModel[]{
                            ProductPreviews.previewProductUiModel$default(null, 1, null),
                            ProductPreviews.previewProductUiModel$default(null, 1, null),
                            ProductPreviews.previewProductUiModel$default(null, 1, null)}),
                    EmptyProductListener.INSTANCE,
                    null,
                    null,
                    null,
                    null, false,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    4088);

            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit singleCardPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-253691975, changed, -1, "com.renmero.mobile.android.feature.product.carousel.ComposableSingletons$ProductCardsCarouselKt.lambda$-253691975.<anonymous> (ProductCardsCarousel.kt:189)");
            }
            // Same call and arguments as singleCardHeaderPreview.
            ProductCardsCarousel.showProductCardsCarousel(
                    "ProductCards Carousel",
                    CollectionsKt.listOf(ProductPreviews.previewProductUiModel$default(null, 1, null)),
                    EmptyProductListener.INSTANCE,
                    null,
                    null,
                    null,
                    null, false,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    4088);

            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit fiveCardsPreview(androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(342872675, changed, -1, "com.renmero.mobile.android.feature.product.carousel.ComposableSingletons$ProductCardsCarouselKt.lambda$342872675.<anonymous> (ProductCardsCarousel.kt:203)");
            }
            // The list holds five models, and only the third differs. It is built with
            // ProductUIModel.copy$default around a promotion made by
            // ProductPromotionUIModel.copy$default from previewPromotion(); the other four are
            // plain preview models.
            ProductCardsCarousel.showProductCardsCarousel(
                    "ProductCards Carousel",
                    CollectionsKt.listOf(new ProductUIModel[]{
                            ProductPreviews.previewProductUiModel$default(null, 1, null),
                            ProductPreviews.previewProductUiModel$default(null, 1, null),
                            ProductUIModel.copy$default(ProductPreviews.previewProductUiModel$default(null, 1, null),
                                    null,
                                    null,
                                    ProductPromotionUIModel.copy$default(ProductPreviews.previewPromotion(), null, 3, 0,
                                            null, null, 29, null),
                                    null, null, null, null, null,
                                    null, null, null, null, null,
                                    null, null, null, null, null,
                                    false, null,
                                    false,
                                    false,
                                    4194299, null),
                            ProductPreviews.previewProductUiModel$default(null, 1, null),
                            ProductPreviews.previewProductUiModel$default(null, 1, null)}),
                    EmptyProductListener.INSTANCE,
                    null,
                    null,
                    null,
                    null, false,
                    null,
                    null,
                    null,
                    null,
                    composer,
                    390,
                    0,
                    4088);

            if (t.j()) {
                t.l();
            }
        } else {
            // composer.N is reached only when the composer.r test returns false, so no carousel is
            // called on that path.
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
