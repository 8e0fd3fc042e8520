/*
 * Renders the product details description card. ProductDetailsDescription resolves its optional
 * modifier and financing-plans click, wraps a tagged SaltBox around the content, and passes the
 * content in as a remembered composable lambda keyed 1693491606. That lambda calls
 * ProductDetailsDescriptionContent, which lays out a column spaced by the theme's contentSpacing
 * and fills it from the state. It shows the title, seller attribution, rating badge, badges, pack
 * size and unit price, country of origin, price, financing plans, carrier info and age
 * restriction, in that order. The caller's formatMoney turns each Money into display text for the
 * price, the gross price, the badges and the financing plans.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;

import com.renmero.mobile.android.core.common.domain.model.CarrierInfo;
import com.renmero.mobile.android.core.common.domain.model.GuaranteedLife;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans;
import com.renmero.mobile.android.core.common.domain.model.product.ProductRatingSummary;
import com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsFinancingPlansFile;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPricesKt;
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.joda.money.Money;

public abstract class ProductDetailsDescriptionKt {
    // Re-runs the composable when its recompose scope is invalidated.
    public static Unit restartProductDetailsDescription(ProductDetailsDescriptionState state, Function0 onRatingClick, Function1 formatMoney, androidx.compose.ui.r modifier, Function0 onFinancingPlansClick, int $changed, int $default, androidx.compose.runtime.r composer, int force) {
        ProductDetailsDescription(state, onRatingClick, formatMoney, modifier, onFinancingPlansClick, composer, w3.a($changed | 1), $default);
        return Unit.INSTANCE;
    }

    /**
     * Body of the SaltBox. It is a column of: title, optional seller, optional rating badge,
     * badges, pack size and unit price, optional country of origin, price, optional financing
     * plans, optional carrier info and, only when getAgeRestriction() is above 0, the age restriction.
     * Null optional values, and ages of 0 or below, show nothing.
     */
    public static Unit ProductDetailsDescriptionContent(ProductDetailsDescriptionState state, Function1 formatMoney, Function0 onRatingClick, Function0 onFinancingPlansClick, y scope, androidx.compose.runtime.r composer, int $changed) {
        // The box scope must be non-null. It is only null-checked and is not otherwise used.
        scope.getClass();
        // Mask 0x11 tests the scope slot (value 16) together with bit 1. The content is skipped
        // only when the scope reads unchanged and no restart is forced.
        if (composer.r(($changed & 0x11) != 16, $changed & 1)) {
            if (t.j()) {
                t.m(1693491606, $changed, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDescription.<anonymous> (ProductDetailsDescription.kt:42)");
            }
            // One color is worked out from the promotion flag and shared by the unit price and the
            // main price, so both change color together when a promotion applies.
            long priceColor = ProductCardPricesKt.productPriceTextColor(state.isPromotionPrice(), composer, 0);
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            k.f verticalArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getContentSpacing());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = g0.a(verticalArrangement, androidx.compose.ui.c.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            // The title gets an extra contentSpacing gap through e3.q. This gap comes in addition
            // to the column's own arrangement spacing.
            androidx.compose.ui.r titleModifier = e3.q(modifierCompanion, 0.0F, 0.0F, 0.0F, saltTheme.getSpacing(composer, 6).getContentSpacing(), 7, null);
            ProductDetailsTitleKt.ProductDetailsTitle(state.getDescription(), state.isTitleSuffixHidden(), titleModifier, composer, 0, 0);
            String seller = state.getSeller();
            // Always null. It is passed as the secondary price when the state has no gross price.
            String noPrice = null;
            // Each optional section wraps both branches in groups under keys that differ by one.
            // This lets Compose tell the present and absent cases apart and keep the slots of the
            // later siblings aligned.
            if (seller == null) {
                composer.X(723197935);
                composer.R();
            } else {
                composer.X(723197936);
                // The modifier is passed as null with default mask 1, so the seller attribution
                // falls back to its own default modifier.
                ProductDetailsSellerAttributionKt.ProductDetailsSellerAttribution(null, seller, composer, 0, 1);
                composer.R();
            }
            ProductRatingSummary ratingSummary = state.getProductRatingSummary();
            if (ratingSummary == null) {
                composer.X(723338582);
                composer.R();
            } else {
                composer.X(723338583);
                // Default mask 4 leaves the badge's third parameter to its default, and no
                // modifier is supplied.
                ProductDetailsRatingBadgeKt.productDetailsRatingBadge(ratingSummary, onRatingClick, null, composer, 0, 4);
                composer.R();
            }
            // Passes each argument's stability flags, shifted to its slot, so the badges can skip
            // unchanged inputs.
            ProductDetailsBadgesKt.productDetailsBadges(state.getDepositPrice(), state.getAdditionalProductCharge(), state.getGuaranteedProductLife(), state.getLegalBadge(), formatMoney, null, composer, GuaranteedLife.$stable << 6 | LegalInfo.$stable << 9, 32);
            // The same priceColor and the original unit price are given here, so the unit price
            // can show a struck or promotional state matching the main price.
            ProductDetailsPackSizeAndUnitPriceKt.ProductDetailsPackSizeAndUnitPrice(state.getProductSize(), state.getUnitPrice(), state.getUseShortPackSizeValue(), priceColor, state.getOriginalUnitPrice(), composer, ProductUnitPriceUIModel.$stable << 3 | UnitPrice.$stable << 12, 0);
            String countryOfOrigin = state.getCountryOfOrigin();
            if (countryOfOrigin == null) {
                composer.X(724123192);
                composer.R();
            } else {
                composer.X(724123193);
                ProductDetailsCountryOfOriginKt.ProductDetailsCountryOfOrigin(countryOfOrigin, composer, 0);
                composer.R();
            }
            // formatMoney runs on every pass for both the current and the previous price, even
            // when the item is not on offer. It must accept whatever getOriginalCost() returns.
            String formattedPrice = (String) formatMoney.invoke(state.getPrice().getFinalCost());
            String formattedPreviousPrice = (String) formatMoney.invoke(state.getPrice().getOriginalCost());
            ReferencePriceUIModel referencePrice = state.getLowestPrice();
            ProductTaxCodesUIModel taxCodes = state.getTaxCodes();
            boolean onOffer = state.getShowOldPrice();
            boolean approximatePrice = state.getShowTypicallyLabel();
            Money secondaryPrice = state.getGrossPrice();
            // The gross price is formatted only when it is present, and null is passed otherwise.
            // Default mask 512 leaves the tenth parameter to its default.
            ProductDetailsPrice.productDetailsPrice(formattedPrice, formattedPreviousPrice, referencePrice, onOffer, priceColor, approximatePrice, secondaryPrice != null ? (String) formatMoney.invoke(secondaryPrice) : noPrice, taxCodes, state.getTextBasedOriginalPriceEnabled(), null, composer, ReferencePriceUIModel.$stable << 6 | ProductTaxCodesUIModel.$stable << 21, 512);
            FinancingPlans financingPlans = state.getFinancingPlans();
            if (financingPlans == null) {
                composer.X(724772270);
                composer.R();
            } else {
                composer.X(724772271);
                ProductDetailsFinancingPlansFile.ProductDetailsFinancingPlans(financingPlans, formatMoney, onFinancingPlansClick, composer, FinancingPlans.$stable, 0);
                composer.R();
            }
            CarrierInfo carrierInfo = state.getCatchWeightProductDetailsInfo();
            if (carrierInfo == null) {
                composer.X(725042776);
                composer.R();
            } else {
                composer.X(725042777);
                // CarrierInfo.$stable is passed as $changed with the change slot left clear, so
                // the catch-weight text compares carrierInfo itself.
                ProductDetailsCatchWeightTextKt.ProductDetailsCatchWeightText(carrierInfo, composer, CarrierInfo.$stable);
                composer.R();
            }
            // The age is read twice. An age of 0 or a negative age takes the empty group, so no
            // age restriction is drawn.
            if (state.getAgeRestriction() > 0) {
                composer.X(725149231);
                ProductDetailsAgeRestriction.drawAgeRestriction(state.getAgeRestriction(), state.isAgeAlertFontEnhanced(), state.isAgeConfirmationEnabled(), composer, 0);
                composer.R();
            } else {
                composer.X(725401974);
                composer.R();
            }
            // Closes the column node opened above. The optional sections are emitted inside it.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Bits 8 and 0x10 of $default mark the modifier and onFinancingPlansClick as not supplied. The
     * three required arguments are null-checked on entry.
     */
    public static final void ProductDetailsDescription(ProductDetailsDescriptionState state, Function0 onRatingClick, Function1 formatMoney, androidx.compose.ui.r modifier, Function0 onFinancingPlansClick, androidx.compose.runtime.r $composer, int $changed, int $default) {
        int dirty = $changed;
        state.getClass();
        onRatingClick.getClass();
        formatMoney.getClass();
        androidx.compose.runtime.r composer = $composer.h(1244383591);
        // Each parameter has a 3-bit slot in dirty: state 6, onRatingClick 0x30, formatMoney
        // 0x180, modifier 0xc00, onFinancingPlansClick 0x6000. Unset slots are filled by comparing
        // with the previous call. State is compared by value, and the two lambdas are compared
        // with G().
        if (($changed & 6) == 0) {
            dirty = (composer.W(state) ? 4 : 2) | $changed;
        }
        if (($changed & 0x30) == 0) {
            dirty |= composer.G(onRatingClick) ? 32 : 16;
        }
        if (($changed & 0x180) == 0) {
            dirty |= composer.G(formatMoney) ? 256 : 128;
        }
        int modifierDefault = $default & 8;
        androidx.compose.ui.r currentModifier;
        // An omitted modifier fills its slot with 0xc00. That value never matches the "same"
        // pattern, so the skip test fails.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if (($changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int financingClickDefault = $default & 0x10;
        Function0 currentOnFinancingPlansClick;
        if (financingClickDefault != 0) {
            dirty |= 0x6000;
            currentOnFinancingPlansClick = onFinancingPlansClick;
        } else if (($changed & 0x6000) == 0) {
            currentOnFinancingPlansClick = onFinancingPlansClick;
            dirty |= composer.G(onFinancingPlansClick) ? 16384 : 8192;
        } else {
            currentOnFinancingPlansClick = onFinancingPlansClick;
        }
        // 0x2493 picks bit 1 and the low bits of the five slots, and 9362 (0x2492) is each slot
        // reading "same" (2, 16, 128, 1024, 8192). For example, if only formatMoney changed, its
        // slot holds 256, the masked value differs, and the body runs.
        if (composer.r((dirty & 0x2493) != 9362, dirty & 1)) {
            // Defaults are filled in only on a pass that runs the body. A skipped pass keeps the
            // supplied values, which go into the restart lambda unchanged.
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (financingClickDefault != 0) {
                // The no-op click is cached in the slot table, so the default lambda stays the
                // same instance across passes and does not count as a change.
                Object noOpClick = composer.E();
                if (noOpClick == androidx.compose.runtime.r.a.a()) {
                    noOpClick = (Function0) () -> ProductDetailsDescription$lambda$0();
                    composer.v(noOpClick);
                }
                currentOnFinancingPlansClick = (Function0) noOpClick;
            }
            if (t.j()) {
                t.m(1244383591, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsDescription (ProductDetailsDescription.kt:37)");
            }
            // The local copy can be captured by the content lambda, which reads it on each content
            // pass.
            Function0 financingClick = currentOnFinancingPlansClick;
            // The box is tagged "product_details_description". The content lambda is remembered by
            // p.d under key 1693491606, and is rebuilt with the latest captured arguments when
            // this function re-runs.
            SaltBoxKt.SaltBox(v6.a(a4.h(currentModifier, 0.0F, 1, null), "product_details_description"), false, false, null,
                    p.d(1693491606, true,
                    (Function3) (boxScope, contentComposer, contentChanged) -> ProductDetailsDescriptionContent(state, formatMoney, onRatingClick, financingClick, (y) boxScope,
                    (androidx.compose.runtime.r) contentComposer, (Integer) contentChanged), composer, 54), composer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // The modifier and click values are captured after defaults are applied. The original
            // $changed and $default go with them, so a restart resolves defaults the same way.
            androidx.compose.ui.r finalModifier = currentModifier;
            Function0 finalOnFinancingPlansClick = currentOnFinancingPlansClick;
            scope.a((updatedComposer, force) -> restartProductDetailsDescription(state, onRatingClick, formatMoney, finalModifier, finalOnFinancingPlansClick, $changed, $default, updatedComposer, force));
        }
    }

    /**
     * Default for onFinancingPlansClick. It does nothing, so the financing plans stay inert unless
     * a handler is supplied.
     */
    public static final Unit ProductDetailsDescription$lambda$0() {
        return Unit.INSTANCE;
    }
}
