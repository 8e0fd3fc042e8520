package com.renmero.mobile.android.feature.product.details.ui.components;

import androidx.compose.foundation.layout.e3;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.r3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase;
import com.renmero.mobile.android.core.analytics.events.ScreenName;
import com.renmero.mobile.android.core.analytics.events.ScreenSection;
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable;
import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Карусель дополнительных товаров на экране данных о товаре.
 * Используется {@link ProductCarouselComposable} для отображения списка товаров.
 */
public abstract class ProductDetailsCarousel {
    // Без предоставленного значения обращение выбрасывает исключение.
    public static final r3 productCarouselBuilderLocal = e0.g(null, ProductDetailsCarousel::defaultProductCarouselBuilder, 1, null);

    /**
     * Any read of productCarouselBuilderLocal that falls back to this default throws, so a caller
     * must provide a builder.
     */
    public static ProductCarouselComposable defaultProductCarouselBuilder() {
        throw new IllegalStateException("No ProductCarouselBuilder");
    }

    /**
     * Повторно вызывает ProductDetailsAdditionalProductsCarousel при рекомпозиции.
     * @param products Список товаров для отображения в карусели.
     * @param titleRes ID ресурса заголовка карусели.
     * @param section Раздел аналитики для событий карусели.
     * @param modifier Jetpack Compose Modifier.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     * @param composer Состояние композиции Compose.
     * @param force Не используется.
     */
    public static Unit updateProductDetailsAdditionalProductsCarousel(List products, int titleRes, ScreenSection section, r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ProductDetailsAdditionalProductsCarousel(products, titleRes, section, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Карусель дополнительных товаров на экране данных о товаре.
     * Используется {@link ProductCarouselComposable} для отображения списка товаров.
     *
     * @param products Список товаров для отображения в карусели.
     * @param titleRes ID ресурса заголовка карусели.
     * @param section Раздел аналитики для событий карусели.
     * @param modifier Jetpack Compose Modifier.
     * @param composer Состояние композиции Compose.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     */
    public static final void ProductDetailsAdditionalProductsCarousel(List products, int titleRes, ScreenSection section, r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(1848652760);
        if ((changed & 6) == 0) {
            // Bit 8 of changed decides whether products is compared with group.G or group.W.
            dirty = (((changed & 8) == 0 ? group.W(products) : group.G(products)) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= group.c(titleRes) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // section is compared by its ordinal, so the slot changes only when a different enum
            // constant is passed.
            dirty |= group.c(section.ordinal()) ? 256 : 128;
        }
        // A defaulted modifier gets 3072, which includes the 1024 the skip check looks for.
        int modifierDefault = defaults & 8;
        if (modifierDefault != 0) {
            dirty |= 3072;
        } else if ((changed & 3072) == 0) {
            dirty |= group.W(modifier) ? 2048 : 1024;
        }
        // 1171 = 1 + 2 + 16 + 128 + 1024, and 1170 is all four parameters unchanged; the body is
        // skipped only then, with bit 1 clear.
        if (group.r((dirty & 1171) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1848652760, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsAdditionalProductsCarousel (ProductDetailsCarousel.kt:23)");
            }
            ProductCarouselComposable productCarouselComposable = (ProductCarouselComposable) group.p(productCarouselBuilderLocal);
            int shifted = dirty >> 3;
            // shifted & 14 moves titleRes's bits from slot 112 to slot 14, the only parameter of
            // h.c.
            String title = h.c(titleRes, group, shifted & 14);
            AnalyticsProductListBase.Sectioned sectioned = new AnalyticsProductListBase.Sectioned(ScreenName.PRODUCT_DETAILS, section);
            // (dirty << 3) & 112 moves products from slot 14 to slot 112, its second position.
            // shifted & 896 moves modifier from 7168 to 896; for example 3072 >> 3 = 384. The
            // products are ProductItems, so the full entry, which maps them to cards; 1992 = 8 +
            // 64 + 128 + 256 + 512 + 1024 marks enabled and arguments 7 to 11 as defaulted.
            ProductCarouselComposable.ComposeDefaultImpls.composeFull(title, products, modifier, false, sectioned, e3.g(SaltTheme.INSTANCE.getSpacing(group, 6).getContentMargins(group, SaltSpacing.STABILITY_FLAG), 0.0f, 2, null), false, null, null, null, null, productCarouselComposable, group, ((dirty << 3) & 112) | (shifted & 896), 0, 1992);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        s4 scope = group.l();
        if (scope != null) {
            final ScreenSection section2 = section;
            final r modifier2 = modifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    // section2 and modifier2 hold the resolved values, and changed and defaults
                    // are passed unchanged.
                    return ProductDetailsCarousel.updateProductDetailsAdditionalProductsCarousel(products, titleRes, section2, modifier2, changed, defaults, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    public static final r3 getProductCarouselBuilderLocal() {
        return productCarouselBuilderLocal;
    }
}
