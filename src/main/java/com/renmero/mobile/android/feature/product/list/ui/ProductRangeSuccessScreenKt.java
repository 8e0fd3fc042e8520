/*
 * Composes the loaded product range as a lazy product grid. productRangeSuccessScreen computes
 * change flags for each parameter, caches a list-content lambda that is rebuilt when a captured
 * argument changes, and passes it to the lazy list together with state and padding. The content
 * lambda builds grid items from the view state's products through the advertisement mapper. It
 * then hands them to the product grid builder with the card contract, the page view id and an
 * analytics list per index. A restart lambda re-invokes the screen with the same arguments.
 */
package com.renmero.mobile.android.feature.product.list.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.lazy.d;
import androidx.compose.foundation.lazy.q0;
import androidx.compose.foundation.lazy.y0;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.input.nestedscroll.e;
import androidx.compose.ui.platform.e6;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.ScreenName;
import com.renmero.mobile.android.core.analytics.events.ScreenSection;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.core.ui.productgrid.ProductGridItemsKt;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper;
import com.renmero.mobile.android.lib.product.card.ProductCardContract;
import com.renmero.mobile.android.lib.product.ui.ProductGridBuilder;

import java.util.Collection;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductRangeSuccessScreenKt {

    /**
     * Restart entry point that forwards every argument unchanged and sets bit 0 of the original
     * changed value before w3.a.
     */
    public static Unit restartProductRangeSuccessScreen(
        ProductRangeViewState viewState,
        y0 state,
        h3 contentPadding,
        androidx.compose.foundation.layout.k.f verticalArrangement,
        int columnCount,
        ProductGridBuilder productGridBuilder,
        IngridModuleGridMapper advertisementMapper,
        ProductCardContract productCardContract,
        UUID pageViewId,
        int changed,
        r composer,
        int force
    ) {
        productRangeSuccessScreen(viewState, state, contentPadding, verticalArrangement, columnCount, productGridBuilder,
                advertisementMapper, productCardContract, pageViewId, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void productRangeSuccessScreen(
        ProductRangeViewState viewState,
        y0 state,
        h3 contentPadding,
        androidx.compose.foundation.layout.k.f verticalArrangement,
        int columnCount,
        ProductGridBuilder productGridBuilder,
        IngridModuleGridMapper advertisementMapper,
        ProductCardContract productCardContract,
        UUID pageViewId,
        r composer,
        int changed
    ) {
        // Compose change flags: each parameter occupies its own group of bits.
        int dirty;
        r screenComposer = composer.h(169960650);
        // viewState reads mask 6 for the caller's knowledge. When that is unknown, the value-8 bit
        // of changed chooses G over W, and the result writes 4 or 2.
        if ((changed & 6) == 0) {
            if ((changed & 8) == 0) {
                dirty = screenComposer.W(viewState) ? 4 : 2;
            } else {
                dirty = screenComposer.G(viewState) ? 4 : 2;
            }
            dirty |= changed;
        } else {
            dirty = changed;
        }
        // Each later parameter repeats this pattern one 3-bit step higher. state writes 32 or 16,
        // contentPadding writes 256 or 128, and so on up to pageViewId at 67108864 or 33554432.
        if ((changed & 0x30) == 0) {
            dirty |= screenComposer.W(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= screenComposer.W(contentPadding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= screenComposer.W(verticalArrangement) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= screenComposer.c(columnCount) ? 16384 : 8192;
        }
        // productGridBuilder, advertisementMapper and productCardContract also read a third bit
        // (262144, 2097152, 16777216) to choose G over W, just as viewState does with 8.
        if ((changed & 0x30000) == 0) {
            dirty |= ((262144 & changed) == 0 ? screenComposer.W(productGridBuilder) : screenComposer.G(productGridBuilder)) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= ((2097152 & changed) == 0 ? screenComposer.W(advertisementMapper) : screenComposer.G(advertisementMapper)) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= ((16777216 & changed) == 0 ? screenComposer.W(productCardContract) : screenComposer.G(productCardContract)) ? 8388608 : 4194304;
        }
        // pageViewId is always compared through G, whatever the other bits say.
        if ((changed & 0x6000000) == 0) {
            dirty |= screenComposer.G(pageViewId) ? 67108864 : 33554432;
        }
        // 38347922 equals 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288 + 4194304 + 33554432, the
        // sum of every lower value written above. The first argument is false only when each
        // group's masked bit matches it and bit 0 is clear.
        if (screenComposer.r((38347923 & dirty) != 38347922, dirty & 1)) {
            if (t.j()) {
                t.m(169960650, dirty, -1, "com.renmero.mobile.android.feature.product.list.ui.ProductRangeSuccessScreen (ProductRangeSuccessScreen.kt:34)");
            }
            // The tag string here differs from the loading screen's, so the two states are told
            // apart by their strings.
            androidx.compose.ui.r screenModifier = v6.a(e.b(a4.f(androidx.compose.ui.r.M0, 0.0f, 1, null), e6.h(null, screenComposer, 0, 1), null, 2, null), "product_range_success_screen_test_tag");
            // invalid has one term per value the content lambda captures. state and contentPadding
            // are left out because they go straight to d.c. For example, columnCount counts as
            // changed only when its group, dirty & 0xe000, holds exactly 16384.
            boolean invalid = ((0x380000 & dirty) == 1048576 || (dirty & 0x200000) != 0 && screenComposer.G(advertisementMapper))
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && screenComposer.G(viewState))
                    | (dirty & 0xe000) == 16384
                    | ((0x70000 & dirty) == 131072 || (dirty & 0x40000) != 0 && screenComposer.G(productGridBuilder))
                    | (dirty & 0x1c00) == 2048
                    | screenComposer.G(pageViewId)
                    | ((0x1c00000 & dirty) == 8388608 || (dirty & 0x1000000) != 0 && screenComposer.G(productCardContract));
            Object listContent = screenComposer.E();
            // A new lambda is stored whenever any captured value is flagged or E() returns
            // r.a_5.a(); otherwise the stored lambda keeps its earlier captures.
            if (invalid || listContent == r.a_5.a()) {
                Function1<q0, Unit> content = scope -> productRangeSuccessScreenContent(advertisementMapper, viewState,
                        columnCount, productGridBuilder, verticalArrangement, pageViewId, productCardContract, scope);
                screenComposer.v(content);
                listContent = content;
            }
            // Bits 0x3f0 pass on the flags for state and contentPadding, which already sit in the
            // matching positions. verticalArrangement moves left by 3 because it is the fifth
            // argument of d.c but the fourth here, so 2048 becomes 16384.
            d.c(screenModifier, state, contentPadding, false, verticalArrangement, null, null, false, null, (Function1) listContent, screenComposer, dirty & 0x3f0 | dirty << 3 & 0xe000, 488);
            if (t.j()) {
                t.l();
            }
        } else {
            screenComposer.N();
        }
        s4 scope = screenComposer.l();
        if (scope != null) {
            // The restart captures the original changed value rather than dirty, so the restart
            // recomputes the flags from scratch.
            scope.a((Function2<r, Integer, Unit>) (restartComposer, force) -> restartProductRangeSuccessScreen(viewState,
                    state, contentPadding, verticalArrangement, columnCount, productGridBuilder, advertisementMapper,
                    productCardContract, pageViewId, changed, restartComposer, force));
        }
    }

    /**
     * Builds the grid items for one pass of the lazy list and passes them to productGridBuilder.
     */
    public static final Unit productRangeSuccessScreenContent(
        IngridModuleGridMapper advertisementMapper,
        ProductRangeViewState viewState,
        int columnCount,
        ProductGridBuilder productGridBuilder,
        androidx.compose.foundation.layout.k.f verticalArrangement,
        UUID pageViewId,
        ProductCardContract productCardContract,
        q0 lazyListScope
    ) {
        // buildGrid receives empty lists on either side of the products, plus columnCount and the
        // flags true and false. mapToGridItems maps each item with a lambda that returns null, and
        // the result is copied into a mutable list before productGrid receives it with the same
        // columnCount.
        ProductGridBuilder.productGrid_TCVpFMg$default(productGridBuilder, lazyListScope, null,
                CollectionsKt.toMutableList((Collection) ProductGridItemsKt.mapToGridItems(advertisementMapper.buildGrid(
                CollectionsKt.emptyList(), viewState.getProducts(), columnCount, CollectionsKt.emptyList(), true, false), item -> null)),
                columnCount, 0, false, verticalArrangement, null, 0.0F, false, null, pageViewId,
                index -> productRangeAnalyticsList((int) index), null, productCardContract, null, null, 54217, null);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new Sectioned value for PRODUCT_RANGE and OTHER. The index does not change the
     * result, so every grid position reports the same list.
     */
    public static final AnalyticsProductList productRangeAnalyticsList(int index) {
        return new AnalyticsProductListBase.Sectioned(ScreenName.PRODUCT_RANGE, ScreenSection.OTHER);
    }
}
