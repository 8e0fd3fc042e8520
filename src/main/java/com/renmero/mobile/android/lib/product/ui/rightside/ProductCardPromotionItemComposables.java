/*
 * Holds three function objects, each built once in a static field by p.b from a fixed key and a
 * lambda that forwards to a static method of this class. One is a spacer that takes a String
 * label, and two lay out previews of ProductCardPromotionItem. Each forwarding lambda casts its
 * untyped arguments to String, r and Integer before the call, so each field's Function2 or
 * Function3 type must match the arity of its target. Both previews open one column and then pass a
 * series of ProductPreviews sample items, each changed by a copy, to ProductCardPromotionItem with
 * a click handler that does nothing. The spacer lambda can also be read through
 * getPromotionSpacerLambda.
 */
package com.renmero.mobile.android.lib.product.ui.rightside;

import androidx.compose.foundation.j;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;

import com.renmero.mobile.android.core.common.domain.model.ItemKind;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.PromotionType;
import com.renmero.mobile.android.core.ui.salt.legacy.progressstepper.ProgressStepper;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.ui.composables.ProductPreviews;
import com.renmero.mobile.android.lib.product.ui.model.ProductPromotionItemUIModel;
import com.renmero.mobile.android.lib.product.ui.model.PromotionPresentationMode;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Cached composable lambdas used by the product card promotion item and its previews. */
public final class ProductCardPromotionItemComposables {
    /**
     * Single shared instance, needed because getPromotionSpacerLambda is an instance method.
     */
    public static final ProductCardPromotionItemComposables instance = new ProductCardPromotionItemComposables();
    /**
     * The key 1710291971 is the same number promotionSpacer passes to t.m, and 1709857253 and
     * 1987159266 below pair with the two preview methods in the same way. The Integer cast is
     * unboxed into the int parameter, so a null changed argument would throw a
     * NullPointerException.
     */
    public static Function3 promotionSpacerLambda = p.b(1710291971, false,
            (Function3) (label, composer, changed) -> promotionSpacer((String) label, (r) composer, (Integer) changed));
    public static Function2 promotionItemsPreviewLambda = p.b(1709857253, false,
            (Function2) (composer, changed) -> promotionItemsPreview((r) composer, (Integer) changed));
    public static Function2 paddedPromotionItemsPreviewLambda = p.b(1987159266, false,
            (Function2) (composer, changed) -> paddedPromotionItemsPreview((r) composer, (Integer) changed));

    /**
     * Emits d4.a with a modifier made by a4.v from the theme's inline spacing. Like every theme
     * lookup in this class, the spacing is read with 6 as the flag argument.
     */
    public static Unit promotionSpacer(String label, r composer, int changed) {
        // Masking with 0x11 keeps bits 0 and 4 of changed, and the first argument is false only
        // when they equal exactly 16. For example, changed 16 gives false and changed 17 gives
        // true. Bit 0 is passed on as the second argument.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            // t.m runs only when t.j() returns true, and the matching t.l at the end checks t.j()
            // again, so the two calls stay paired around the body.
            if (t.j()) {
                t.m(1710291971, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.rightside.ComposableSingletons$ProductCardPromotionItemKt.lambda$1710291971.<anonymous> (ProductCardPromotionItem.kt:154)");
            }
            d4.a(a4.v(androidx.compose.ui.r.M0, SaltTheme.INSTANCE.getSpacing(composer, 6).getInlineSpacing()), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            // Taken when composer.r returns false: the spacer body does not run, and only
            // composer.N() is called.
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same layout as promotionItemsPreview, with three differences. The column modifier also
     * passes through e3.m with the content spacing, only three items are shown, and every item
     * call passes true as the fourth argument and 0xdb0 and 16 as the flag values.
     */
    public static Unit paddedPromotionItemsPreview(r composer, int changed) {
        // Mask 3 keeps bits 0 and 1, and the first argument is false only when they equal 2. So
        // changed 2 or 6 gives false, while 0, 1 or 3 gives true.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1987159266, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.rightside.ComposableSingletons$ProductCardPromotionItemKt.lambda$1987159266.<anonymous> (ProductCardPromotionItem.kt:438)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Arrangement built from the theme's content spacing, the same value that e3.m
            // receives on the next line.
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getContentSpacing());
            // The background colour goes to j.d with null and 2 as its remaining values, applied
            // on top of e3.m over r.M0.
            androidx.compose.ui.r columnModifier = j.d(e3.m(androidx.compose.ui.r.M0, theme.getSpacing(composer, 6).getContentSpacing()), theme.getColors(composer, 6).getBackground(), null, 2,
                    null);
            // The measure policy, composite key hash, local map and materialized modifier are all
            // computed before composer.J(), because each one is written through the updater right
            // after it.
            z0 measurePolicy = g0.a(verticalArrangement, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            // m.d() is called only when composer.k() returns null, before any node work starts.
            if (composer.k() == null) {
                m.d();
            }
            // composer.J() here pairs with composer.x() after the last ProductCardPromotionItem
            // call, and every item must be emitted between the two. composer.f() decides whether
            // factory is passed to M or u() is called instead.
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // Each b6.g writes one of the values computed above through the updater, keyed by a
            // nodeCompanion member. b6.f takes nodeCompanion.j() on its own, between the hash
            // write and the modifier write.
            r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // The secondary sample item is shown unchanged as the first of three rows.
            ProductPromotionItemUIModel item = ProductPreviews.getSecondarySamplePromotionItem();
            // The click lambda is created only when composer.E() returns the sentinel
            // composerCompanion.a(), and it is then handed to composer.v. Any other result is cast
            // and reused as the handler. The same E/v pattern repeats for every item below.
            Object onClick = composer.E();
            r.a composerCompanion = r.a_5;
            if (onClick == composerCompanion.a()) {
                onClick = (Function1) promotion -> onPaddedItemClick((ItemPromotion) promotion);
                composer.v(onClick);
            }
            Function1 onItemClick = (Function1) onClick;
            // ORs 0xdb0 into ProductPromotionItemUIModel.$stable, and the result is shared by all
            // three item calls.
            int itemChanged = ProductPromotionItemUIModel.$stable | 0xdb0;
            ProductCardPromotionItemKt.ProductCardPromotionItem(item, onItemClick, 2, true, null, composer, itemChanged, 16);
            // Mask 11 is binary 1011, so the third argument has the only clear bit. That argument
            // is a WithIcon mode holding the OFFER icon resource, and the other fields keep the
            // sample's values.
            ProductPromotionItemUIModel offerItem = ProductPromotionItemUIModel.copy$default(ProductPreviews.getSecondarySamplePromotionItem(), null, null,
                    new PromotionPresentationMode.WithIcon(PromotionType.OFFER.getIconRes()), null, 11, null);
            Object onOfferClick = composer.E();
            if (onOfferClick == composerCompanion.a()) {
                onOfferClick = (Function1) promotion -> onPaddedOfferClick((ItemPromotion) promotion);
                composer.v(onOfferClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(offerItem, (Function1) onOfferClick, 2, true, null, composer, itemChanged, 16);
            // Same mask 11 as the offer copy, this time setting the presentation mode to None.
            ProductPromotionItemUIModel noneItem = ProductPromotionItemUIModel.copy$default(ProductPreviews.getSecondarySamplePromotionItem(), null, null, PromotionPresentationMode.None.INSTANCE, null, 11, null);
            Object onNoneClick = composer.E();
            if (onNoneClick == composerCompanion.a()) {
                onNoneClick = (Function1) promotion -> onPaddedNoneModeClick((ItemPromotion) promotion);
                composer.v(onNoneClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(noneItem, (Function1) onNoneClick, 2, true, null, composer, itemChanged, 16);
            // Closes the column opened by composer.J() above.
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
     * Shows eight variants of getSamplePromotionItem() in one column: unchanged, Default mode,
     * muted OFFER icon, Muted mode, None mode, Expanded with a large font, stepper, and a long
     * description. Every variant is passed false as the fourth argument and 24 as the last flag
     * value.
     */
    public static Unit promotionItemsPreview(r composer, int changed) {
        // Same bit test on changed as in paddedPromotionItemsPreview.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1709857253, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.rightside.ComposableSingletons$ProductCardPromotionItemKt.lambda$1709857253.<anonymous> (ProductCardPromotionItem.kt:357)");
            }
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f verticalArrangement = arrangement.r(theme.getSpacing(composer, 6).getContentSpacing());
            // Unlike the padded preview, the modifier is only the background applied through j.d,
            // with no e3.m step.
            androidx.compose.ui.r columnModifier = j.d(androidx.compose.ui.r.M0, theme.getColors(composer, 6).getBackground(), null, 2, null);
            z0 measurePolicy = g0.a(verticalArrangement, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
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
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            ProductPromotionItemUIModel item = ProductPreviews.getSamplePromotionItem();
            Object onClick = composer.E();
            r.a composerCompanion = r.a_5;
            if (onClick == composerCompanion.a()) {
                onClick = (Function1) promotion -> onDefaultItemClick((ItemPromotion) promotion);
                composer.v(onClick);
            }
            Function1 onItemClick = (Function1) onClick;
            // Here 0x1b0 is ORed in, against 0xdb0 in the padded preview, and the value is shared
            // by all eight item calls.
            int itemChanged = ProductPromotionItemUIModel.$stable | 0x1b0;
            ProductCardPromotionItemKt.ProductCardPromotionItem(item, onItemClick, 2, false, null, composer, itemChanged, 24);
            // Mask 11 replaces only the presentation mode, which is set to Default.
            ProductPromotionItemUIModel defaultModeItem = ProductPromotionItemUIModel.copy$default(ProductPreviews.getSamplePromotionItem(), null, null, PromotionPresentationMode.Default.INSTANCE, null, 11, null);
            Object onDefaultModeClick = composer.E();
            if (onDefaultModeClick == composerCompanion.a()) {
                onDefaultModeClick = (Function1) promotion -> onDefaultModeClick((ItemPromotion) promotion);
                composer.v(onDefaultModeClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(defaultModeItem, (Function1) onDefaultModeClick, 2, false, null, composer, itemChanged, 24);
            ProductPromotionItemUIModel sampleItem = ProductPreviews.getSamplePromotionItem();
            PromotionType type;
            // type is assigned OFFER inside this expression and read again for the stepper
            // resource further down, so both modes use the OFFER icon.
            PromotionPresentationMode.WithIcon offerMode = new PromotionPresentationMode.WithIcon((type = PromotionType.OFFER).getIconRes());
            ItemPromotion promotion = ProductPreviews.getSamplePromotionItem().getPromotion();
            ItemKind muteStyle = ItemKind.MUTE_STYLE;
            // The ItemPromotion mask 8183 is binary 1111111110111, so only its fourth argument,
            // MUTE_STYLE, replaces a field. The outer mask 9 (binary 1001) clears bits 1 and 2, so
            // the item takes both this promotion and the WithIcon OFFER mode.
            ProductPromotionItemUIModel mutedOfferItem = ProductPromotionItemUIModel.copy$default(sampleItem, null,
                    ItemPromotion.copy$default(promotion, null, null, null, muteStyle, null, null, false, null, false, false, false, null, null, 8183, null),
                    offerMode, null, 9, null);
            Object onMutedOfferClick = composer.E();
            if (onMutedOfferClick == composerCompanion.a()) {
                onMutedOfferClick = (Function1) clicked -> onMutedOfferClick((ItemPromotion) clicked);
                composer.v(onMutedOfferClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(mutedOfferItem, (Function1) onMutedOfferClick, 2, false, null, composer, itemChanged, 24);
            ProductPromotionItemUIModel mutedBaseItem = ProductPreviews.getSamplePromotionItem();
            PromotionPresentationMode.Muted mutedMode = PromotionPresentationMode.Muted.INSTANCE;
            // Same MUTE_STYLE promotion copy and outer mask 9 as the muted offer item, paired with
            // the Muted mode instead of an icon.
            ProductPromotionItemUIModel mutedItem = ProductPromotionItemUIModel.copy$default(mutedBaseItem, null,
                    ItemPromotion.copy$default(ProductPreviews.getSamplePromotionItem().getPromotion(), null, null, null, muteStyle, null,
                    null, false, null, false, false, false, null, null, 8183, null), mutedMode, null, 9, null);
            Object onMutedClick = composer.E();
            if (onMutedClick == composerCompanion.a()) {
                onMutedClick = (Function1) clicked -> onMutedModeClick((ItemPromotion) clicked);
                composer.v(onMutedClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(mutedItem, (Function1) onMutedClick, 2, false, null, composer, itemChanged, 24);
            // Mask 11 again, this time swapping in the None mode.
            ProductPromotionItemUIModel noneItem = ProductPromotionItemUIModel.copy$default(ProductPreviews.getSamplePromotionItem(), null, null, PromotionPresentationMode.None.INSTANCE, null, 11, null);
            Object onNoneClick = composer.E();
            if (onNoneClick == composerCompanion.a()) {
                onNoneClick = (Function1) clicked -> onNoneModeClick((ItemPromotion) clicked);
                composer.v(onNoneClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(noneItem, (Function1) onNoneClick, 2, false, null, composer, itemChanged, 24);
            // Mask 3 is binary 0011, which clears bits 2 and 3, so both the Expanded mode and
            // FontSize.Large are applied.
            ProductPromotionItemUIModel largeFontItem = ProductPromotionItemUIModel.copy$default(ProductPreviews.getSamplePromotionItem(), null, null, PromotionPresentationMode.Expanded.INSTANCE,
                    FontSize.Large, 3, null);
            Object onLargeFontClick = composer.E();
            if (onLargeFontClick == composerCompanion.a()) {
                onLargeFontClick = (Function1) clicked -> onLargeFontClick((ItemPromotion) clicked);
                composer.v(onLargeFontClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(largeFontItem, (Function1) onLargeFontClick, 2, false, null, composer, itemChanged, 24);
            ProductPromotionItemUIModel stepperBaseItem = ProductPreviews.getSamplePromotionItem();
            // Reads the icon resource through type, which was assigned at the muted offer step.
            // Moving this line above that assignment would leave type unassigned here, which Java
            // rejects at compile time.
            int resId = type.getIconRes();
            ProgressStepper.StepperSize stepperSize = ProgressStepper.StepperSize.SMALL;
            // Mask 11 replaces only the mode, with a WithStepper built from that resource,
            // StepperSize.SMALL, 3 and 5.
            ProductPromotionItemUIModel stepperItem = ProductPromotionItemUIModel.copy$default(stepperBaseItem, null, null, new PromotionPresentationMode.WithStepper(resId, stepperSize, 3, 5), null, 11, null);
            Object onStepperClick = composer.E();
            if (onStepperClick == composerCompanion.a()) {
                onStepperClick = (Function1) clicked -> onStepperModeClick((ItemPromotion) clicked);
                composer.v(onStepperClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(stepperItem, (Function1) onStepperClick, 2, false, null, composer, itemChanged, 24);
            // Mask 14 is binary 1110, so only the first argument, the long text, replaces a field.
            // The mode and all other fields stay as in the sample.
            ProductPromotionItemUIModel longDescriptionItem = ProductPromotionItemUIModel.copy$default(ProductPreviews.getSamplePromotionItem(),
                    "This is a very long promotion description that should be truncated if it exceeds the maximum number of lines allowed.",
                    null, null, null, 14, null);
            Object onLongDescriptionClick = composer.E();
            if (onLongDescriptionClick == composerCompanion.a()) {
                onLongDescriptionClick = (Function1) clicked -> onLongDescriptionClick((ItemPromotion) clicked);
                composer.v(onLongDescriptionClick);
            }
            ProductCardPromotionItemKt.ProductCardPromotionItem(longDescriptionItem, (Function1) onLongDescriptionClick, 2, false, null, composer, itemChanged, 24);
            // Closes the column after the eighth item.
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    // Preview click handlers do nothing.
    public static final Unit onDefaultItemClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onDefaultModeClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onMutedOfferClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onMutedModeClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onNoneModeClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onLargeFontClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onStepperModeClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onLongDescriptionClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    /**
     * The onPadded handlers serve paddedPromotionItemsPreview, and the others serve
     * promotionItemsPreview, one per item. Each returns Unit.INSTANCE so that it fits Function1's
     * return type.
     */
    public static final Unit onPaddedItemClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onPaddedOfferClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    public static final Unit onPaddedNoneModeClick(ItemPromotion promotion) {
        return Unit.INSTANCE;
    }

    /**
     * Only the spacer lambda has an instance getter here; the two preview lambdas are exposed
     * solely as static fields.
     */
    public final Function3 getPromotionSpacerLambda() {
        return promotionSpacerLambda;
    }
}
