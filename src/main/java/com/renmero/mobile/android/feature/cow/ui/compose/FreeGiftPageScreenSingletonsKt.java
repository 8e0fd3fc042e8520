/*
 * Keeps five composable lambdas, each built once by p.b under a fixed key and stored in a static
 * field. dividerLambda draws one element sized by SaltTheme's itemGap. providerAltLambda and
 * providerLambda pass
 * CheckoutWalkPager.getProductUiMapperLocal().d(ProductPreviews.getCardMapper()) to e0.d together
 * with cardXLambda or cardTLambda. Those two lambdas draw FreeGiftPageScreen for the
 * single-campaign or two-campaign page, with a no-op action handler, ProductCardHandler.INSTANCE
 * and AvokadoBenefitScreenKt.getContentBlock().
 */
package com.renmero.mobile.android.feature.cow.ui.compose;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.lazy.e;
import androidx.compose.runtime.e0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.feature.cow.ui.model.FreeGiftAction;
import com.renmero.mobile.android.feature.cow.ui.model.PageUI;
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel;
import com.renmero.mobile.android.lib.product.card.ProductCardHandler;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * INSTANCE serves getDividerLambda; every lambda field itself is static.
 */
public final class FreeGiftPageScreenSingletonsKt {
    public static final FreeGiftPageScreenSingletonsKt INSTANCE = new FreeGiftPageScreenSingletonsKt();
    /**
     * The key 1310118773 is repeated in the t.m call of dividerLambda$lambda$0, and each field's
     * key pairs with its target's t.m key in the same way.
     */
    public static kotlin.jvm.functions.Function3 dividerLambda = p.b(1310118773, false, (kotlin.jvm.functions.Function3) (scope, composer, changed) -> FreeGiftPageScreenSingletonsKt.dividerLambda$lambda$0((e) scope, (r) composer, (Integer) changed));
    public static Function2 cardXLambda = p.b(-596758335, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return FreeGiftPageScreenSingletonsKt.cardXLambda$lambda$2((r) composer, ((Integer) changed).intValue());
        }
    });
    /**
     * providerAltLambda reads cardXLambda only when invoked, not during class setup, so field
     * order does not affect it; providerLambda relates to cardTLambda the same way.
     */
    public static Function2 providerAltLambda = p.b(-1910440959, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return FreeGiftPageScreenSingletonsKt.providerAltLambda$lambda$3((r) composer, ((Integer) changed).intValue());
        }
    });
    public static Function2 cardTLambda = p.b(-1691578074, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return FreeGiftPageScreenSingletonsKt.cardTLambda$lambda$5((r) composer, ((Integer) changed).intValue());
        }
    });
    public static Function2 providerLambda = p.b(-1868628506, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return FreeGiftPageScreenSingletonsKt.providerLambda$lambda$7((r) composer, ((Integer) changed).intValue());
        }
    });

    /**
     * Both access$ helpers ignore their FreeGiftAction and return Unit, so actions raised from the
     * two card lambdas change nothing.
     */
    public static final Unit access$cardTLambda$lambda$6(FreeGiftAction ignore) {
        return Unit.INSTANCE;
    }

    public static final Unit access$cardXLambda$lambda$1(FreeGiftAction ignore) {
        return Unit.INSTANCE;
    }

    /**
     * Instance getter over the static field, reached through INSTANCE.
     */
    public final kotlin.jvm.functions.Function3 getDividerLambda() {
        return dividerLambda;
    }

    /**
     * scope is not read. The test masks with 17 and compares against 16, unlike the 3 and 2 used
     * by the lambdas that take no scope argument.
     */
    public static Unit dividerLambda$lambda$0(e scope, r composer, int changed) {
        if (!composer.r((changed & 17) != 16, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(1310118773, changed, -1, "com.renmero.mobile.android.feature.cow.ui.compose.ComposableSingletons$FreeGiftPageScreenKt.lambda$1310118773.<anonymous> (FreeGiftPageScreen.kt:207)");
            }
            // The element's size comes from SaltTheme's itemGap, the same spacing value the
            // divider in CheckoutWalkPageKt uses.
            d4.a(a4.q(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemGap()), composer, 0);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit cardXLambda$lambda$2(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-596758335, changed, -1, "com.renmero.mobile.android.feature.cow.ui.compose.ComposableSingletons$FreeGiftPageScreenKt.lambda$-596758335.<anonymous> (FreeGiftPageScreen.kt:322)");
            }
            PageUI.FreeGiftPageUI freeGiftPageUI = FreeGiftPageScreenKt.getSingleCampaignPage();
            // A new no-op handler is built and handed to v() only when E() returns r.a.a(); any
            // other value from E() is used as the handler as it is.
            Object remembered = composer.E();
            if (remembered == r.a.a()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object action) {
                        return FreeGiftPageScreenSingletonsKt.access$cardXLambda$lambda$1((FreeGiftAction) action);
                    }
                };
                composer.v(remembered);
            }
            // The arguments line up with FreeGiftPageScreen's parameters, with the page first and
            // the content block tenth. That is why ContentBlockUiModel.$stable is shifted by 27 (3
            // × 9) into the tenth three-bit slot, while PageUI.FreeGiftPageUI.$stable stays
            // unshifted for the first.
            FreeGiftPageScreenKt.FreeGiftPageScreen(freeGiftPageUI, true, true, 0, 0.0f, null, (Function1) remembered, ProductCardHandler.INSTANCE, null, AvokadoBenefitScreenKt.getContentBlock(), null, null, null, composer, 14156208 | PageUI.FreeGiftPageUI.$stable | (ContentBlockUiModel.$stable << 27), 0, 7480);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit providerAltLambda$lambda$3(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1910440959, changed, -1, "com.renmero.mobile.android.feature.cow.ui.compose.ComposableSingletons$FreeGiftPageScreenKt.lambda$-1910440959.<anonymous> (FreeGiftPageScreen.kt:321)");
            }
            e0.d(CheckoutWalkPager.getProductUiMapperLocal().d(ProductPreviews.getCardMapper()), cardXLambda, composer, 48);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    public static Unit cardTLambda$lambda$5(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1691578074, changed, -1, "com.renmero.mobile.android.feature.cow.ui.compose.ComposableSingletons$FreeGiftPageScreenKt.lambda$-1691578074.<anonymous> (FreeGiftPageScreen.kt:339)");
            }
            // Mirrors cardXLambda$lambda$2 except for getTwoCampaignPage(); keep the flag words
            // identical when editing either.
            PageUI.FreeGiftPageUI freeGiftPageUI = FreeGiftPageScreenKt.getTwoCampaignPage();
            Object remembered = composer.E();
            if (remembered == r.a.a()) {
                remembered = new Function1() {
                    @Override
                    public final Object invoke(Object action) {
                        return FreeGiftPageScreenSingletonsKt.access$cardTLambda$lambda$6((FreeGiftAction) action);
                    }
                };
                composer.v(remembered);
            }
            FreeGiftPageScreenKt.FreeGiftPageScreen(freeGiftPageUI, true, true, 0, 0.0f, null, (Function1) remembered, ProductCardHandler.INSTANCE, null, AvokadoBenefitScreenKt.getContentBlock(), null, null, null, composer, 14156208 | PageUI.FreeGiftPageUI.$stable | (ContentBlockUiModel.$stable << 27), 0, 7480);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Same structure as providerAltLambda$lambda$3, but hands cardTLambda to e0.d.
     */
    public static Unit providerLambda$lambda$7(r composer, int changed) {
        if (!composer.r((changed & 3) != 2, changed & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(-1868628506, changed, -1, "com.renmero.mobile.android.feature.cow.ui.compose.ComposableSingletons$FreeGiftPageScreenKt.lambda$-1868628506.<anonymous> (FreeGiftPageScreen.kt:338)");
            }
            e0.d(CheckoutWalkPager.getProductUiMapperLocal().d(ProductPreviews.getCardMapper()), cardTLambda, composer, 48);
            if (t.j()) {
                t.l();
            }
        }
        return Unit.INSTANCE;
    }
}
