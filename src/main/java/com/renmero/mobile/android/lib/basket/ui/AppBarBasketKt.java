/*
 * Draws the app bar basket: an icon and a price line with optional tax text, plus an optional
 * badge label, all inside one tappable, tagged column. AppBarBasket works out the parameter flags
 * and a state from the animation-core call that targets 0.4 while loading and 1.0 otherwise. It
 * also picks a horizontal padding, then provides a Density with the clamped font scale and hands
 * all of these to AppBarBasketContent as a content lambda. The content's semantics lambdas build
 * their text through formatPriceText with unwrapping on, while the visible texts go through
 * formatPriceText$default with it off. updateAppBarBasket is the callback the restart scope uses
 * to run AppBarBasket again.
 */
package com.renmero.mobile.android.lib.basket.ui;

import androidx.compose.animation.core.f;
import androidx.compose.foundation.g0;
import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.n6;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s3;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.u5;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.g1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import app.core.si;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper;
import com.renmero.mobile.android.salt.components.badge.BadgeStyle;
import com.renmero.mobile.android.salt.components.badge.SaltBadge;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public abstract class AppBarBasketKt {
    /**
     * Ignores unusedChanged and calls AppBarBasket with the low bit of changed set. It returns
     * Unit so that it fits the two-argument lambda registered at the end of AppBarBasket.
     */
    public static Unit updateAppBarBasket(r modifier, PriceLabelData priceLabelData, Function0 onClick, int changed,
            int defaults, androidx.compose.runtime.r composer, int unusedChanged) {
        AppBarBasket(modifier, priceLabelData, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Body of the content lambda built in AppBarBasket; alpha, padding and click handler all
     * arrive already worked out there, so this method only lays out, styles and tags the nodes.
     */
    public static Unit AppBarBasketContent(r modifier, float horizontalPadding, Function0 onClick, u5 animatedAlpha,
            PriceLabelData priceLabelData, androidx.compose.runtime.r composer, int changed) {
        // When the two low bits of changed equal 2, nothing is laid out and composer.N() runs
        // instead.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(1115207942, changed, -1,
                        "com.renmero.mobile.android.lib.basket.ui.AppBarBasket.<anonymous> (AppBarBasket.kt:90)");
            }
            // The incoming modifier is chained with horizontalPadding, the appBarBasketMinHeight
            // dimension, onClick and the current value from getAnimatedAlpha, so the whole column
            // follows the loading value, not just the price.
            r clickableModifier = androidx.compose.ui.draw.a.a(g0.o(a4.k(e3.o(modifier, horizontalPadding, 0.0F, 2, null),
                    e.b(DimenIds.appBarBasketMinHeight, composer, 0), 0.0F, 2, null),
                    false, null, null, null, onClick, 15, null), getAnimatedAlpha(animatedAlpha));
            // The tap lambda captures nothing, so it is stored once and reused whenever the slot
            // no longer holds composerCompanion.a(); unlike the price and label lambdas, it needs
            // no priceLabelData check.
            Object tapSemantics = composer.E();
            androidx.compose.runtime.r.a composerCompanion = androidx.compose.runtime.r.a_5;
            if (tapSemantics == composerCompanion.a()) {
                tapSemantics = (Function1) semantics -> handleAppBarTap((j1) semantics);
                composer.v(tapSemantics);
            }
            // The AppBarBasketAction tag sits on the outer column, so it covers the icon, the
            // price and the badge together.
            r actionModifier = v6.a(androidx.compose.ui.semantics.a0.d(clickableModifier, false, (Function1) tapSemantics, 1,
                    null), "AppBarBasketAction");
            c.a alignment = c.a_5;
            c.b horizontalAlignment = alignment.g();
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(arrangement.e(), horizontalAlignment, composer,
                    54);
            // From here to the composer.x() after the badge, the code builds the column node; the
            // same sequence then repeats for the inner row that starts at rowMeasurePolicy.
            int columnHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 columnLocals = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, actionModifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocals, node.o());
            b6.g(columnUpdater, columnHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            c.c_2 verticalAlignment = alignment.i();
            androidx.compose.foundation.layout.k.f centerArrangement = arrangement.e();
            r.a modifierCompanion = r.M0;
            z0 rowMeasurePolicy = t3.b(centerArrangement, verticalAlignment, composer, 54);
            int rowHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 rowLocals = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 rowFactory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocals, node.o());
            b6.g(rowUpdater, rowHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            x3 rowScope = x3.a_5;
            SaltTheme theme = SaltTheme.INSTANCE;
            // Only the third spacing argument is set, to the theme's contentSpacing; the size
            // comes from DimenIds.appBarBasketIconSize.
            r iconModifier = a4.q(e3.q(modifierCompanion, 0.0F, 0.0F, theme.getSpacing(composer, 6).getContentSpacing(),
                    0.0F, 11, null), e.b(DimenIds.appBarBasketIconSize, composer, 0));
            d basketPainter = androidx.compose.ui.res.d.c(DrawableIds.basketIcon, composer, 0);
            long contentColor = theme.getColors(composer, 6).getAppBarContent();
            // The icon's description comes from ResourceIds.basketIconDescription, and its colour
            // is the same getAppBarContent value as the price text.
            n6.d(basketPainter, androidx.compose.ui.res.h.c(ResourceIds.basketIconDescription, composer, 0), iconModifier,
                    contentColor, composer, d.g_3, 0);
            r priceModifier = a4.k(modifierCompanion, 0.0F, e.b(DimenIds.appBarBasketPriceMaxHeight, composer, 0), 1,
                    null);
            // Rebuilt whenever composer.G reports priceLabelData as changed, because the lambda
            // captures it; reusing the old one would describe an earlier price.
            boolean priceStateChanged = composer.G(priceLabelData);
            Object priceSemantics = composer.E();
            if (priceStateChanged || priceSemantics == composerCompanion.a()) {
                priceSemantics = (Function1) semantics -> setPriceDescription(priceLabelData, (j1) semantics);
                composer.v(priceSemantics);
            }
            r priceTagModifier = v6.a(androidx.compose.ui.semantics.a0.d(priceModifier, false, (Function1) priceSemantics,
                    1, null), "AppBarBasketPrice");
            // The visible text keeps priceTaxInfo as given, because mask 4 turns unwrapping off;
            // only setPriceDescription's text passes it through CharSequenceUnwrapper.
            String priceText = formatPriceText$default(priceLabelData.getPrice(), priceLabelData.getPriceTaxInfo(), false,
                    4, null);
            j4 priceStyle = theme.getTypography(composer, 6).getAppBarPrice();
            sd.h(priceText, priceTagModifier, theme.getColors(composer, 6).getAppBarContent(), null, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, priceStyle, composer, 0, 0, 131064);
            // Closes the row holding the icon and price, so the badge that follows is placed in
            // the column below that row.
            composer.x();
            // The badge appears only when both label and labelType are non-null, the same test
            // AppBarBasket uses to pick compactSpacing; a label with no type shows nothing.
            if (priceLabelData.getLabel() != null && priceLabelData.getLabelType() != null) {
                composer.X(-1895905201);
                r labelModifier = e3.o(modifierCompanion, theme.getSpacing(composer, 6).getContentSpacing(), 0.0F, 2,
                        null);
                // Same rebuild rule as priceSemantics, since this lambda also captures
                // priceLabelData.
                boolean labelStateChanged = composer.G(priceLabelData);
                Object labelSemantics = composer.E();
                if (labelStateChanged || labelSemantics == composerCompanion.a()) {
                    labelSemantics = (Function1) semantics -> setLabelDescription(priceLabelData, (j1) semantics);
                    composer.v(labelSemantics);
                }
                r labelTagModifier = v6.a(androidx.compose.ui.semantics.a0.d(labelModifier, false,
                        (Function1) labelSemantics, 1, null), "AppBarBasketLabel");
                // Badge text is built like the price text, from label and labelTaxInfo without
                // unwrapping, and its style comes from toBadgeStyle.
                SaltBadge.SaltBadge(formatPriceText$default(priceLabelData.getLabel(), priceLabelData.getLabelTaxInfo(),
                        false, 4, null), toBadgeStyle(priceLabelData.getLabelType()), labelTagModifier, null, true,
                        composer, 24576, 8);
                composer.R();
            } else {
                composer.X(-1895223418);
                composer.R();
            }
            // Closes the column opened before the row.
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
     * Works out which of the three parameters changed, then either skips or builds the content
     * with the loading state, padding and clamped font scale.
     */
    public static final void AppBarBasket(r modifier, PriceLabelData priceLabelData, Function0 onClick,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(1963893830);
        // Bit 1 of defaults means the caller left out modifier; dirty then gets 6, so modifier is
        // never compared, and r.M0 replaces it only inside the running branch.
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
        // Each parameter owns a slot in dirty: 0x6 for modifier, 0x30 for priceLabelData, 0x180
        // for onClick. The larger value (4, 32, 256) is set when the composer check returns true
        // and the smaller one (2, 16, 128) when it returns false; a slot already filled in the
        // caller's changed is kept as is.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? restartComposer.W(priceLabelData) : restartComposer.G(priceLabelData))
                    ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= restartComposer.G(onClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 and the three smaller flags, and the body is skipped only when the
        // masked value equals 146 = 2 + 16 + 128. Example: if onClick is reported as 256, bit 128
        // stays clear, the masked value is 18 and the body runs.
        if (restartComposer.r((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(1963893830, dirty, -1, "com.renmero.mobile.android.lib.basket.ui.AppBarBasket (AppBarBasket.kt:72)");
            }
            // Targets 0.4 while loading and 1.0 otherwise; the resulting state is passed into
            // AppBarBasketContent, which reads it through getAnimatedAlpha.
            u5 animatedAlpha = f.e(priceLabelData.isLoading() ? 0.4F : 1.0F,
                    androidx.compose.animation.core.m.n(200, 0, null, 6, null), 0.0F, null, null, restartComposer, 48, 28);
            float horizontalPadding;
            // Uses compact spacing when a badge will be shown and content spacing otherwise; this
            // condition must stay in step with the badge test in AppBarBasketContent.
            if (priceLabelData.getLabel() != null && priceLabelData.getLabelType() != null) {
                restartComposer.X(316929876);
                horizontalPadding = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getCompactSpacing();
                restartComposer.R();
            } else {
                restartComposer.X(316975508);
                horizontalPadding = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getContentSpacing();
                restartComposer.R();
            }
            // Keeps the font scale within bounds so the app bar content fits.
            float fontScale = RangesKt.coerceIn(((androidx.compose.ui.unit.d) restartComposer.p(y4.P())).X1(), 0.75F, 1.5F);
            // A final copy is needed for the lambda below, because currentModifier may be
            // reassigned above and Java lambdas capture only effectively final locals.
            r contentModifier = currentModifier;
            float contentPadding = horizontalPadding;
            // Provides a Density that keeps the current density value but uses the clamped font
            // scale, and only the content inside this lambda reads it. For example, a font scale
            // of 2.0 is drawn here at 1.5.
            androidx.compose.runtime.e0.d(((androidx.compose.runtime.ProvidableCompositionLocal) y4.P())
                    .provides(androidx.compose.ui.unit.DensityKt.Density(((androidx.compose.ui.unit.d) restartComposer.p(y4.P())).getDensity(),
                            fontScale)),
                    p.d(1115207942, true, (Function2) (innerComposer, innerChanged) -> AppBarBasketContent(contentModifier,
                            contentPadding, onClick, animatedAlpha, priceLabelData, (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged),
                            restartComposer, 54), restartComposer, s3.i | 0x30);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // Registers updateAppBarBasket with the original changed and defaults, so a rerun applies
        // the default modifier again and recomputes every flag; scopeModifier is a final copy for
        // the same reason as contentModifier.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r scopeModifier = currentModifier;
            scope.a((scopeComposer, force) -> updateAppBarBasket(scopeModifier, priceLabelData, onClick, changed, defaults,
                    scopeComposer, force));
        }
    }

    /**
     * Unboxes the state's value through Number to a float.
     */
    public static final float getAnimatedAlpha(u5 animatedAlpha) {
        return ((Number) animatedAlpha.getValue()).floatValue();
    }

    /**
     * Semantics lambda for the whole basket column; it only passes true to g1.a and keeps no
     * state, which is why AppBarBasketContent can cache it once.
     */
    public static final Unit handleAppBarTap(j1 semantics) {
        g1.a(semantics, true);
        return Unit.INSTANCE;
    }

    /**
     * Semantics text for the price; unwrapTaxInfo is true here, so priceTaxInfo goes through
     * CharSequenceUnwrapper.unwrap, unlike in the visible text.
     */
    public static final Unit setPriceDescription(PriceLabelData priceLabelData, j1 semantics) {
        f1.g0(semantics, formatPriceText(priceLabelData.getPrice(), priceLabelData.getPriceTaxInfo(), true));
        return Unit.INSTANCE;
    }

    /**
     * Same as setPriceDescription but for label and labelTaxInfo; it is only attached when the
     * badge is shown.
     */
    public static final Unit setLabelDescription(PriceLabelData priceLabelData, j1 semantics) {
        f1.g0(semantics, formatPriceText(priceLabelData.getLabel(), priceLabelData.getLabelTaxInfo(), true));
        return Unit.INSTANCE;
    }

    /**
     * A plain factory with no checks, so it accepts a label without a labelType, and that label
     * then shows no badge.
     */
    public static final PriceLabelData createAppBarBasketState(boolean isLoading, String price,
            CharSequence priceTaxInfo, String label, AppBarBadgeType labelType, CharSequence labelTaxInfo) {
        return new PriceLabelData(isLoading, price, priceTaxInfo, label, labelType, labelTaxInfo);
    }

    /**
     * Each mask bit from 1 to 0x20 replaces the matching argument, in order, with its default:
     * false, then a fixed sample price string, then null for the rest. Example: mask 0x3E keeps
     * only isLoading and gives the sample price with no tax info or badge.
     */
    public static PriceLabelData createAppBarBasketState$default(boolean isLoading, String price,
            CharSequence priceTaxInfo, String label, AppBarBadgeType labelType, CharSequence labelTaxInfo, int mask,
            Object unused) {
        return createAppBarBasketState((mask & 1) != 0 ? false : isLoading, (mask & 2) != 0 ? "\u00a323.60" : price,
                (mask & 4) != 0 ? null : priceTaxInfo, (mask & 8) != 0 ? null : label,
                (mask & 0x10) != 0 ? null : labelType, (mask & 0x20) != 0 ? null : labelTaxInfo);
    }

    /**
     * Savings maps to BadgeStyle.Promotion and MinimumOrder to BadgeStyle.Action.
     */
    public static final BadgeStyle toBadgeStyle(AppBarBadgeType appBarBadgeType) {
        switch (appBarBadgeType) {
            case Savings:
                return BadgeStyle.Promotion;
            case MinimumOrder:
                return BadgeStyle.Action;
            default:
                si.a();
                return null;
        }
    }

    /**
     * Appends taxInfo after one space, so "£5.00" with "inc. VAT" gives "£5.00 inc. VAT". If
     * taxInfo is null or StringsKt.isBlank reports true, the price is returned alone with no trailing
     * space. A null priceText is appended as "null".
     */
    public static final String formatPriceText(String priceText, CharSequence taxInfo, boolean unwrapTaxInfo) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(priceText);
        if (taxInfo != null && !StringsKt.isBlank(taxInfo)) {
            stringBuilder.append(" ");
            // setPriceDescription and setLabelDescription pass true here, so the tax text is
            // unwrapped first; the visible texts pass false and append it unchanged.
            if (unwrapTaxInfo) {
                stringBuilder.append(CharSequenceUnwrapper.unwrap(taxInfo));
            } else {
                stringBuilder.append(taxInfo);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Only mask bit 4 matters here, and it forces unwrapTaxInfo to false; each caller in this
     * class passes 4.
     */
    public static String formatPriceText$default(String priceText, CharSequence taxInfo, boolean unwrapTaxInfo,
            int mask, Object unused) {
        if ((mask & 4) != 0) {
            unwrapTaxInfo = false;
        }
        return formatPriceText(priceText, taxInfo, unwrapTaxInfo);
    }
}
