/*
 * Implements ProductCarouselComposable by delegating to
 * ProductCardsCarousel.showProductCardsCarousel, with the injected ProductCardContract as the card
 * and its getId() as the id. invoke first maps each ProductItem to a UI model through
 * ProductViewMapper, while invokeCompact passes its list through unchanged and gives no header
 * content. Both repack their change-flag ints to the argument positions of
 * showProductCardsCarousel.
 */
package com.renmero.mobile.android.feature.product.carousel;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.t;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable;
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductCarouselBuilderImpl implements ProductCarouselComposable {
    public final ProductCardContract cardProvider;
    public final ProductViewMapper cardFactory;

    public ProductCarouselBuilderImpl(
            ProductCardContract cardProvider,
            ProductViewMapper cardFactory) {

        this.cardProvider = cardProvider;
        this.cardFactory = cardFactory;
    }

    @Override
    public void invoke(
            String title,
            List itemList,
            Modifier modifier,
            boolean preferOriginalPrices,
            AnalyticsProductList analyticsProductList,
            PaddingValues contentPadding,
            boolean showButton,
            String buttonText,
            String buttonAccessibilityLabel,
            Function0 onButtonClick,
            Function2 headerContent,
            Composer composerIn,
            int changed,
            int changed1) {
        androidx.compose.runtime.r composer = androidx.compose.runtime.r.of(composerIn);
        composer.X(403786238);
        if (t.j()) {
            t.m(403786238, changed, changed1, "com.renmero.mobile.android.feature.product.carousel.ProductCarouselBuilderImpl.invoke (ProductCarouselBuilderImpl.kt:67)");
        }
        Iterable items = (Iterable) itemList;
        // Capacity is the source size when the list is a Collection, and 10 otherwise.
        ArrayList itemsUi = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        // Elements are cast to ProductItem, so any other type throws ClassCastException; order is
        // kept, and preferOriginalPrices is the only per-call value passed to the mapper.
        for (ProductItem item : (Iterable<ProductItem>) items) {
            itemsUi.add(ProductViewMapper.map$default(cardFactory, item, preferOriginalPrices, false, null,
                    false, false, null, 124, null));
        }

        UUID id = cardProvider.getId();
        ProductCardContract card = cardProvider;
        // Remaps the Compose change flags to the carousel's parameter positions.
        int shifted = changed << 3;
        // In the first flag int, bits 1-3 and 13-15 of changed stay in place, bits 7-9 move to
        // 10-12 and bits 16-27 move up three to 19-30. Bits 0, 4-6 and 10-12 are dropped, so
        // changed 0x80 gives 0x400. The second int takes bits 28-30 of changed down to bits 1-3
        // and bits 1-3 of changed1 up to bits 4-6.
        ProductCardsCarousel.showProductCardsCarousel(
                title,
                itemsUi,
                card,
                modifier,
                analyticsProductList,
                id,
                contentPadding, showButton,
                buttonText,
                buttonAccessibilityLabel,
                onButtonClick,
                headerContent,
                composer,
                changed & 0xe | shifted & 0x1c00 | 0xe000 & changed | 0x380000 & shifted | 0x1c00000 & shifted
                        | 0xe000000 & shifted | shifted & 0x70000000,
                changed >> 27 & 0xe | changed1 << 3 & 0x70,
                0);

        if (t.j()) {
            t.l();
        }
        // composer.R runs on every path after composer.X, since the body has no early return.
        composer.R();
    }

    /**
     * Unlike invoke, itemList is passed to the carousel as given, without mapping, and header
     * content is null.
     */
    @Override
    public void invokeCompact(
            String title,
            List itemList,
            Modifier modifier,
            AnalyticsProductList analyticsProductList,
            PaddingValues contentPadding,
            boolean showButton,
            String buttonText,
            String buttonAccessibilityLabel,
            Function0 onButtonClick,
            Composer composerIn,
            int changed) {
        androidx.compose.runtime.r composer = androidx.compose.runtime.r.of(composerIn);

        composer.X(-417449343);
        if (t.j()) {
            t.m(-417449343, changed, -1, "com.renmero.mobile.android.feature.product.carousel.ProductCarouselBuilderImpl.invoke (ProductCarouselBuilderImpl.kt:38)");
        }
        UUID id = cardProvider.getId();
        ProductCardContract card = cardProvider;
        // Remaps the Compose change flags to the carousel's parameter positions.
        int shifted = changed << 3;
        int shiftedTwice = changed << 6;
        // Here bits 1-6 of changed stay in place, bits 7-12 move up three to 10-15 and bits 13-24
        // move up six to 19-30; for example changed 0x2000 (bit 13) becomes 0x80000 (bit 19). Bits
        // 25-27 become bits 1-3 of the second int.
        ProductCardsCarousel.showProductCardsCarousel(
                title,
                itemList,
                card,
                modifier,
                analyticsProductList,
                id,
                contentPadding,
                showButton,
                buttonText,
                buttonAccessibilityLabel,
                onButtonClick,
                null,
                composer,
                changed & 0x7e | shifted & 0x1c00 | shifted & 0xe000
                  | 0x380000 & shiftedTwice | 0x1c00000 & shiftedTwice
                  | 0xe000000 & shiftedTwice | shiftedTwice & 0x70000000,
                changed >> 24 & 0xe,
                2048);

        if (t.j()) {
            t.l();
        }
        composer.R();
    }
}
