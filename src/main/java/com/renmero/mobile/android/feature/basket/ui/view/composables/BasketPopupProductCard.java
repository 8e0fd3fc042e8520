/*
 * Builds the basket popup product card with Jetpack Compose. composeBasketPopupProductCard picks
 * the card width from isWide and lays out two parts: an image area, where imageBoxContent runs
 * inside ProductRestrictionBlurBox next to an optional selection checkbox, and then the info
 * section, where cardInfoContent runs inside ProductRestrictionBlockBox. The info section shows
 * the title, promotions, pack size or unit price, gross price, tax codes, prices, alternative,
 * typical text and basket controls. Each user action goes through a small static helper that
 * forwards the product, its list index and sometimes a promotion or link to a nullable callback.
 * Click lambdas are cached in the composer and rebuilt only when the checks on what they capture
 * return true. restartBasketPopupProductCard re-enters the entry method with the original
 * arguments.
 */
package com.renmero.mobile.android.feature.basket.ui.view.composables;

import android.content.Context;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.z1;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBoxKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.feature.basket.ui.SelectiveCheckboxKt;
import com.renmero.mobile.android.feature.basket.ui.fop.BasketProductCardControls;
import com.renmero.mobile.android.lib.product.card.ui.controls.PromotionCustomActionsKt;
import com.renmero.mobile.android.lib.product.card.ui.controls.ProductCardAlternativeButtonKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTaxCodesKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPackSizeKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPricesKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTitleKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductImageKt;
import com.renmero.mobile.android.lib.product.card.ui.topicons.ProductCardTopIconsKt;
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs;
import com.renmero.mobile.android.lib.product.domain.model.PriceFormat;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardOriginalPriceConfigs;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.AddToBasketNotificationModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductAlternativeUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductDescriptions;
import com.renmero.mobile.android.lib.product.ui.model.ProductOriginalPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductTitleUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.TopIconsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.rightside.ProductCardPromotionsKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * All members are static and hold no state of their own; every input, including the composer,
 * arrives as a parameter.
 */
public abstract class BasketPopupProductCard {
    /**
     * Adapter for the checkbox's Function1: it reorders its inputs so onSelectionChanged receives
     * the new checked state first, then the product, then the index. There is no null check here;
     * composeBasketPopupProductCard only creates the lambda that calls it inside its
     * onSelectionChanged != null branch.
     */
    public static final Unit selectionChanged(Function3 onSelectionChanged, ProductUIModel productUIModel, int index,
            boolean checked) {
        onSelectionChanged.invoke(checked, productUIModel.getProduct(), index);
        return Unit.INSTANCE;
    }

    /**
     * Runs when ProductRestrictionBlockBox reports a tap; a null onRestrictionTapped makes the tap
     * do nothing, and Unit is returned so the method can serve as a Function0 body.
     */
    public static final Unit restrictionTapped(Function0 onRestrictionTapped) {
        if (onRestrictionTapped != null) {
            onRestrictionTapped.invoke();
        }
        return Unit.INSTANCE;
    }

    // Title, promotions, prices and basket controls of the card.
    public static final Unit cardInfoContent(ProductUIModel productUIModel, boolean showPriceDetails,
            Function2 onProductClicked, int index, Function2 onDecreaseQuantity, Function2 onIncreaseQuantity,
            Function2 onAddToBasket, Function1 onShowAddToBasketNotification, Function2 onRemoveFromBasket,
            Function0 onControlsMenuClicked, Function1 onControlsLinkClicked, Function0 onControlsInfoClicked,
            Function1 onProductOptionsClicked, boolean isWide, Function3 onPromotionClicked, Context context,
            r modifier, androidx.compose.runtime.r composer, int changed) {
        // The first argument to composer.r is false only when the low two bits of changed are
        // exactly 2 (changed = 6 gives 2, changed = 3 gives 3). When composer.r returns false, the
        // else branch at the end calls composer.N() and nothing below is emitted.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1490479498, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.view.composables.BasketPopupProductCard.<anonymous>.<anonymous> (BasketPopupProductCard.kt:155)");
            }
            r.a modifierCompanion = r.M0;
            // The inner column is built on r.M0, not on the modifier parameter, and reads the
            // productCardPadding dimension twice: once for e3.o and once for e3.q.
            r columnModifier = e3.q(e3.o(modifierCompanion, e.b(DimenIds.productCardPadding, composer, 0), 0.0F, 2,
                    null), 0.0F, 0.0F, 0.0F, e.b(DimenIds.productCardPadding, composer, 0), 7, null);
            k arrangement = k.a;
            k.n verticalArrangement = arrangement.k();
            c.a alignment = c.a_5;
            // From here to the last b6.g call the column is set up in a fixed order. The policy
            // comes from g0.a with the vertical arrangement and c.a_5.k(), followed by the hash,
            // the locals and the materialized modifier. Each is then given to the updater with its
            // node setter.
            z0 columnPolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int columnHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            r materializedColumn = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // When composer.k() is null, m.d() is called before composer.J(); the same check comes
            // before every J call in this file.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            // composer.f() chooses between M, which receives the factory from node.k(), and u();
            // the updater calls after this run on both paths.
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, materializedColumn, node.n());
            k0 columnScope = k0.a_5;
            r titleModifier;
            // The title gets a click handler only when the product is not blurred; for a blurred
            // product titleModifier stays r.M0. The same not-blurred test gates the promotion
            // semantics below and the image click in imageBoxContent.
            if (!productUIModel.getShouldBlur()) {
                // Both branches open groups with X and close them with R, even when a branch is
                // empty. The key pair -1337987003 / -1337958328 is reused for every blur check in
                // this file, with a second nested key on the not-blurred side.
                composer.X(-1337987003);
                composer.X(1313113162);
                if (t.j()) {
                    t.m(1313113162, 6, -1,
                            "com.renmero.mobile.android.feature.basket.ui.view.composables.BasketPopupProductCard.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BasketPopupProductCard.kt:162)");
                }
                // The non-short-circuit | calls all three checks every time. The lambda is
                // replaced only when one of them returns true or composer.E() returns the value of
                // r.a_5.a(); otherwise the object from composer.E() is used as is.
                boolean titleInvalid = composer.W(productUIModel) | composer.W(onProductClicked) | composer.c(index);
                Object onTitleClick = composer.E();
                if (titleInvalid || onTitleClick == androidx.compose.runtime.r.a_5.a()) {
                    // The lambda captures productUIModel, onProductClicked and index, which is why
                    // those three are checked; reusing it after any of them changed would report
                    // the old product or position.
                    onTitleClick = (Function0) () -> titleClicked(productUIModel, onProductClicked, index);
                    composer.v(onTitleClick);
                }
                // g0.o receives onTitleClick as its Function0. The unit price text, the pack size
                // and the main price below are made clickable with the same call shape.
                titleModifier = androidx.compose.foundation.g0.o(modifierCompanion, false, null, null, null,
                        (Function0) onTitleClick, 15, null);
                if (t.j()) {
                    t.l();
                }
                composer.R();
                composer.R();
            } else {
                composer.X(-1337958328);
                composer.R();
                titleModifier = modifierCompanion;
            }
            // The title is shown whether or not the product is blurred; only its modifier differs.
            ProductCardTitleKt.ProductCardTitle(titleModifier, productUIModel.getTitleUIModel(), composer,
                    ProductTitleUIModel.$stable << 3, 0);
            // A null promotion model emits only the empty group keyed 837468928. Otherwise the
            // group keyed 837468929 holds the click handler, the custom actions, the semantics and
            // the promotions content.
            ProductPromotionUIModel promotion = productUIModel.getPromotionUIModel();
            if (promotion == null) {
                composer.X(837468928);
                composer.R();
            } else {
                composer.X(837468929);
                // These three inputs match what promotionClicked captures: the callback, the model
                // and the index.
                boolean promotionInvalid = composer.W(onPromotionClicked) | composer.W(productUIModel)
                        | composer.c(index);
                Object onPromotionClick = composer.E();
                if (promotionInvalid || onPromotionClick == androidx.compose.runtime.r.a_5.a()) {
                    onPromotionClick = (Function1) itemPromotion -> promotionClicked(onPromotionClicked,
                            productUIModel, index, (ItemPromotion) itemPromotion);
                    composer.v(onPromotionClick);
                }
                Function1 promotionClickHandler = (Function1) onPromotionClick;
                // The same promotionClickHandler feeds both the custom actions and
                // ProductCardPromotions, so both routes end in promotionClicked with identical
                // arguments.
                List customActions = PromotionCustomActionsKt.buildPromotionCustomActions(productUIModel,
                        promotionClickHandler, composer, 0);
                // The description is built on every pass from the promotion model and the Context
                // handed down from composeBasketPopupProductCard; only the semantics lambda that
                // uses it is cached.
                String promotionDescription = ProductDescriptions.getPromotionsContentDescription(promotion, context);
                r promotionModifier;
                if (!productUIModel.getShouldBlur()) {
                    composer.X(-1337987003);
                    composer.X(-1894372550);
                    if (t.j()) {
                        t.m(-1894372550, 6, -1,
                                "com.renmero.mobile.android.feature.basket.ui.view.composables.BasketPopupProductCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BasketPopupProductCard.kt:192)");
                    }
                    // The semantics lambda is rebuilt when the check on the description string or
                    // the check on customActions returns true, since applyPromotionSemantics
                    // captures exactly those two.
                    boolean semanticsInvalid = composer.W(promotionDescription) | composer.G(customActions);
                    Object semantics = composer.E();
                    if (semanticsInvalid || semantics == androidx.compose.runtime.r.a_5.a()) {
                        semantics = (Function1) receiver -> applyPromotionSemantics(promotionDescription,
                                customActions, (j1) receiver);
                        composer.v(semantics);
                    }
                    // For a blurred product the promotions get r.M0, so neither the description
                    // nor the custom actions are attached. The click handler is still passed to
                    // ProductCardPromotions in both cases.
                    promotionModifier = androidx.compose.ui.semantics.a0.c(modifierCompanion, true,
                            (Function1) semantics);
                    if (t.j()) {
                        t.l();
                    }
                    composer.R();
                    composer.R();
                } else {
                    composer.X(-1337958328);
                    composer.R();
                    promotionModifier = modifierCompanion;
                }
                ProductCardPromotionsKt.ProductCardPromotions(promotion, promotionClickHandler, promotionModifier,
                        composer, ProductPromotionUIModel.$stable, 0);
                Unit promotionResult = Unit.INSTANCE;
                composer.R();
            }
            // Every price section below reads from this one price object, including the gross
            // price, the old price and the typical text.
            ProductPriceUIModel price = productUIModel.getPrice();
            ProductUnitPriceUIModel unitPriceModel = price.getUnitPrice();
            // unitPrice is null both when the unit price model is absent and when that model
            // returns a null price; either case sends the layout to the row branch.
            String unitPrice = unitPriceModel != null ? unitPriceModel.getPrice() : null;
            // There are three outcomes. With showPriceDetails and a unit price, the combined pack
            // size and unit price text is shown. With showPriceDetails and no unit price,
            // ProductCardPackSizeAndUnitPrice is shown inside a row. Without showPriceDetails,
            // only the pack size is shown, and only if its text is non-empty.
            if (showPriceDetails && unitPrice != null) {
                composer.X(838720368);
                String packSize = price.getPackSizeText();
                PackSizeUIConfigs packSizeConfigs = price.getPackSizeUIConfigs();
                String currentPrice = price.getPrice();
                // priceFormat holds the original unit price configs taken from the price model and
                // is passed as the fifth argument.
                ProductCardOriginalPriceConfigs priceFormat = price.getOriginalUnitPriceConfigs();
                // ProductCardPricesKt.productPriceTextColor picks the colour from
                // isPromotionPrice, so promotion and regular prices can be coloured differently.
                long priceColor = ProductCardPricesKt.productPriceTextColor(price.isPromotionPrice(), composer, 0);
                boolean unitPriceInvalid = composer.W(productUIModel) | composer.W(onProductClicked)
                        | composer.c(index);
                Object onUnitPriceClick = composer.E();
                if (unitPriceInvalid || onUnitPriceClick == androidx.compose.runtime.r.a_5.a()) {
                    onUnitPriceClick = (Function0) () -> unitPriceClicked(productUIModel, onProductClicked, index);
                    composer.v(onUnitPriceClick);
                }
                // This combined text is clickable through unitPriceClicked, which opens the
                // product only when it is available; the handler is attached whether or not the
                // product is blurred.
                ProductCardPricesKt.ProductCardPackSizeWithUnitPrice(packSize, packSizeConfigs, currentPrice, unitPrice,
                        priceFormat, priceColor,
                        androidx.compose.foundation.g0.o(modifierCompanion, false, null, null, null,
                                (Function0) onUnitPriceClick, 15, null), composer,
                        PackSizeUIConfigs.$stable << 3 | ProductCardOriginalPriceConfigs.$stable << 12, 0);
                composer.R();
            } else {
                composer.X(839530367);
                c.c_2 rowAlignment = alignment.i();
                // The row policy comes from t3.b with arrangement.j() and alignment.i(). Unlike
                // the column above, the row is built on plain r.M0 with no padding dimension.
                z0 rowPolicy = t3.b(arrangement.j(), rowAlignment, composer, 48);
                int rowHash = Long.hashCode(m.b(composer, 0));
                f0 rowLocals = composer.t();
                r materializedRow = androidx.compose.ui.m.h(composer, modifierCompanion);
                Function0 rowFactory = node.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(rowFactory);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r rowUpdater = b6.c(composer);
                b6.g(rowUpdater, rowPolicy, node.m());
                b6.g(rowUpdater, rowLocals, node.o());
                b6.g(rowUpdater, rowHash, node.l());
                b6.f(rowUpdater, node.j());
                b6.g(rowUpdater, materializedRow, node.n());
                x3 rowScope = x3.a_5;
                // Reaching here with showPriceDetails true means unitPrice was null.
                // ProductCardPackSizeAndUnitPrice then gets the whole price model with the tag
                // "product_card_unit_equivalent_price" and is not clickable.
                if (showPriceDetails) {
                    composer.X(622859710);
                    ProductCardPricesKt.ProductCardPackSizeAndUnitPrice(price, null,
                            "product_card_unit_equivalent_price", composer,
                            ProductPriceUIModel.$stable | 0x180, 2);
                    composer.R();
                } else if (price.getPackSizeText().length() > 0) {
                    composer.X(623163944);
                    boolean packSizeInvalid = composer.W(productUIModel) | composer.W(onProductClicked)
                            | composer.c(index);
                    Object onPackSizeClick = composer.E();
                    if (packSizeInvalid || onPackSizeClick == androidx.compose.runtime.r.a_5.a()) {
                        onPackSizeClick = (Function0) () -> packSizeClicked(productUIModel, onProductClicked, index);
                        composer.v(onPackSizeClick);
                    }
                    ProductCardPackSizeKt.ProductCardPackSizeContent(androidx.compose.foundation.g0.o(modifierCompanion,
                            false, null, null, null, (Function0) onPackSizeClick, 15, null), price.getPackSizeText(),
                            price.getPackSizeUIConfigs(), "product_card_pack_size", composer,
                            PackSizeUIConfigs.$stable << 6 | 0xc00, 0);
                    composer.R();
                } else {
                    composer.X(623884694);
                    composer.R();
                }
                // This composer.x() pairs with the J that opened the row; the R after it ends the
                // group started with key 839530367.
                composer.x();
                composer.R();
            }
            // The gross price does not depend on showPriceDetails; it appears whenever the price
            // model has one.
            if (price.getGrossPrice() != null) {
                composer.X(840731059);
                ProductCardPricesKt.ProductCardGrossPrice(null, price, composer, ProductPriceUIModel.$stable << 3, 1);
                composer.R();
            } else {
                composer.X(840849262);
                composer.R();
            }
            // Tax codes follow the same null pattern as the promotion: key 840890212 when absent,
            // 840890213 when present.
            ProductTaxCodesUIModel taxCodes = productUIModel.getTaxCodesUIModel();
            if (taxCodes == null) {
                composer.X(840890212);
                composer.R();
            } else {
                composer.X(840890213);
                ProductCardTaxCodesKt.ProductCardTaxCodesContent(taxCodes, null, composer, ProductTaxCodesUIModel.$stable, 2);
                Unit taxCodesResult = Unit.INSTANCE;
                composer.R();
            }
            // A second row, set up with the same steps as the first, holds the main price and,
            // when showPriceDetails is set, the original price or the was-price.
            c.c_2 priceRowAlignment = alignment.i();
            z0 priceRowPolicy = t3.b(arrangement.j(), priceRowAlignment, composer, 48);
            int priceRowHash = Long.hashCode(m.b(composer, 0));
            f0 priceRowLocals = composer.t();
            r materializedPriceRow = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 priceRowFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(priceRowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r priceRowUpdater = b6.c(composer);
            b6.g(priceRowUpdater, priceRowPolicy, node.m());
            b6.g(priceRowUpdater, priceRowLocals, node.o());
            b6.g(priceRowUpdater, priceRowHash, node.l());
            b6.f(priceRowUpdater, node.j());
            b6.g(priceRowUpdater, materializedPriceRow, node.n());
            x3 priceRowScope = x3.a_5;
            // The main price is clickable even for a blurred product, because no shouldBlur test
            // guards this handler; pricesClicked still requires the product to be available.
            boolean pricesInvalid = composer.W(productUIModel) | composer.W(onProductClicked) | composer.c(index);
            Object onPricesClick = composer.E();
            if (pricesInvalid || onPricesClick == androidx.compose.runtime.r.a_5.a()) {
                onPricesClick = (Function0) () -> pricesClicked(productUIModel, onProductClicked, index);
                composer.v(onPricesClick);
            }
            r pricesModifier = androidx.compose.foundation.g0.o(modifierCompanion, false, null, null, null,
                    (Function0) onPricesClick, 15, null);
            // ProductPriceUIModel.$stable is shifted by 3 for ProductCardPrice, where the price is
            // the second argument. It is passed unshifted to ProductCardOldPrice and
            // ProductCardTypicallyText, where the price comes first.
            int priceStable = ProductPriceUIModel.$stable;
            ProductCardPricesKt.ProductCardPrice(pricesModifier, price, composer, priceStable << 3, 0);
            // Only with showPriceDetails does the row get the d4.a element and a second price;
            // without it, the main price stands alone.
            if (showPriceDetails) {
                composer.X(-1411832356);
                d4.a(a4.v(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall()), composer, 0);
                // The original price takes precedence. When getOriginalPriceUIModel() is non-null,
                // originalPriceResult becomes Unit.INSTANCE and the old price block is skipped;
                // otherwise originalPriceResult stays null.
                ProductOriginalPriceUIModel originalPrice = price.getOriginalPriceUIModel();
                Unit originalPriceResult;
                if (originalPrice == null) {
                    composer.X(-1411704823);
                    composer.R();
                    originalPriceResult = null;
                } else {
                    composer.X(-1411704822);
                    // A new ProductOriginalPriceUIModel keeps the text and font size but always
                    // uses PriceFormat.STRIKETHROUGH, whatever format the incoming model held. It
                    // is positioned with the originalPriceTopPadding dimension through e3.q.
                    ProductCardPricesKt.ProductCardOriginalPrice(new ProductOriginalPriceUIModel(
                            originalPrice.getOriginalPriceText(), originalPrice.getFontSize(), PriceFormat.STRIKETHROUGH),
                            e3.q(modifierCompanion, 0.0F, e.b(DimenIds.originalPriceTopPadding, composer, 0), 0.0F,
                                    0.0F, 13, null), composer,
                            ProductOriginalPriceUIModel.$stable, 0);
                    Unit shownOriginalPrice = Unit.INSTANCE;
                    composer.R();
                    originalPriceResult = Unit.INSTANCE;
                }
                // Without an original price the was-price is shown instead, if there is one.
                if (originalPriceResult == null) {
                    composer.X(-1411365992);
                    if (price.getOldPrice() == null) {
                        composer.X(-1411365993);
                        composer.R();
                    } else {
                        composer.X(-1411365992);
                        ProductCardPricesKt.ProductCardOldPrice(price, modifierCompanion, composer,
                                priceStable | 0x30, 0);
                        Unit wasPriceResult = Unit.INSTANCE;
                        composer.R();
                    }
                    composer.R();
                } else {
                    composer.X(1339933730);
                    composer.R();
                }
                composer.R();
            } else {
                composer.X(-1411226926);
                composer.R();
            }
            // This composer.x() pairs with the price row's J; the alternative, the typical text
            // and the controls come after it.
            composer.x();
            // The card's own modifier, as resolved in composeBasketPopupProductCard, is applied to
            // the outer card column only, so the alternative block gets a plain modifier.
            ProductAlternativeUIModel alternative = productUIModel.getAlternativeUIModel();
            // The alternative button is emitted only when the model has an alternative, and it
            // uses the same model that is later passed to the controls.
            if (alternative == null) {
                composer.X(842128352);
                composer.R();
            } else {
                composer.X(842128353);
                ProductCardAlternativeButtonKt.ProductCardAlternativeButtonContent(alternative, null, null, modifierCompanion, composer,
                        ProductAlternativeUIModel.$stable, 6);
                Unit alternativeResult = Unit.INSTANCE;
                composer.R();
            }
            // The typical text is drawn for every product, blurred or not. The d4.a call after it
            // uses a4.i with the theme's small spacing, where the price row used a4.v.
            ProductCardPricesKt.ProductCardTypicallyText(price, null, composer, priceStable, 2);
            d4.a(a4.i(modifierCompanion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall()), composer, 0);
            // The controls receive plain values (product id, buttons, alternative model and
            // description) plus nine handlers, each cached the same way as the title click.
            String productId = productUIModel.getProduct().getProductId();
            ProductButtonsUIModel buttons = productUIModel.getButtonsUIModel();
            // quantity is the same alternative model that was read for the alternative button; it
            // goes to the controls in fourth position.
            ProductAlternativeUIModel quantity = productUIModel.getAlternativeUIModel();
            String productName = productUIModel.getProduct().getDescription();
            // Decrease, increase and remove capture the callback, the model and the index, so
            // those three checks decide when each lambda is rebuilt.
            boolean decreaseInvalid = composer.W(onDecreaseQuantity) | composer.W(productUIModel)
                    | composer.c(index);
            Object onDecreaseClick = composer.E();
            if (decreaseInvalid || onDecreaseClick == androidx.compose.runtime.r.a_5.a()) {
                onDecreaseClick = (Function0) () -> decreaseQuantityClicked(onDecreaseQuantity, productUIModel,
                        index);
                composer.v(onDecreaseClick);
            }
            Function0 decreaseHandler = (Function0) onDecreaseClick;
            boolean increaseInvalid = composer.W(onIncreaseQuantity) | composer.W(productUIModel)
                    | composer.c(index);
            Object onIncreaseClick = composer.E();
            if (increaseInvalid || onIncreaseClick == androidx.compose.runtime.r.a_5.a()) {
                onIncreaseClick = (Function0) () -> increaseQuantityClicked(onIncreaseQuantity, productUIModel,
                        index);
                composer.v(onIncreaseClick);
            }
            Function0 increaseHandler = (Function0) onIncreaseClick;
            // The add handler also captures onShowAddToBasketNotification, so four checks rather
            // than three decide when it is rebuilt.
            boolean addInvalid = composer.W(onAddToBasket) | composer.W(productUIModel) | composer.c(index)
                    | composer.W(onShowAddToBasketNotification);
            Object onAddClick = composer.E();
            if (addInvalid || onAddClick == androidx.compose.runtime.r.a_5.a()) {
                onAddClick = (Function0) () -> addToBasketClicked(onAddToBasket, productUIModel, index,
                        onShowAddToBasketNotification);
                composer.v(onAddClick);
            }
            Function0 addHandler = (Function0) onAddClick;
            boolean removeInvalid = composer.W(onRemoveFromBasket) | composer.W(productUIModel)
                    | composer.c(index);
            Object onRemoveClick = composer.E();
            if (removeInvalid || onRemoveClick == androidx.compose.runtime.r.a_5.a()) {
                onRemoveClick = (Function0) () -> removeFromBasketClicked(onRemoveFromBasket, productUIModel, index);
                composer.v(onRemoveClick);
            }
            Function0 removeHandler = (Function0) onRemoveClick;
            // The menu and info handlers capture only their callback, so a new model or index
            // keeps the cached lambdas.
            boolean menuInvalid = composer.W(onControlsMenuClicked);
            Object onMenuClick = composer.E();
            if (menuInvalid || onMenuClick == androidx.compose.runtime.r.a_5.a()) {
                onMenuClick = (Function0) () -> controlsMenuClicked(onControlsMenuClicked);
                composer.v(onMenuClick);
            }
            Function0 menuHandler = (Function0) onMenuClick;
            // This handler captures the same inputs as the title click but calls
            // productClickedFromControls, which has no availability test.
            boolean productInvalid = composer.W(onProductClicked) | composer.W(productUIModel) | composer.c(index);
            Object onProductClick = composer.E();
            if (productInvalid || onProductClick == androidx.compose.runtime.r.a_5.a()) {
                onProductClick = (Function0) () -> productClickedFromControls(onProductClicked, productUIModel,
                        index);
                composer.v(onProductClick);
            }
            Function0 productHandler = (Function0) onProductClick;
            // The link handler is a Function1 that receives a String from the controls and passes
            // it on unchanged.
            boolean linkInvalid = composer.W(onControlsLinkClicked);
            Object onLinkClick = composer.E();
            if (linkInvalid || onLinkClick == androidx.compose.runtime.r.a_5.a()) {
                onLinkClick = (Function1) link -> controlsLinkClicked(onControlsLinkClicked, (String) link);
                composer.v(onLinkClick);
            }
            Function1 linkHandler = (Function1) onLinkClick;
            boolean infoInvalid = composer.W(onControlsInfoClicked);
            Object onInfoClick = composer.E();
            if (infoInvalid || onInfoClick == androidx.compose.runtime.r.a_5.a()) {
                onInfoClick = (Function0) () -> controlsInfoClicked(onControlsInfoClicked);
                composer.v(onInfoClick);
            }
            Function0 infoHandler = (Function0) onInfoClick;
            // The options handler depends on the callback and the model but not the index, since
            // productOptionsClicked passes only the product.
            boolean optionsInvalid = composer.W(onProductOptionsClicked) | composer.W(productUIModel);
            Object onOptionsClick = composer.E();
            if (optionsInvalid || onOptionsClick == androidx.compose.runtime.r.a_5.a()) {
                onOptionsClick = (Function0) () -> productOptionsClicked(onProductOptionsClicked, productUIModel);
                composer.v(onOptionsClick);
            }
            // The same isWide flag that chose the card width is forwarded to the controls.
            BasketProductCardControls.BasketProductCardControls(null, productId, buttons, quantity, productName,
                    decreaseHandler, increaseHandler, addHandler, removeHandler, menuHandler, productHandler,
                    linkHandler, infoHandler, (Function0) onOptionsClick, isWide, composer,
                    ProductButtonsUIModel.$stable << 6 | ProductAlternativeUIModel.$stable << 9, 0, 1);
            // This composer.x() pairs with the column's J near the top of the method.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            // Reached when composer.r returns false; none of the card info is emitted.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Used by the title tap. An unavailable product or a null onProductClicked does nothing;
     * otherwise the product and its index go to the callback. unitPriceClicked, packSizeClicked
     * and pricesClicked have the same body.
     */
    public static final Unit titleClicked(ProductUIModel productUIModel, Function2 onProductClicked, int index) {
        if (productUIModel.getProduct().isAvailable() && onProductClicked != null) {
            onProductClicked.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * Receives the promotion tapped in ProductCardPromotions or chosen through a custom action and
     * forwards it with the product and index. A null promotion makes getClass() throw
     * NullPointerException before the callback.
     */
    public static final Unit promotionClicked(Function3 onPromotionClicked, ProductUIModel productUIModel, int index,
            ItemPromotion itemPromotion) {
        itemPromotion.getClass();
        if (onPromotionClicked != null) {
            onPromotionClicked.invoke(itemPromotion, productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * Runs on the j1 receiver: f1.g0 is given the promotion description, then f1.i0 the custom
     * action list. getClass() makes a null receiver fail at once.
     */
    public static final Unit applyPromotionSemantics(String promotionDescription, List customActions, j1 receiver) {
        receiver.getClass();
        f1.g0(receiver, promotionDescription);
        f1.i0(receiver, customActions);
        return Unit.INSTANCE;
    }

    /**
     * Remove forwards the product and index with no availability test; a null callback makes it do
     * nothing.
     */
    public static final Unit removeFromBasketClicked(Function2 onRemoveFromBasket, ProductUIModel productUIModel,
            int index) {
        if (onRemoveFromBasket != null) {
            onRemoveFromBasket.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the controls menu tap with no arguments; null does nothing.
     */
    public static final Unit controlsMenuClicked(Function0 onControlsMenuClicked) {
        if (onControlsMenuClicked != null) {
            onControlsMenuClicked.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Unlike titleClicked, this path from the basket controls opens the product even when
     * isAvailable() is false, as long as onProductClicked is non-null.
     */
    public static final Unit productClickedFromControls(Function2 onProductClicked, ProductUIModel productUIModel,
            int index) {
        if (onProductClicked != null) {
            onProductClicked.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * A null link throws NullPointerException from getClass() even when onControlsLinkClicked is
     * null, because that call comes before the callback check.
     */
    public static final Unit controlsLinkClicked(Function1 onControlsLinkClicked, String link) {
        link.getClass();
        if (onControlsLinkClicked != null) {
            onControlsLinkClicked.invoke(link);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the info tap with no arguments; null does nothing.
     */
    public static final Unit controlsInfoClicked(Function0 onControlsInfoClicked) {
        if (onControlsInfoClicked != null) {
            onControlsInfoClicked.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes only the product, without an index, to onProductOptionsClicked.
     */
    public static final Unit productOptionsClicked(Function1 onProductOptionsClicked,
            ProductUIModel productUIModel) {
        if (onProductOptionsClicked != null) {
            onProductOptionsClicked.invoke(productUIModel.getProduct());
        }
        return Unit.INSTANCE;
    }

    /**
     * Same rule as titleClicked, used for the combined pack size and unit price text.
     */
    public static final Unit unitPriceClicked(ProductUIModel productUIModel, Function2 onProductClicked, int index) {
        if (productUIModel.getProduct().isAvailable() && onProductClicked != null) {
            onProductClicked.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same rule as titleClicked, used for the pack size text.
     */
    public static final Unit packSizeClicked(ProductUIModel productUIModel, Function2 onProductClicked, int index) {
        if (productUIModel.getProduct().isAvailable() && onProductClicked != null) {
            onProductClicked.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same rule as titleClicked, used for the main price; here it is the only gate, since the
     * price handler ignores shouldBlur.
     */
    public static final Unit pricesClicked(ProductUIModel productUIModel, Function2 onProductClicked, int index) {
        if (productUIModel.getProduct().isAvailable() && onProductClicked != null) {
            onProductClicked.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * Quantity changes have no availability test; a product that is not available still reaches
     * onDecreaseQuantity.
     */
    public static final Unit decreaseQuantityClicked(Function2 onDecreaseQuantity, ProductUIModel productUIModel,
            int index) {
        if (onDecreaseQuantity != null) {
            onDecreaseQuantity.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    /**
     * Like decrease, this forwards product and index whenever the callback is non-null.
     */
    public static final Unit increaseQuantityClicked(Function2 onIncreaseQuantity, ProductUIModel productUIModel,
            int index) {
        if (onIncreaseQuantity != null) {
            onIncreaseQuantity.invoke(productUIModel.getProduct(), index);
        }
        return Unit.INSTANCE;
    }

    // Adds the product and then reports the add-to-basket notification, if the model has one.
    public static final Unit addToBasketClicked(Function2 onAddToBasket, ProductUIModel productUIModel, int index,
            Function1 onShowAddToBasketNotification) {
        // onAddToBasket runs first. The notification step does not depend on it, so a null
        // onAddToBasket still lets the notification reach its callback.
        if (onAddToBasket != null) {
            onAddToBasket.invoke(productUIModel.getProduct(), index);
        }
        // Nothing is reported when the model has no notification model or
        // onShowAddToBasketNotification is null.
        AddToBasketNotificationModel notification = productUIModel.getAddToBasketNotificationUIModel();
        if (notification != null && onShowAddToBasketNotification != null) {
            onShowAddToBasketNotification.invoke(notification);
        }
        return Unit.INSTANCE;
    }

    /**
     * Called by the lambda registered at the end of composeBasketPopupProductCard. It forwards
     * every argument unchanged, except that bit 0 of changed is set before it goes through w3.a
     * and changed1 also goes through w3.a.
     */
    public static Unit restartBasketPopupProductCard(r modifier, ProductUIModel productUIModel, int index,
            Function2 onProductClicked, Function0 onImageClicked, Function2 onAddToBasket,
            Function2 onRemoveFromBasket, Function3 onPromotionClicked, Function0 onControlsMenuClicked,
            Function1 onControlsLinkClicked, Function0 onControlsInfoClicked, Function1 onShowAddToBasketNotification,
            Function3 onSelectionChanged, Function1 onTopIconClicked, boolean isWide,
            Function1 onProductOptionsClicked, Function2 onDecreaseQuantity, Function2 onIncreaseQuantity,
            boolean showPriceDetails, Function0 onRestrictionTapped, int changed, int changed1, int defaults,
            androidx.compose.runtime.r composer, int forceFlags) {
        composeBasketPopupProductCard(modifier, productUIModel, index, onProductClicked, onImageClicked,
                onAddToBasket, onRemoveFromBasket, onPromotionClicked, onControlsMenuClicked, onControlsLinkClicked,
                onControlsInfoClicked, onShowAddToBasketNotification, onSelectionChanged, onTopIconClicked, isWide,
                onProductOptionsClicked, onDecreaseQuantity, onIncreaseQuantity, showPriceDetails,
                onRestrictionTapped, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Adapter that lets the Function3 given to ProductRestrictionBlurBox call imageBoxContent; the
     * boxed Integer flags are unboxed to int on the way.
     */
    public static Unit invokeImageBoxContent(ProductUIModel productUIModel, Function3 onSelectionChanged,
            Function1 onTopIconClicked, Function0 onImageClicked, androidx.compose.foundation.layout.y scope,
            androidx.compose.runtime.r composer, int changed) {
        return imageBoxContent(productUIModel, onSelectionChanged, onTopIconClicked, onImageClicked, scope, composer,
                changed);
    }

    /**
     * Entry method. It folds a check result for each of its 20 value parameters into dirty (the
     * first ten) and dirty1 (the last ten), then either emits the card or skips it, and finally
     * registers the restart lambda.
     */
    public static final void composeBasketPopupProductCard(r modifier, ProductUIModel productUIModel, int index,
            Function2 onProductClicked, Function0 onImageClicked, Function2 onAddToBasket,
            Function2 onRemoveFromBasket, Function3 onPromotionClicked, Function0 onControlsMenuClicked,
            Function1 onControlsLinkClicked, Function0 onControlsInfoClicked, Function1 onShowAddToBasketNotification,
            Function3 onSelectionChanged, Function1 onTopIconClicked, boolean isWide,
            Function1 onProductOptionsClicked, Function2 onDecreaseQuantity, Function2 onIncreaseQuantity,
            boolean showPriceDetails, Function0 onRestrictionTapped, androidx.compose.runtime.r composer,
            int changed, int changed1, int defaults) {
        // dirty and dirty1 start as the caller's flags, with three bits per parameter starting at
        // bit 1: bits 1–3 for the first parameter, bits 4–6 for the second, and so on, ten per
        // word.
        int dirty = changed;
        int dirty1 = changed1;
        // A null productUIModel throws NullPointerException here, before anything is emitted.
        productUIModel.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(838714029);
        // Bit 0 of defaults marks the modifier as defaulted. Its slot is then set to 6 without a
        // check, and inside the emitting branch currentModifier becomes r.M0 whatever was passed.
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        int flag16 = 16;
        // Each check runs only when the caller left the slot at zero. For example, with changed &
        // 0x180 == 0, a true restartComposer.c(index) adds 256 to dirty and a false one adds 128.
        if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(productUIModel) ? 32 : 16;
        }
        int flag128 = 128;
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.c(index) ? 256 : 128;
        }
        int flag1024 = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.G(onProductClicked) ? 2048 : 1024;
        }
        int flag8192 = 8192;
        if ((changed & 0x6000) == 0) {
            dirty |= restartComposer.G(onImageClicked) ? 16384 : 8192;
        }
        int flag65536 = 65536;
        if ((changed & 0x30000) == 0) {
            dirty |= restartComposer.G(onAddToBasket) ? 131072 : 65536;
        }
        int flag524288 = 524288;
        if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.G(onRemoveFromBasket) ? 1048576 : 524288;
        }
        int flag4194304 = 4194304;
        if ((changed & 0xc00000) == 0) {
            dirty |= restartComposer.G(onPromotionClicked) ? 8388608 : 4194304;
        }
        int flag33554432 = 33554432;
        if ((changed & 0x6000000) == 0) {
            dirty |= restartComposer.G(onControlsMenuClicked) ? 67108864 : 33554432;
        }
        int flag268435456 = 268435456;
        if ((changed & 0x30000000) == 0) {
            dirty |= restartComposer.G(onControlsLinkClicked) ? 536870912 : 268435456;
        }
        // The second word repeats the scheme for the last ten parameters; flag16 through
        // flag268435456 hold the same values used in the first word.
        if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (restartComposer.G(onControlsInfoClicked) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= restartComposer.G(onShowAddToBasketNotification) ? 32 : flag16;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= restartComposer.G(onSelectionChanged) ? 256 : flag128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= restartComposer.G(onTopIconClicked) ? 2048 : flag1024;
        }
        if ((changed1 & 0x6000) == 0) {
            dirty1 |= restartComposer.a(isWide) ? 16384 : flag8192;
        }
        if ((changed1 & 0x30000) == 0) {
            dirty1 |= restartComposer.G(onProductOptionsClicked) ? 131072 : flag65536;
        }
        if ((changed1 & 0x180000) == 0) {
            dirty1 |= restartComposer.G(onDecreaseQuantity) ? 1048576 : flag524288;
        }
        if ((changed1 & 0xc00000) == 0) {
            dirty1 |= restartComposer.G(onIncreaseQuantity) ? 8388608 : flag4194304;
        }
        if ((changed1 & 0x6000000) == 0) {
            dirty1 |= restartComposer.a(showPriceDetails) ? 67108864 : flag33554432;
        }
        // finalDirty1 completes the tenth slot of the second word, onRestrictionTapped, at bits
        // 28–29.
        int finalDirty1 = (changed1 & 0x30000000) == 0
                ? dirty1 | (restartComposer.G(onRestrictionTapped) ? 536870912 : flag268435456)
                : dirty1;
        // The mask 0x12492493 keeps bit 0 and the lowest bit of each slot, and 306783378 is
        // 0x12492492. A word therefore matches only when every slot holds the value written for a
        // false check (2, 16, 128 and so on) and bit 0 is clear. A single true check, such as 256
        // for index, breaks the match and passes true.
        if (restartComposer.r((dirty & 0x12492493) != 306783378 || (finalDirty1 & 0x12492493) != 306783378,
                dirty & 1)) {
            // The defaulted modifier is replaced only inside this branch; in the skip branch
            // currentModifier keeps the passed value, and that is what the restart lambda
            // receives.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(838714029, dirty, finalDirty1,
                        "com.renmero.mobile.android.feature.basket.ui.view.composables.BasketPopupProductCard (BasketPopupProductCard.kt:86)");
            }
            // The Context is read once and handed to cardInfoContent as cardContext, where it
            // builds the promotion content description.
            Context context = (Context) restartComposer.p(z1.h());
            float cardWidth;
            // isWide picks the width dimension: popupProductCardWidthWide when true,
            // popupProductCardWidth otherwise, each read inside its own keyed group.
            if (isWide) {
                restartComposer.X(-1988940707);
                cardWidth = e.b(DimenIds.popupProductCardWidthWide, restartComposer, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-1988848017);
                cardWidth = e.b(DimenIds.popupProductCardWidth, restartComposer, 0);
                restartComposer.R();
            }
            // The caller's modifier, after a4.v with cardWidth, is tagged "popup_product_card"
            // through v6.a.
            r cardModifier = v6.a(a4.v(currentModifier, cardWidth), "popup_product_card");
            k.n columnArrangement = k.a.k();
            c.a alignment = c.a_5;
            Context cardContext = context;
            z0 columnPolicy = g0.a(columnArrangement, alignment.k(), restartComposer, 0);
            int columnHash = Long.hashCode(m.b(restartComposer, 0));
            f0 columnLocals = restartComposer.t();
            r materializedColumn = androidx.compose.ui.m.h(restartComposer, cardModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(columnFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(restartComposer);
            b6.g(columnUpdater, columnPolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, materializedColumn, node.n());
            k0 columnScope = k0.a_5;
            r.a modifierCompanion = r.M0;
            // A box built on r.M0 with alignment.o() wraps the image area and the optional
            // checkbox; its J pairs with the composer.x() after the checkbox.
            z0 boxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int boxHash = Long.hashCode(m.b(restartComposer, 0));
            f0 boxLocals = restartComposer.t();
            r materializedBox = androidx.compose.ui.m.h(restartComposer, modifierCompanion);
            Function0 boxFactory = node.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(boxFactory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(restartComposer);
            r resolvedModifier = currentModifier;
            b6.g(boxUpdater, boxPolicy, node.m());
            b6.g(boxUpdater, boxLocals, node.o());
            b6.g(boxUpdater, boxHash, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, materializedBox, node.n());
            androidx.compose.foundation.layout.z boxScope = androidx.compose.foundation.layout.z.a;
            // The blur box modifier is built from a4.h and e2.a with g2.Max.
            r blurModifier = e2.a(a4.h(modifierCompanion, 0.0F, 1, null), g2.Max);
            // ProductRestrictionBlurBox gets shouldBlur and a content lambda keyed 1789440942, the
            // same key that imageBoxContent traces. The lambda forwards through
            // invokeImageBoxContent with the captured model and image callbacks.
            ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(productUIModel.getShouldBlur(), blurModifier,
                    p.d(1789440942, true,
                    (Function3) (contentScope, contentComposer, contentChanged) -> invokeImageBoxContent(
                    productUIModel, onSelectionChanged, onTopIconClicked, onImageClicked,
                    (androidx.compose.foundation.layout.y) contentScope, (androidx.compose.runtime.r) contentComposer,
                    (Integer) contentChanged), restartComposer, 54), restartComposer, 432, 0);
            // The checkbox appears only when onSelectionChanged is non-null; imageBoxContent uses
            // the opposite test to hide the top icons.
            if (onSelectionChanged != null) {
                restartComposer.X(-321528463);
                boolean isSelected = productUIModel.getProduct().isSelected();
                String title = productUIModel.getTitleUIModel().getTitle();
                r checkboxModifier = e3.q(e3.o(modifierCompanion, e.b(DimenIds.productCardPadding, restartComposer,
                        0), 0.0F, 2, null), 0.0F, e.b(DimenIds.productCardPadding, restartComposer, 0), 0.0F, 0.0F,
                        13, null);
                // Instead of new checks, this reads the slots filled above: 256 in bits 7–9 of
                // finalDirty1 for onSelectionChanged, and 32 in bits 4–6 and 256 in bits 7–9 of
                // dirty for productUIModel and index. Any match rebuilds the lambda.
                int checkboxInvalid = ((finalDirty1 & 0x380) == 256 ? 1 : 0) | ((dirty & 0x70) == 32 ? 1 : 0)
                        | ((dirty & 0x380) == 256 ? 1 : 0);
                Object onCheckedChange = restartComposer.E();
                if (checkboxInvalid != 0 || onCheckedChange == androidx.compose.runtime.r.a_5.a()) {
                    onCheckedChange = (Function1) checked -> selectionChanged(onSelectionChanged, productUIModel,
                            index, (boolean) checked);
                    restartComposer.v(onCheckedChange);
                }
                SelectiveCheckboxKt.SelectiveCheckbox(checkboxModifier, isSelected, title,
                        (Function1) onCheckedChange, restartComposer, 0, 0);
                restartComposer.R();
            } else {
                restartComposer.X(-320930287);
                restartComposer.R();
            }
            // Pairs with the box's J; the restriction block box comes after it.
            restartComposer.x();
            boolean shouldBlur = productUIModel.getShouldBlur();
            // This tests the onRestrictionTapped slot for 536870912, the value written when its
            // check was true, so the tap lambda is rebuilt only for a new callback.
            int restrictionInvalid = (finalDirty1 & 0x70000000) == 536870912 ? 1 : 0;
            Object onRestrictionClick = restartComposer.E();
            if (restrictionInvalid != 0 || onRestrictionClick == androidx.compose.runtime.r.a_5.a()) {
                onRestrictionClick = (Function0) () -> restrictionTapped(onRestrictionTapped);
                restartComposer.v(onRestrictionClick);
            }
            // ProductRestrictionBlockBox gets the blur flag, the tap lambda and a content lambda
            // keyed 1490479498. That lambda calls cardInfoContent with every card callback, the
            // Context and the resolved modifier.
            ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(shouldBlur, (Function0) onRestrictionClick, null,
                    false, false,
                    p.d(1490479498, true,
                    (Function2) (contentComposer, contentChanged) -> cardInfoContent(productUIModel,
                    showPriceDetails, onProductClicked, index, onDecreaseQuantity, onIncreaseQuantity, onAddToBasket,
                    onShowAddToBasketNotification, onRemoveFromBasket, onControlsMenuClicked, onControlsLinkClicked,
                    onControlsInfoClicked, onProductOptionsClicked, isWide, onPromotionClicked, cardContext,
                    resolvedModifier, (androidx.compose.runtime.r) contentComposer, (int) contentChanged),
                    restartComposer, 54), restartComposer, 196608, 28);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
            // currentModifier is set to resolvedModifier, which is r.M0 when the modifier was
            // defaulted, so the restart lambda receives that value.
            currentModifier = resolvedModifier;
        } else {
            restartComposer.N();
        }
        // When restartComposer.l() returns a non-null s4, its a method receives a lambda that
        // calls restartBasketPopupProductCard with the original changed, changed1 and defaults,
        // not dirty and finalDirty1.
        s4 recomposeScope = restartComposer.l();
        if (recomposeScope != null) {
            r finalModifier = currentModifier;
            recomposeScope.a((nextComposer, force) -> restartBasketPopupProductCard(finalModifier, productUIModel,
                    index, onProductClicked, onImageClicked, onAddToBasket, onRemoveFromBasket, onPromotionClicked,
                    onControlsMenuClicked, onControlsLinkClicked, onControlsInfoClicked,
                    onShowAddToBasketNotification, onSelectionChanged, onTopIconClicked, isWide,
                    onProductOptionsClicked, onDecreaseQuantity, onIncreaseQuantity, showPriceDetails,
                    onRestrictionTapped, changed, changed1, defaults, nextComposer, force));
        }
    }

    // Product image with the top icons, shown when no selection checkbox is used.
    public static final Unit imageBoxContent(ProductUIModel productUIModel, Function3 onSelectionChanged,
            Function1 onTopIconClicked, Function0 onImageClicked, androidx.compose.foundation.layout.y scope,
            androidx.compose.runtime.r composer, int changed) {
        // A null scope throws NullPointerException here.
        scope.getClass();
        // The first argument to composer.r is false only when changed & 0x11 equals 16, meaning
        // bit 4 is set and bit 0 is clear.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1789440942, changed, -1,
                        "com.renmero.mobile.android.feature.basket.ui.view.composables.BasketPopupProductCard.<anonymous>.<anonymous>.<anonymous> (BasketPopupProductCard.kt:105)");
            }
            r.a modifierCompanion = r.M0;
            // The image box is built on a4.h of r.M0 and reads the productCardPadding dimension
            // twice, like the card info column.
            r boxModifier = e3.q(e3.o(a4.h(modifierCompanion, 0.0F, 1, null), e.b(DimenIds.productCardPadding,
                    composer, 0), 0.0F, 2, null), 0.0F, e.b(DimenIds.productCardPadding, composer, 0), 0.0F,
                    0.0F, 13, null);
            c.a alignment = c.a_5;
            z0 boxPolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int boxHash = Long.hashCode(m.b(composer, 0));
            f0 boxLocals = composer.t();
            r materializedBox = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 boxFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(boxFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(composer);
            b6.g(boxUpdater, boxPolicy, node.m());
            b6.g(boxUpdater, boxLocals, node.o());
            b6.g(boxUpdater, boxHash, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, materializedBox, node.n());
            // The image padding comes from the model's image paddings through ProductCardUtils.getCardPadding.
            r imageModifier = e3.l(androidx.compose.foundation.layout.z.a.g(modifierCompanion, alignment.e()),
                    ProductCardUtils.getCardPadding(productUIModel.getImageUIModel().getImagePaddings(), composer, 0));
            // The image click is attached only for an unblurred product, so onImageClicked cannot
            // be reached through the image while the card is blurred.
            if (!productUIModel.getShouldBlur()) {
                composer.X(-1337987003);
                composer.X(-1491629692);
                if (t.j()) {
                    t.m(-1491629692, 0, -1,
                            "com.renmero.mobile.android.feature.basket.ui.view.composables.BasketPopupProductCard.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BasketPopupProductCard.kt:116)");
                }
                // Only onImageClicked is checked, since imageClicked captures nothing else.
                boolean imageInvalid = composer.W(onImageClicked);
                Object onImageClick = composer.E();
                if (imageInvalid || onImageClick == androidx.compose.runtime.r.a_5.a()) {
                    onImageClick = (Function0) () -> imageClicked(onImageClicked);
                    composer.v(onImageClick);
                }
                imageModifier = androidx.compose.foundation.g0.o(imageModifier, false, null, null, null,
                        (Function0) onImageClick, 15, null);
                if (t.j()) {
                    t.l();
                }
                composer.R();
                composer.R();
            } else {
                composer.X(-1337958328);
                composer.R();
            }
            // The tag "popup_product_card_image" is applied after the optional click handler, so
            // the image carries it whether or not it is blurred.
            r taggedImageModifier = v6.a(imageModifier, "popup_product_card_image");
            // The image gets the productImageSize dimension, an unavailable flag that is the
            // negation of getAvailable(), the product description and the overlay resource from
            // the image model.
            ProductImageKt.renderProductImage(productUIModel.getImageUIModel().getImageUrl(),
                    e.b(DimenIds.productImageSize, composer, 0), taggedImageModifier,
                    !productUIModel.getProduct().getAvailable(), productUIModel.getProduct().getDescription(),
                    productUIModel.getImageUIModel().getImageOverlayRes(), composer, 0, 0);
            // Top icons are drawn only when there is no selection checkbox. Their tap lambda is
            // rebuilt when the check on the callback or on the model returns true.
            if (onSelectionChanged == null) {
                composer.X(-1022388764);
                TopIconsUIModel topIcons = productUIModel.getTopIcons();
                boolean iconsInvalid = composer.W(onTopIconClicked) | composer.W(productUIModel);
                Object onIconClick = composer.E();
                if (iconsInvalid || onIconClick == androidx.compose.runtime.r.a_5.a()) {
                    onIconClick = (Function0) () -> topIconClicked(onTopIconClicked, productUIModel);
                    composer.v(onIconClick);
                }
                ProductCardTopIconsKt.actionIcons(topIcons, (Function0) onIconClick, composer,
                        TopIconsUIModel.$stable);
                composer.R();
            } else {
                composer.X(-1022090854);
                composer.R();
            }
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
     * Forwards the image tap; a null onImageClicked does nothing.
     */
    public static final Unit imageClicked(Function0 onImageClicked) {
        if (onImageClicked != null) {
            onImageClicked.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the product, without an index, to onTopIconClicked; null does nothing.
     */
    public static final Unit topIconClicked(Function1 onTopIconClicked, ProductUIModel productUIModel) {
        if (onTopIconClicked != null) {
            onTopIconClicked.invoke(productUIModel.getProduct());
        }
        return Unit.INSTANCE;
    }
}
