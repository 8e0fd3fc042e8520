/*
 * Gives Java callers a static entry to ProductCardsCarouselKt.ProductCardsCarousel. It passes
 * every argument through in the same order and converts only the modifier and the header lambda on
 * the way.
 */
package com.renmero.mobile.android.feature.product.carousel;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.BridgeLambdas;
import androidx.compose.ui.Modifier;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList;
import com.renmero.mobile.android.lib.product.ui.ProductListener;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The compiled form of ProductCardsCarousel (ProductCardsCarousel.kt) as the grid model and the
 * carousel builder call it: its twelve arguments, then the composer, the two changed ints and the
 * defaults mask.
 */
public final class ProductCardsCarousel {
    /**
     * Private so the class is never instantiated; it is used only through its static method.
     */
    private ProductCardsCarousel() {
    }

    public static void showProductCardsCarousel(String title, List items, ProductListener listener, Modifier modifier,
            AnalyticsProductList analyticsList, UUID uuid, PaddingValues padding, boolean isInteractive,
            String testTagPrefix, String subtitle, Function0 onSeeAllClicked, Function2 headerContent,
            Composer composer, int changed, int changed1, int defaults) {
        // A null modifier or headerContent is forwarded as null instead of going through f0.unwrap
        // or BridgeLambdas.adapt, and any other value is converted and cast back to the
        // parameter's type. The composer and the three trailing ints pass through untouched.
        ProductCardsCarouselKt.ProductCardsCarousel(title, items, listener,
                modifier == null ? null : (Modifier) f0.unwrap(modifier), analyticsList, uuid, padding, isInteractive,
                testTagPrefix, subtitle, onSeeAllClicked,
                headerContent == null ? null : (Function2) BridgeLambdas.adapt(headerContent),
                composer, changed, changed1, defaults);
    }
}
