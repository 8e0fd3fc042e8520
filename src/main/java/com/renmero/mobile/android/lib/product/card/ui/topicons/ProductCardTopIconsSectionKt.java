/*
 * Builds the top-icons section of a product card. createTopIconsSection returns a
 * ProductCardActions holding the custom actions from buildTopIconCustomActions and a lambda made
 * by p.d that runs topIconsSectionContent. That content lays out, with the small spacing, the
 * ProductCardTopIcons row when the model's top icons have any. It then adds the country of origin
 * when one is set. The top icons' onClick reports a long press of the product to the
 * ProductListener, together with the analytics list data.
 */
package com.renmero.mobile.android.lib.product.card.ui.topicons;

import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.runtime.internal.p;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions;
import com.renmero.mobile.android.lib.product.ui.ProductListener;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetails;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.model.TopIconsUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public abstract class ProductCardTopIconsSectionKt {
    /**
     * (changed & 0x11) != 16 is false only when changed has 16 set and 1 clear. For example, 18 &
     * 17 = 16 goes to N, while 17 builds the content.
     */
    public static Unit topIconsSectionContent(final ProductUIModel productUIModel, final ProductListener actions, final AnalyticsProductListData analyticsProductListData, androidx.compose.ui.r modifier, r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1181672388, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.productCardTopIconsSection.<anonymous> (productCardTopIconsSection.kt:23)");
            }
            k.f small = k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall());
            androidx.compose.ui.r modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(small, c.a.k(), composer, 0);
            final int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            final f0 localMap = composer.t();
            final androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, modifierCompanion);
            final androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            final Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            }
            else {
                composer.u();
            }
            final r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materialized, node.n());
            final k0 columnScope = k0.a_5;
            if (productUIModel.getTopIcons().hasIcons()) {
                composer.X(-1387082448);
                TopIconsUIModel topIcons = productUIModel.getTopIcons();
                // The onClick lambda is rebuilt when any of the three checks returns true or when
                // E gives back r.a_5.a(). Using | instead of || makes all three checks run every
                // time.
                boolean inputsChanged = composer.G(actions) | composer.W(productUIModel) | composer.G(analyticsProductListData);
                Object onClick = composer.E();
                if (inputsChanged || onClick == r.a_5.a()) {
                    onClick = new Function0() {
                        @Override
                        public Object invoke() {
                            return productCardTopIconsSection$lambda$3$lambda$2(actions, productUIModel, analyticsProductListData);
                        }
                    };
                    composer.v(onClick);
                }
                // A null modifier with defaults 4 makes ProductCardTopIcons use r.M0. Apart from
                // that, TopIconsUIModel.$stable is the only value passed in changed.
                ProductCardTopIconsKt.ProductCardTopIcons(topIcons, (Function0) onClick, null, composer, TopIconsUIModel.$stable, 4);
                composer.R();
            }
            else {
                composer.X(-1386744176);
                composer.R();
            }
            // The country of origin is handled whether or not any icons were shown. A null value
            // emits only an empty X/R pair with its own key.
            final ProductDetails countryOfOrigin = productUIModel.getCountryOfOrigin();
            if (countryOfOrigin == null) {
                composer.X(-1386708651);
                composer.R();
            }
            else {
                composer.X(-1386708650);
                ProductCardCountryOfOriginKt.renderCountryOfOrigin(countryOfOrigin, null, composer, ProductDetails.$stable, 2);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final ProductCardActions createTopIconsSection(final ProductUIModel productUIModel, final ProductListener actions, final AnalyticsProductListData analyticsProductListData, r composer, int changed) {
        if (t.j()) {
            t.m(-1339401035, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.productCardTopIconsSection (productCardTopIconsSection.kt:16)");
        }
        // changed & 126 keeps the first two parameters' slots and changed & 896 keeps the third,
        // with AnalyticsProductListData.$stable << 6 OR'd in. The key passed to p.d, -1181672388,
        // is the same one topIconsSectionContent passes to t.m.
        final ProductCardActions productCardSectionContainer = new ProductCardActions(TopIconCustomActionsKt.buildTopIconCustomActions(productUIModel, actions, analyticsProductListData, composer, (changed & 896) | ((changed & 126) | AnalyticsProductListData.$stable << 6)), p.d(-1181672388, true, new Function3() {
            @Override 
            public Object invoke(Object p0, Object p1, Object p2) {
                return topIconsSectionContent(productUIModel, actions, analyticsProductListData, (androidx.compose.ui.r) p0, (r) p1, ((Number) p2).intValue());
            }
        }, composer, 54));
        if (t.j()) {
            t.l();
        }
        return productCardSectionContainer;
    }

    /**
     * The top icons' click ends here and calls onProductLongPressed with the model's product and
     * the analytics list data.
     */
    public static final Unit productCardTopIconsSection$lambda$3$lambda$2(final ProductListener actions, final ProductUIModel productUIModel, final AnalyticsProductListData analyticsProductListData) {
        actions.onProductLongPressed(productUIModel.getProduct(), analyticsProductListData);
        return Unit.INSTANCE;
    }
}
