/*
 * Builds a receipt product card from a ReceiptProductUIModel. ReceiptProductCard lays out an
 * optional alert banner above a card whose content, productCardContent$lambda$5, puts
 * ReceiptProductCardImage and ReceiptProductCardRightSide side by side in a row. The image side
 * wraps a remote image in ProductRestrictionBlurBox and can overlay a use-by badge. The right side
 * sits in ProductRestrictionBlockBox and stacks the title, ReceiptCardPromotions, pack size and
 * unit price, per-item price and ReceiptProductPrice. The model's getShouldBlur flag feeds the
 * blur box and the block box, and decides whether the card takes onClick. Each composable function
 * ends by handing scope.a a lambda that calls it again with the same arguments and changed | 1
 * passed through w3.a.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.y;
import androidx.compose.foundation.layout.z;
import androidx.compose.material.n0;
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
import androidx.compose.ui.draw.j;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.style.v;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.domain.model.ItemKind;
import com.renmero.mobile.android.core.common.domain.model.UnitPrice;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBoxKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.core.util.PrefixedCharSequence;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptProductUIModel;
import com.renmero.mobile.android.feature.orderdetails.composedui.model.ReceiptPromotionUIModel;
import com.renmero.mobile.android.lib.product.ui.composables.PromotionImage;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState;
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType;
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

/**
 * Holds only static members and keeps no fields, so the only state here is what is stored and read
 * back through each composer.
 */
public abstract class ReceiptProductCardComponents {
    /**
     * Semantics block for the card's outer modifier; it captures nothing, so ReceiptProductCard
     * stores one instance and reuses it on every pass.
     */
    public static final Unit setSemanticsGroup$lambda$24(j1 semantics) {
        f1.L0(semantics, true);
        return Unit.INSTANCE;
    }

    /**
     * Card body handed to n0.a by ReceiptProductCard: the image column, a gap of the theme's
     * medium spacing, then the right side, all reading the same model.
     */
    public static final Unit productCardContent$lambda$5(ReceiptProductUIModel model, Function0 onRestrictedClick,
            r composer, int changed) {
        // The body is skipped only when the low two bits of changed equal 2; with 0, 1 or 3 the
        // row is emitted. Example: changed 2 gives 2 & 3 = 2, so the first argument is false and
        // the else branch calls composer.N instead.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            // t.m and the closing t.l are both guarded by t.j(), so they run as a pair or not at
            // all.
            if (t.j()) {
                t.m(417322774, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductCard.<anonymous>.<anonymous> (ReceiptProductCard.kt:97)");
            }
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r fillWidth = a4.h(companion, 0.0F, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The row gets the medium spacing through e3.m and g2.Min through e2.a; every
            // SaltTheme read in this class passes 6 as its changed flags.
            androidx.compose.ui.r rowModifier = e2.a(e3.m(fillWidth, theme.getSpacing(composer, 6).getMedium()),
                    g2.Min);
            z0 measurePolicy = androidx.compose.foundation.layout.t3.b(androidx.compose.foundation.layout.k.a.j(),
                    c.a_5.l(), composer, 0);
            // The same node sequence recurs for every container in this class: take the key hash
            // and local map, call composer.J, create the node with node.k's factory when
            // composer.f() is true or else call composer.u, then write policy, locals, hash and
            // modifier through b6. The children are the calls made between composer.J and its
            // matching composer.x.
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, rowModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a_5;
            // The model's stability flag is shifted left by 3 into the three-bit field of the
            // second argument. The 1 passed as defaults makes ReceiptProductCardImage replace the
            // null modifier with r.M0.
            int stable = ReceiptProductUIModel.$stable;
            ReceiptProductCardImage(null, model, composer, stable << 3, 1);
            d4.a(a4.v(companion, theme.getSpacing(composer, 6).getMedium()), composer, 0);
            // Here 6 fills the rowScope field and stable << 3 fills the model field. Defaults 4
            // leaves the modifier to be replaced by r.M0 inside, and the row scope is what w3.c
            // uses with 1.0F on the right side's modifier.
            ReceiptProductCardRightSide(rowScope, model, onRestrictedClick, null, composer, 6 | stable << 3, 4);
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
     * Left column of the card: a box holding the image at the receipt_product_image_size dimension
     * and, when the model has a use-by label, a SaltBadge placed with alignment.d().
     */
    public static final void ReceiptProductCardImage(androidx.compose.ui.r modifier, ReceiptProductUIModel model,
            r parentComposer, int changed, int defaults) {
        r composer = parentComposer.h(-1810917128);
        // Bit 1 of defaults marks the modifier as omitted. Its field is then forced to 6 and the
        // parameter is swapped for r.M0 once the body runs, so the null passed by
        // productCardContent$lambda$5 is never read.
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (composer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The model field, bits 4 and 5, is filled only when the caller left it at 0. Bit 0x40 of
        // changed picks composer.G over composer.W for the check, and the result writes 32 for
        // true and 16 for false.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(model) : composer.G(model)) ? 32 : 16;
        }
        // Mask 0x13 keeps bit 0 plus the low bit of each parameter field, and it equals 18 (16 +
        // 2) only when both fields hold their false codes and bit 0 is clear. Example: dirty 0x12
        // masks to 18 and is skipped; a defaulted modifier gives 6 | 16 = 0x16, which also masks
        // to 18 because 6 & 0x13 is 2.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1810917128, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductCardImage (ReceiptProductCard.kt:120)");
            }
            androidx.compose.ui.r boxModifier = a4.d(modifier, 0.0F, 1, null);
            c.a alignment = c.a_5;
            z0 measurePolicy = androidx.compose.foundation.layout.t.h(alignment.o(), false);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, boxModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            y boxScope = z.a;
            // getShouldBlur is read here for the blur box, and again by
            // ReceiptProductCardRightSide and ReceiptProductCard, so all three follow the same
            // flag.
            boolean shouldBlur = model.getShouldBlur();
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            // The content lambda is registered under key 1777005551, the same key that
            // productCardImageContent$lambda$20 passes to t.m.
            ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(shouldBlur,
                    a4.q(boxScope.g(companion, alignment.o()), e.b(DimenIds.receipt_product_image_size, composer, 0)),
                    p.d(1777005551, true,
                    (Function3<y, r, Integer, Unit>) (scope, innerComposer, innerChanged) -> productCardImageContent(
                            model, scope, innerComposer, innerChanged), composer, 54),
                    composer, 384, 0);
            PrefixedCharSequence useByDateLabel = model.getUseByDateLabel();
            // Whichever way the null check goes, the branch opens with composer.X under its own
            // key and ends with composer.R, so those calls stay paired.
            if (useByDateLabel == null) {
                composer.X(555779842);
                composer.R();
            } else {
                composer.X(555779843);
                androidx.compose.ui.r badgeModifier = boxScope.g(companion, alignment.d());
                // The semantics lambda is rebuilt and stored with composer.v only when composer.G
                // flags the label or composer.E returns the r.a_5.a() marker. Otherwise the stored
                // lambda is reused across passes.
                boolean labelChanged = composer.G(useByDateLabel);
                Object semanticsBlock = composer.E();
                if (labelChanged || semanticsBlock == r.a_5.a()) {
                    semanticsBlock = (Function1<j1, Unit>) semantics -> setBadgeSemantics$lambda$21(useByDateLabel,
                            semantics);
                    composer.v(semanticsBlock);
                }
                androidx.compose.ui.r semanticBadgeModifier = a0.a(badgeModifier, (Function1) semanticsBlock);
                // The badge shows the whole label through toString(), while its semantics carry
                // only the label's suffix, set in setBadgeSemantics$lambda$21.
                SaltBadge.SaltBadge(useByDateLabel.toString(), BadgeStyle.Secondary, semanticBadgeModifier, null, true,
                        composer, 24624, 8);
                composer.R();
            }
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // composer.l() may return null, and then no restart lambda is registered. finalModifier
        // holds the value after the default swap, so a restart passes r.M0 while still passing the
        // original defaults.
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((nextComposer, nextChanged) -> ReceiptProductCardImage$lambda$7(finalModifier, model, changed,
                    defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Image inside the blur box: it fills the box, is clipped by j.a to the theme's medium shape,
     * and loads getImageUrl with getImageContentDescription.
     */
    public static final Unit productCardImageContent$lambda$20(ReceiptProductUIModel model, y boxScope, r composer,
            int changed) {
        // Mask 0x11 keeps bit 0 and the low bit of the second field, the one the composer itself
        // occupies after the box scope. The body is skipped only for 16.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1777005551, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductCardImage.<anonymous>.<anonymous> (ReceiptProductCard.kt:130)");
            }
            androidx.compose.ui.r imageModifier = j.a(v6.a(a4.f(androidx.compose.ui.r.M0, 0.0F, 1, null),
                    "recipe_product_card_image"), SaltTheme.INSTANCE.getShapes(composer, 6).getMedium());
            String imageUrl = model.getImageUrl();
            String contentDescription = model.getImageContentDescription();
            // The same product_image_placeholder drawable is loaded twice, once for each painter
            // slot of RemoteImage.
            androidx.compose.ui.graphics.painter.d placeholder = androidx.compose.ui.res.d.c(
                    DrawableIds.product_image_placeholder, composer, 0);
            androidx.compose.ui.graphics.painter.d errorPlaceholder = androidx.compose.ui.res.d.c(
                    DrawableIds.product_image_placeholder, composer, 0);
            // The painter stability flag is shifted by 12 and by 15, the three-bit fields of the
            // fifth and sixth arguments (index 4 times 3 and index 5 times 3), which are the two
            // placeholders.
            int painterStable = androidx.compose.ui.graphics.painter.d.g_3;
            ImageKt.RemoteImage(imageModifier, imageUrl, contentDescription, null, placeholder, errorPlaceholder, null,
                    null, null, null, null, null, 0.0F, null, 0, composer, painterStable << 12 | painterStable << 15,
                    0, 32712);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads getSuffix() and converts it with toString(); the badge text itself uses the whole
     * label.
     */
    public static final Unit setBadgeSemantics$lambda$21(PrefixedCharSequence label, j1 semantics) {
        f1.g0(semantics, label.getSuffix().toString());
        return Unit.INSTANCE;
    }

    /**
     * Right column of the card. ProductRestrictionBlockBox is given getShouldBlur and
     * onRestrictedClick and wraps rightSideContent$lambda$30, which draws the text, promotions and
     * price.
     */
    public static final void ReceiptProductCardRightSide(w3 rowScope, ReceiptProductUIModel model,
            Function0 onRestrictedClick, androidx.compose.ui.r modifier, r parentComposer, int changed,
            int defaults) {
        // Parameter fields: rowScope in bits 1-2, model in bits 4-5, onRestrictedClick in bits 7-8
        // and the modifier in bits 10-11. Each is filled only if the caller left it at 0.
        int dirty = changed;
        r composer = parentComposer.h(-882167384);
        if ((changed & 6) == 0) {
            dirty = (composer.W(rowScope) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.W(model) : composer.G(model)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.G(onRestrictedClick) ? 256 : 128;
        }
        // Bit 4 of defaults marks the modifier as omitted. Its field is then set to 0xc00 and the
        // value becomes r.M0 inside the body.
        int modifierDefault = defaults & 4;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        // 0x493 is 1024 + 128 + 16 + 2 + 1, and 1170 is the same sum without the 1. The body is
        // skipped only when all four fields hold their false codes (2, 16, 128, 1024) and bit 0 is
        // clear.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-882167384, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductCardRightSide (ReceiptProductCard.kt:161)");
            }
            // dirty >> 3 & 0x70 moves the onRestrictedClick field from bits 7-8 into bits 4-5, the
            // second argument's slot in this call. Example: 0x100 shifts to 0x20 and survives the
            // mask. 0x30000 falls in the field of the sixth argument, the content lambda.
            ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(model.getShouldBlur(), onRestrictedClick,
                    w3.c(rowScope, a4.d(currentModifier, 0.0F, 1, null), 1.0F, false, 2, null), false, false,
                    p.d(-2012355467, true,
                    (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> rightSideContent$lambda$30(model,
                            innerComposer, innerChanged), composer, 54), composer,
                    dirty >> 3 & 0x70 | 0x30000, 24);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            // finalModifier holds the value after any default swap, so a restart sees r.M0 when
            // the modifier was defaulted.
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, nextChanged) -> ReceiptProductCardRightSide$lambda$3(rowScope, model,
                    onRestrictedClick, finalModifier, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Gives the unit price's semantics the model's accessibility text in place of the formatted
     * pattern string that is shown.
     */
    public static final Unit setDescriptionSemantics$lambda$47$lambda$46(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Price column: an optional gross offered label, an optional retail price with an altered body
     * style, then the offered price in bold with a content description built from
     * price_content_description.
     */
    public static final void ReceiptProductPrice(ReceiptProductUIModel model, androidx.compose.ui.r modifier,
            r parentComposer, int changed, int defaults) {
        r composer = parentComposer.h(79801270);
        int dirty;
        // Here the model is the first parameter, so its field is bits 1-3, and bit 8 of changed
        // picks composer.G over composer.W.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.W(model) : composer.G(model)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks the modifier as omitted. rightSideContent$lambda$30 passes 0, so
        // that caller's modifier is used as given.
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(79801270, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductPrice (ReceiptProductCard.kt:259)");
            }
            c.b horizontalAlignment = c.a_5.j();
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.d(), horizontalAlignment, composer, 54);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            // getGrossOffered may be null, and then nothing is drawn for it.
            CharSequence priceLabel = model.getPrice().getGrossOffered();
            if (priceLabel == null) {
                composer.X(-977857715);
                composer.R();
            } else {
                composer.X(-977857714);
                // A prefixed label is read out by its suffix only
                CharSequence description = priceLabel.toString();
                PrefixedCharSequence prefixedLabel;
                if (priceLabel instanceof PrefixedCharSequence) {
                    prefixedLabel = (PrefixedCharSequence) priceLabel;
                } else {
                    prefixedLabel = null;
                }
                if (prefixedLabel != null) {
                    CharSequence suffix = prefixedLabel.getSuffix();
                    if (suffix != null) {
                        description = suffix;
                    }
                }
                // Example: a PrefixedCharSequence with a non-null suffix yields that suffix's
                // string. A plain CharSequence, or a prefixed one whose suffix is null, yields the
                // whole label's toString().
                String labelDescription = description.toString();
                androidx.compose.ui.r labelModifier = v6.a(androidx.compose.ui.r.M0, "recipe_product_card_old_price");
                // The semantics lambda is rebuilt only when composer.W flags labelDescription or
                // composer.E returns the r.a_5.a() marker.
                boolean descriptionChanged = composer.W(labelDescription);
                Object semanticsBlock = composer.E();
                if (descriptionChanged || semanticsBlock == r.a_5.a()) {
                    semanticsBlock = (Function1<j1, Unit>) semantics -> setOldPriceSemantics$lambda$33$lambda$32(
                            labelDescription, semantics);
                    composer.v(semanticsBlock);
                }
                androidx.compose.ui.r semanticLabelModifier = a0.d(labelModifier, false, (Function1) semanticsBlock, 1,
                        null);
                // The visible text is always the full label, prefix included, while the semantics
                // get labelDescription.
                String labelText = priceLabel.toString();
                j4 labelStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getBody();
                sd.h(labelText, semanticLabelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(),
                        false, 1, 0, null, labelStyle, composer, 0, 24960, 110588);
                composer.R();
            }
            // getRetail is optional, and this block draws it only when it is non-null.
            String oldPrice = model.getPrice().getRetail();
            if (oldPrice == null) {
                composer.X(-977210621);
                composer.R();
            } else {
                composer.X(-977210620);
                androidx.compose.ui.r oldPriceModifier = v6.a(androidx.compose.ui.r.M0,
                        "recipe_product_card_old_price");
                // Mask 16773119 is 0xFFEFFF: only bit 12 is clear. Of all the optional values,
                // only the thirteenth, k.b.b(), replaces the body style's; every other property is
                // kept.
                j4 oldPriceStyle = j4.c(SaltTheme.INSTANCE.getTypography(composer, 6).getBody(), 0L, 0L, null, null,
                        null, null, null, 0L, null, null, null, 0L, androidx.compose.ui.text.style.k.b.b(), null, null,
                        0, 0, 0L, null, null, null, 0, 0, null, 16773119, null);
                sd.h(oldPrice, oldPriceModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false,
                        1, 0, null, oldPriceStyle, composer, 48, 24960, 110588);
                composer.R();
            }
            // The content description formats price_content_description with getOffered(), the
            // same string that is shown as the main price.
            String priceDescription = androidx.compose.ui.res.h.d(ResourceIds.price_content_description,
                    new Object[]{model.getPrice().getOffered()}, composer, 0);
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Mask 11 (binary 1011) leaves the first, second and fourth spacing values at their
            // defaults, so only the third, the extra-small spacing, is used.
            androidx.compose.ui.r priceModifier = e3.q(companion, 0.0F, 0.0F,
                    theme.getSpacing(composer, 6).getExtraSmall(), 0.0F, 11, null);
            // This semantics lambda is cached the same way as the gross label's, keyed by
            // priceDescription.
            boolean priceDescriptionChanged = composer.W(priceDescription);
            Object priceSemanticsBlock = composer.E();
            if (priceDescriptionChanged || priceSemanticsBlock == r.a_5.a()) {
                priceSemanticsBlock = (Function1<j1, Unit>) semantics -> setPriceSemantics$lambda$36$lambda$35(
                        priceDescription, semantics);
                composer.v(priceSemanticsBlock);
            }
            // The price semantics are added before mergeDescendantsIf$default, whose mask 1 leaves
            // its false argument at the default.
            androidx.compose.ui.r semanticPriceModifier = ModifierExtensions.mergeDescendantsIf$default(
                    v6.a(a0.d(priceModifier, false, (Function1) priceSemanticsBlock, 1, null),
                            "recipe_product_card_price"),
                    false, 1, null);
            String amount = model.getPrice().getOffered();
            // Mask 16777214 is 0xFFFFFE: only bit 0 is clear, so only the first value, the color
            // from getPriceTextColor, replaces the bold body style's.
            j4 priceStyle = j4.c(theme.getTypography(composer, 6).getBodyBold(),
                    androidx.compose.ui.res.a.a(model.getPrice().getPriceTextColor(), composer, 0), 0L, null, null, null,
                    null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16777214, null);
            sd.h(amount, semanticPriceModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 0,
                    0, null, priceStyle, composer, 0, 384, 126972);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            scope.a((nextComposer, nextChanged) -> ReceiptProductPrice$lambda$10(model, finalModifier, changed,
                    defaults, nextComposer, nextChanged));
        }
    }

    /**
     * Sets the gross label's semantics to the suffix-or-whole description computed in
     * ReceiptProductPrice.
     */
    public static final Unit setOldPriceSemantics$lambda$33$lambda$32(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Sets the offered price's semantics to the formatted price_content_description string.
     */
    public static final Unit setPriceSemantics$lambda$36$lambda$35(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda for ReceiptProductPrice. It calls the function again with the stored model,
     * modifier and defaults, and with changed carrying bit 0 through w3.a.
     */
    public static Unit ReceiptProductPrice$lambda$10(ReceiptProductUIModel model, androidx.compose.ui.r modifier,
            int changed, int defaults, r composer, int force) {
        ReceiptProductPrice(model, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Contents of the block box: a column laid out by arrangement.h(). Its top part holds the
     * title and promotions; its bottom part is a row of the details column beside
     * ReceiptProductPrice.
     */
    public static Unit rightSideContent$lambda$30(ReceiptProductUIModel model, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-2012355467, changed, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductCardRightSide.<anonymous> (ReceiptProductCard.kt:169)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            androidx.compose.foundation.layout.k.f spaceBetween = arrangement.h();
            androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
            androidx.compose.ui.r outerModifier = a4.h(companion, 0.0F, 1, null);
            c.a alignment = c.a_5;
            // The nested containers below each open, write, emit and close in the same order.
            // Their composer.x calls close them in this order: header, size row, details, bottom
            // row, and finally this outer column.
            z0 outerPolicy = g0.a(spaceBetween, alignment.k(), composer, 6);
            int outerHash = Long.hashCode(m.b(composer, 0));
            f0 outerLocals = composer.t();
            androidx.compose.ui.r outerMaterialized = androidx.compose.ui.m.h(composer, outerModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 outerFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(outerFactory);
            } else {
                composer.u();
            }
            r outerUpdater = b6.c(composer);
            b6.g(outerUpdater, outerPolicy, node.m());
            b6.g(outerUpdater, outerLocals, node.o());
            b6.g(outerUpdater, outerHash, node.l());
            b6.f(outerUpdater, node.j());
            b6.g(outerUpdater, outerMaterialized, node.n());
            k0 outerColumnScope = k0.a_5;
            androidx.compose.ui.r headerModifier = a4.h(companion, 0.0F, 1, null);
            z0 headerPolicy = g0.a(arrangement.k(), alignment.k(), composer, 0);
            int headerHash = Long.hashCode(m.b(composer, 0));
            f0 headerLocals = composer.t();
            androidx.compose.ui.r headerMaterialized = androidx.compose.ui.m.h(composer, headerModifier);
            Function0 headerFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(headerFactory);
            } else {
                composer.u();
            }
            r headerUpdater = b6.c(composer);
            b6.g(headerUpdater, headerPolicy, node.m());
            b6.g(headerUpdater, headerLocals, node.o());
            b6.g(headerUpdater, headerHash, node.l());
            b6.f(headerUpdater, node.j());
            b6.g(headerUpdater, headerMaterialized, node.n());
            SaltTheme theme = SaltTheme.INSTANCE;
            // Mask 7 (binary 0111) leaves the first three padding values at their defaults, so
            // only the fourth, the medium spacing, applies. The promotions modifier below uses the
            // same mask with the small spacing.
            androidx.compose.ui.r titleModifier = v6.a(e3.q(companion, 0.0F, 0.0F, 0.0F,
                    theme.getSpacing(composer, 6).getMedium(), 7, null), "recipe_product_card_title");
            String title = model.getTitle();
            j4 titleStyle = theme.getTypography(composer, 6).getBody();
            v.a overflow = v.a;
            // The title passes 2 in the argument slot where the other texts here pass 1 or
            // maxLines.
            sd.h(title, titleModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(), false, 2, 0,
                    null, titleStyle, composer, 0, 24960, 110588);
            androidx.compose.ui.r promotionsModifier = e3.q(companion, 0.0F, 0.0F, 0.0F,
                    theme.getSpacing(composer, 6).getSmall(), 7, null);
            int stable = ReceiptProductUIModel.$stable;
            // Called with defaults 0, so promotionsModifier is used as given. If the model has no
            // promotions, ReceiptCardPromotions returns before drawing anything.
            ReceiptCardPromotions(model, promotionsModifier, composer, stable, 0);
            // Closes the header column, so the row that follows is the next child of the outer
            // column.
            composer.x();
            z0 rowPolicy = androidx.compose.foundation.layout.t3.b(arrangement.j(), alignment.l(), composer, 0);
            int rowHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocals = composer.t();
            androidx.compose.ui.r rowMaterialized = androidx.compose.ui.m.h(composer, companion);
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
            b6.g(rowUpdater, rowPolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowMaterialized, node.n());
            w3 rowScope = androidx.compose.foundation.layout.x3.a_5;
            // Mask 13 (binary 1101) keeps only the second padding value, the medium spacing. w3.c
            // with 1.0F shares the row between the details column and ReceiptProductPrice.
            androidx.compose.ui.r detailsModifier = w3.c(rowScope,
                    e3.q(rowScope.d(companion, alignment.a()), 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F,
                            0.0F, 13, null), 1.0F, false, 2, null);
            z0 detailsPolicy = g0.a(arrangement.k(), alignment.k(), composer, 0);
            int detailsHash = Long.hashCode(m.b(composer, 0));
            f0 detailsLocals = composer.t();
            androidx.compose.ui.r detailsMaterialized = androidx.compose.ui.m.h(composer, detailsModifier);
            Function0 detailsFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(detailsFactory);
            } else {
                composer.u();
            }
            r detailsUpdater = b6.c(composer);
            b6.g(detailsUpdater, detailsPolicy, node.m());
            b6.g(detailsUpdater, detailsLocals, node.o());
            b6.g(detailsUpdater, detailsHash, node.l());
            b6.f(detailsUpdater, node.j());
            b6.g(detailsUpdater, detailsMaterialized, node.n());
            // The size row is emitted when at least one of pack size and unit price is present.
            // Example: a pack size with a null unit price still enters the branch and draws only
            // the pack size.
            if (model.getPackSize() == null && model.getUnitPrice() == null) {
                composer.X(-367598147);
                composer.R();
            } else {
                composer.X(-369493921);
                c.c_2 verticalAlignment = alignment.a();
                z0 sizePolicy = androidx.compose.foundation.layout.t3.b(
                        arrangement.r(theme.getSpacing(composer, 6).getSmall()), verticalAlignment, composer, 48);
                int sizeHash = Long.hashCode(m.b(composer, 0));
                f0 sizeLocals = composer.t();
                androidx.compose.ui.r sizeMaterialized = androidx.compose.ui.m.h(composer, companion);
                Function0 sizeFactory = node.k();
                if (composer.k() == null) {
                    m.d();
                }
                composer.J();
                if (composer.f()) {
                    composer.M(sizeFactory);
                } else {
                    composer.u();
                }
                r sizeUpdater = b6.c(composer);
                b6.g(sizeUpdater, sizePolicy, node.m());
                b6.g(sizeUpdater, sizeLocals, node.o());
                b6.g(sizeUpdater, sizeHash, node.l());
                b6.f(sizeUpdater, node.j());
                b6.g(sizeUpdater, sizeMaterialized, node.n());
                // The pack size is drawn with the caption style and, like the unit price, has its
                // own null branch inside the size row.
                String packSize = model.getPackSize();
                if (packSize == null) {
                    composer.X(-1619742811);
                    composer.R();
                } else {
                    composer.X(-1619742810);
                    androidx.compose.ui.r packSizeModifier = v6.a(companion, "recipe_product_card_package");
                    j4 packSizeStyle = theme.getTypography(composer, 6).getCaption();
                    sd.h(packSize, packSizeModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                            overflow.b(), false, 1, 0, null, packSizeStyle, composer, 48, 24960, 110588);
                    Unit result = Unit.INSTANCE;
                    composer.R();
                }
                UnitPrice unitPrice = model.getUnitPrice();
                if (unitPrice == null) {
                    composer.X(-1619146123);
                    composer.R();
                } else {
                    composer.X(-1619146122);
                    // The visible unit price is unit_price_pattern formatted with getPrice(). The
                    // optional getAccessibilityText supplies the semantics instead.
                    String unitPriceText = androidx.compose.ui.res.h.d(ResourceIds.unit_price_pattern,
                            new Object[]{unitPrice.getPrice()}, composer, 0);
                    androidx.compose.ui.r unitPriceModifier = v6.a(companion, "recipe_product_card_unit_price");
                    String accessibilityText = unitPrice.getAccessibilityText();
                    androidx.compose.ui.r descriptionModifier;
                    // With no accessibility text, descriptionModifier stays null and companion is
                    // passed to k1 in its place.
                    if (accessibilityText == null) {
                        composer.X(-1693673072);
                        composer.R();
                        descriptionModifier = null;
                    } else {
                        composer.X(-1693673071);
                        boolean textChanged = composer.W(accessibilityText);
                        Object semanticsBlock = composer.E();
                        if (textChanged || semanticsBlock == r.a_5.a()) {
                            semanticsBlock = (Function1<j1, Unit>) semantics ->
                                    setDescriptionSemantics$lambda$47$lambda$46(accessibilityText, semantics);
                            composer.v(semanticsBlock);
                        }
                        descriptionModifier = a0.d(companion, false, (Function1) semanticsBlock, 1, null);
                        composer.R();
                    }
                    androidx.compose.ui.r combinedModifier = unitPriceModifier.k1(
                            descriptionModifier == null ? companion : descriptionModifier);
                    j4 unitPriceStyle = theme.getTypography(composer, 6).getCaption();
                    sd.h(unitPriceText, combinedModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L,
                            overflow.b(), false, 1, 0, null, unitPriceStyle, composer, 0, 24960, 110588);
                    Unit result = Unit.INSTANCE;
                    composer.R();
                }
                // Closes the size row; the composer.R that follows ends the branch opened with key
                // -369493921.
                composer.x();
                composer.R();
            }
            // Mask 13 again, so only the second padding value, the small spacing, applies to the
            // per-item price.
            androidx.compose.ui.r perItemModifier = v6.a(e3.q(companion, 0.0F,
                    theme.getSpacing(composer, 6).getSmall(), 0.0F, 0.0F, 13, null),
                    "recipe_product_card_per_item_price");
            String perItemPrice = model.getPerItemPrice();
            j4 perItemStyle = theme.getTypography(composer, 6).getBody();
            sd.h(perItemPrice, perItemModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, overflow.b(),
                    false, 1, 0, null, perItemStyle, composer, 0, 24960, 110588);
            // Closes the details column before ReceiptProductPrice, so the price is emitted in the
            // row next to the details rather than inside them.
            composer.x();
            // a4.d gets mask 1, and a4.b gets receipt_product_price_min_height with mask 2 (binary
            // 10), so only that first value of a4.b is supplied. stable goes into the model's
            // first-parameter field.
            ReceiptProductPrice(model, a4.b(a4.d(companion, 0.0F, 1, null),
                    e.b(DimenIds.receipt_product_price_min_height, composer, 0), 0.0F, 2, null), composer, stable, 0);
            // Closes the bottom row, then the outer column. The order matters because each
            // composer.x matches the most recent open composer.J.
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

    /**
     * Restart lambda for ReceiptProductCardImage, which calls it again with changed | 1 through
     * w3.a and the original defaults.
     */
    public static Unit ReceiptProductCardImage$lambda$7(androidx.compose.ui.r modifier, ReceiptProductUIModel model,
            int changed, int defaults, r composer, int force) {
        ReceiptProductCardImage(modifier, model, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda registered when ReceiptCardPromotions has run its loop or skipped its body.
     */
    public static Unit ReceiptCardPromotions$lambda$9(ReceiptProductUIModel model, androidx.compose.ui.r modifier,
            int changed, int defaults, r composer, int force) {
        ReceiptCardPromotions(model, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda for ReceiptProductCard, passing the callbacks that were chosen after any
     * default swap.
     */
    public static Unit ReceiptProductCard$lambda$1(ReceiptProductUIModel model, androidx.compose.ui.r modifier,
            Function0 onClick, Function0 onRestrictedClick, int changed, int defaults, r composer, int force) {
        ReceiptProductCard(model, modifier, onClick, onRestrictedClick, composer,
                androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Restart lambda registered on the early return for an empty promotion list; its body matches
     * ReceiptCardPromotions$lambda$9.
     */
    public static Unit ReceiptCardPromotions$lambda$3(ReceiptProductUIModel model, androidx.compose.ui.r modifier,
            int changed, int defaults, r composer, int force) {
        ReceiptCardPromotions(model, modifier, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Named entry for the blur box content, which delegates directly to
     * productCardImageContent$lambda$20.
     */
    public static Unit productCardImageContent(ReceiptProductUIModel model, y boxScope, r composer, int changed) {
        return productCardImageContent$lambda$20(model, boxScope, composer, changed);
    }

    /**
     * Restart lambda for ReceiptProductCardRightSide, which keeps the row scope it was first
     * given.
     */
    public static Unit ReceiptProductCardRightSide$lambda$3(w3 rowScope, ReceiptProductUIModel model,
            Function0 onRestrictedClick, androidx.compose.ui.r modifier, int changed, int defaults, r composer,
            int force) {
        ReceiptProductCardRightSide(rowScope, model, onRestrictedClick, modifier, composer,
                androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Promotion lines under the title. The function returns early when getPromotions() is empty;
     * otherwise it draws each shown promotion either as an image through PromotionImage or as
     * colored text.
     */
    public static final void ReceiptCardPromotions(ReceiptProductUIModel model, androidx.compose.ui.r modifier,
            r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(-13411920);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(model) : composer.G(model)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        s4 scope;
        Function2<r, Integer, Unit> restart;
        // Same 0x13 and 18 test as ReceiptProductCardImage, with model in bits 1-3 and the
        // modifier in bits 4-6.
        if (composer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-13411920, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptCardPromotions (ReceiptProductCard.kt:314)");
            }
            // On the empty path, t.l runs before returning so it pairs with the t.m above, and the
            // restart lambda is still registered.
            if (model.getPromotions().isEmpty()) {
                if (t.j()) {
                    t.l();
                }
                scope = composer.l();
                if (scope != null) {
                    androidx.compose.ui.r finalModifier = currentModifier;
                    restart = (nextComposer, nextChanged) -> ReceiptCardPromotions$lambda$3(model, finalModifier,
                            changed, defaults, nextComposer, nextChanged);
                    scope.a(restart);
                    return;
                }
                return;
            }
            // Example: one promotion gets 2 lines. Two or more promotions get 1 line each, and
            // with three only the first two are drawn.
            int maxLines = model.getPromotions().size() == 1 ? 2 : 1;
            // At most the first two promotions are shown
            for (ReceiptPromotionUIModel promotion : (List<ReceiptPromotionUIModel>) CollectionsKt.take(
                    (Iterable) model.getPromotions(), 2)) {
                String imageUrl = promotion.getPromotionImageUrl();
                // The dismissed flag starts as m5.j(Boolean.FALSE, ...) for each promotion. It is
                // recreated only when composer.W flags the image URL or nothing is stored, so a
                // new URL starts out not dismissed.
                boolean urlChanged = composer.W(imageUrl);
                Object dismissedState = composer.E();
                if (urlChanged || dismissedState == r.a_5.a()) {
                    dismissedState = m5.j(Boolean.FALSE, null, 2, null);
                    composer.v(dismissedState);
                }
                q2 promotionDismissed = (q2) dismissedState;
                // Keyed by composer.G on the promotion itself, this lambda sets
                // getAccessibilityText through setPromotionSemantics$lambda$20$lambda$19.
                boolean promotionChanged = composer.G(promotion);
                Object semanticsBlock = composer.E();
                if (promotionChanged || semanticsBlock == r.a_5.a()) {
                    semanticsBlock = (Function1<j1, Unit>) semantics -> setPromotionSemantics$lambda$20$lambda$19(
                            promotion, semantics);
                    composer.v(semanticsBlock);
                }
                // Both branches use this modifier, which starts from the caller's currentModifier,
                // so each promotion line gets the spacing passed from rightSideContent$lambda$30.
                androidx.compose.ui.r promotionModifier = v6.a(a0.d(currentModifier, false,
                        (Function1) semanticsBlock, 1, null), "recipe_product_card_promotion");
                // Falls back to the text label when there is no image or it has been dismissed
                if (imageUrl != null && !StringsKt.isBlank(imageUrl) && !isPromotionDismissed(promotionDismissed)) {
                    composer.X(-53981459);
                    String name = promotion.getName();
                    j4 nameStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getBody();
                    // onDismiss is cached against the state holder. When it is called it sets the
                    // flag to true, after which the condition above sends this promotion to the
                    // text branch.
                    boolean stateChanged = composer.W(promotionDismissed);
                    Object onDismiss = composer.E();
                    if (stateChanged || onDismiss == r.a_5.a()) {
                        onDismiss = (Function0<Unit>) () -> ReceiptCardPromotions$lambda$9$lambda$8$lambda$7(
                                promotionDismissed);
                        composer.v(onDismiss);
                    }
                    PromotionImage.promotionImageContent(imageUrl, name, nameStyle, (Function0) onDismiss,
                            promotionModifier, composer, 0, 0);
                    composer.R();
                } else {
                    ReceiptPromotionUIModel textPromotion = promotion;
                    composer.X(-54502569);
                    SaltTheme theme;
                    long textColor;
                    // A getPresentationMode equal to ItemKind.DEFAULT takes promotionDefault; any
                    // other mode takes promotionHighlight.
                    if (textPromotion.getPresentationMode() == ItemKind.DEFAULT) {
                        composer.X(-54427487);
                        theme = SaltTheme.INSTANCE;
                        textColor = theme.getColors(composer, 6).getPromotionDefault();
                        composer.R();
                    } else {
                        composer.X(-54354141);
                        theme = SaltTheme.INSTANCE;
                        textColor = theme.getColors(composer, 6).getPromotionHighlight();
                        composer.R();
                    }
                    String name = textPromotion.getName();
                    // Same mask 16777214 as the price style, so only the color changes.
                    j4 nameStyle = j4.c(theme.getTypography(composer, 6).getBody(), textColor, 0L, null, null, null,
                            null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0,
                            null, 16777214, null);
                    // maxLines is used only here, so image promotions do not depend on the
                    // promotion count.
                    sd.h(name, promotionModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false,
                            maxLines, 0, null, nameStyle, composer, 0, 384, 110588);
                    composer.R();
                }
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // Reached after the loop or when the body was skipped. It registers
        // ReceiptCardPromotions$lambda$9 when composer.l() is non-null.
        scope = composer.l();
        if (scope == null) {
            return;
        }
        androidx.compose.ui.r finalModifier = currentModifier;
        restart = (nextComposer, nextChanged) -> ReceiptCardPromotions$lambda$9(model, finalModifier, changed,
                defaults, nextComposer, nextChanged);
        scope.a(restart);
    }

    /**
     * Reads the flag with a cast to Boolean; the stored value starts as Boolean.FALSE.
     */
    public static final boolean isPromotionDismissed(q2 promotionDismissed) {
        return (Boolean) promotionDismissed.getValue();
    }

    /**
     * In this class only ReceiptCardPromotions$lambda$9$lambda$8$lambda$7 calls this, and it
     * passes true; no call here sets the flag back to false.
     */
    public static final void setPromotionDismissed(q2 promotionDismissed, boolean dismissed) {
        promotionDismissed.setValue(dismissed);
    }

    public static final Unit setPromotionSemantics$lambda$20$lambda$19(ReceiptPromotionUIModel promotion,
            j1 semantics) {
        f1.g0(semantics, promotion.getAccessibilityText());
        return Unit.INSTANCE;
    }

    /**
     * The onDismiss passed to PromotionImage.promotionImageContent, which marks the promotion as
     * dismissed.
     */
    public static final Unit ReceiptCardPromotions$lambda$9$lambda$8$lambda$7(q2 promotionDismissed) {
        setPromotionDismissed(promotionDismissed, true);
        return Unit.INSTANCE;
    }

    /**
     * Public entry point: the optional banner and its gap, then the card. onClick and
     * onRestrictedClick default to no-op lambdas.
     */
    public static final void ReceiptProductCard(ReceiptProductUIModel model, androidx.compose.ui.r modifier,
            Function0 onClick, Function0 onRestrictedClick, r parentComposer, int changed, int defaults) {
        int dirty = changed;
        r composer = parentComposer.h(739009725);
        // Fields: model in bits 1-3, modifier in 4-6, onClick in 7-9 and onRestrictedClick in
        // 10-12. Each defaulted parameter forces its field to the full value 0x30, 0x180 or 0xc00.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(model) : composer.G(model)) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        androidx.compose.ui.r currentModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            currentModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            currentModifier = modifier;
            dirty |= composer.W(modifier) ? 32 : 16;
        } else {
            currentModifier = modifier;
        }
        int onClickDefault = defaults & 4;
        Function0 currentOnClick;
        if (onClickDefault != 0) {
            dirty |= 0x180;
            currentOnClick = onClick;
        } else if ((changed & 0x180) == 0) {
            currentOnClick = onClick;
            dirty |= composer.G(onClick) ? 256 : 128;
        } else {
            currentOnClick = onClick;
        }
        int onRestrictedClickDefault = defaults & 8;
        Function0 currentOnRestrictedClick;
        if (onRestrictedClickDefault != 0) {
            dirty |= 0xc00;
            currentOnRestrictedClick = onRestrictedClick;
        } else if ((changed & 0xc00) == 0) {
            currentOnRestrictedClick = onRestrictedClick;
            dirty |= composer.G(onRestrictedClick) ? 2048 : 1024;
        } else {
            currentOnRestrictedClick = onRestrictedClick;
        }
        // Example: model 2, modifier 0x30, onClick 0x180 and onRestrictedClick 0xc00 give 0xdb2,
        // which masks to 0x492 = 1170, so the body is skipped.
        if (composer.r((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.r.M0;
            }
            // A defaulted onClick is replaced by a no-op that is stored once and found again
            // through composer.E on later passes, so the card sees the same instance each time.
            if (onClickDefault != 0) {
                Object cached = composer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function0<Unit>) () -> ReceiptProductCard$lambda$1$lambda$0();
                    composer.v(cached);
                }
                currentOnClick = (Function0) cached;
            }
            // Same treatment for a defaulted onRestrictedClick, using productCardContent$lambda$6.
            if (onRestrictedClickDefault != 0) {
                Object cached = composer.E();
                if (cached == r.a_5.a()) {
                    cached = (Function0<Unit>) () -> productCardContent$lambda$6();
                    composer.v(cached);
                }
                currentOnRestrictedClick = (Function0) cached;
            }
            if (t.j()) {
                t.m(739009725, dirty, -1,
                        "com.renmero.mobile.android.feature.orderdetails.composedui.components.ReceiptProductCard (ReceiptProductCard.kt:69)");
            }
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.k(), c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, currentModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            // The banner shows only when getReceiptBannerUIModel is non-null; isSuccess picks
            // AlertBannerType.Success, otherwise Error. AlertBannerState.Visible gets mask 3, so
            // both of its values stay at their defaults.
            if (model.getReceiptBannerUIModel() != null) {
                composer.X(-374145891);
                androidx.compose.ui.r.a companion = androidx.compose.ui.r.M0;
                androidx.compose.ui.r bannerModifier = v6.a(companion, "recipe_product_card_banner");
                SaltAlertBanner.AlertBannerContent(model.getReceiptBannerUIModel().getText(), bannerModifier,
                        model.getReceiptBannerUIModel().isSuccess() ? AlertBannerType.Success : AlertBannerType.Error,
                        new AlertBannerState.Visible(false, null, 3, null), composer, 3120, 0);
                d4.a(a4.i(companion, SaltTheme.INSTANCE.getSpacing(composer, 6).getSmall()), composer, 0);
                composer.R();
            } else {
                composer.X(-373636561);
                composer.R();
            }
            // The card takes receipt_product_card_min_height through a4.k with mask 2, then a4.h
            // with mask 1.
            androidx.compose.ui.r cardSizeModifier = a4.h(a4.k(androidx.compose.ui.r.M0,
                    e.b(DimenIds.receipt_product_card_min_height, composer, 0), 0.0F, 2, null), 0.0F, 1, null);
            // This block captures nothing, so it is built only when composer.E returns the marker
            // and is never rebuilt.
            Object groupBlock = composer.E();
            if (groupBlock == r.a_5.a()) {
                groupBlock = (Function1<j1, Unit>) semantics -> setSemanticsGroup$lambda$24(semantics);
                composer.v(groupBlock);
            }
            androidx.compose.ui.r groupModifier = a0.c(cardSizeModifier, true, (Function1) groupBlock);
            SaltTheme theme = SaltTheme.INSTANCE;
            // The card is only clickable while the product is not blurred
            androidx.compose.ui.r cardModifier = v6.a(androidx.compose.foundation.g0.o(e3.q(groupModifier, 0.0F, 0.0F,
                    0.0F, theme.getSpacing(composer, 6).getMedium(), 7, null), !model.getShouldBlur(), null, null,
                    null, currentOnClick, 14, null), "recipe_product_card");
            float elevation = androidx.compose.ui.unit.h.g(0.0F);
            androidx.compose.foundation.shape.CornerBasedShape cardShape = theme.getShapes(composer, 6).getMedium();
            // Copied to a local so the content lambda captures the callback chosen after the
            // default swap.
            Function0 restrictedClick = currentOnRestrictedClick;
            // The content lambda's key 417322774 matches the t.m key in
            // productCardContent$lambda$5. The card is given zero elevation and the theme's medium
            // shape.
            n0.a(cardModifier, cardShape, 0L, 0L, null, elevation,
                    p.d(417322774, true,
                    (Function2<r, Integer, Unit>) (innerComposer, innerChanged) -> productCardContent$lambda$5(model,
                            restrictedClick, innerComposer, innerChanged), composer, 54),
                    composer, 1769472, 28);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        // The restart lambda captures the modifier and both callbacks after the default swaps,
        // together with the original changed and defaults.
        s4 scope = composer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = currentModifier;
            Function0 finalOnClick = currentOnClick;
            Function0 finalOnRestrictedClick = currentOnRestrictedClick;
            scope.a((nextComposer, nextChanged) -> ReceiptProductCard$lambda$1(model, finalModifier, finalOnClick,
                    finalOnRestrictedClick, changed, defaults, nextComposer, nextChanged));
        }
    }

    /**
     * No-op stored for an omitted onClick.
     */
    public static final Unit ReceiptProductCard$lambda$1$lambda$0() {
        return Unit.INSTANCE;
    }

    /**
     * No-op stored for an omitted onRestrictedClick, which reaches ProductRestrictionBlockBox
     * through the card content and ReceiptProductCardRightSide.
     */
    public static final Unit productCardContent$lambda$6() {
        return Unit.INSTANCE;
    }
}
