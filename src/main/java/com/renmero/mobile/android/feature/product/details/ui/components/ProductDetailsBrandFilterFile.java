/*
 * Shows a brand filter card for a product, or nothing when the brand is empty.
 * ProductDetailsBrandFilter builds a label from ResourceIds.brandFilterLabel and the brand, then
 * hands it to SaltCard with a click lambda that passes the brand to onBrandChange through
 * invokeWithString. When defaults flags modifier or onBrandChange as omitted, r.M0 or a stored
 * lambda over consumeString takes its place. Every exit, when group.l() returns non-null,
 * registers a lambda that calls one of the two update methods, and these call
 * ProductDetailsBrandFilter again with bit 1 set in changed.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.r;
import androidx.compose.ui.res.h;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Компонент фильтра по бренду на экране данных о товаре.
 * Отображает SaltCard с подписью, построенной из строкового ресурса и бренда.
 */
public abstract class ProductDetailsBrandFilterFile {

    /**
     * Повторно вызывает ProductDetailsBrandFilter при рекомпозиции.
     * @param brand Бренд товара.
     * @param modifier Jetpack Compose Modifier.
     * @param onBrandChange Колбек при нажатии на фильтр, принимает brand.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     * @param composer Состояние композиции Compose.
     * @param force Не используется.
     */
    public static Unit updateProductDetailsBrandFilter(String brand, r modifier, Function1 onBrandChange, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        // changed | 1 sets bit 1, which reaches group.r as dirty & 1. changed and defaults arrive
        // as first received, so omitted arguments are filled again on this call.
        ProductDetailsBrandFilter(brand, modifier, onBrandChange, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same body as updateProductDetailsBrandFilter. This one is registered at the end of
     * ProductDetailsBrandFilter, while the other serves the empty-brand path.
     */
    public static Unit updateProductDetailsBrandFilterLambda(String brand, r modifier, Function1 onBrandChange, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ProductDetailsBrandFilter(brand, modifier, onBrandChange, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Фильтр по бренду на экране данных о товаре.
     * По нажатию вызывает onBrandChange с переданным значением brand.
     *
     * @param brand Бренд товара.
     * @param modifier Jetpack Compose Modifier.
     * @param onBrandChange Колбек при нажатии на фильтр, принимает brand.
     * @param composer Состояние композиции Compose.
     * @param changed Битовая маска изменений параметров.
     * @param defaults Битовая маска параметров по умолчанию.
     */
    public static final void ProductDetailsBrandFilter(String brand, r modifier, Function1 onBrandChange, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r group = composer.h(-1536795478);
        // Each parameter has its own bits: brand uses 2 and 4, modifier 16 and 32, and
        // onBrandChange 128 and 256. A slot already set in changed is kept; otherwise the check
        // picks the higher or the lower bit.
        if ((changed & 6) == 0) {
            dirty = (group.W(brand) ? 4 : 2) | changed;
        }
        // An omitted modifier (bit 2 of defaults) fills its slot with 48, and r.M0 replaces it
        // once the body runs.
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= group.W(modifier) ? 32 : 16;
        }
        int callbackDefault = defaults & 4;
        if (callbackDefault != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= group.G(onBrandChange) ? 256 : 128;
        }
        // 147 = 1 + 2 + 16 + 128 and 146 = 2 + 16 + 128, so the first argument is false only when
        // bit 1 is clear and each slot holds its lower value. For example, dirty = 146 leads to
        // group.N() and no card.
        if (group.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (callbackDefault != 0) {
                // The value from group.E() is reused unless it equals r.a_5.a(). Only then is a
                // consumeString lambda built and passed to group.v.
                Object remembered = group.E();
                if (remembered == androidx.compose.runtime.r.a_5.a()) {
                    Object tempLambda = (Function1) new Function1() {
                        @Override
                        public final Object invoke(Object value) {
                            return ProductDetailsBrandFilterFile.consumeString((String) value);
                        }
                    };
                    group.v(tempLambda);
                    remembered = tempLambda;
                }
                onBrandChange = (Function1) remembered;
            }
            if (t.j()) {
                t.m(-1536795478, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsBrandFilter (ProductDetailsBrandFilter.kt:16)");
            }
            // Пустой бренд: фильтр не отображается.
            if (brand.length() == 0) {
                // brand must be non-null, since length() is called on it. This path closes the
                // trace, registers its own re-invocation and returns, so the scope block at the
                // end of the method is skipped.
                if (t.j()) {
                    t.l();
                }
                s4 scope = group.l();
                if (scope != null) {
                    final r modifier2 = modifier;
                    final Function1 function12 = onBrandChange;
                    scope.a(new Function2() {
                        @Override
                        public final Object invoke(Object nextComposer, Object force) {
                            return ProductDetailsBrandFilterFile.updateProductDetailsBrandFilter(brand, modifier2, function12, changed, defaults, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                        }
                    });
                    return;
                }
                return;
            }
            // brand is the only format argument. The resulting label fills both the first and the
            // third arguments of CardContent.Default.
            String brandLabel = h.d(ResourceIds.brandFilterLabel, new Object[]{brand}, group, 0);
            Object onClick = group.E();
            // The click lambda captures onBrandChange and brand. It is rebuilt when either slot
            // holds its higher bit (256 or 4), or when group.E() returns r.a_5.a().
            boolean invalid = (dirty & 896) == 256 || (dirty & 14) == 4;
            if (invalid || onClick == androidx.compose.runtime.r.a_5.a()) {
                final Function1 function1 = onBrandChange;
                onClick = (Function0) (new Function0() {
                    @Override
                    public final Object invoke() {
                        return ProductDetailsBrandFilterFile.invokeWithString(function1, brand);
                    }
                });
                group.v(onClick);
            }
            // (dirty >> 3) & 14 moves the modifier slot from 16/32 down to 2/4; for example, 32 >>
            // 3 = 4.
            SaltCardKt.SaltCard(modifier, new CardContent.Default(brandLabel, null, brandLabel, false, null, null, null, null, (Function0) onClick), group, ((dirty >> 3) & 14), 0);
            if (t.j()) {
                t.l();
            }
        } else {
            group.N();
        }
        // The lambda captures the resolved modifier and callback, but keeps the original changed
        // and defaults.
        s4 scope = group.l();
        if (scope != null) {
            final r modifier2 = modifier;
            final Function1 function12 = onBrandChange;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object nextComposer, Object force) {
                    return ProductDetailsBrandFilterFile.updateProductDetailsBrandFilterLambda(brand, modifier2, function12, changed, defaults, (androidx.compose.runtime.r) nextComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    /**
     * Default onBrandChange: ignores the brand.
     */
    public static final Unit consumeString(String it) {
        return Unit.INSTANCE;
    }

    /**
     * Passes the brand captured by the card's click lambda to onBrandChange.
     */
    public static final Unit invokeWithString(Function1 function1, String str) {
        function1.invoke(str);
        return Unit.INSTANCE;
    }
}
