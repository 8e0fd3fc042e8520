/*
 * Builds the right half of a product card. ProductCardRightSideContent hands the model's
 * getShouldBlur flag and onBlockClick to ProductRestrictionBlockBox, whose content lambda calls
 * rightSideContent. rightSideContent stacks, top to bottom: the title, the promotion section when
 * a promotion model exists, an element weighted 1.0f, the prices, the tax codes when present, and
 * the caller's content when non-null, inside a box sized from the buttons model. A theme spacing
 * element precedes each optional section and the prices. The prices, the tax codes and the
 * empty-promotion text get semantics lambdas that route to the hide helpers at the end of the
 * class.
 */
package com.renmero.mobile.android.lib.product.card.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material.a8;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBoxKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPricesKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTaxCodesKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTitleKt;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.CardPaddings;
import com.renmero.mobile.android.lib.product.ui.model.ProductButtonsUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductTitleUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.lib.product.ui.rightside.ProductCardPromotionsKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ProductCardRightSide {

    // Restart entry point used when the recompose scope is invalidated
    public static Unit updateProductCardRightSide(r modifier, ProductUIModel productUIModel, Function3 content,
            Function1 onPromotionClick, Function0 onBlockClick, int changed, int defaultFlags,
            androidx.compose.runtime.r composer, int recomposeFlags) {
        // changed | 1 sets bit 0 before w3.a. All five parameters and defaultFlags are forwarded
        // as they were first received, so a defaulted modifier is resolved again.
        ProductCardRightSideContent(modifier, productUIModel, content, onPromotionClick, onBlockClick, composer,
                w3.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public static Unit rightSideContent(ProductUIModel productUIModel, Function3 content, Function1 onPromotionClick, ProductButtonsUIModel productButtonsUIModel, androidx.compose.runtime.r composer, int changed) {
        // Only bits 0 and 1 are tested. changed 2 skips the body, while 0, 1 or 3 runs it.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(2064543195, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.ProductCardRightSide.<anonymous> (ProductCardRightSide.kt:54)");
            }
            r.a companion = r.M0;
            // getCardContainerRight() is dereferenced without a null check, so every model
            // reaching this point must supply a right container.
            r columnModifier = e3.l(companion, ProductCardUtils.getCardPadding(productUIModel.getCardContainerRight().getPaddings(), composer, CardPaddings.$stable));
            androidx.compose.foundation.layout.k.n verticalArrangement = androidx.compose.foundation.layout.k.a.k();
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 0);
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, keyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // ProductTitleUIModel.$stable << 3 lands in the second argument's slot, which matches
            // the title model's position after the null first argument.
            ProductCardTitleKt.ProductCardTitle(null, productUIModel.getTitleUIModel(), composer, ProductTitleUIModel.$stable << 3, 1);
            // A null promotion model adds nothing at all. A non-null one first adds a spacing
            // element, then either the promotion list or, when getPromotions() is empty, an a8.e
            // call with empty text.
            ProductPromotionUIModel promotionUIModel = productUIModel.getPromotionUIModel();
            if (promotionUIModel == null) {
                composer.X(960045890);
                composer.R();
            } else {
                composer.X(960045891);
                d4.a(a4.i(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()), composer, 0);
                // getPromotions() is cast to Collection only to call isEmpty(). onPromotionClick
                // reaches ProductCardPromotions together with the promotion model.
                if (!((Collection) promotionUIModel.getPromotions()).isEmpty()) {
                    composer.X(2009201934);
                    ProductCardPromotionsKt.ProductCardPromotions(promotionUIModel, onPromotionClick, null, composer, ProductPromotionUIModel.$stable, 4);
                    composer.R();
                } else {
                    composer.X(2009430404);
                    // The text style is derived from the promotion model's getFontSize through
                    // getRegularTextStyle. The modifier is a4.h on r.M0 with 0.0f and mask 1.
                    j4 textStyle = ProductCardUtils.getRegularTextStyle(promotionUIModel.getFontSize(), composer, 0);
                    r fillWidthModifier = a4.h(companion, 0.0f, 1, null);
                    Object textSemantics = composer.E();
                    if (textSemantics == androidx.compose.runtime.r.a_5.a()) {
                        textSemantics = (Function1) new Function1() {
                            @Override
                            public final Object invoke(Object receiver) {
                                return ProductCardRightSide.hideTextFieldSemantics((j1) receiver);
                            }
                        };
                        composer.v(textSemantics);
                    }
                    // Only the text, the modifier and textStyle carry values here. Every other
                    // argument is 0, 0L, null or false.
                    a8.e("", a0.d(fillWidthModifier, false, (Function1) textSemantics, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 6, 0, 65532);
                    composer.R();
                }
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            // The 1.0f weight is applied through j0.b on columnScope. It separates the title and
            // promotions from the prices and everything below them.
            d4.a(j0.b(columnScope, companion, 1.0f, false, 2, null), composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            d4.a(a4.i(companion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            ProductPriceUIModel priceUIModel = productUIModel.getPrice();
            // Each of the three semantics lambdas in this method follows the same pattern. It is
            // created only when E() returns composerCompanion.a(), and is then passed to v().
            Object priceSemantics = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (priceSemantics == composerCompanion.a()) {
                priceSemantics = (Function1) new Function1() {
                    @Override
                    public final Object invoke(Object receiver) {
                        return ProductCardRightSide.hideInfoSemantics((j1) receiver);
                    }
                };
                composer.v(priceSemantics);
            }
            // ProductPriceUIModel.$stable << 3 places the price model's flag in the second slot,
            // matching priceUIModel as the second argument.
            ProductCardPricesKt.ProductCardPrices(a0.d(companion, false, (Function1) priceSemantics, 1, null), priceUIModel, composer, ProductPriceUIModel.$stable << 3, 0);
            // getTaxCodesUIModel() is read twice, once for the null check and once for the value
            // passed below.
            if (productUIModel.getTaxCodesUIModel() == null) {
                composer.X(961040990);
                composer.R();
            } else {
                composer.X(961040991);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
                ProductTaxCodesUIModel taxCodesUIModel = productUIModel.getTaxCodesUIModel();
                Object taxCodesSemantics = composer.E();
                if (taxCodesSemantics == composerCompanion.a()) {
                    taxCodesSemantics = (Function1) new Function1() {
                        @Override
                        public final Object invoke(Object receiver) {
                            return ProductCardRightSide.hideDetailsSemantics((j1) receiver);
                        }
                    };
                    composer.v(taxCodesSemantics);
                }
                // Here the tax-codes model is the first argument, so
                // ProductTaxCodesUIModel.$stable is passed unshifted.
                ProductCardTaxCodesKt.ProductCardTaxCodesContent(taxCodesUIModel, a0.d(companion, false, (Function1) taxCodesSemantics, 1, null), composer, ProductTaxCodesUIModel.$stable, 0);
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            // content may be null. In that case no spacing element or box is added, and the
            // buttons model's size config is never read.
            if (content == null) {
                composer.X(961349905);
                composer.R();
            } else {
                composer.X(961349906);
                d4.a(a4.i(companion, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
                z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
                int boxKeyHash = Long.hashCode(m.b(composer, 0));
                f0 boxLocalMap = composer.t();
                r boxModifier = androidx.compose.ui.m.h(composer, companion);
                Function0 boxConstructor = nodeCompanion.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(boxConstructor);
                } else {
                    composer.u();
                }
                androidx.compose.runtime.r boxUpdater = b6.c(composer);
                b6.g(boxUpdater, boxMeasurePolicy, nodeCompanion.m());
                b6.g(boxUpdater, boxLocalMap, nodeCompanion.o());
                b6.g(boxUpdater, boxKeyHash, nodeCompanion.l());
                b6.f(boxUpdater, nodeCompanion.j());
                b6.g(boxUpdater, boxModifier, nodeCompanion.n());
                // The caller's content receives a modifier built in layers: alignment.c() through
                // z.a.g, then a4.h with 0.0f and mask 1, then a4.i with the height
                // getProductButtonsHeight derives from the buttons model's getSizeConfig. In this
                // branch, productButtonsUIModel must therefore be non-null.
                content.invoke(a4.i(a4.h(androidx.compose.foundation.layout.z.a.g(companion, alignment.c()), 0.0f, 1, null), ProductCardUtils.getProductButtonsHeight(productButtonsUIModel.getSizeConfig(), composer, 0)), composer, 0);
                // This x() matches the box's J() call. The final x() after the content branch
                // matches the outer node opened at the top.
                composer.x();
                Unit unit = Unit.INSTANCE;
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
     * The slots of dirty are three bits apart: modifier 2/4, productUIModel 16/32, content
     * 128/256, onPromotionClick 1024/2048, onBlockClick 8192/16384. W checks the first two, and G
     * checks the three function parameters.
     */
    public static final void ProductCardRightSideContent(final r modifier, final ProductUIModel productUIModel, final Function3 content, final Function1 onPromotionClick, final Function0 onBlockClick, androidx.compose.runtime.r composer, final int changed, final int defaultFlags) {
        int dirty;
        androidx.compose.runtime.r restartComposer = composer.h(1449295950);
        int defaultModifier = defaultFlags & 1;
        r actualModifier;
        // actualModifier starts as the passed modifier in every branch. It is replaced by r.M0
        // only when bit 0 of defaultFlags is set and the body runs.
        if (defaultModifier != 0) {
            dirty = changed | 6;
            actualModifier = modifier;
        } else if ((changed & 6) == 0) {
            actualModifier = modifier;
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            actualModifier = modifier;
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(productUIModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(content) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onPromotionClick) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(onBlockClick) ? 16384 : 8192;
        }
        // 9363 is bit 0 plus the low bit of all five slots, and 9362 is the all-lower pattern.
        // Example: changed 0 with every check false gives 2+16+128+1024+8192 = 9362, so the body
        // is skipped; with bit 0 set, dirty is 9363 and the body runs.
        if (restartComposer.r((dirty & 9363) != 9362, dirty & 1)) {
            if (defaultModifier != 0) {
                actualModifier = r.M0;
            }
            if (t.j()) {
                t.m(1449295950, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.ProductCardRightSide (ProductCardRightSide.kt:46)");
            }
            // The buttons model is read once here and captured by the lambda, which passes it to
            // rightSideContent as its fourth argument.
            final ProductButtonsUIModel buttonsUIModel = productUIModel.getButtonsUIModel();
            // dirty >> 9 & 0x70 moves onBlockClick's bits 13-14 into bits 4-5, the second slot;
            // for example 16384 becomes 32. dirty << 6 & 0x380 moves the modifier's bits 1-2 into
            // bits 7-8, the third slot. 0x36000 sets bits 13-14 and 16-17 for the fifth and sixth
            // arguments, the literal true and the lambda. These shifts depend on argument order
            // and must change with it.
            ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(productUIModel.getShouldBlur(), onBlockClick, actualModifier, false, true, p.d(2064543195, true, (Function2) new Function2() {
                @Override
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return ProductCardRightSide.rightSideContent(productUIModel, content, onPromotionClick, buttonsUIModel, (androidx.compose.runtime.r) innerComposer, ((Integer) innerChanged).intValue());
                }
            }, restartComposer, 54), restartComposer, dirty >> 9 & 0x70 | 0x36000 | dirty << 6 & 0x380, 8);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // The captured modifier is the resolved one. Because defaultFlags is captured as well,
            // a defaulted modifier is resolved again on restart.
            final r finalModifier = actualModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    return ProductCardRightSide.updateProductCardRightSide(finalModifier, productUIModel, content, onPromotionClick, onBlockClick, changed, defaultFlags, (androidx.compose.runtime.r) scopeComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    // Hides the promotion text placeholder from accessibility services
    public static final Unit hideTextFieldSemantics(j1 it) {
        f1.v(it);
        return Unit.INSTANCE;
    }

    // Hides the prices from accessibility services
    public static final Unit hideInfoSemantics(j1 it) {
        // Makes the same single f1.v call as the two helpers around it; only the modifier it is
        // attached to differs.
        f1.v(it);
        return Unit.INSTANCE;
    }

    // Hides the tax codes from accessibility services
    public static final Unit hideDetailsSemantics(j1 it) {
        f1.v(it);
        return Unit.INSTANCE;
    }
}
