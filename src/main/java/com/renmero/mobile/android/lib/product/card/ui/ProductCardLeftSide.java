/*
 * Builds the left half of a product card. ProductCardLeftSideContent wraps everything in
 * ProductRestrictionBlurBox, driven by the model's getShouldBlur flag, and hands it a lambda that
 * calls leftSideContent. leftSideContent draws the product image inside a padded outer node. An
 * inner node then holds, in order: the caller's content, an element weighted 1.0F, the product
 * badges and, when the model asks for it, RatingBadgeAndLastBoughtDate. The two top-level
 * composables each build a dirty bit mask from their changed flags to decide whether the body
 * runs. Each also registers a restart lambda that re-enters through its update method with the
 * flags it first received.
 */
package com.renmero.mobile.android.lib.product.card.ui;

import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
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
import androidx.compose.ui.r;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.lib.product.card.ui.badges.ProductCardBadges;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductImageKt;
import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeKt;
import com.renmero.mobile.android.lib.product.common.ui.RatingBadgeState;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.CardContainerLeft;
import com.renmero.mobile.android.lib.product.ui.model.CardPaddings;
import com.renmero.mobile.android.lib.product.ui.model.ProductRatingBadgeAndBoughtDateUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ProductCardLeftSide {

    public static final AnalyticsProductListData emptyAnalyticsEvent = new AnalyticsProductListData(null, 0, null);

    // Restart entry point used when the recompose scope is invalidated
    public static Unit updateProductCardLeftSide(r modifier, ProductUIModel productUIModel, Function3 content, int changed,
            int defaultFlags, androidx.compose.runtime.r composer, int recomposeFlags) {
        // changed | 1 sets bit 0 before w3.a. defaultFlags is forwarded untouched, so a defaulted
        // modifier is replaced by r.M0 again inside the callee.
        ProductCardLeftSideContent(modifier, productUIModel, content, composer, w3.a(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public static Unit leftSideContent(ProductUIModel productUIModel, Function3 content, y boxScope,
            androidx.compose.runtime.r composer, int changed) {
        // Only bits 0 and 4 of changed are tested. With changed 16 the first argument is false and
        // 0 is passed as the second. With 0, 1 or 17 the first argument is true.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1603359642, changed, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.ProductCardLeftSide.<anonymous> (ProductCardLeftSide.kt:57)");
            }
            r.a companion = r.M0;
            CardContainerLeft cardContainerLeft = productUIModel.getCardContainerLeft();
            // The left container may be absent; its null paddings are then handed to
            // getCardPadding as they are. The same CardPaddings.$stable flags are reused below for
            // the image paddings.
            CardPaddings containerPaddings = cardContainerLeft != null ? cardContainerLeft.getPaddings() : null;
            int paddingsFlags = CardPaddings.$stable;
            r boxModifier = e3.l(companion, ProductCardUtils.getCardPadding(containerPaddings, composer, paddingsFlags));
            c.a alignment = c.a_5;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            // The outer node reads its key hash, local map and materialized modifier before any
            // J() call. The inner node below repeats the same sequence with its own values.
            int keyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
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
            // Each b6.g pairs one value with a specific nodeCompanion member. The inner node's
            // block uses the same five pairings, so a change to one block usually belongs in its
            // twin too.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, keyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScopeInstance = z.a;
            // All four image arguments come from getImageUIModel(). getRestrictImage is passed as
            // greyedOut, and getImageOverlayRes is passed as an Integer that may be null.
            String imageUrl = productUIModel.getImageUIModel().getImageUrl();
            float imageSize = h.g(productUIModel.getImageUIModel().getImageSize());
            boolean greyedOut = productUIModel.getImageUIModel().getRestrictImage();
            Integer placeholderRes = productUIModel.getImageUIModel().getImageOverlayRes();
            ProductImageKt.renderProductImage(imageUrl, imageSize,
                    e3.l(companion, ProductCardUtils.getCardPadding(productUIModel.getImageUIModel().getImagePaddings(),
                            composer, paddingsFlags)),
                    greyedOut, null, placeholderRes, composer, 0, 16);
            // Items in the inner node are spaced by the theme's getItemSpacing, read with flag 6,
            // and aligned with alignment.k().
            z0 columnMeasurePolicy = g0.a(
                    androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(composer, 6).getItemSpacing()),
                    alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, companion);
            Function0 columnConstructor = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(columnUpdater, columnLocalMap, nodeCompanion.o());
            b6.g(columnUpdater, columnKeyHash, nodeCompanion.l());
            b6.f(columnUpdater, nodeCompanion.j());
            b6.g(columnUpdater, columnModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The caller's content gets plain r.M0 as its modifier and flag 6. It is invoked
            // before the weighted element, so it sits above the badges.
            content.invoke(companion, composer, 6);
            // The weight of 1.0F is applied through j0.b on columnScope. This element separates
            // the caller's content from the badges and the rating section that follow it.
            d4.a(androidx.compose.foundation.layout.j0.b(columnScope, companion, 1.0F, false, 2, null), composer, 0);
            ProductCardBadges.productCardBadges(productUIModel, composer, 0);
            // Both branches call X with their own key and then R. The empty branch therefore makes
            // the same pair of calls as the one that draws the rating section.
            if (productUIModel.getRatingBadgeAndBoughtDateUIModel().getShowRatingBadgeOrBoughtDate()) {
                composer.X(2009780307);
                RatingBadgeAndLastBoughtDate(productUIModel.getRatingBadgeAndBoughtDateUIModel(), composer,
                        ProductRatingBadgeAndBoughtDateUIModel.$stable);
                composer.R();
            } else {
                composer.X(2009885056);
                composer.R();
            }
            // One x() for each of the two J() calls above: the first matches the inner node, the
            // second the outer node.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Restart entry point used when the recompose scope is invalidated
    public static Unit updateRatingBadgeAndLastBoughtDate(ProductRatingBadgeAndBoughtDateUIModel model, int changed,
            androidx.compose.runtime.r composer, int recomposeFlags) {
        // changed | 1 sets bit 0 before w3.a. The model is passed back exactly as captured.
        RatingBadgeAndLastBoughtDate(model, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void ProductCardLeftSideContent(r modifier, final ProductUIModel productUIModel, final Function3 content,
            androidx.compose.runtime.r composer, final int changed, final int defaultFlags) {
        // The key given to h is repeated in the t.m call below. dirty starts from changed and
        // gains one answer per parameter.
        androidx.compose.runtime.r restartComposer = composer.h(-566675581);
        int defaultModifier = defaultFlags & 1;
        int dirty;
        // dirty uses three slots. The modifier occupies bits 1-2 (2 or 4, or 6 when defaulted),
        // productUIModel bits 4-5 (16 or 32), and content bits 7-8 (128 or 256). A slot already
        // set in changed is kept as given. W checks the modifier and the model; G checks content.
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.W(productUIModel) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.G(content) ? 256 : 128;
        }
        // 147 masks bit 0 plus the low bit of each slot, and 146 is the pattern where every check
        // gave the lower value. Example: changed 0 with all three checks false gives dirty 146, so
        // the first argument is false. changed 1 gives 147, which differs from 146, so the body
        // runs.
        if (restartComposer.r((dirty & 147) != 146, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(-566675581, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.ProductCardLeftSide (ProductCardLeftSide.kt:50)");
            }
            boolean shouldBlur = productUIModel.getShouldBlur();
            r maxHeightModifier = e2.a(modifier, g2.Max);
            // The semantics lambda is built only when E() returns the value of r.a_5.a(), and is
            // then passed to v(). Otherwise the object E() returned is used as it is.
            Object semantics = restartComposer.E();
            if (semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = (Function1) new Function1() {
                    @Override
                    public final Object invoke(Object receiver) {
                        return ProductCardLeftSide.hideFromAccessibility((j1) receiver);
                    }
                };
                restartComposer.v(semantics);
            }
            // The 384 flag sets bits 7 and 8, the slot of the third argument, which is the lambda.
            // The 54 given to p.d sets bits 1, 2, 4 and 5. The key -1603359642 matches the one
            // leftSideContent passes to t.m.
            ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(shouldBlur, a0.d(maxHeightModifier, false, (Function1) semantics, 1, null), p.d(-1603359642, true, new Function3() {
                @Override
                public final Object invoke(Object scope, Object innerComposer, Object innerChanged) {
                    return ProductCardLeftSide.leftSideContent(productUIModel, content, (y) scope, (androidx.compose.runtime.r) innerComposer, ((Integer) innerChanged).intValue());
                }
            }, restartComposer, 54), restartComposer, 384, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The captured modifier is the resolved one: r.M0 when defaulted. defaultFlags is captured
        // too, so the default is applied again on restart.
        final r finalModifier = modifier;
        s4 scope = restartComposer.l();
        // l() may return null, and in that case no restart lambda is registered.
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    return ProductCardLeftSide.updateProductCardLeftSide(finalModifier, productUIModel, content, changed, defaultFlags, (androidx.compose.runtime.r) scopeComposer, ((Integer) force).intValue());
                }
            });
        }
    }

    // Hides the node from accessibility services
    public static final Unit hideFromAccessibility(j1 it) {
        f1.v(it);
        return Unit.INSTANCE;
    }

    /**
     * Shows at most one badge. The last-bought date wins when getLastBoughtDate is non-null;
     * otherwise the rating appears when getRatingBadgeState is non-null; otherwise nothing is
     * drawn. leftSideContent calls it only when getShowRatingBadgeOrBoughtDate is true.
     */
    public static final void RatingBadgeAndLastBoughtDate(final ProductRatingBadgeAndBoughtDateUIModel productRatingBadgeAndBoughtDateUIModel, androidx.compose.runtime.r composer, final int changed) {
        androidx.compose.runtime.r restartComposer = composer.h(1674265239);
        int dirty;
        if ((changed & 6) == 0) {
            // There is a single slot, bits 1-2. Bit 3 of changed picks G instead of W for the
            // model check: changed 0 uses W, while changed 8 uses G.
            dirty = (((changed & 8) == 0 ? restartComposer.W(productRatingBadgeAndBoughtDateUIModel) : restartComposer.G(productRatingBadgeAndBoughtDateUIModel)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // 3 masks bit 0 and the slot's low bit. A dirty value of exactly 2 skips the body; 3 or 4
        // runs it.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(1674265239, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.RatingBadgeAndLastBoughtDate (ProductCardLeftSide.kt:83)");
            }
            if (productRatingBadgeAndBoughtDateUIModel.getLastBoughtDate() != null) {
                restartComposer.X(580666878);
                r testTagModifier = v6.a(r.M0, "product_card_last_bought_date");
                SaltBadge.SaltBadge(productRatingBadgeAndBoughtDateUIModel.getLastBoughtDate(), BadgeStyle.TertiaryContrast, testTagModifier, null, false, restartComposer, 25008, 8);
                restartComposer.R();
            } else {
                restartComposer.X(580951830);
                RatingBadgeState ratingBadgeState = productRatingBadgeAndBoughtDateUIModel.getRatingBadgeState();
                // A null rating state still opens and closes its own group, so nothing is drawn
                // while X and R stay paired.
                if (ratingBadgeState == null) {
                    restartComposer.X(580951829);
                    restartComposer.R();
                } else {
                    restartComposer.X(580951830);
                    // Only rating and text are copied into the new state. The third constructor
                    // argument is an empty string, not anything taken from the model.
                    RatingBadgeState badgeState = new RatingBadgeState(ratingBadgeState.getRating(), ratingBadgeState.getText(), "");
                    // Shifting by 3 moves RatingBadgeState.$stable into the second
                    // argument's slot. The 6 fills the first slot, the modifier.
                    RatingBadgeKt.RatingBadge(v6.a(r.M0, "product_card_rating_badge"), badgeState, restartComposer, RatingBadgeState.$stable << 3 | 6, 0);
                    restartComposer.R();
                    Unit unit = Unit.INSTANCE;
                }
                // Closes the group opened by X(580951830) before the rating null check.
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object scopeComposer, Object force) {
                    return ProductCardLeftSide.updateRatingBadgeAndLastBoughtDate(productRatingBadgeAndBoughtDateUIModel, changed, (androidx.compose.runtime.r) scopeComposer, ((Integer) force).intValue());
                }
            });
        }
    }
}
