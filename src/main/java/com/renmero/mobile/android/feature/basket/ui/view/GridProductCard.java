/*
 * Draws one product tile of a basket grid in Compose. The tile is a padded box holding a clickable
 * card whose image sits in a ProductRestrictionBlurBox driven by getShouldBlur(). Over the card it
 * shows either a selection checkbox, a promotion icon or nothing, and a quantity badge when
 * quantity exceeds 1. The card stores its own position and width as it is laid out. A click hands
 * that width and position to onProductPositioned, while the impression lambda given to
 * impressionFast invokes onProductCardClicked. The nested content lambdas call cardContent and
 * productImageContent, and the restart lambda re-enters gridProductCard through
 * gridProductCardRestart with the original arguments.
 */
package com.renmero.mobile.android.feature.basket.ui.view;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.foundation.shape.f;
import androidx.compose.material.n0;
import androidx.compose.material3.n6;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.d0;
import androidx.compose.ui.layout.o1;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.core.ui.utils.ImpressionFastKt;
import com.renmero.mobile.android.feature.basket.ui.SelectiveCheckboxKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductImageKt;
import com.renmero.mobile.android.lib.product.ui.composables.ProductCardTags;
import com.renmero.mobile.android.lib.product.ui.composables.PromotionColors;
import com.renmero.mobile.android.lib.product.ui.model.ProductImageUIModel;
import com.renmero.mobile.android.salt.components.badge.QuantityBadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltQuantityBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class GridProductCard {
    /**
     * Adapter so the Function3 lambda in cardContent can call productImageContent.
     */
    public static Unit invokeProductImageContent(ProductImageUIModel product, y boxScope, r composer, int changed) {
        return productImageContent(product, boxScope, composer, changed);
    }

    /**
     * Used only by the restart lambda: passes changed with its low bit set through w3.a, and
     * returns Unit to fit the lambda type.
     */
    public static Unit gridProductCardRestart(ProductImageUIModel product, String productId, String productName, int index, int quantity, String contentDescription, Function1 onProductPositioned, Function0 onProductCardClicked, ItemPromotion itemPromotion, Boolean isSelected, Function1 onSelectionChanged, int changed, int changed1, int defaults, r composer, int scopeChanged) {
        gridProductCard(product, productId, productName, index, quantity, contentDescription, onProductPositioned, onProductCardClicked, itemPromotion, isSelected, onSelectionChanged, composer, w3.a(changed | 1), w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    public static final void gridProductCard(ProductImageUIModel product, String productId, String productName, int index, int quantity, String contentDescription, Function1 onProductPositioned, Function0 onProductCardClicked, ItemPromotion itemPromotion, Boolean isSelected, Function1 onSelectionChanged, r composer, int changed, int changed1, int defaults) {
        int dirty = changed;
        r h2 = composer.h(-1297877021);
        // dirty starts as the caller's changed bits, and each parameter owns a bit slot in it.
        // When the caller left a slot empty, the composer is asked about that value and the slot
        // is filled with one of two values. For example, productId's slot 0x30 becomes 32 on one
        // answer and 16 on the other.
        if ((changed & 6) == 0) {
            // For product, and likewise itemPromotion, a second bit in changed decides whether
            // h2.G or h2.W is asked.
            dirty = (((changed & 8) == 0 ? h2.W(product) : h2.G(product)) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= h2.W(productId) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= h2.W(productName) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= h2.c(index) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= h2.c(quantity) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= h2.W(contentDescription) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= h2.G(onProductPositioned) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= h2.G(onProductCardClicked) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= ((0x8000000 & changed) == 0 ? h2.W(itemPromotion) : h2.G(itemPromotion)) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            dirty |= h2.W(isSelected) ? 536870912 : 268435456;
        }
        // Bit 0x400 of defaults means onSelectionChanged was not supplied. Its dirty1 slot is then
        // set to 6, and the passed value is replaced by defaultOnSelectionChanged below.
        int selectionDefault = defaults & 0x400;
        int dirty1;
        if (selectionDefault != 0) {
            dirty1 = changed1 | 6;
        } else if ((changed1 & 6) == 0) {
            dirty1 = changed1 | (h2.G(onSelectionChanged) ? 4 : 2);
        } else {
            dirty1 = changed1;
        }
        Function1 selectionCallback;
        // When this test is false, only the else branch runs: it calls h2.N() and keeps the
        // caller's onSelectionChanged for the restart lambda.
        if (h2.r((dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2, dirty & 1)) {
            if (selectionDefault != 0) {
                // The default lambda is built only when the slot read back equals r.a.a(); later
                // passes reuse the stored instance.
                Object it = h2.E();
                if (it == r.a.a()) {
                    it = (Function1) selected -> defaultOnSelectionChanged((Boolean) selected);
                    h2.v(it);
                }
                selectionCallback = (Function1) it;
            } else {
                selectionCallback = onSelectionChanged;
            }
            if (t.j()) {
                t.m(-1297877021, dirty, dirty1, "com.renmero.mobile.android.feature.basket.ui.view.GridProductCard (GridProductCard.kt:61)");
            }
            Object rememberedRect = h2.E();
            r.a composerCompanion = r.a;
            if (rememberedRect == composerCompanion.a()) {
                // itemRect is created only when its slot reads back as r.a.a(). It starts from
                // e.b.c() and is overwritten by onCardPositioned.
                q2 rectState = m5.j(androidx.compose.ui.geometry.e.d(androidx.compose.ui.geometry.e.b.c()), null, 2, null);
                h2.v(rectState);
                rememberedRect = rectState;
            }
            q2 itemRect = (q2) rememberedRect;
            Object rememberedWidth = h2.E();
            if (rememberedWidth == composerCompanion.a()) {
                // cardWidth starts at 0, so a click before onCardPositioned has run reports width
                // 0.
                rememberedWidth = b5.a(0);
                h2.v(rememberedWidth);
            }
            o2 cardWidth = (o2) rememberedWidth;
            // Spoken instead of contentDescription when the product is blurred; see
            // applyCardSemantics.
            String backgroundDescription = androidx.compose.ui.res.h.c(ResourceIds.restrictedProductDescription, h2, 0);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r taggedModifier = v6.a(modifierCompanion, "product_card_tag");
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r modifier = e3.m(taggedModifier, theme.getSpacing(h2, 6).getCardPadding());
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            // This sequence opens the box node that wraps the card, the overlays and the badge;
            // h2.x() near the end closes it, so every call between must stay balanced.
            int compositeKeyHash = Long.hashCode(m.b(h2, 0));
            f0 localMap = h2.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(h2, modifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (h2.k() == null) {
                m.d();
            }
            h2.J();
            if (h2.f()) {
                h2.M(nodeFactory);
            } else {
                h2.u();
            }
            r updater = b6.c(h2);
            b6.g(updater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            y boxScope = z.a;
            // The card's tag gets the index as a suffix; for example, index 3 passes "_3".
            androidx.compose.ui.r cardModifier = v6.a(androidx.compose.foundation.layout.m.b(modifierCompanion, 1.0F, false, 2, null),
                    ProductCardTags.productCardTag$default(ProductCardTags.INSTANCE, null, "_" + index, 1, null));
            Object rememberedPositioned = h2.E();
            if (rememberedPositioned == composerCompanion.a()) {
                // The lambda captures only itemRect and cardWidth, which are the same stored
                // objects on every pass, so nothing here ever rebuilds it.
                rememberedPositioned = (Function1) coordinates -> onCardPositioned(itemRect, cardWidth, (c0) coordinates);
                h2.v(rememberedPositioned);
            }
            androidx.compose.ui.r positionedModifier = o1.a(cardModifier, (Function1) rememberedPositioned);
            // The semantics lambda is rebuilt when product's slot reads 4, or its unstable bit is
            // set and h2.G(product) is true. It is also rebuilt when backgroundDescription
            // changed, or when contentDescription's slot holds 131072.
            boolean semanticsInvalid = ((dirty & 0xe) == 4 || (dirty & 8) != 0 && h2.G(product)) | h2.W(backgroundDescription) | (dirty & 0x70000) == 131072;
            Object rememberedSemantics = h2.E();
            if (semanticsInvalid || rememberedSemantics == composerCompanion.a()) {
                rememberedSemantics = (Function1) receiver -> applyCardSemantics(product, backgroundDescription, contentDescription, (j1) receiver);
                h2.v(rememberedSemantics);
            }
            androidx.compose.ui.r semanticsModifier = androidx.compose.ui.semantics.a0.d(positionedModifier, false, (Function1) rememberedSemantics, 1, null);
            // The key is per product; for example, productId "A1" gives
            // "grid-product_card_item_key-A1".
            String impressionKey = "grid-product_card_item_key-" + productId;
            // The impression lambda is rebuilt only when onProductCardClicked's slot holds
            // 8388608.
            int impressionInvalid = (dirty & 0x1c00000) == 8388608 ? 1 : 0;
            Object rememberedImpression = h2.E();
            if (impressionInvalid != 0 || rememberedImpression == composerCompanion.a()) {
                rememberedImpression = (Function1) item -> onCardImpression(onProductCardClicked, item);
                h2.v(rememberedImpression);
            }
            androidx.compose.ui.r impressionModifier = androidx.compose.ui.r.of(ImpressionFastKt.impressionFast(semanticsModifier, impressionKey, 0L, 0.01F, (Function1) rememberedImpression));
            float elevation = androidx.compose.ui.unit.h.g(0.0F);
            Object shape = theme.getShapes(h2, 6).getCardShape();
            // Only onProductPositioned's slot (1048576) forces a rebuild. The lambda reads
            // cardWidth and itemRect at click time, so it still reports the latest layout.
            int clickInvalid = (dirty & 0x380000) == 1048576 ? 1 : 0;
            Object rememberedClick = h2.E();
            if (clickInvalid != 0 || rememberedClick == composerCompanion.a()) {
                rememberedClick = (Function0) () -> onCardClicked(onProductPositioned, cardWidth, itemRect);
                h2.v(rememberedClick);
            }
            // Clicks go to onCardClicked, and the card body is cardContent under key -1558522801,
            // matching its trace key.
            n0.b((Function0) rememberedClick, impressionModifier, false, shape, 0L, 0L, null, elevation, null,
                    androidx.compose.runtime.internal.p.d(-1558522801, true,
                    (Function2) (contentComposer, contentChanged) -> cardContent(product, (r) contentComposer, (int) contentChanged), h2, 54), h2, 817889280, 372);
            // A non-null isSelected takes priority: the checkbox shows and the promotion icon is
            // skipped even when itemPromotion is set.
            if (isSelected != null) {
                h2.X(-1217056879);
                // The flags argument moves isSelected's and productName's slots from dirty, and
                // the selection callback's slot from dirty1, into the positions used by this call.
                SelectiveCheckboxKt.SelectiveCheckbox(e3.m(modifierCompanion, theme.getSpacing(h2, 6).getCardPadding()), isSelected, productName, selectionCallback, h2, dirty >> 24 & 0x70 | dirty & 0x380 | dirty1 << 9 & 0x1c00,
                        0);
                h2.R();
            } else {
                h2.X(-1216758752);
                // Every branch pairs an h2.X call with an h2.R call, so the calls stay balanced
                // whichever branch runs.
                if (itemPromotion == null) {
                    h2.X(-1216758753);
                    h2.R();
                } else {
                    h2.X(-1216758752);
                    androidx.compose.ui.r iconModifier = a4.q(e3.m(modifierCompanion, theme.getSpacing(h2, 6).getCardPadding()),
                            androidx.compose.ui.res.e.b(DimenIds.promotionIconSize, h2, 0));
                    // The icon comes from the promotion type's icon resource and is tinted with
                    // PromotionColors for this promotion; it has no content description.
                    n6.d(androidx.compose.ui.res.d.c(itemPromotion.getPromotionType().getIconRes(), h2, 0), null, iconModifier,
                            PromotionColors.getPromotionContentColor(itemPromotion, h2, ItemPromotion.$stable), h2,
                            androidx.compose.ui.graphics.painter.d.g | 0x30, 0);
                    h2.R();
                }
                h2.R();
            }
            // The badge appears only for 2 or more; a quantity of 1, 0 or a negative value shows
            // nothing.
            if (quantity > 1) {
                h2.X(-1216267650);
                androidx.compose.ui.r badgeModifier = boxScope.g(v6.a(modifierCompanion, "quantity_badge_tag"), alignment.n());
                // dirty >> 12 & 0xe moves quantity's slot from 0x6000 down to 0x6, so the badge
                // call gets quantity's changed state.
                SaltQuantityBadge.SaltQuantityBadge(quantity, QuantityBadgeStyle.Action, badgeModifier, h2, dirty >> 12 & 0xe | 0x30, 0);
                h2.R();
            } else {
                h2.X(-1215985767);
                h2.R();
            }
            h2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            h2.N();
            selectionCallback = onSelectionChanged;
        }
        s4 endRestartGroup = h2.l();
        if (endRestartGroup != null) {
            Function1 restartSelectionCallback = selectionCallback;
            // The restart lambda reuses the original changed, changed1 and defaults, so a
            // restarted call recomputes dirty and re-selects the default callback the same way.
            endRestartGroup.a((given0, given1) -> gridProductCardRestart(product, productId, productName, index, quantity, contentDescription, onProductPositioned, onProductCardClicked, itemPromotion, isSelected, restartSelectionCallback, changed, changed1, defaults,
                    given0, given1));
        }
    }

    /**
     * The default selection handler ignores the value.
     */
    public static final Unit defaultOnSelectionChanged(boolean selected) {
        return Unit.INSTANCE;
    }

    public static final Unit onCardPositioned(q2 itemRect, o2 cardWidth, c0 coordinates) {
        // Runs on each positioning of the card: the point from d0.i(coordinates) goes into
        // itemRect, and the width into cardWidth.
        itemRect.setValue(androidx.compose.ui.geometry.e.d(d0.i(coordinates)));
        // The size is packed: width in the high 32 bits.
        cardWidth.g((int) (coordinates.b() >> 32));
        return Unit.INSTANCE;
    }

    public static final Unit applyCardSemantics(ProductImageUIModel product, String backgroundDescription, String contentDescription, j1 semantics) {
        // backgroundDescription is used when getShouldBlur() is true, and the caller's
        // contentDescription otherwise.
        f1.g0(semantics, !product.getShouldBlur() ? contentDescription : backgroundDescription);
        return Unit.INSTANCE;
    }

    public static final Unit onCardImpression(Function0 onProductCardClicked, Object item) {
        // The item argument is ignored; each impression just invokes onProductCardClicked.
        onProductCardClicked.invoke();
        return Unit.INSTANCE;
    }

    public static final Unit onCardClicked(Function1 onProductPositioned, o2 cardWidth, q2 itemRect) {
        // The Pair is (width, last stored position), the shape AnchoredPopupWindow.updatePosition
        // unpacks: first as a Number, second as the packed offset.
        onProductPositioned.invoke(new Pair<>(cardWidth.d(), itemRect.getValue()));
        return Unit.INSTANCE;
    }

    /**
     * The blur box gets product.getShouldBlur(), the same flag that picks the spoken description in
     * applyCardSemantics.
     */
    public static final Unit cardContent(ProductImageUIModel product, r composer, int changed) {
        // Same run-or-skip test as in bindContent; the else branch calls composer.N().
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1558522801, changed, -1, "com.renmero.mobile.android.feature.basket.ui.view.GridProductCard.<anonymous>.<anonymous> (GridProductCard.kt:104)");
            }
            ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(product.getShouldBlur(), null,
                    androidx.compose.runtime.internal.p.d(-1366718926, true,
                    (Function3) (scope, innerComposer, innerChanged) -> invokeProductImageContent(product, (y) scope, (r) innerComposer, (Integer) innerChanged), composer, 54),
                    composer, 384, 2);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final Unit productImageContent(ProductImageUIModel product, y boxScope, r composer, int changed) {
        // This body takes a scope as well, and its test compares changed & 0x11 with 16 rather
        // than the & 3 against 2 test used elsewhere.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1366718926, changed, -1, "com.renmero.mobile.android.feature.basket.ui.view.GridProductCard.<anonymous>.<anonymous>.<anonymous> (GridProductCard.kt:105)");
            }
            androidx.compose.ui.r imageModifier = e3.m(androidx.compose.ui.r.M0,
                    SaltTheme.INSTANCE.getSpacing(composer, 6).getCardPadding());
            // The image gets the same theme card padding as the outer box; restrictImage,
            // imageSize and the overlay resource all come from the model.
            ProductImageKt.renderProductImage(product.getImageUrl(), androidx.compose.ui.unit.h.g(product.getImageSize()), imageModifier, product.getRestrictImage(), null, product.getImageOverlayRes(), composer, 0, 16);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
