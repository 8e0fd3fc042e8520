package com.renmero.mobile.android.lib.product.card.ui.topicons;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardActions;
import com.renmero.mobile.android.lib.product.ui.ProductActions;
import com.renmero.mobile.android.lib.product.ui.model.ProductDetails;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.model.TopIconsUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Top-icons section of a product card: the icon row and the country-of-origin details, stacked in
 * a column.
 */
public abstract class ProductCardTopIconsSectionKt {
    /**
     * Content of the section. 0x11 is bit 0 plus bit 4, so the check is false only when bit 4 is
     * set and bit 0 is clear.
     */
    public static Unit topIconsSectionContent(final ProductUIModel productUIModel, final ProductActions actions, final AnalyticsProductListData analyticsProductListData, Modifier modifier, Composer composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.j()) {
                ComposerKt.m(-1181672388, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.productCardTopIconsSection.<anonymous> (productCardTopIconsSection.kt:23)");
            }
            Arrangement.HorizontalOrVertical small = Arrangement.INSTANCE.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall());
            Modifier.Companion modifierCompanion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.a(small, Alignment.Companion.k(), composer, 0);
            final int compositeKeyHash = Long.hashCode(ComposablesKt.b(composer, 0));
            final CompositionLocalMap localMap = composer.t();
            final Modifier materialized = ComposedModifierKt.h(composer, modifierCompanion);
            final ComposeUiNode.Companion node = ComposeUiNode.Companion;
            final Function0 factory = node.k();
            if (composer.k() == null) {
                ComposablesKt.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            }
            else {
                composer.u();
            }
            final Composer updater = Updater.c(composer);
            Updater.g(updater, measurePolicy, node.m());
            Updater.g(updater, localMap, node.o());
            Updater.g(updater, Integer.valueOf(compositeKeyHash), node.l());
            Updater.f(updater, node.j());
            Updater.g(updater, materialized, node.n());
            final ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
            // The icon row is left out entirely when the model reports no icons. Country of origin
            // below is handled independently of this.
            if (productUIModel.getTopIcons().hasIcons()) {
                composer.X(-1387082448);
                TopIconsUIModel topIcons = productUIModel.getTopIcons();
                // The click handler is rebuilt only on the first pass or when actions, the product
                // model or the analytics data change. Otherwise the stored instance is passed
                // again, so ProductCardTopIcons sees onClick as unchanged.
                boolean inputsChanged = composer.G(actions) | composer.W(productUIModel) | composer.G(analyticsProductListData);
                Object onClick = composer.E();
                if (inputsChanged || onClick == Composer.Companion.a()) {
                    onClick = new Function0() {
                        @Override
                        public Object invoke() {
                            return productCardTopIconsSection$lambda$3$lambda$2(actions, productUIModel, analyticsProductListData);
                        }
                    };
                    composer.v(onClick);
                }
                // A null modifier together with defaults 4 makes ProductCardTopIcons fall back to
                // the plain Modifier.
                ProductCardTopIconsKt.ProductCardTopIcons(topIcons, (Function0) onClick, null, composer, TopIconsUIModel.$stable, 4);
                composer.R();
            }
            else {
                composer.X(-1386744176);
                composer.R();
            }
            final ProductDetails countryOfOrigin = productUIModel.getCountryOfOrigin();
            // With no country of origin, nothing is drawn for it.
            if (countryOfOrigin == null) {
                composer.X(-1386708651);
                composer.R();
            }
            else {
                composer.X(-1386708650);
                CarrierCommonComposablesKt.CarrierDetails(countryOfOrigin, null, composer, ProductDetails.$stable, 2);
                composer.R();
            }
            composer.x();
            if (ComposerKt.j()) {
                ComposerKt.l();
            }
        }
        else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the section container from the top-icon custom actions and the column content. The
     * content lambda's key matches the one traced inside topIconsSectionContent.
     */
    public static final ProductCardActions createTopIconsSection(final ProductUIModel productUIModel, final ProductActions actions, final AnalyticsProductListData analyticsProductListData, Composer composer, int changed) {
        if (ComposerKt.j()) {
            ComposerKt.m(-1339401035, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.topicons.productCardTopIconsSection (productCardTopIconsSection.kt:16)");
        }
        // changed & 126 passes the model and actions slots (bits 1-6) as they are. changed & 896
        // keeps the analytics slot (bits 7-9), into which AnalyticsProductListData.$stable << 6 is
        // merged.
        final ProductCardActions productCardSectionContainer = new ProductCardActions(TopIconCustomActionsKt.buildTopIconCustomActions(productUIModel, actions, analyticsProductListData, composer, (changed & 896) | ((changed & 126) | AnalyticsProductListData.$stable << 6)), ComposableLambdaKt.d(-1181672388, true, new Function3() {
            @Override 
            public Object invoke(Object p0, Object p1, Object p2) {
                return topIconsSectionContent(productUIModel, actions, analyticsProductListData, (Modifier) p0, (Composer) p1, ((Number) p2).intValue());
            }
        }, composer, 54));
        if (ComposerKt.j()) {
            ComposerKt.l();
        }
        return productCardSectionContainer;
    }

    /**
     * A tap on any top icon reports the product and the list's analytics data to onTopIconClicked.
     */
    public static final Unit productCardTopIconsSection$lambda$3$lambda$2(final ProductActions actions, final ProductUIModel productUIModel, final AnalyticsProductListData analyticsProductListData) {
        actions.onTopIconClicked(productUIModel.getProduct(), analyticsProductListData);
        return Unit.INSTANCE;
    }
}
