/*
 * Draws one promotion inside a SaltBox, or nothing when promotion.getShow() is false.
 * ProductDetailsPromotion folds changed and defaults into a dirty mask and hands SaltBox the
 * caller's onClick plus a lambda that calls ProductDetailsPromotionContent. It also attaches a
 * restart lambda that re-enters through restartProductDetailsPromotion. The content lays out an
 * optional leading icon, then either the description text or a tappable promotion image, then an
 * optional equivalent-price line, an optional long description and a fixed trailing icon. A
 * remembered Boolean state decides between text and image: expand sets it to true, and isExpanded
 * and setExpanded read and write it.
 */
package com.renmero.mobile.android.feature.product.details.ui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.q2;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.common.domain.model.EquivalentPrice;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.lib.product.ui.composables.PromotionColors;
import com.renmero.mobile.android.lib.product.ui.composables.PromotionImage;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class ProductDetailsPromotionKt {
    public static Unit ProductDetailsPromotionContent(ItemPromotion promotion,
            androidx.compose.foundation.layout.y boxScope, r composer, int changed) {
        // The same bit test gates drawing here: changed 0 or 17 passes, while changed 16 goes to
        // composer.N().
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1843479020, changed, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsPromotion.<anonymous> (ProductDetailsPromotion.kt:53)");
            }
            // contentColor comes from PromotionColors for this promotion and colours the
            // description, equivalent price, long description and trailing icon; the leading icon
            // uses getPromotionIconColor instead.
            int promotionStable = ItemPromotion.$stable;
            long contentColor = PromotionColors.getPromotionContentColor(promotion, composer, promotionStable);
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r rowModifier = a4.h(modifierCompanion, 0.0F, 1, null);
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f rowArrangement = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            z0 rowMeasurePolicy = t3.b(rowArrangement, c.a_5.l(), composer, 0);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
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
            r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocalMap, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            w3 rowScope = x3.a_5;
            String promotionImageUrl = promotion.getPromotionImageUrl();
            boolean imageUrlChanged = composer.W(promotionImageUrl);
            Object rememberedState = composer.E();
            // A new state holding Boolean.FALSE replaces the stored one when composer.W returns
            // true for the image URL or the stored object equals the r.a_5.a() sentinel. So once W
            // reports the URL, a previously tapped promotion starts untapped again.
            if (imageUrlChanged || rememberedState == r.a_5.a()) {
                rememberedState = m5.j(Boolean.FALSE, null, 2, null);
                composer.v(rememberedState);
            }
            q2 isDetailShown = (q2) rememberedState;
            // The promotion image stands in for the description until it is tapped.
            boolean showImage = promotionImageUrl != null
                    && !StringsKt.isBlank(promotionImageUrl)
                    && !isExpanded(isDetailShown);
            // The leading icon is drawn unless an image is showing for a promotion that is not
            // applied. For example, a promotion with a URL, untapped and not applied, gets no
            // icon; the same promotion once applied, or once tapped, gets the icon from
            // getPromotionIconResId.
            if (showImage && !promotion.isAppliedPromotion()) {
                composer.X(188748562);
                composer.R();
            } else {
                composer.X(188379941);
                androidx.compose.ui.r iconModifier = a4.q(modifierCompanion,
                        e.b(DimenIds.resDimen2131165427, composer, 0));
                n6.d(androidx.compose.ui.res.d.c(PromotionColors.getPromotionIconResId(promotion), composer, 0), null,
                        iconModifier, PromotionColors.getPromotionIconColor(promotion, composer, promotionStable),
                        composer, androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 0);
                composer.R();
            }
            androidx.compose.ui.r columnModifier = w3.c(rowScope, modifierCompanion, 1.0F, false, 2, null);
            z0 columnMeasurePolicy = g0.a(arrangement.k(), c.a_5.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            Function0 columnFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocalMap, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnMaterialized, node.n());
            k0 columnScope = k0.a_5;
            // When there is no image to show, because the URL is null or blank or because the
            // image was tapped, the description is drawn as primary-style text.
            if (!showImage) {
                composer.X(306418134);
                sd.h(promotion.getDescription(), null, contentColor, null, 0L, null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, theme.getTypography(composer, 6).getPrimaryTextStyle(), composer, 0, 0,
                        131066);
                composer.R();
            } else {
                composer.X(306659128);
                String imageUrl = promotionImageUrl == null ? "" : promotionImageUrl;
                String promotionImageDescription = promotion.getDescription();
                j4 imageTextStyle = theme.getTypography(composer, 6).getPrimaryTextStyle();
                // Tapping the image runs expand on the state. After that, isExpanded returns true,
                // showImage is false on the next run of this content, and the description text and
                // leading icon take the image's place. The lambda is rebuilt only when composer.W
                // returns true for the state object or the sentinel is stored.
                boolean stateChanged = composer.W(isDetailShown);
                Object onImageClick = composer.E();
                if (stateChanged || onImageClick == r.a_5.a()) {
                    q2 detailState = isDetailShown;
                    onImageClick = (Function0) () -> expand(detailState);
                    composer.v(onImageClick);
                }
                PromotionImage.promotionImageContent(imageUrl, promotionImageDescription, imageTextStyle,
                        (Function0) onImageClick, null, composer, 0, 16);
                composer.R();
            }
            // A total price is joined to the unit price by one space: total 2.00 and unit 1.00 /
            // kg give "2.00 1.00 / kg". With no total, the unit price stands alone, and with no
            // EquivalentPrice the text is null.
            EquivalentPrice equivalentPrice = promotion.getEquivalentPrice();
            String equivalentPriceText;
            if (equivalentPrice != null) {
                String totalPrice = equivalentPrice.getTotalPrice();
                if (totalPrice != null) {
                    equivalentPriceText = totalPrice + " " + equivalentPrice.getUnitPriceFormatted();
                } else {
                    equivalentPriceText = equivalentPrice.getUnitPriceFormatted();
                }
            } else {
                equivalentPriceText = null;
            }
            // Null, empty or whitespace-only text draws nothing, including the d4.a call with the
            // theme's text spacing that otherwise precedes the line.
            if (equivalentPriceText != null && !StringsKt.isBlank(equivalentPriceText)) {
                composer.X(307390046);
                d4.a(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getTextSpacing()), composer, 0);
                sd.h(equivalentPriceText, null, contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, theme.getTypography(composer, 6).getSecondaryTextStyle(), composer, 0, 0,
                        131066);
                composer.R();
            } else {
                composer.X(307707176);
                composer.R();
            }
            String longDescription = promotion.getLongDescription();
            if (longDescription != null && !StringsKt.isBlank(longDescription)) {
                composer.X(307847699);
                d4.a(a4.i(modifierCompanion, theme.getSpacing(composer, 6).getTextSpacing()), composer, 0);
                boolean textChanged = composer.W(longDescription);
                Object semantics = composer.E();
                if (textChanged || semantics == r.a_5.a()) {
                    // The semantics lambda captures longDescription, so it is rebuilt when
                    // composer.W returns true for the text; otherwise the stored one is reused.
                    semantics = (Function1<j1, Unit>) receiver -> applyContentDescription(longDescription, receiver);
                    composer.v(semantics);
                }
                sd.h(longDescription,
                        androidx.compose.ui.semantics.a0.d(modifierCompanion, false, (Function1) semantics, 1, null),
                        contentColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        theme.getTypography(composer, 6).getSecondaryTextStyle(), composer, 0, 0, 131064);
                composer.R();
            } else {
                composer.X(308298408);
                composer.R();
            }
            composer.x();
            // The trailing icon comes after the composer.x() that ends the text lines. It uses a
            // fixed drawable and contentColor, and its modifier passes through rowScope.d with
            // c.a_5.i().
            androidx.compose.ui.r trailingIconModifier = rowScope.d(
                    a4.q(modifierCompanion, e.b(DimenIds.resDimen2131165428, composer, 0)), c.a_5.i());
            n6.d(androidx.compose.ui.res.d.c(DrawableIds.resDrawable2131230855, composer, 0), null,
                    trailingIconModifier, contentColor, composer,
                    androidx.compose.ui.graphics.painter.d.g_3 | 0x30, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit restartProductDetailsPromotion(androidx.compose.ui.r modifier, ItemPromotion promotion,
            Function0 onClick, int changed, int defaults, r composer, int force) {
        ProductDetailsPromotion(modifier, promotion, onClick, composer,
                androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Renders nothing when promotion.getShow() is false. Otherwise it draws a box that calls
     * onClick when tapped. In changed, bits 0x6, 0x30 and 0x180 carry the state of modifier,
     * promotion and onClick. Bit 0x40 selects the other comparison for promotion.
     */
    public static final void ProductDetailsPromotion(
            androidx.compose.ui.r modifier,
            ItemPromotion promotion,
            Function0<Unit> onClick,
            r composer,
            int changed,
            int defaults) {
        // Unlike LifestyleIcons, dirty starts as changed, so bits the caller already set pass
        // through unless defaults or a composer check adds more.
        int dirty = changed;
        r restartComposer = composer.h(825647262);
        int modifierDefault = defaults & 1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(promotion) : restartComposer.G(promotion)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // onClick is checked only with composer.G, whatever bit 0x200 says; a true result sets
            // 256, otherwise 128.
            dirty |= restartComposer.G(onClick) ? 256 : 128;
        }
        androidx.compose.ui.r usedModifier;
        // With modifier 2, promotion 16 and onClick 128, dirty is 146 and the test fails. A
        // promotion result of 32 makes dirty 162, 162 & 0x93 = 130, and the promotion is drawn.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            usedModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (t.j()) {
                t.m(825647262, dirty, -1,
                        "com.renmero.mobile.android.feature.product.details.ui.components.ProductDetailsPromotion (ProductDetailsPromotion.kt:46)");
            }
            // When getShow() is false nothing is drawn, but the restart lambda below is still
            // attached, so the component can still be re-entered.
            if (promotion.getShow()) {
                restartComposer.X(-419857921);
                // The flags keep the modifier bits (dirty & 0xe) and move the onClick bits three
                // places up to 0x1c00, lining them up with onClick as SaltBox's fourth argument;
                // for example, onClick bit 256 (0x100) becomes 0x800. 0x6030 is added as a
                // constant.
                SaltBoxKt.SaltBox(usedModifier, false, false, onClick,
                        p.d(-1843479020, true,
                                (Function3) (scope, content, flags) -> ProductDetailsPromotionContent(promotion,
                                        (androidx.compose.foundation.layout.y) scope, (r) content, (Integer) flags),
                                restartComposer, 54),
                        restartComposer, dirty & 0xe | 0x6030 | dirty << 3 & 0x1c00, 4);
                restartComposer.R();
            } else {
                restartComposer.X(-416439644);
                restartComposer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
            // On the skipped path the caller's modifier is kept as given, without the r.M0
            // substitution.
            usedModifier = modifier;
        }
        s4 scope = restartComposer.l();
        // A null scope from composer.l() means no restart lambda is attached.
        if (scope != null) {
            androidx.compose.ui.r restartModifier = usedModifier;
            scope.a((next, force) -> restartProductDetailsPromotion(restartModifier, promotion, onClick, changed,
                    defaults, next, force));
        }
    }

    /**
     * Casts the stored value to Boolean and unboxes it, so a null value would throw
     * NullPointerException. The state starts at Boolean.FALSE and, in this file, is written only
     * through setExpanded.
     */
    public static final boolean isExpanded(q2 isDetailShown) {
        return (Boolean) isDetailShown.getValue();
    }

    public static final void setExpanded(q2 isDetailShown, boolean expanded) {
        isDetailShown.setValue(expanded);
    }

    /**
     * Returns Unit so it can serve as the body of the Function0 built for the image tap. It only
     * sets true, so in this file a tapped promotion becomes untapped only when a new state
     * replaces it.
     */
    public static final Unit expand(q2 isDetailShown) {
        setExpanded(isDetailShown, true);
        return Unit.INSTANCE;
    }

    /**
     * Passes the long description to androidx.compose.ui.semantics.f1.g0 on the semantics receiver
     * and returns Unit for the Function1 that wraps it.
     */
    public static final Unit applyContentDescription(String description, j1 receiver) {
        androidx.compose.ui.semantics.f1.g0(receiver, description);
        return Unit.INSTANCE;
    }
}
