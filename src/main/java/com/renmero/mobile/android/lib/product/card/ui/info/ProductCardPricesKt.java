/*
 * Turns a ProductPriceUIModel and its related models into price texts, styles, colours and tags,
 * and passes them to sd.h or sd.i, arranged through PriceFlowRowContent. ProductCardPrices is the
 * entry point: it places the pack size and unit price, an optional lowest reference price, an
 * optional info label and then Prices, whose PricesContent adds the main price, an optional gross
 * price, an optional typically label and either the original price or the old price. Each method
 * whose last three parameters are composer, changed and defaults follows one pattern. It copies
 * changed into a dirty bit set with three bits per parameter from bit 1, tests every argument the
 * caller left unsettled, and runs its body only when restartComposer.r returns true. It then hands
 * a lambda that calls the matching Restart helper to the object returned by l(), and that helper
 * calls the method again with the captured changed ORed with 1 and the same defaults.
 */
package com.renmero.mobile.android.lib.product.card.ui.info;

import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.font.d0;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.text.p3;
import androidx.compose.ui.text.style.k;
import androidx.compose.ui.text.style.v;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.domain.model.FontSize;
import com.renmero.mobile.android.lib.product.domain.model.PackSizeUIConfigs;
import com.renmero.mobile.android.lib.product.domain.model.PriceFormat;
import com.renmero.mobile.android.lib.product.domain.model.ProductCardOriginalPriceConfigs;
import com.renmero.mobile.android.lib.product.ui.composables.helpers.ProductCardUtils;
import com.renmero.mobile.android.lib.product.ui.model.PriceInfoLabel;
import com.renmero.mobile.android.lib.product.ui.model.ProductOriginalPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ProductUnitPriceUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.TuplesKt;

/**
 * Being abstract, the class cannot itself be instantiated, and it declares no fields, so every
 * value reaches its static methods through parameters and the class itself holds no state between
 * calls.
 */
public abstract class ProductCardPricesKt {
    /**
     * Shows an original price in one of two forms chosen by uiModel.getFormat(). STRIKETHROUGH
     * keeps getOriginalPriceText() unchanged and adds the k.b.b() decoration; TEXT wraps the text
     * in the ResourceIds.originalPriceTextFormat string with no decoration. uiModel owns slot bits
     * 1-3 of changed and modifier bits 4-6; bit 2 of defaults marks modifier as not supplied, and
     * r.M0 then takes its place.
     */
    public static final void ProductCardOriginalPrice(
            ProductOriginalPriceUIModel uiModel, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        // dirty is the working copy of the flags; changed itself is left untouched because the
        // restart lambda at the end captures it, and a Java anonymous class may only capture an
        // effectively final variable.
        int dirty = changed;
        // Calling getClass on a null uiModel throws NullPointerException here, before composer.h
        // is reached, so a null model fails before any composer work starts.
        uiModel.getClass();
        // restartComposer is what composer.h returns for key 603397231; the body, the else branch
        // and the closing l() call all go through it rather than through composer.
        androidx.compose.runtime.r restartComposer = composer.h(603397231);
        // When the caller left uiModel's slot at zero, the method runs its own test and ORs in 4
        // if that test returns true, 2 otherwise; bit 8 of changed selects G instead of W as the
        // test. A nonzero slot from the caller is kept as given.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 4 : 2) | changed;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        // A set 2 bit in defaults fills modifier's slot with 48, bits 4 and 5, without testing the
        // argument, since the body replaces it with r.M0 anyway.
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        // 19 masks bit 0 and the low bit of each slot (bits 1 and 4), and the first argument is
        // false only when that masked value is 18. Example: uiModel's test gives 2 and modifier is
        // defaulted, so dirty = 2 | 48 = 50 and 50 & 19 = 18, giving false; if the test gives 4,
        // dirty = 52 and 52 & 19 = 16, giving true. Any set bit 0 in changed also makes it true.
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            // resolvedModifier changes only on this path; when the body is not run it keeps the
            // passed-in modifier, and that is the value the restart lambda later captures.
            if ((defaults & 2) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            // t.m runs only when t.j() returns true and is matched by the t.l call at the end of
            // the body under the same test; it receives the same key as composer.h, the dirty
            // flags and a string naming this method.
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(
                        603397231, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardOriginalPrice (ProductCardPrices.kt:138)");
            }
            // Both locals are assigned in every case that breaks out of the switch, so Java sees
            // them as definitely assigned below; the default case returns instead of breaking.
            String text;
            k textDecoration;
            // Each case calls X under its own key and R before leaving, the default case included,
            // so X and R stay paired whichever format arrives.
            switch (uiModel.getFormat()) {
                case STRIKETHROUGH:
                    restartComposer.X(44160979);
                    restartComposer.R();
                    // The pair is destructured straight away; k.b.b() is the same decoration
                    // ProductCardOldPrice always applies and ProductCardPackSizeWithUnitPrice uses
                    // for its STRIKETHROUGH format.
                    Pair<String, k> strikethroughPair = TuplesKt.to(uiModel.getOriginalPriceText(),
                                                     k.b.b()
                    );
                    text = strikethroughPair.component1();
                    textDecoration = strikethroughPair.component2();
                    break;
                case TEXT:
                    restartComposer.X(44163769);
                    // The original price text is the single format argument of
                    // ResourceIds.originalPriceTextFormat. R comes after the h.d call here because
                    // h.d takes restartComposer, whereas the STRIKETHROUGH case makes no composer
                    // call between its X and R.
                    Pair<String, k> textPair = TuplesKt.to(
                            h.d(ResourceIds.originalPriceTextFormat,
                                    new Object[]{uiModel.getOriginalPriceText()}, restartComposer, 0),
                            null);
                    text = textPair.component1();
                    textDecoration = textPair.component2();
                    restartComposer.R();
                    break;
                default:
                    restartComposer.X(44159218);
                    restartComposer.R();
                    // Any other format reaches si.a() and then returns, so no text is passed to
                    // sd.h for it.
                    si.a();
                    return;
            }
            // The semantics lambda is built and handed to v only when E() yields the r.a_5.a()
            // marker. It captures no values, so nothing in it depends on uiModel and no other
            // rebuild test is needed.
            Object obj = restartComposer.E();
            if (obj == androidx.compose.runtime.r.a_5.a()) {
                obj = new Function1<j1, Unit>() {
                    @Override
                    public final Unit invoke(j1 $this$semantics) {
                        return originalPriceSemantics($this$semantics);
                    }
                };
                restartComposer.v(obj);
            }
            // resolvedModifier is extended by a0.d with the lambda above. The style is the regular
            // style for uiModel.getFontSize(), copied through j4.c with textDecoration placed in
            // one of its slots; for TEXT that slot gets null.
            sd.h(text, a0.d(resolvedModifier, false, (Function1) obj, 1, null), 0L, null, 0L,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    j4.c(ProductCardUtils.getRegularTextStyle(uiModel.getFontSize(), restartComposer,
                            0), 0L, 0L, null, null, null, null, null, 0L, null, null, null,
                    0L, textDecoration, null, null, 0, 0, 0L, null, null, null, 0, 0, null,
                    16773119, null), restartComposer, 0, 0, 131068);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            // Reached when restartComposer.r returned false; nothing is computed or passed to sd.h
            // on this path.
            restartComposer.N();
        }
        // l() may return null; the restart lambda is created and handed to a() only when it does
        // not.
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            // resolvedModifier is reassigned above, so the anonymous class cannot capture it; this
            // final copy holds its current value, which is r.M0 when the default applied and the
            // body ran.
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    // The lambda passes the original changed and defaults, not dirty, so the
                    // repeated call redoes every argument test from the caller's flags.
                    return OriginalPriceRestart(uiModel, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Works on the receiver passed in by the lambda in ProductCardOriginalPrice: f1.v first, then
     * f1.B0 with the fixed string product_card_original_price. priceSemantics,
     * typicallyLabelSemantics, grossPriceSemantics and oldPriceSemantics repeat these two calls
     * with their own strings.
     */
    public static final Unit originalPriceSemantics(j1 $this$semantics) {
        f1.v($this$semantics);
        f1.B0($this$semantics, "product_card_original_price");
        return Unit.INSTANCE;
    }

    /**
     * Chooses between two layouts for pack size and unit price. With a non-null
     * getOriginalUnitPrice() everything goes into one combined text through
     * ProductCardPackSizeWithUnitPrice. Otherwise the pack size text, when not empty, goes to
     * ProductCardPackSizeContent with testTag, followed by ProductCardUnitPrice. Flags: uiModel in
     * bits 1-3, modifier in bits 4-6 with defaults bit 2, testTag in bits 7-9.
     */
    public static final void ProductCardPackSizeAndUnitPrice(
            ProductPriceUIModel uiModel, androidx.compose.ui.r modifier, String testTag,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        uiModel.getClass();
        // testTag gets the same getClass null check as uiModel, so both must be non-null before
        // composer.h runs.
        testTag.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(1903037889);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 4 : 2) | changed;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        // No defaults bit covers testTag, so its slot is tested whenever the caller passed zero
        // there; PackSizeContent passes 384, filling bits 7 and 8, so for that caller testTag is
        // not tested.
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(testTag) ? 256 : 128;
        }
        // 0x93 masks bit 0 and bits 1, 4 and 7, the low bit of each of the three slots, and the
        // first argument is false only when that masked value is 146. Example: dirty = 2 | 48 |
        // 384 = 434 gives 434 & 0x93 = 146, so false; with 4 in uiModel's slot, dirty = 436 and
        // 436 & 0x93 = 144, so true.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if ((defaults & 2) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(
                        1903037889, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPackSizeAndUnitPrice (ProductCardPrices.kt:234)");
            }
            // getOriginalUnitPrice() alone selects the layout; the pack size text and its configs
            // are read in both branches.
            if (uiModel.getOriginalUnitPrice() != null) {
                restartComposer.X(-166308929);
                // getUnitPrice() is dereferenced with no null check here and in
                // ProductCardUnitPrice, so it must be non-null in either layout. $stable << 12
                // lands in the fifth slot (originalUnitPriceConfigs) and $stable << 3 in the
                // second (packSizeUIConfigs). dirty << 15 & 3670016 lifts modifier's bits 4-6 to
                // bits 19-21, the seventh parameter: a defaulted 48 becomes 1572864, the value the
                // callee sets itself for its own default. Defaults 0 tells the callee every
                // argument is supplied.
                ProductCardPackSizeWithUnitPrice(uiModel.getPackSizeText(),
                        uiModel.getPackSizeUIConfigs(), uiModel.getUnitPrice().getPrice(),
                        uiModel.getOriginalUnitPrice(), uiModel.getOriginalUnitPriceConfigs(),
                        productPriceTextColor(uiModel.isPromotionPrice(), restartComposer, 0), resolvedModifier,
                        restartComposer, ProductCardOriginalPriceConfigs.$stable << 12 |
                        PackSizeUIConfigs.$stable << 3 | (dirty << 15 & 3670016), 0);
                restartComposer.R();
            } else {
                restartComposer.X(-165860886);
                // An empty pack size text skips ProductCardPackSizeContent but still runs an X/R
                // pair under its own key, so both sides of this test call X and R once.
                if (((CharSequence) uiModel.getPackSizeText()).length() > 0) {
                    restartComposer.X(-165817579);
                    // dirty >> 3 & 14 moves the modifier slot from bits 4-6 down to bits 1-3,
                    // which is the callee's first parameter. dirty << 3 & 7168 moves testTag's
                    // slot from bits 7-9 up to bits 10-12, its fourth parameter.
                    // PackSizeUIConfigs.$stable << 6 fills the third slot, which belongs to
                    // packSizeUIConfigs.
                    ProductCardPackSizeKt.ProductCardPackSizeContent(resolvedModifier,
                            uiModel.getPackSizeText(), uiModel.getPackSizeUIConfigs(), testTag,
                            restartComposer, PackSizeUIConfigs.$stable << 6 | (dirty >> 3 &
                                                                                     14) |
                                               (dirty << 3 & 7168), 0);
                    restartComposer.R();
                } else {
                    restartComposer.X(-165621535);
                    restartComposer.R();
                }
                // ProductCardUnitPrice runs whether or not pack size text was shown. Its first two
                // parameters match this method's, so dirty & 14 and dirty & 112 copy uiModel's and
                // modifier's slots across unshifted; defaults is 0 because resolvedModifier is
                // already settled.
                ProductCardUnitPrice(uiModel, resolvedModifier, restartComposer,
                        ProductPriceUIModel.$stable | (dirty & 14) | (dirty & 112), 0);
                // This R closes the X(-165860886) opened at the top of the else branch, after the
                // nested pair for the pack size test.
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    // Besides uiModel and the resolved modifier, the lambda captures testTag, and
                    // it passes changed and defaults as first received.
                    return PackSizeAndUnitPriceRestart(uiModel, restartModifier, testTag, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Builds one text from the pack size followed by either the original unit price or, only when
     * there is none, the unit price. Slots run in parameter order, three bits each from bit 1:
     * packSize, packSizeUIConfigs, unitPriceText, originalUnitPriceText, originalUnitPriceConfigs,
     * color and modifier. Bit 64 of defaults marks modifier as not supplied.
     */
    public static final void ProductCardPackSizeWithUnitPrice(
            String packSize, PackSizeUIConfigs packSizeUIConfigs, String unitPriceText,
            String originalUnitPriceText, ProductCardOriginalPriceConfigs originalUnitPriceConfigs,
            long color, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        // Only packSize and unitPriceText get the getClass null check; originalUnitPriceText,
        // packSizeUIConfigs and originalUnitPriceConfigs may be null, and each is tested where it
        // is read.
        packSize.getClass();
        unitPriceText.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(138305539);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.W(packSize) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40, inside the second slot, selects G over W for packSizeUIConfigs, and the
            // fifth slot's 0x8000 does the same for originalUnitPriceConfigs; the three String
            // slots have no such bit and are tested through W.
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(packSizeUIConfigs) :
                               restartComposer.G(packSizeUIConfigs)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.W(unitPriceText) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= restartComposer.W(originalUnitPriceText) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= ((changed & 0x8000) == 0 ? restartComposer.W(originalUnitPriceConfigs) :
                               restartComposer.G(originalUnitPriceConfigs)) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) {
            // color is a long, so it is tested through d rather than W; its slot is bits 16-18,
            // taking 131072 or 65536.
            dirty |= restartComposer.d(color) ? 131072 : 65536;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        // Bit 64 of defaults is the seventh parameter, modifier; 1572864 sets bits 19 and 20 of
        // its slot without testing the argument.
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 0x180000) == 0) {
            dirty |= restartComposer.W(modifier) ? 1048576 : 524288;
        }
        // 599187 is bit 0 plus the low bit of each of the seven slots: 1 + 2 + 16 + 128 + 1024 +
        // 8192 + 65536 + 524288. If every test gives the smaller value, dirty masks to 599186 and
        // the first argument is false; if, say, color's test gives 131072, bit 16 is clear, the
        // masked value differs and the first argument is true.
        if (restartComposer.r((dirty & 599187) != 599186, dirty & 1)) {
            if ((defaults & 64) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(
                        138305539, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPackSizeWithUnitPrice (ProductCardPrices.kt:268)");
            }
            // regularTextStyle and regularTextStyle2 come from the same call with the same font
            // size, packSizeUIConfigs' size or null when the configs are null. The first styles
            // the pack size span and is the base style of the whole text; the second styles the
            // unit price span.
            j4 regularTextStyle = ProductCardUtils.getRegularTextStyle(packSizeUIConfigs != null ? packSizeUIConfigs.getFontSize() : null, restartComposer, 0);
            j4 regularTextStyle2 =
                    ProductCardUtils.getRegularTextStyle(packSizeUIConfigs != null ? packSizeUIConfigs.getFontSize() : null, restartComposer, 0);
            // The original unit price falls back to FontSize.Small when originalUnitPriceConfigs
            // or its font size is null, and the format falls back to STRIKETHROUGH the same way. A
            // null config therefore gives k.b.b() at FontSize.Small.
            FontSize fontSize = originalUnitPriceConfigs != null ? originalUnitPriceConfigs.getFontSize() : null;
            if (fontSize == null) {
                fontSize = FontSize.Small;
            }
            j4 regularTextStyle3 = ProductCardUtils.getRegularTextStyle(fontSize, restartComposer, 0);
            PriceFormat format = originalUnitPriceConfigs != null ?
                                         originalUnitPriceConfigs.getFormat() :
                                         null;
            if (format == null) {
                format = PriceFormat.STRIKETHROUGH;
            }
            // hasPackSize decides both whether the pack size span is written and whether a single
            // space separates it from the price that follows.
            boolean hasPackSize = ((CharSequence) packSize).length() > 0;
            androidx.compose.ui.text.h.b spanBuilder = new androidx.compose.ui.text.h.b(0, 1, null);
            if (hasPackSize) {
                long packSizeFontSize = regularTextStyle.l();
                androidx.compose.ui.text.font.l uWeight = regularTextStyle.j();
                d0 fFamily = regularTextStyle.o();
                // The span takes three values read from regularTextStyle through l(), j() and o(),
                // with 0L in its first position. The int returned by s is passed to p in the
                // finally block, so p runs even if k throws, and each s in this method is matched
                // by one p.
                int intrinsicActive = spanBuilder.s(new p3(0L, packSizeFontSize, fFamily, null, null,
                        uWeight, null, 0L, null, null, null, 0L, null,
                        null, null, null, 65497, null));
                try {
                    spanBuilder.k(packSize);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    spanBuilder.p(intrinsicActive);
                }
            }
            // A non-null originalUnitPriceText takes the place of unitPriceText; the two are never
            // appended together. With packSize "100 ml" and originalUnitPriceText "£2.00" the text
            // reads "100 ml £2.00"; with an empty packSize it is just "£2.00", with no leading
            // space.
            if (originalUnitPriceText != null) {
                if (hasPackSize) {
                    spanBuilder.k(" ");
                }
                long originalPriceFontSize = regularTextStyle3.l();
                androidx.compose.ui.text.font.l uWeight2 = regularTextStyle3.j();
                d0 fFamily2 = regularTextStyle3.o();
                // Only STRIKETHROUGH maps to k.b.b(); any other format maps to k.b.c(). The
                // decoration goes into this span's p3 rather than into the base style.
                k textDecoration = (format == PriceFormat.STRIKETHROUGH) ? k.b.b() : k.b.c();
                // This span passes 0L where the unit price span passes color, so the color
                // parameter does not reach the original unit price.
                int intrinsicActive2 = spanBuilder.s(new p3(0L, originalPriceFontSize, fFamily2, null, null,
                        uWeight2, null, 0L, null, null, null, 0L, textDecoration, null,
                        null, null, 61401, null));
                try {
                    spanBuilder.k(originalUnitPriceText);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    spanBuilder.p(intrinsicActive2);
                }
            } else if (((CharSequence) unitPriceText).length() > 0) {
                if (hasPackSize) {
                    spanBuilder.k(" ");
                }
                long unitPriceFontSize = regularTextStyle2.l();
                androidx.compose.ui.text.font.l uWeight3 = regularTextStyle2.j();
                d0 fFamily3 = regularTextStyle2.o();
                int intrinsicActive3 = spanBuilder.s(new p3(color, unitPriceFontSize, fFamily3, null, null,
                        uWeight3, null, 0L, null, null, null, 0L, null,
                        null, null, null, 65496, null));
                try {
                    spanBuilder.k(unitPriceText);
                    Unit unit2 = Unit.INSTANCE;
                } finally {
                    spanBuilder.p(intrinsicActive3);
                }
            }
            // annotatedString is final because the semantics lambda below captures it.
            final androidx.compose.ui.text.h annotatedString = spanBuilder.u();

            // With an empty packSize, no original unit price and an empty unitPriceText,
            // annotatedString has length 0; nothing is passed to sd.i and only an X/R pair runs.
            if (annotatedString.length() > 0) {
                restartComposer.X(1388993667);
                // This lambda captures annotatedString, so unlike the capture-free lambdas
                // elsewhere in the file it is rebuilt and handed to v whenever the W test on
                // annotatedString returns true, as well as when E() yields the r.a_5.a() marker.
                boolean annotatedStringChanged = restartComposer.W(annotatedString);
                Object obj = restartComposer.E();
                if (annotatedStringChanged || obj == androidx.compose.runtime.r.a_5.a()) {
                    obj = new Function1<j1, Unit>() {
                        @Override
                        public final Unit invoke(j1 $this$semantics) {
                            return unitEquivalentPriceSemantics(annotatedString, $this$semantics);
                        }
                    };
                    restartComposer.v(obj);
                }
                // resolvedModifier is extended first by a0.d with the semantics lambda and then by
                // v6.a with the string product_card_unit_equivalent_price.
                androidx.compose.ui.r tag = v6.a(a0.d(resolvedModifier, false, (Function1) obj, 1, null), "product_card_unit_equivalent_price");
                // regularTextStyle, the pack size style, is the base style here; the p3 spans
                // inside annotatedString carry the differing sizes, decoration and colour.
                sd.i(annotatedString, tag, 0L, null, 0L, null, null, null,
                        0L, null, null, 0L, v.a.b(), false, 0, 0, null, null,
                        regularTextStyle, restartComposer, 0, 384, 258044);
                restartComposer.R();
            } else {
                restartComposer.X(1389303295);
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    // Forwards all seven values as received, color included, together with the
                    // first changed and defaults.
                    return PackSizeWithUnitPriceRestart(packSize, packSizeUIConfigs, unitPriceText, originalUnitPriceText, originalUnitPriceConfigs, color, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Hands annotatedString.k() to f1.g0 on the receiver; the string is the one captured in
     * ProductCardPackSizeWithUnitPrice, which is why that lambda is rebuilt when the text changes.
     */
    public static final Unit unitEquivalentPriceSemantics(androidx.compose.ui.text.h annotatedString,
                                                          j1 $this$semantics) {
        f1.g0($this$semantics, annotatedString.k());
        return Unit.INSTANCE;
    }

    /**
     * Shows uiModel.getPrice() in the colour from productPriceTextColor. Here modifier is the
     * first parameter, so its slot is bits 1-3 and its default is bit 1 of defaults, while uiModel
     * sits in bits 4-6 with 0x40 choosing G over W. It is the only text in the file styled by
     * getMediumTextStyle; the others use getRegularTextStyle.
     */
    public static final void ProductCardPrice(
            androidx.compose.ui.r modifier, ProductPriceUIModel uiModel,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        uiModel.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(-92125103);
        androidx.compose.ui.r resolvedModifier = modifier;
        // A defaulted modifier sets bits 1 and 2 of its slot without a test and is replaced by
        // r.M0 in the body.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 32 : 16;
        }
        // Same skip test as ProductCardOriginalPrice, except that bit 1 here belongs to modifier
        // and bit 4 to uiModel.
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 1) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-92125103, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPrice (ProductCardPrices.kt:83)");
            }
            FontSize priceTextSize = uiModel.getPriceTextSizeConfig();
            Object obj = restartComposer.E();
            if (obj == androidx.compose.runtime.r.a_5.a()) {
                obj = new Function1<j1, Unit>() {
                    @Override
                    public final Unit invoke(j1 $this$semantics) {
                        return priceSemantics($this$semantics);
                    }
                };
                restartComposer.v(obj);
            }
            androidx.compose.ui.r tag = a0.d(resolvedModifier, false, (Function1) obj, 1, null);
            String price = uiModel.getPrice();
            final j4 priceTextStyle = ProductCardUtils.getMediumTextStyle(priceTextSize, restartComposer, 0);
            // The price goes to sd.h with resolvedModifier extended by the capture-free semantics
            // lambda and with the promotion-dependent colour.
            sd.h(price, tag, productPriceTextColor(uiModel.isPromotionPrice(), restartComposer, 0), null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 0, 0, null, priceTextStyle, restartComposer, 0, 384, 126968);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return PriceRestart(restartModifier, uiModel, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    public static final Unit priceSemantics(j1 $this$semantics) {
        f1.v($this$semantics);
        f1.B0($this$semantics, "product_card_price");
        return Unit.INSTANCE;
    }

    /**
     * Shows a PriceInfoLabel's text in the regular style for the label's own font size. It takes
     * the label object rather than ProductPriceUIModel, so ProductCardPrices passes it
     * getPriceInfoLabel() only when that is non-null.
     */
    public static final void ProductCardPriceInfoLabel(
            PriceInfoLabel uiModel, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        uiModel.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(1388052807);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 4 : 2) | changed;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(
                        1388052807, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPriceInfoLabel (ProductCardPrices.kt:182)");
            }
            // This method passes the string product_card_price_info_label to v6.a and builds no
            // semantics lambda, unlike the price, gross price and old price methods.
            androidx.compose.ui.r tag = v6.a(resolvedModifier, "product_card_price_info_label");
            String text = uiModel.getText();
            j4 textStyle = ProductCardUtils.getRegularTextStyle(
                    uiModel.getFontSize(), restartComposer, 0);
            // The colour is always SaltTheme's getTextPromotion, with no promotion flag consulted,
            // whereas the price texts go through productPriceTextColor.
            sd.h(text, tag,
                    SaltTheme.INSTANCE.getColors(restartComposer, 6).getTextPromotion(),
                    null, 0L, null, null, null, 0L, null, null, 0L,
                    v.a.b(), false, 2, 0, null, textStyle, restartComposer, 0,
                    24960, 110584);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return PriceInfoLabelRestart(uiModel, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Top of the section. In order it emits PriceFlowRowContent with the pack size and unit price,
     * ProductCardLowestPrice when isOmnibusEnabled() is true, ProductCardPriceInfoLabel when
     * getPriceInfoLabel() is non-null, and Prices, all placed between J() and x() on composer2.
     * modifier is first, so its slot is bits 1-3 with default bit 1, and uiModel's slot is bits
     * 4-6.
     */
    public static final void ProductCardPrices(
            androidx.compose.ui.r modifier, ProductPriceUIModel uiModel, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        uiModel.getClass();
        androidx.compose.runtime.r composer2 = composer.h(1637742548);
        int skipping = changed;
        if ((defaults & 1) != 0) {
            skipping = changed | 6;
        } else if ((changed & 6) == 0) {
            skipping = (composer2.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            skipping |= ((changed & 64) == 0 ? composer2.W(uiModel) : composer2.G(uiModel)) ? 32 : 16;
        }
        androidx.compose.ui.r modifier2 = modifier;
        if (composer2.r((skipping & 19) != 18, skipping & 1)) {
            if ((defaults & 1) != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1637742548, skipping, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPrices (ProductCardPrices.kt:52)");
            }
            // rowMeasurePolicy is made from SaltTheme's small spacing through k.a.r and from
            // c.a_5.k(); it and the three values below are all computed before J().
            z0 rowMeasurePolicy = g0.a(
                    androidx.compose.foundation.layout.k.a.r(SaltTheme.INSTANCE.getSpacing(composer2, 6).getSmall()),
                    c.a_5.k(), composer2, 0);
            // compositeKeyHash$iv is Long.hashCode of the long from m.b, which folds it to an int
            // by XORing its upper and lower 32 bits.
            int compositeKeyHash$iv = Long.hashCode(m.b(composer2, 0));
            f0 localMap$iv = composer2.t();
            // composed$iv is built from modifier2, which has already been replaced by r.M0 if the
            // caller did not supply one.
            androidx.compose.ui.r composed$iv =
                    androidx.compose.ui.m.h(composer2, modifier2);
            androidx.compose.ui.node.t.a composeUiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor$iv = composeUiNode.k();
            // When composer2.k() returns null, m.d() runs before J(); f() then chooses between M
            // with constructor$iv and u().
            if (composer2.k() == null) {
                m.d();
            }
            composer2.J();
            if (composer2.f()) {
                composer2.M(constructor$iv);
            } else {
                composer2.u();
            }
            // The four b6.g calls and one b6.f call work on the value from b6.c(composer2), each
            // pairing a value computed above with a member of composeUiNode, before any child
            // call.
            androidx.compose.runtime.r $this$Row_u24lambda_u249 = b6.c(composer2);
            b6.g(
                    $this$Row_u24lambda_u249, rowMeasurePolicy,
                    composeUiNode.m()
            );
            b6.g(
                    $this$Row_u24lambda_u249, localMap$iv,
                    composeUiNode.o()
            );
            b6.g(
                    $this$Row_u24lambda_u249, compositeKeyHash$iv,
                    composeUiNode.l()
            );
            b6.f(
                    $this$Row_u24lambda_u249, composeUiNode.j()
            );
            b6.g(
                    $this$Row_u24lambda_u249, composed$iv,
                    composeUiNode.n()
            );
            k0 rowScope = k0.a_5;
            // The content is PackSizeContent wrapped by p.d under key -447173795, the same key
            // PackSizeContent hands to t.m. null and the two 0.0f values fill
            // PriceFlowRowContent's first three positions.
            PriceFlowRowKt.PriceFlowRowContent(
                    null, 0.0f, 0.0f, p.d(-447173795, true, new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                                @Override
                                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                                    return PackSizeContent(uiModel, composer, $changed);
                                }
                            }, composer2, 54), composer2, 3072, 7);
            // The lowest price appears only when isOmnibusEnabled() is true. skipping >> 3 & 14
            // moves uiModel's slot from bits 4-6 here to bits 1-3, its first position in
            // ProductCardLowestPrice, and defaults 2 lets that method replace the null modifier
            // with r.M0.
            if (uiModel.isOmnibusEnabled()) {
                composer2.X(1085964603);
                ProductCardLowestPrice(uiModel, null, composer2, ProductPriceUIModel.$stable | (skipping >> 3 & 14), 2);
                composer2.R();
            } else {
                composer2.X(1086023224);
                composer2.R();
            }
            PriceInfoLabel priceInfoLabel = uiModel.getPriceInfoLabel();

            // A null label produces only an X/R pair; otherwise the label object itself, not
            // uiModel, goes to ProductCardPriceInfoLabel.
            if (priceInfoLabel == null) {
                composer2.X(1086056734);
                composer2.R();
            } else {
                composer2.X(1086056735);
                // PriceInfoLabel.$stable goes in unshifted, into the first slot, which holds
                // the label itself.
                ProductCardPriceInfoLabel(priceInfoLabel, null, composer2, PriceInfoLabel.$stable, 2);
                composer2.R();
            }
            // Prices comes last and receives uiModel's slot shifted the same way as
            // ProductCardLowestPrice, with a null modifier and defaults 2.
            Prices(uiModel, null, composer2, ProductPriceUIModel.$stable | (skipping >> 3 & 14), 2);
            // All four child calls above sit between J() and this x() call on composer2.
            composer2.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup =
                composer2.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = modifier2;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return ProductCardPricesRestart(restartModifier, uiModel, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Body of the pack size content lambda that ProductCardPrices passes to PriceFlowRowContent.
     * Its flags hold no parameter slots: (it & 3) != 2 is false only with bit 1 set and bit 0
     * clear, as for it = 2, while it = 3 or it = 0 give true. It calls
     * ProductCardPackSizeAndUnitPrice with a null modifier, defaults 2 and the literal tag
     * product_card_pack_size.
     */
    public static final Unit PackSizeContent(ProductPriceUIModel uiModel,
                                             androidx.compose.runtime.r composer,
                                             int it) {
        if (composer.r((it & 3) != 2, it & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-447173795, it, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardPrices.<anonymous>.<anonymous> (ProductCardPrices.kt:58)");
            }
            // 384 fills testTag's slot with bits 7 and 8, so the callee takes the literal tag
            // without testing it, and the 128 bit counts toward the callee's 146 pattern.
            ProductCardPackSizeAndUnitPrice(uiModel, null, "product_card_pack_size",
                    composer, ProductPriceUIModel.$stable | 384, 2);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the ResourceIds.typicallyLabel string in the promotion-dependent colour, sized by
     * getTypicallyLabelTextSizeConfig(). PricesContent calls it only when getShowTypicallyLabel()
     * is true, passing defaults 2 for a null modifier.
     */
    public static final void ProductCardTypicallyText(
            ProductPriceUIModel uiModel, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-1782158480);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 4 : 2) | changed;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(
                        -1782158480, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTypicallyText (ProductCardPrices.kt:197)");
            }
            // Same capture-free lambda pattern as in ProductCardOriginalPrice, here wrapping
            // typicallyLabelSemantics.
            Object it = restartComposer.E();
            if (it == androidx.compose.runtime.r.a_5.a()) {
                it = new Function1<j1, Unit>() {
                    @Override
                    public final Unit invoke(j1 $this$semantics) {
                        return typicallyLabelSemantics($this$semantics);
                    }
                };
                restartComposer.v(it);
            }
            androidx.compose.ui.r tag = a0.d(resolvedModifier, false, (Function1) it, 1, null);
            String text = h.c(ResourceIds.typicallyLabel,
                                   restartComposer, 0);
            j4 textStyle = ProductCardUtils.getRegularTextStyle(uiModel.getTypicallyLabelTextSizeConfig(), restartComposer, 0);
            sd.h(text, tag,
                    productPriceTextColor(uiModel.isPromotionPrice(), restartComposer, 0), null, 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 1, 0, null, textStyle, restartComposer, 0, 24576, 114680);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return TypicallyTextRestart(uiModel, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    public static final Unit typicallyLabelSemantics(j1 $this$semantics) {
        f1.v($this$semantics);
        f1.B0($this$semantics, "product_card_typically_label");
        return Unit.INSTANCE;
    }

    /**
     * Shows getUnitPrice().getPrice() in the promotion-dependent colour and the regular style for
     * the pack size font size, the same size source ProductCardPackSizeWithUnitPrice uses for its
     * unit price span, so both layouts size the unit price alike.
     */
    public static final void ProductCardUnitPrice(
            ProductPriceUIModel uiModel, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1023671339);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 4 : 2) | changed;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1023671339, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardUnitPrice (ProductCardPrices.kt:214)");
            }
            // resolvedModifier goes through e3.q with SaltTheme's small spacing as the first float
            // and 0.0f for the other three, then through v6.a with product_card_unit_price; no
            // semantics lambda is built here.
            androidx.compose.ui.r tag = v6.a(e3.q(resolvedModifier,
                            SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSmall(), 0.0f, 0.0f, 0.0f, 14, null),
                    "product_card_unit_price");
            // getUnitPrice() is dereferenced directly, so it must be non-null whenever this method
            // is called.
            String unitPrice = uiModel.getUnitPrice().getPrice();
            PackSizeUIConfigs packSizeUIConfigs = uiModel.getPackSizeUIConfigs();
            j4 textStyle = ProductCardUtils.getRegularTextStyle(
                    packSizeUIConfigs != null ? packSizeUIConfigs.getFontSize() : null, restartComposer, 0);
            sd.h(unitPrice, tag,
                    productPriceTextColor(uiModel.isPromotionPrice(), restartComposer, 0), null, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, textStyle, restartComposer, 0, 0, 131064);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return UnitPriceRestart(uiModel, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Returns a new ProductPriceUIModel on each call, built only from string literals,
     * ResourceIds, FontSize constants, booleans and nulls, so the result depends on no state.
     */
    public static final ProductPriceUIModel createPreviewPrices() {
        return new ProductPriceUIModel("£3.80", "£3.75", new ReferencePriceUIModel("£3.80", ResourceIds.referencePriceLabel, ResourceIds.referencePriceProductLabel), "(£3.90 incl. tax)", true, true, new ProductUnitPriceUIModel("(£1.75 per item)", ""), "100 ml", new PackSizeUIConfigs(FontSize.Medium), null, FontSize.XLarge, FontSize.Medium, FontSize.Medium, FontSize.Medium, FontSize.Medium, null, false, null, null, null);
    }

    /**
     * Returns getTextPromotion when isPromotionPrice is true and getTextPrimary otherwise. It
     * makes no composer.h call; each branch calls X under its own key, and the single R after the
     * if closes whichever one ran. Its callers are ProductCardPrice, ProductCardTypicallyText,
     * ProductCardUnitPrice, ProductCardGrossPrice and ProductCardPackSizeAndUnitPrice.
     */
    public static final long productPriceTextColor(boolean isPromotionPrice, androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(-1409242462, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.info.productPriceTextColor (ProductCardPrices.kt:77)");
        }
        long color;
        if (isPromotionPrice) {
            composer.X(-1367304363);
            color = SaltTheme.INSTANCE.getColors(composer, 6).getTextPromotion();
        } else {
            composer.X(-1367303021);
            color = SaltTheme.INSTANCE.getColors(composer, 6).getTextPrimary();
        }
        composer.R();
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return color;
    }

    /**
     * Calls Prices again with the changed value captured on the first call, ORed with 1 and passed
     * through w3.a, and the same defaults; each helper below named with Restart has this shape for
     * its own method.
     */
    public static Unit PricesRestart(ProductPriceUIModel uiModel,
                                     androidx.compose.ui.r modifier,
                                     int changed,
                                     int defaults,
                                     androidx.compose.runtime.r composer,
                                     int recomposeChanged) {
        Prices(uiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same shape for ProductCardLowestPrice, keeping uiModel before modifier as that method
     * expects.
     */
    public static Unit LowestPriceRestart(ProductPriceUIModel uiModel,
                                          androidx.compose.ui.r modifier,
                                          int changed,
                                          int defaults,
                                          androidx.compose.runtime.r composer,
                                          int recomposeChanged) {
        ProductCardLowestPrice(uiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Takes modifier before the model, matching the parameter order of ProductCardPrices.
     */
    public static Unit ProductCardPricesRestart(androidx.compose.ui.r modifier,
                                                ProductPriceUIModel productPriceUIModel,
                                                int changed,
                                                int defaults,
                                                androidx.compose.runtime.r composer,
                                                int recomposeChanged) {
        ProductCardPrices(modifier, productPriceUIModel, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the full argument list of ProductCardPackSizeWithUnitPrice; the long color travels
     * as a plain parameter alongside the two nullable configs.
     */
    public static Unit PackSizeWithUnitPriceRestart(String packSize,
                                                    PackSizeUIConfigs packSizeUIConfigs,
                                                    String unitPriceText,
                                                    String originalUnitPriceText,
                                                    ProductCardOriginalPriceConfigs
                                                            productCardOriginalPriceConfigs,
                                                    long color,
                                                    androidx.compose.ui.r modifier,
                                                    int changed,
                                                    int defaults,
                                                    androidx.compose.runtime.r composer,
                                                    int recomposeChanged) {
        ProductCardPackSizeWithUnitPrice(packSize, packSizeUIConfigs, unitPriceText, originalUnitPriceText, productCardOriginalPriceConfigs, color, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same shape for ProductCardTypicallyText.
     */
    public static Unit TypicallyTextRestart(ProductPriceUIModel uiModel,
                                            androidx.compose.ui.r modifier,
                                            int changed,
                                            int defaults,
                                            androidx.compose.runtime.r composer,
                                            int recomposeChanged) {
        ProductCardTypicallyText(uiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Takes the PriceInfoLabel rather than the price model, because that is what
     * ProductCardPriceInfoLabel receives.
     */
    public static Unit PriceInfoLabelRestart(PriceInfoLabel priceInfoLabel,
                                             androidx.compose.ui.r modifier,
                                             int changed,
                                             int defaults,
                                             androidx.compose.runtime.r composer,
                                             int recomposeChanged) {
        ProductCardPriceInfoLabel(priceInfoLabel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same shape for ProductCardUnitPrice.
     */
    public static Unit UnitPriceRestart(ProductPriceUIModel uiModel,
                                        androidx.compose.ui.r modifier,
                                        int changed,
                                        int defaults,
                                        androidx.compose.runtime.r composer,
                                        int recomposeChanged) {
        ProductCardUnitPrice(uiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Carries testTag through as well, since ProductCardPackSizeAndUnitPrice tests it as its third
     * slot.
     */
    public static Unit PackSizeAndUnitPriceRestart(ProductPriceUIModel productPriceUIModel,
                                                   androidx.compose.ui.r modifier,
                                                   String testTag,
                                                   int changed,
                                                   int defaults,
                                                   androidx.compose.runtime.r composer,
                                                   int recomposeChanged) {
        ProductCardPackSizeAndUnitPrice(productPriceUIModel, modifier, testTag, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same shape for ProductCardOldPrice; the model must still have a non-null getOldPrice() when
     * this runs.
     */
    public static Unit OldPriceRestart(ProductPriceUIModel uiModel,
                                       androidx.compose.ui.r modifier,
                                       int changed,
                                       int defaults,
                                       androidx.compose.runtime.r composer,
                                       int recomposeChanged) {
        ProductCardOldPrice(uiModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Modifier comes first here, matching ProductCardGrossPrice.
     */
    public static Unit GrossPriceRestart(androidx.compose.ui.r modifier,
                                         ProductPriceUIModel productPriceUIModel,
                                         int changed,
                                         int defaults,
                                         androidx.compose.runtime.r composer,
                                         int recomposeChanged) {
        ProductCardGrossPrice(modifier, productPriceUIModel, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the content lambda that Prices hands to PriceFlowRowContent. In order: the main
     * price, the gross price when getGrossPrice() is non-null, the typically label when
     * getShowTypicallyLabel() is true, and last either the original price model or the old price.
     * Its flags get the same (changed & 3) != 2 test as PackSizeContent.
     */
    public static Unit PricesContent(ProductPriceUIModel productPriceUIModel,
                                     androidx.compose.runtime.r composer,
                                     int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-517220996, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.info.Prices.<anonymous> (ProductCardPrices.kt:345)");
            }
            // uiModel is ProductCardPrice's second parameter, so $stable is shifted by 3 into bits
            // 4-6; defaults 1 marks the null modifier as not supplied.
            ProductCardPrice(null, productPriceUIModel, composer, ProductPriceUIModel.$stable << 3, 1);
            // ProductCardGrossPrice passes nothing to sd.h for a null gross price anyway, so this
            // outer test only decides whether the call is made at all.
            if (productPriceUIModel.getGrossPrice() == null) {
                composer.X(1812036645);
                composer.R();
            } else {
                composer.X(1812036646);
                ProductCardGrossPrice(null, productPriceUIModel, composer, ProductPriceUIModel.$stable << 3, 1);
                composer.R();
            }
            if (productPriceUIModel.getShowTypicallyLabel()) {
                composer.X(1812139783);
                ProductCardTypicallyText(productPriceUIModel, null, composer, ProductPriceUIModel.$stable, 2);
                composer.R();
            } else {
                composer.X(1812200326);
                composer.R();
            }
            // unit doubles as a flag: it becomes non-null only when an original price model exists
            // and ProductCardOriginalPrice is called. The old price is considered only while unit
            // stays null, so when both getOriginalPriceUIModel() and getOldPrice() are non-null
            // only the original price is shown.
            ProductOriginalPriceUIModel originalPriceUIModel = productPriceUIModel.getOriginalPriceUIModel();
            Unit unit = null;
            if (originalPriceUIModel == null) {
                composer.X(1812240470);
                composer.R();
            } else {
                composer.X(1812240471);
                ProductCardOriginalPrice(originalPriceUIModel, null, composer, ProductOriginalPriceUIModel.$stable, 2);
                composer.R();
                unit = Unit.INSTANCE;
            }
            if (unit == null) {
                composer.X(1812338369);
                // This null test matters: ProductCardOldPrice calls getClass on getOldPrice() and
                // would throw NullPointerException for null.
                if (productPriceUIModel.getOldPrice() == null) {
                    composer.X(1812338368);
                    composer.R();
                } else {
                    composer.X(1812338369);
                    ProductCardOldPrice(productPriceUIModel, null, composer, ProductPriceUIModel.$stable, 2);
                    composer.R();
                    Unit unit2 = Unit.INSTANCE;
                }
                composer.R();
            } else {
                composer.X(1166837248);
                composer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit PriceRestart(androidx.compose.ui.r modifier,
                                    ProductPriceUIModel productPriceUIModel,
                                    int changed,
                                    int defaults,
                                    androidx.compose.runtime.r composer,
                                    int recomposeChanged) {
        ProductCardPrice(modifier, productPriceUIModel, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit OriginalPriceRestart(ProductOriginalPriceUIModel productOriginalPriceUIModel,
                                            androidx.compose.ui.r modifier,
                                            int changed,
                                            int defaults,
                                            androidx.compose.runtime.r composer,
                                            int recomposeChanged) {
        ProductCardOriginalPrice(productOriginalPriceUIModel, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Wraps PricesContent in a PriceFlowRowContent. uiModel's slot is bits 1-3 with 8 choosing G
     * over W, and modifier's slot is bits 4-6 with bit 2 of defaults; ProductCardPrices calls it
     * last with a null modifier.
     */
    public static final void Prices(
            ProductPriceUIModel uiModel, androidx.compose.ui.r modifier,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        uiModel.getClass();
        androidx.compose.runtime.r composer2 = composer.h(-883612753);
        int skipping;
        if ((changed & 6) == 0) {
            skipping = (((changed & 8) == 0 ? composer2.W(uiModel) : composer2.G(uiModel)) ? 4 : 2) | changed;
        } else {
            skipping = changed;
        }
        if ((defaults & 2) != 0) {
            skipping |= 48;
        } else if ((changed & 0x30) == 0) {
            skipping |= composer2.W(modifier) ? 32 : 16;
        }
        androidx.compose.ui.r modifier2 = modifier;
        if (composer2.r((skipping & 19) != 18, skipping & 1)) {
            if ((defaults & 2) != 0) {
                modifier2 = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-883612753, skipping, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.Prices (ProductCardPrices.kt:339)");
            }
            // Both gaps given to PriceFlowRowContent are SaltTheme's small spacing, read twice
            // from the same getter.
            float horizontalSpacing = SaltTheme.INSTANCE.getSpacing(composer2, 6).getSmall();
            float verticalSpacing = SaltTheme.INSTANCE.getSpacing(composer2, 6).getSmall();

            // modifier2 receives the string product_card_price_own_line through v6.a. The content
            // lambda wraps PricesContent under key -517220996, the same key PricesContent passes
            // to t.m.
            PriceFlowRowKt.PriceFlowRowContent(
                    v6.a(modifier2, "product_card_price_own_line"),
                    horizontalSpacing,
                    verticalSpacing,
                    p.d(-517220996, true, new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                        @Override
                        public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                            return PricesContent(uiModel, composer, $changed);
                        }
                    }, composer2, 54),
                    composer2, 3072, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup =
                composer2.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = modifier2;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return PricesRestart(uiModel, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Shows getGrossPrice() in the promotion-dependent colour, sized by
     * getGrossPriceTextSizeConfig(). Like ProductCardPrice it takes modifier first, so its default
     * is bit 1 of defaults and uiModel's slot is bits 4-6.
     */
    public static final void ProductCardGrossPrice(
            androidx.compose.ui.r modifier, ProductPriceUIModel uiModel,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        uiModel.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(-434794577);
        androidx.compose.ui.r resolvedModifier = modifier;
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 1) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-434794577,
                        dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardGrossPrice (ProductCardPrices.kt:101)");
            }
            // The gross price is null-checked here as well as in PricesContent, so a direct call
            // with a null gross price passes nothing to sd.h and runs only an X/R pair.
            String it = uiModel.getGrossPrice();
            if (it == null) {
                restartComposer.X(656251499);
                restartComposer.R();
            } else {
                restartComposer.X(656251500);
                Object obj = restartComposer.E();
                if (obj == androidx.compose.runtime.r.a_5.a()) {
                    obj = new Function1<j1, Unit>() {
                        @Override
                        public final Unit invoke(j1 $this$semantics) {
                            return grossPriceSemantics($this$semantics);
                        }
                    };
                    restartComposer.v(obj);
                }
                androidx.compose.ui.r tag = a0.d(resolvedModifier, false, (Function1) obj, 1, null);
                j4 textStyle =
                        ProductCardUtils.getRegularTextStyle(uiModel.getGrossPriceTextSizeConfig(), restartComposer, 0);
                sd.h(it, tag, productPriceTextColor(uiModel.isPromotionPrice(), restartComposer, 0), null, 0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, 0, 0, 131064);
                restartComposer.R();
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return GrossPriceRestart(restartModifier, uiModel, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    public static final Unit grossPriceSemantics(j1 $this$semantics) {
        f1.v($this$semantics);
        f1.B0($this$semantics, "product_card_gross_price");
        return Unit.INSTANCE;
    }

    /**
     * Shows a reference price line built from getReferencePrice(), sized by
     * getReferencePriceTextSizeConfig(). ProductCardPrices calls it only when isOmnibusEnabled()
     * is true.
     */
    public static final void ProductCardLowestPrice(
            ProductPriceUIModel uiModel, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        uiModel.getClass();
        androidx.compose.runtime.r composer2 = composer.h(-50746243);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer2.W(uiModel) : composer2.G(uiModel)) ? 4 : 2) | changed;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer2.W(modifier) ? 32 : 16;
        }
        if (composer2.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-50746243, dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardLowestPrice (ProductCardPrices.kt:162)");
            }
            String text;
            // A null reference price gives the empty string, and that empty text still goes to
            // sd.h with the tag below. Otherwise getProductLabel() is the format resource and
            // getValue() its single argument.
            if (uiModel.getReferencePrice() == null) {
                composer2.X(47310355);
                composer2.R();
                text = "";
            } else {
                composer2.X(47336643);
                text = h.d(uiModel.getReferencePrice().getProductLabel(), new Object[]{uiModel.getReferencePrice().getValue()}, composer2, 0);
                composer2.R();
            }
            androidx.compose.ui.r tag = v6.a(resolvedModifier, "product_card_lowest_price");
            // Passes 0L where the other price methods pass productPriceTextColor, so this text
            // gets no promotion-dependent colour.
            sd.h(text, tag, 0L, null, 0L, null, null, null, 0L, null, null, 0L, v.a.b(), false, 1, 0, null, ProductCardUtils.getRegularTextStyle(uiModel.getReferencePriceTextSizeConfig(), composer2, 0), composer2, 0, 24960, 110588);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer2.N();
        }
        s4 endRestartGroup =
                composer2.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return LowestPriceRestart(uiModel, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Shows getOldPrice() in the regular style for getOldPriceTextSizeConfig(), always with the
     * k.b.b() decoration. PricesContent calls it only when there is no original price model and
     * the old price is non-null.
     */
    public static final void ProductCardOldPrice(
            ProductPriceUIModel uiModel, androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        uiModel.getClass();
        androidx.compose.runtime.r restartComposer = composer.h(-563337686);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? restartComposer.W(uiModel) : restartComposer.G(uiModel)) ? 4 : 2) | changed;
        }
        androidx.compose.ui.r resolvedModifier = modifier;
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                resolvedModifier = androidx.compose.ui.r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(-563337686,
                        dirty, -1,
                        "com.renmero.mobile.android.lib.product.card.ui.info.ProductCardOldPrice (ProductCardPrices.kt:119)");
            }
            String text = uiModel.getOldPrice();
            // getOldPrice() must be non-null: getClass throws NullPointerException otherwise,
            // which is why PricesContent tests it first.
            text.getClass();
            Object obj = restartComposer.E();
            if (obj == androidx.compose.runtime.r.a_5.a()) {
                obj = new Function1<j1, Unit>() {
                    @Override
                    public final Unit invoke(j1 $this$semantics) {
                        return oldPriceSemantics($this$semantics);
                    }
                };
                restartComposer.v(obj);
            }
            // The decoration is fixed at k.b.b() for every call, whereas ProductCardOriginalPrice
            // picks it per format; the third argument is 0L, so no colour from
            // productPriceTextColor applies.
            sd.h(text, a0.d(resolvedModifier, false, (Function1) obj, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    j4.c(ProductCardUtils.getRegularTextStyle(uiModel.getOldPriceTextSizeConfig(), restartComposer, 0), 0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, k.b.b(), null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16773119, null), restartComposer, 0, 24576, 114684);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 endRestartGroup =
                restartComposer.l();
        if (endRestartGroup != null) {
            final androidx.compose.ui.r restartModifier = resolvedModifier;
            Function2<? super androidx.compose.runtime.r, ? super Integer, Unit> function2 = new Function2<androidx.compose.runtime.r, Integer, Unit>() {
                @Override
                public final Unit invoke(androidx.compose.runtime.r composer, Integer $changed) {
                    return OldPriceRestart(uiModel, restartModifier, changed, defaults, composer, $changed);
                }
            };
            endRestartGroup.a((Function2<? super androidx.compose.runtime.r, ? super Integer, Unit>)function2);
        }
    }

    /**
     * Same two calls as the other semantics helpers, with the string product_card_old_price.
     */
    public static final Unit oldPriceSemantics(j1 $this$semantics) {
        f1.v($this$semantics);
        f1.B0($this$semantics, "product_card_old_price");
        return Unit.INSTANCE;
    }
}
