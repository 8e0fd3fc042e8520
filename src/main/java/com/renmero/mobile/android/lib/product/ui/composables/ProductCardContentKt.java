/*
 * Lays out a product card: a full-width surface with the theme's card shape that gets onClick
 * attached unless the model asks for blur, padded from the model's card container. Inside is a row
 * measured by a SpacedRowPolicy remembered per left-container width. The row holds a left box of
 * that width with ProductCardLeftSideContent, plus a tap-consuming overlay when blurred, and then
 * ProductCardRightSideContent on a plain or highlighted surface. Change tracking and restarting
 * work through the dirty mask and the restartProductCardContent lambda, with one bit slot for each
 * of the seven parameters.
 */
package com.renmero.mobile.android.lib.product.ui.composables;

import androidx.compose.foundation.g0;
import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.h3;
import androidx.compose.foundation.layout.z;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.ui.utils.ComposeUtilsKt;
import com.renmero.mobile.android.lib.product.card.ui.ProductCardLeftSide;
import com.renmero.mobile.android.lib.product.card.ui.ProductCardRightSide;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.CardContainer;
import com.renmero.mobile.android.lib.product.ui.model.CardPaddings;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ProductCardContentKt {
    /**
     * Re-enters ProductCardContent with every captured argument and the original defaults, setting
     * bit 0 of changed before w3.a; force is not read.
     */
    public static Unit restartProductCardContent(ProductUIModel productUIModel, Function0 onClick, Function1 onAddToBasket,
            Function0 onAlternativeClick, kotlin.jvm.functions.Function3 rightContent, kotlin.jvm.functions.Function3 leftContent,
            androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        ProductCardContent(productUIModel, onClick, onAddToBasket, onAlternativeClick, rightContent, leftContent, modifier,
                composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void ProductCardContent(ProductUIModel productUIModel, Function0 onClick, Function1 onAddToBasket,
            Function0 onAlternativeClick, kotlin.jvm.functions.Function3 rightContent, kotlin.jvm.functions.Function3 leftContent,
            androidx.compose.ui.r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartGroup = composer.h(-1324966822);
        // Slots run two bits apart from bit 1 up: productUIModel 0x6, onClick 0x30, onAddToBasket
        // 0x180, onAlternativeClick 0xc00, rightContent 0x6000, leftContent 0x30000, modifier
        // 0x180000; each one left zero by the caller gets its upper code when the check returns
        // true and its lower code otherwise.
        if ((changed & 6) == 0) {
            dirty = (restartGroup.W(productUIModel) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= restartGroup.G(onClick) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartGroup.G(onAddToBasket) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // For example, onAlternativeClick's slot 0xc00 receives 2048 on a true check and 1024
            // on a false one.
            dirty |= restartGroup.G(onAlternativeClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= restartGroup.G(rightContent) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= restartGroup.G(leftContent) ? 131072 : 65536;
        }
        // Bit 6 of defaults (0x40) corresponds to the seventh parameter, the modifier; an omitted
        // one fills its slot outright and becomes androidx.compose.ui.r.Companion in the body.
        int modifierDefault = defaults & 0x40;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x180000;
            currentModifier = modifier;
        } else if ((0x180000 & changed) == 0) {
            currentModifier = modifier;
            dirty |= restartGroup.W(modifier) ? 1048576 : 524288;
        } else {
            currentModifier = modifier;
        }
        // 599186 is 2 + 16 + 128 + 1024 + 8192 + 65536 + 524288, every slot at its lower code with
        // bit 0 clear; 0x92493 keeps exactly those bits plus bit 0, so any upper code or bit 0
        // makes the first argument true.
        if (restartGroup.r((0x92493 & dirty) != 599186, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.Companion;
            }
            if (t.j()) {
                t.m(-1324966822, dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.composables.ProductCardContent (ProductCardContent.kt:50)");
            }
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            androidx.compose.foundation.shape.CornerBasedShape cardShape = saltTheme.getShapes(restartGroup, 6).getCard();
            CardContainer cardContainer = productUIModel.getCardContainer();
            // A model without a card container passes null paddings, leaving the choice of padding
            // to getCardPadding.
            h3 cardPadding = ProductCardUtils.getCardPadding(cardContainer != null ? cardContainer.getPaddings() : null,
                    restartGroup, CardPaddings.$stable);
            // dirty & 0xe forwards only the productUIModel slot.
            float leftContainerWidth = ProductCardUtils.getLeftContainerWidth(productUIModel, restartGroup, dirty & 0xe);
            long rightBackground;
            // The highlight flag affects only the right side's background; the outer card below
            // always uses the plain surface color.
            if (productUIModel.getCardContainerRight().getHighlighted()) {
                restartGroup.X(-1336563361);
                rightBackground = saltTheme.getColors(restartGroup, 6).getHighlightedSurface();
                restartGroup.R();
            } else {
                restartGroup.X(-1336516644);
                rightBackground = saltTheme.getColors(restartGroup, 6).getSurface();
                restartGroup.R();
            }
            // currentModifier goes through a4.h, then j.c with the surface color and card shape,
            // then androidx.compose.ui.draw.j.a with the same shape, so the shape is applied twice
            // in the chain.
            androidx.compose.ui.r cardModifier = androidx.compose.ui.draw.j.a(
                    j.c(a4.h(currentModifier, 0.0F, 1, null), saltTheme.getColors(restartGroup, 6).getSurface(), cardShape),
                    cardShape);
            // A blurred card is not clickable
            if (!productUIModel.getShouldBlur()) {
                restartGroup.X(-1337987003);
                restartGroup.X(2121540398);
                if (t.j()) {
                    t.m(2121540398, 0, -1,
                            "com.renmero.mobile.android.lib.product.ui.composables.ProductCardContent.<anonymous> (ProductCardContent.kt:73)");
                }
                // onClick is chained onto the card modifier only on this branch; the blurred
                // branch leaves the modifier as it was.
                cardModifier = g0.o(cardModifier, false, null, null, null, onClick, 15, null);
                if (t.j()) {
                    t.l();
                }
                restartGroup.R();
                restartGroup.R();
            } else {
                restartGroup.X(-1337958328);
                restartGroup.R();
            }
            // Padding is chained after the shape and click steps.
            androidx.compose.ui.r paddedModifier = e3.l(cardModifier, cardPadding);
            // The policy is rebuilt only when b reports a new leftContainerWidth or nothing has
            // been stored yet, so the same width keeps the same SpacedRowPolicy instance.
            boolean widthChanged = restartGroup.b(leftContainerWidth);
            Object rememberedPolicy = restartGroup.E();
            if (widthChanged || rememberedPolicy == androidx.compose.runtime.r.a_5.a()) {
                rememberedPolicy = new SpacedRowPolicy(leftContainerWidth);
                restartGroup.v(rememberedPolicy);
            }
            SpacedRowPolicy spacedRowPolicy = (SpacedRowPolicy) rememberedPolicy;
            int compositeKeyHash = Long.hashCode(m.b(restartGroup, 0));
            f0 localMap = restartGroup.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartGroup, paddedModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (restartGroup.k() == null) {
                m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(factory);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartGroup);
            b6.g(updater, spacedRowPolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            androidx.compose.ui.r.Companion modifierCompanion = androidx.compose.ui.r.Companion;
            // The left box's modifier is derived from leftContainerWidth through a4.v and then
            // a4.d, so that width sets the split between the two sides.
            androidx.compose.ui.r leftSideModifier = a4.d(a4.v(modifierCompanion, leftContainerWidth), 0.0F, 1, null);
            z0 boxPolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a.o(), false);
            int boxKeyHash = Long.hashCode(m.b(restartGroup, 0));
            f0 boxLocalMap = restartGroup.t();
            androidx.compose.ui.r boxModifier = androidx.compose.ui.m.h(restartGroup, leftSideModifier);
            Function0 boxFactory = node.k();
            if (restartGroup.k() == null) {
                m.d();
            }
            restartGroup.J();
            if (restartGroup.f()) {
                restartGroup.M(boxFactory);
            } else {
                restartGroup.u();
            }
            androidx.compose.runtime.r boxUpdater = b6.c(restartGroup);
            b6.g(boxUpdater, boxPolicy, node.m());
            b6.g(boxUpdater, boxLocalMap, node.o());
            b6.g(boxUpdater, boxKeyHash, node.l());
            b6.f(boxUpdater, node.j());
            b6.g(boxUpdater, boxModifier, node.n());
            z boxScope = z.INSTANCE;
            androidx.compose.ui.r fillModifier = a4.f(modifierCompanion, 0.0F, 1, null);
            // Shifting left by 3 moves the productUIModel slot from bits 1-2 into 0x70, the second
            // parameter of both side composables.
            int shiftedDirty = dirty << 3;
            int modelChanged = shiftedDirty & 0x70;
            // 6 fills fillModifier's slot, and dirty >> 9 & 0x380 moves leftContent's 0x30000 slot
            // down to 0x180, the third parameter.
            ProductCardLeftSide.ProductCardLeftSideContent(fillModifier, productUIModel, leftContent, restartGroup,
                    modelChanged | 6 | dirty >> 9 & 0x380, 0);
            // Overlay that swallows taps while the card is blurred
            if (productUIModel.getShouldBlur()) {
                restartGroup.X(-605283521);
                // The overlay is a child of the left box only, so it covers the left side and not
                // the right side.
                androidx.compose.foundation.layout.t.b(ComposeUtilsKt.consumeTapGestures(a4.f(modifierCompanion, 0.0F, 1,
                        null)), restartGroup, 0);
                restartGroup.R();
            } else {
                restartGroup.X(-605093243);
                restartGroup.R();
            }
            // x closes the left box before the right side is added to the row, and the second x
            // below closes the row itself.
            restartGroup.x();
            // The mask maps rightContent 0x6000 >> 6 to 0x180, productUIModel to 0x70,
            // onAddToBasket 0x180 << 3 to 0xc00, and onAlternativeClick 0xc00 << 3 to 0x6000; the
            // background modifier's slot stays zero.
            ProductCardRightSide.ProductCardRightSideContent(j.d(modifierCompanion, rightBackground, null, 2, null),
                    productUIModel, rightContent, onAddToBasket, onAlternativeClick, restartGroup,
                    dirty >> 6 & 0x380 | modelChanged | shiftedDirty & 0x1c00 | 0xe000 & shiftedDirty, 0);
            restartGroup.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        // Re-entry reuses the original changed and defaults, so an omitted modifier is resolved
        // again.
        s4 scope = restartGroup.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, force) -> restartProductCardContent(productUIModel, onClick, onAddToBasket,
                    onAlternativeClick, rightContent, leftContent, finalModifier, changed, defaults, nextComposer, force));
        }
    }
}
