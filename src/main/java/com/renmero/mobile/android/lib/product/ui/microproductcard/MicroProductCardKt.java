/*
 * Renders a compact product card: a row with the product image and a column holding the name, the
 * price with optional tax codes, and a slot filled by the caller. MicroProductCard fills the slot
 * with a quantity counter whose count is kept in composition state and, in this code, changes only
 * through incrementCounter, which refuses any step that would take it below max(minQuantity, 0).
 * AddedProduct fills the slot with a bordered badge showing an added quantity and its label. Both
 * go through MicroProductContainer, which prepares the tax codes and semantics and then hands off
 * to MicroProductContainerContent, productImageContent, productDetailsContent, priceRowContent and
 * PriceAndTaxCodes. Each composable entry folds per-parameter checks into $dirty bit fields, may
 * skip its body, and registers a lambda that calls the matching restart helper, which re-enters it
 * with the same arguments.
 */
package com.renmero.mobile.android.lib.product.ui.microproductcard;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d1;
import androidx.compose.foundation.layout.e2;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.g2;
import androidx.compose.foundation.layout.j0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.m;
import androidx.compose.foundation.layout.p1;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.w3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.z;
import androidx.compose.material3.sd;
import androidx.compose.material3.y0;
import androidx.compose.runtime.b5;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.o2;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.ui.draw.j;
import androidx.compose.ui.graphics.painter.d;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.d4;
import androidx.compose.ui.text.e4;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import app.core.g90;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.DrawableIds;
import com.renmero.mobile.android.core.ui.AvailabilityMapper;
import com.renmero.mobile.android.core.ui.CounterAccessibilityConfig;
import com.renmero.mobile.android.core.ui.CounterComposables;
import com.renmero.mobile.android.core.ui.CounterState;
import com.renmero.mobile.android.core.ui.ImageKt;
import com.renmero.mobile.android.core.ui.AvailabilityType;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlockBoxKt;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTaxCodesKt;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

public abstract class MicroProductCardKt {
    /**
     * Lower bound for the counter width in rememberCounterWidth: the measured width is raised to
     * at least this value before being tripled, so the result is never below 3 × 48 = 144 in the
     * units h.g produces.
     */
    public static final float MinCounterWidth = h.g(48.0F);
    /**
     * Passed to both a4.l and a4.x in AddedQuantity to size the added-quantity badge.
     */
    public static final float AddedQuantityButtonSize = h.g(40.0F);
    /**
     * Shared by productImageContent, which hands it to a4.m, and productDetailsContent, which
     * gives it to a4.b as the second size value, so the image and the details column use the same
     * 92 figure.
     */
    public static final float CardHeight = h.g(92.0F);

    /**
     * The only read path for the count; incrementCounter and microProductCardContent both use it,
     * so a change to how the count is stored stays inside these two accessors.
     */
    public static final int getCount(o2 countState) {
        return countState.d();
    }

    /**
     * The only write path, called solely from incrementCounter after its lower-bound check has
     * passed.
     */
    public static final void setCount(o2 countState, int value) {
        countState.g(value);
    }

    // Applies the delta only when the resulting count stays at or above minQuantity
    public static final boolean incrementCounter(int minQuantity, Function1 onCountChanged, o2 countState, int delta) {
        // Example with minQuantity 1 and a count of 2: delta -1 gives 1, which passes and stores
        // 1; a second delta -1 gives 0, which fails, leaves the count at 1 and returns false. A
        // positive delta from a count already at or above the bound passes as long as the sum does
        // not overflow.
        int newCount = getCount(countState) + delta;
        boolean canIncrement = newCount >= minQuantity;
        if (canIncrement) {
            // Recomputes the sum instead of storing newCount; the value is the same because
            // nothing runs between the check and the write.
            setCount(countState, getCount(countState) + delta);
            // onCountChanged may be null; the count is still updated here, though
            // microProductCardContent disables both counter buttons when it is null.
            if (onCountChanged != null) {
                onCountChanged.invoke(getCount(countState));
            }
        }
        // The result is returned to whoever invokes the step callback built in
        // microProductCardContent.
        return canIncrement;
    }

    /**
     * Shared frame for both card variants. It records each parameter in $dirty, substitutes
     * defaults for bits 0x10 (modifier), 0x20 (hideFromAccessibility), 0x40 (restricted) and 0x80
     * (onClick) of defaults, prepares a copy of the tax codes whose description ends with a dot,
     * and passes everything to MicroProductContainerContent inside a SaltBox. name, imageUrl and
     * price are not null-checked here, unlike in the two callers.
     */
    public static final void MicroProductContainer(String name, String imageUrl, String price,
            ProductTaxCodesUIModel infoTaxCodes, r modifier, boolean hideFromAccessibility, boolean restricted,
            Function0 onClick, Function2 content, androidx.compose.runtime.r composer, int changed, int defaults) {
        int $dirty = changed;
        androidx.compose.runtime.r $composer2 = composer.h(-1594068846);
        // Each parameter owns a three-bit field of $dirty starting at bit 1: name at 0xE, imageUrl
        // at 0x70, price at 0x380 and so on. When the caller left a field empty, the W check
        // writes the higher value into it when it returns true (4 for name, 32 for imageUrl) and
        // the lower one otherwise.
        if ((changed & 6) == 0) {
            $dirty = ($composer2.W(name) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer2.W(imageUrl) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer2.W(price) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // Bit 0x1000 of changed picks between the G and W checks before 2048 or 1024 is
            // recorded; the same bit is consulted again below when deciding whether to rebuild the
            // dotted copy.
            $dirty |= ((changed & 0x1000) == 0 ? $composer2.W(infoTaxCodes) : $composer2.G(infoTaxCodes)) ? 2048 : 1024;
        }
        int modifierDefault = defaults & 0x10;
        r currentModifier;
        // A defaulted parameter gets its whole field set (0x6000 here) instead of being checked,
        // and its default value is only substituted inside the body branch below.
        if (modifierDefault != 0) {
            $dirty |= 0x6000;
            currentModifier = modifier;
        } else if ((changed & 0x6000) == 0) {
            currentModifier = modifier;
            $dirty |= $composer2.W(modifier) ? 16384 : 8192;
        } else {
            currentModifier = modifier;
        }
        int hideDefault = defaults & 0x20;
        if (hideDefault != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            $dirty |= $composer2.a(hideFromAccessibility) ? 131072 : 65536;
        }
        int restrictedDefault = defaults & 0x40;
        if (restrictedDefault != 0) {
            $dirty |= 0x180000;
        } else if ((0x180000 & changed) == 0) {
            $dirty |= $composer2.a(restricted) ? 1048576 : 524288;
        }
        int onClickDefault = defaults & 0x80;
        if (onClickDefault != 0) {
            $dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            $dirty |= $composer2.G(onClick) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            $dirty |= $composer2.G(content) ? 67108864 : 33554432;
        }
        Function0 currentOnClick;
        // 0x2492493 keeps bit 0 and the lower bit of every parameter field; 0x2492492 = 38347922
        // is the pattern with bit 0 clear and each of those bits set. Any other pattern, for
        // example name's field holding 4, makes the first argument to r true.
        if ($composer2.r(($dirty & 0x2492493) != 38347922, $dirty & 1)) {
            // Defaults are applied only on this path; in the else branch the caller's raw values
            // flow into the restart lambda, and the defaults are resolved again on re-entry.
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (hideDefault != 0) {
                hideFromAccessibility = false;
            }
            if (restrictedDefault != 0) {
                restricted = false;
            }
            if (onClickDefault != 0) {
                // The default onClick is a no-op lambda: a new one is built and passed to v only
                // when E() returns r.a_5.a(); otherwise the value E() returns is used as is. The
                // same E()/v pattern recurs throughout this file.
                Object cachedOnClick = $composer2.E();
                if (cachedOnClick == androidx.compose.runtime.r.a_5.a()) {
                    cachedOnClick = (Function0) () -> defaultContainerClick();
                    $composer2.v(cachedOnClick);
                }
                currentOnClick = (Function0) cachedOnClick;
            } else {
                currentOnClick = onClick;
            }
            if (t.j()) {
                t.m(-1594068846, $dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductContainer (MicroProductCard.kt:177)");
            }
            // The copy is rebuilt when the tax-codes field equals 2048, when bit 0x1000 is set and
            // W reports true, or when E() returns r.a_5.a(); otherwise the value from E() is used.
            boolean taxCodesChanged = ($dirty & 0x1c00) == 2048 || ($dirty & 0x1000) != 0 && $composer2.W(infoTaxCodes);
            Object cachedTaxCodes = $composer2.E();
            if (taxCodesChanged || cachedTaxCodes == androidx.compose.runtime.r.a_5.a()) {
                // appendTrailingDot returns null for null input, so taxCodesWithDot may be null,
                // and PriceAndTaxCodes then skips its tax-code block.
                cachedTaxCodes = appendTrailingDot(infoTaxCodes);
                $composer2.v(cachedTaxCodes);
            }
            ProductTaxCodesUIModel taxCodesWithDot = (ProductTaxCodesUIModel) cachedTaxCodes;
            Object cachedSemantics = $composer2.E();
            if (cachedSemantics == androidx.compose.runtime.r.a_5.a()) {
                // mergeDescendantsSemantics only null-checks its receiver, so any effect here
                // comes from the true flag passed to a0.c, not from the lambda body.
                cachedSemantics = (Function1) semantics -> mergeDescendantsSemantics((j1) semantics);
                $composer2.v(cachedSemantics);
            }
            r containerModifier = a0.c(currentModifier, true, (Function1) cachedSemantics);
            boolean hideValue = hideFromAccessibility;
            boolean restrictedValue = restricted;
            Function0 onClickValue = currentOnClick;
            // The content lambda captures the resolved copies, so the defaults chosen above, not
            // the raw parameters, reach MicroProductContainerContent.
            SaltBoxKt.SaltBox(containerModifier, true, false, null,
                    p.d(1512540289, true,
                    (Function3) (boxScope, innerComposer, innerChanged) -> MicroProductContainerContent(hideValue, restrictedValue,
                    onClickValue, imageUrl, name, price, taxCodesWithDot, content,
                    (androidx.compose.foundation.layout.y) boxScope, (androidx.compose.runtime.r) innerComposer,
                    (Integer) innerChanged), $composer2, 54), $composer2, 24624, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            // On the skip path the body does not run, and currentOnClick keeps the caller's
            // onClick, possibly null, for the restart lambda.
            $composer2.N();
            currentOnClick = onClick;
        }
        r finalModifier = currentModifier;
        // The restart lambda is registered on both paths. It calls microProductContainerRestart
        // with the captured values and the original changed and defaults.
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            boolean finalHide = hideFromAccessibility;
            boolean finalRestricted = restricted;
            Function0 finalOnClick = currentOnClick;
            endRestartGroup.a((restartComposer, force) -> microProductContainerRestart(name, imageUrl, price, infoTaxCodes,
                    finalModifier, finalHide, finalRestricted, finalOnClick, content, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Default onClick target used when bit 0x80 of defaults is set; it does nothing and returns
     * Unit.
     */
    public static final Unit defaultContainerClick() {
        return Unit.INSTANCE;
    }

    /**
     * The body only null-checks the receiver through getClass, which throws NullPointerException
     * for null.
     */
    public static final Unit mergeDescendantsSemantics(j1 semantics) {
        semantics.getClass();
        return Unit.INSTANCE;
    }

    /**
     * Passes the semantics receiver to f1.v. MicroProductContainerContent attaches it only when
     * hideFromAccessibility is true.
     */
    public static final Unit hideFromAccessibilitySemantics(j1 semantics) {
        semantics.getClass();
        f1.v(semantics);
        return Unit.INSTANCE;
    }

    /**
     * Draws the product image inside the blur box. Both painter arguments get the same
     * DrawableIds.productPlaceholder drawable.
     */
    public static final Unit productImageContent(String imageUrl, androidx.compose.foundation.layout.y boxScope,
            androidx.compose.runtime.r composer, int changed) {
        boxScope.getClass();
        // The mask 0x11 combines bit 0 with the lower bit of the scope's field; the body is
        // skipped only when the masked value is exactly 16.
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1660107512, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductContainer.<anonymous>.<anonymous>.<anonymous> (MicroProductCard.kt:195)");
            }
            // CardHeight sets the size through a4.m, m.b receives 1.0F, and j.a wraps the result
            // with the theme's default shape.
            r imageModifier = j.a(m.b(a4.m(r.M0, CardHeight), 1.0F, false, 2, null),
                    SaltTheme.INSTANCE.getShapes(composer, 6).getDefault());
            d fallbackPainter = androidx.compose.ui.res.d.c(DrawableIds.productPlaceholder, composer, 0);
            d placeholderPainter = androidx.compose.ui.res.d.c(DrawableIds.productPlaceholder, composer, 0);
            int painterStable = d.g_3;
            ImageKt.RemoteImage(imageModifier, imageUrl, null, null, fallbackPainter, placeholderPainter, null, null, null,
                    null, null, null, 0.0F, null, 0, composer, painterStable << 12 | 0x180 | painterStable << 15, 0,
                    32712);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the details column: full width, CardHeight passed as the second value to a4.b, and a
     * padding whose first value is the theme content gap, with mask 14 leaving the other three at
     * their defaults. The name text comes first, then a row holding the price information and the
     * caller's slot.
     */
    public static final Unit productDetailsContent(String name, String price, ProductTaxCodesUIModel taxCodes,
            Function2 content, androidx.compose.runtime.r composer, int changed) {
        // This lambda has no parameter fields of its own, so only bits 0 and 1 of changed decide
        // whether the body is skipped.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-980112654, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductContainer.<anonymous>.<anonymous>.<anonymous> (MicroProductCard.kt:210)");
            }
            r.a modifierCompanion = r.M0;
            r sizeModifier = a4.b(a4.h(modifierCompanion, 0.0F, 1, null), 0.0F, CardHeight, 1, null);
            SaltTheme theme = SaltTheme.INSTANCE;
            r paddedModifier = e3.q(sizeModifier, theme.getSpacing(composer, 6).getContentGap(), 0.0F, 0.0F, 0.0F, 14,
                    null);
            k arrangement = k.a;
            k.f verticalArrangement = arrangement.h();
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnMeasurePolicy = g0.a(verticalArrangement, alignment.k(), composer, 6);
            // Every layout block in this file follows the same sequence: gather the measure
            // policy, composite key hash, local map and materialized modifier, call J(), then
            // M(constructor) or u() depending on f(), then the five b6 calls, the children, and
            // finally x(). Each copy ends with x() after its children, paired with the J() here.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            // When k() is null, m.d() runs first; execution then continues into J() either way.
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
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
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            j4 titleStyle = theme.getTypography(composer, 6).getTitle();
            sd.h(name, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, androidx.compose.ui.text.style.v.a.b(),
                    false, 0, 0, null, titleStyle, composer, 0, 384, 126974);
            // The row spans the full width and spaces its children by the same content gap used
            // for the column padding. Its content is priceRowContent, reached through
            // invokePriceRowContent.
            d1.h(a4.h(modifierCompanion, 0.0F, 1, null), null, arrangement.r(theme.getSpacing(composer, 6).getContentGap()),
                    alignment.a(), 0, 0,
                    p.d(941175309, true,
                    (Function3) (rowScope, innerComposer, innerChanged) -> invokePriceRowContent(price, taxCodes, content,
                    (p1) rowScope, (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged), composer, 54),
                    composer, 1575942, 50);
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
     * Row content under the name: the price column first, then a box whose modifier comes from
     * w3.c with rowScope and 1.0F and which holds the caller's slot (the counter or the
     * added-quantity badge). The tax codes arrive already dotted from MicroProductContainer.
     */
    public static final Unit priceRowContent(String price, ProductTaxCodesUIModel taxCodes, Function2 content,
            p1 rowScope, androidx.compose.runtime.r composer, int changed) {
        rowScope.getClass();
        // The row scope is recorded in the first field before the skip check; the mask 0x13 then
        // tests bits 0, 1 and 4, and the body is skipped only when the result is 18.
        if ((changed & 6) == 0) {
            changed = (composer.W(rowScope) ? 4 : 2) | changed;
        }
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(941175309, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductContainer.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MicroProductCard.kt:227)");
            }
            // defaults 1 marks the modifier as defaulted, so PriceAndTaxCodes substitutes r.M0 for
            // the null passed here.
            PriceAndTaxCodes(null, price, taxCodes, composer, ProductTaxCodesUIModel.$stable << 6, 1);
            r weightModifier = w3.c(rowScope, r.M0, 1.0F, false, 2, null);
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(androidx.compose.ui.c.a_5.c(), false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, weightModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScope = z.a;
            // The slot is invoked with flags 0, so it runs its own checks; nothing from this row
            // is forwarded to it.
            content.invoke(composer, 0);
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
     * Price column: it returns before building any layout node when the price is blank; otherwise
     * it stacks the price text and, when present, the tax codes, spaced by the theme item gap.
     */
    public static final void PriceAndTaxCodes(r modifier, String price, ProductTaxCodesUIModel taxCodes,
            androidx.compose.runtime.r composer, int changed, int defaults) {
        int $dirty = changed;
        androidx.compose.runtime.r $composer2 = composer.h(-1441662736);
        int modifierDefault = defaults & 1;
        r currentModifier;
        if (modifierDefault != 0) {
            $dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 6) == 0) {
            currentModifier = modifier;
            $dirty = ($composer2.W(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer2.W(price) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // As in MicroProductContainer, bit 0x200 decides whether G or W checks the tax codes
            // before 256 or 128 is recorded.
            $dirty |= ((changed & 0x200) == 0 ? $composer2.W(taxCodes) : $composer2.G(taxCodes)) ? 256 : 128;
        }
        s4 endRestartGroup;
        Function2<androidx.compose.runtime.r, Integer, Unit> restart;
        // 0x93 keeps bits 0, 1, 4 and 7; the body is skipped only when they equal 146, the pattern
        // with bit 0 clear and each field's lower bit set.
        if ($composer2.r(($dirty & 0x93) != 146, $dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-1441662736, $dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.PriceAndTaxCodes (MicroProductCard.kt:249)");
            }
            // Nothing is shown without a price
            if (StringsKt.isBlank(price)) {
                // isBlank is true for an empty string and for whitespace-only text such as "  ",
                // so both take this early return.
                if (t.j()) {
                    t.l();
                }
                // The early return still registers a restart lambda, through
                // priceAndTaxCodesBlankRestart. Returning inside this block keeps the shared
                // registration at the end from running a second time.
                endRestartGroup = $composer2.l();
                if (endRestartGroup != null) {
                    r blankModifier = currentModifier;
                    restart = (restartComposer, force) -> priceAndTaxCodesBlankRestart(blankModifier, price, taxCodes,
                            changed, defaults, restartComposer, force);
                    endRestartGroup.a(restart);
                    return;
                }
                return;
            }
            // e2.b receives g2.Max, and then the theme content gap is supplied as the third
            // padding value only; mask 11 leaves the first, second and fourth at their defaults.
            r intrinsicModifier = e2.b(currentModifier, g2.Max);
            SaltTheme theme = SaltTheme.INSTANCE;
            r paddedModifier = e3.q(intrinsicModifier, 0.0F, 0.0F, theme.getSpacing($composer2, 6).getContentGap(), 0.0F,
                    11, null);
            z0 columnMeasurePolicy = g0.a(k.a.r(theme.getSpacing($composer2, 6).getItemGap()),
                    androidx.compose.ui.c.a_5.k(), $composer2, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b($composer2, 0));
            f0 localMap = $composer2.t();
            r materializedModifier = androidx.compose.ui.m.h($composer2, paddedModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if ($composer2.k() == null) {
                androidx.compose.runtime.m.d();
            }
            $composer2.J();
            if ($composer2.f()) {
                $composer2.M(constructor);
            } else {
                $composer2.u();
            }
            androidx.compose.runtime.r updater = b6.c($composer2);
            b6.g(updater, columnMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // $dirty >> 3 & 0xe moves the price field from bits 4 to 6 down to bits 1 to 3, the
            // first-argument field of sd.h, where the price string is passed.
            sd.h(price, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    theme.getTypography($composer2, 6).getPrice(), $composer2, $dirty >> 3 & 0xe, 0, 131070);
            // Both branches call X with their own key and then R; only the non-null branch draws
            // ProductCardTaxCodesContent between them.
            if (taxCodes == null) {
                $composer2.X(-304027404);
                $composer2.R();
            } else {
                $composer2.X(-304027403);
                ProductCardTaxCodesKt.ProductCardTaxCodesContent(taxCodes, null, $composer2, ProductTaxCodesUIModel.$stable, 2);
                $composer2.R();
            }
            $composer2.x();
            if (t.j()) {
                t.l();
            }
        } else {
            $composer2.N();
        }
        // Shared tail for the normal and skipped paths; the blank-price path has already returned
        // before this point.
        endRestartGroup = $composer2.l();
        if (endRestartGroup == null) {
            return;
        }
        r finalModifier = currentModifier;
        restart = (restartComposer, force) -> priceAndTaxCodesRestart(finalModifier, price, taxCodes, changed, defaults,
                restartComposer, force);
        endRestartGroup.a(restart);
    }

    // Counter width fitted to the widest measured digit text plus the button spacing
    public static final float rememberCounterWidth(androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(1353825495, changed, -1,
                    "com.renmero.mobile.android.lib.product.ui.microproductcard.rememberCounterWidth (MicroProductCard.kt:128)");
        }
        // Three copies of each digit, "000" through "999", are measured with the theme quantity
        // style and the widest is kept. The result is recomputed only when the density, text style
        // or buttonSize check reports true, or when E() returns r.a_5.a().
        d4 textMeasurer = e4.a(0, composer, 0, 1);
        androidx.compose.ui.unit.d density = (androidx.compose.ui.unit.d) composer.p(y4.P());
        SaltTheme theme = SaltTheme.INSTANCE;
        j4 textStyle = theme.getTypography(composer, 6).getQuantity();
        // buttonSize is twice the theme item gap; for example, an item gap of 8 gives 16.
        float buttonSize = h.g(theme.getSpacing(composer, 6).getItemGap() * 2.0F);
        boolean invalid = composer.W(density) | composer.W(textStyle) | composer.b(buttonSize);
        Object cachedWidth = composer.E();
        if (invalid || cachedWidth == androidx.compose.runtime.r.a_5.a()) {
            Iterator iterator = new kotlin.ranges.CharRange('0', '9').iterator();
            // The range '0'..'9' holds ten characters, so this branch with g90.a() and a 0 return
            // is not taken for this range.
            if (!iterator.hasNext()) {
                g90.a();
                return 0.0F;
            }
            kotlin.collections.CharIterator charIterator = (kotlin.collections.CharIterator) iterator;
            // B() returns a long; >> 32 and the int cast take its upper 32 bits. The same
            // extraction is used for every digit, so the comparisons below compare like with like.
            int maxDigitWidth = (int) (d4.b(textMeasurer, kotlin.text.StringsKt.repeat(String.valueOf(charIterator.nextChar()), 3),
                    textStyle, 0, false, 0, 0L, null, null, null, false, 1020, null).B() >> 32);
            while (iterator.hasNext()) {
                String digits = kotlin.text.StringsKt.repeat(String.valueOf(charIterator.nextChar()), 3);
                int previousMax = maxDigitWidth;
                maxDigitWidth = (int) (d4.b(textMeasurer, digits, textStyle, 0, false, 0, 0L, null, null, null, false,
                        1020, null).B() >> 32);
                // Keeps the larger of the previous and the new measurement: a wider result carries
                // on, otherwise previousMax is restored.
                if (previousMax < maxDigitWidth) {
                    continue;
                }
                maxDigitWidth = previousMax;
            }
            // The widest measurement goes through density.O1 before buttonSize is added.
            float calculatedWidth = h.g(density.O1(maxDigitWidth) + buttonSize);
            // The width is raised to at least MinCounterWidth and then tripled. For example, a
            // calculated 30 becomes 48 × 3 = 144, and a calculated 60 becomes 180.
            cachedWidth = h.d(h.g(kotlin.comparisons.ComparisonsKt.maxOf(h.d(MinCounterWidth), h.d(calculatedWidth)).l() * 3.0F));
            // The stored value is the h.d wrapper, read back below with l().
            composer.v(cachedWidth);
        }
        float counterWidth = ((h) cachedWidth).l();
        if (t.j()) {
            t.l();
        }
        return counterWidth;
    }

    // Ensures the content description ends with a full stop
    public static final ProductTaxCodesUIModel appendTrailingDot(ProductTaxCodesUIModel taxCodes) {
        // Null input gives null. Otherwise the copy keeps the tax codes and font size and changes
        // only the description: "A" becomes "A.", while "A." is left as it is.
        if (taxCodes != null) {
            return taxCodes.copy(taxCodes.getTaxCodes(),
                    kotlin.text.StringsKt.endsWith(taxCodes.getContentDescription(), ".", false)
                            ? taxCodes.getContentDescription()
                            : taxCodes.getContentDescription() + ".",
                    taxCodes.getFontSize());
        }
        return null;
    }

    public static Unit addedProductContent(int addedQuantity, int totalQuantityRes, androidx.compose.runtime.r composer,
            int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(702738509, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.AddedProduct.<anonymous> (MicroProductCard.kt:159)");
            }
            // The label comes from res.h.d with totalQuantityRes and an Object array whose only
            // element is addedQuantity.
            AddedQuantity(addedQuantity,
                    androidx.compose.ui.res.h.d(totalQuantityRes, new Object[]{addedQuantity}, composer, 0), composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Slot content for MicroProductCard. It keeps the count state, decides which counter buttons
     * are enabled, and gives CounterComposables.counter a callback that routes every step through
     * incrementCounter.
     */
    public static Unit microProductCardContent(ProductQuantity initialQuantity, AvailabilityType availability,
            int minQuantity, Function1 onCountChanged, CounterAccessibilityConfig counterConfig, Function0 onDecrease,
            Function0 onIncrease, androidx.compose.runtime.r composer, int changed) {
        boolean rightEnabled = true;
        boolean leftEnabled = false;
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(704330906, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductCard.<anonymous> (MicroProductCard.kt:94)");
            }
            // The count state is created from initialQuantity.getValue() via b5.a. When the
            // initialQuantity or availability-ordinal check reports true, a new state object
            // replaces the one holding counts set through incrementCounter.
            boolean countInvalid = composer.W(initialQuantity) | composer.c(availability.ordinal());
            Object cachedCount = composer.E();
            if (countInvalid || cachedCount == androidx.compose.runtime.r.a_5.a()) {
                cachedCount = b5.a(initialQuantity.getValue());
                composer.v(cachedCount);
            }
            o2 countState = (o2) cachedCount;
            // Negative minimums are clamped: minQuantity -3 gives lowestCount 0, while 2 stays 2.
            // incrementCounter enforces the clamped value, not minQuantity.
            int lowestCount = kotlin.ranges.RangesKt.coerceAtLeast(minQuantity, 0);
            // Both the counter modifier and the add-button modifier use this width.
            float counterWidth = rememberCounterWidth(composer, 0);
            int count = getCount(countState);
            r.a modifierCompanion = r.M0;
            // The counter modifier is tagged "micro_product_card_counter" through v6.a, and its
            // height comes from DimenIds.counterHeight.
            r counterModifier = v6.a(a4.i(a4.v(modifierCompanion, counterWidth), e.b(DimenIds.counterHeight, composer, 0)),
                    "micro_product_card_counter");
            r addButtonModifier = a4.a(a4.z(modifierCompanion, null, false, 3, null), counterWidth,
                    e.b(DimenIds.counterHeight, composer, 0));
            CounterState counterState = AvailabilityMapper.toAvailability(availability);
            // Example: with lowestCount 1, a count of 1 leaves the left flag false, while a count
            // of 2 sets it, provided onCountChanged is set. Without onCountChanged both flags end
            // up false.
            if (getCount(countState) > lowestCount && onCountChanged != null) {
                leftEnabled = true;
            }
            if (onCountChanged == null) {
                rightEnabled = false;
            }
            // The callback is rebuilt when the count state, lowestCount or onCountChanged check
            // reports true, so it captures the current bound and state object.
            boolean callbackInvalid = composer.W(countState) | composer.c(lowestCount) | composer.W(onCountChanged);
            Object cachedCallback = composer.E();
            if (callbackInvalid || cachedCallback == androidx.compose.runtime.r.a_5.a()) {
                cachedCallback = (Function1) delta -> incrementCounter(lowestCount, onCountChanged, countState, (int) delta);
                composer.v(cachedCallback);
            }
            // onDecrease and onIncrease are passed straight through beside the step callback; in
            // this code they do not touch countState.
            CounterComposables.counter(counterState, count, counterModifier, addButtonModifier, counterConfig, leftEnabled,
                    rightEnabled, false, (Function1) cachedCallback, onDecrease, onIncrease, null, null, composer,
                    CounterAccessibilityConfig.$stable << 12, 0, 6272);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards unchanged to productImageContent.
     */
    public static Unit invokeProductImageContent(String imageUrl, androidx.compose.foundation.layout.y boxScope,
            androidx.compose.runtime.r composer, int changed) {
        return productImageContent(imageUrl, boxScope, composer, changed);
    }

    /**
     * Re-enters AddedQuantity with changed | 1 passed through w3.a. The force argument is ignored,
     * as in every restart helper here.
     */
    public static Unit addedQuantityRestart(int quantity, String totalQuantityString, int changed,
            androidx.compose.runtime.r composer, int force) {
        AddedQuantity(quantity, totalQuantityString, composer, androidx.compose.runtime.w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Re-enters AddedProduct with the captured arguments. The original defaults are passed again,
     * so a defaulted modifier is resolved to r.M0 once more.
     */
    public static Unit addedProductRestart(String name, String imageUrl, String price, ProductTaxCodesUIModel taxCodes,
            int addedQuantity, int totalQuantityRes, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        AddedProduct(name, imageUrl, price, taxCodes, addedQuantity, totalQuantityRes, modifier, composer,
                androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Badge content: the quantity text inside a box aligned by c.a_5.e(). Its string is rebuilt
     * only when the quantity check reports true; for example, 12 becomes "12".
     */
    public static Unit addedQuantityContent(int quantity, j0 buttonScope, androidx.compose.runtime.r composer,
            int changed) {
        buttonScope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-650431381, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.AddedQuantity.<anonymous> (MicroProductCard.kt:285)");
            }
            boolean quantityChanged = composer.c(quantity);
            Object cachedCount = composer.E();
            if (quantityChanged || cachedCount == androidx.compose.runtime.r.a_5.a()) {
                cachedCount = String.valueOf(quantity);
                composer.v(cachedCount);
            }
            String count = (String) cachedCount;
            androidx.compose.ui.c contentAlignment = androidx.compose.ui.c.a_5.e();
            r.a modifierCompanion = r.M0;
            z0 boxMeasurePolicy = androidx.compose.foundation.layout.t.h(contentAlignment, false);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, boxMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            z boxScope = z.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            j4 quantityStyle = theme.getTypography(composer, 6).getQuantity();
            // Only the first padding value, the theme text padding, is given; mask 2 leaves the
            // second at its default.
            r paddedModifier = e3.o(modifierCompanion, theme.getSpacing(composer, 6).getTextPadding(), 0.0F, 2, null);
            boolean countChanged = composer.W(count);
            Object cachedSemantics = composer.E();
            if (countChanged || cachedSemantics == androidx.compose.runtime.r.a_5.a()) {
                // The semantics lambda captures the count string, so it is rebuilt when the W
                // check on count reports true.
                cachedSemantics = (Function1) semantics -> quantityTextSemantics(count, (j1) semantics);
                composer.v(cachedSemantics);
            }
            sd.h(count, a0.a(paddedModifier, (Function1) cachedSemantics), 0L, null, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, quantityStyle, composer, 0, 0, 131068);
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
     * Row inside the SaltBox: the image is wrapped by ProductRestrictionBlurBox and the details by
     * ProductRestrictionBlockBox. Both receive the same restricted flag, and only the block box
     * receives onClick.
     */
    public static Unit MicroProductContainerContent(boolean hideFromAccessibility, boolean restricted, Function0 onClick,
            String imageUrl, String name, String price, ProductTaxCodesUIModel taxCodes, Function2 content,
            androidx.compose.foundation.layout.y boxScope, androidx.compose.runtime.r composer, int changed) {
        boxScope.getClass();
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (t.j()) {
                t.m(1512540289, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductContainer.<anonymous> (MicroProductCard.kt:184)");
            }
            r containerModifier = a4.h(r.M0, 0.0F, 1, null);
            // When hideFromAccessibility is true, hideFromAccessibilitySemantics is added through
            // a0.d. Each branch calls X with its own key and closes with R.
            if (hideFromAccessibility) {
                composer.X(1585956106);
                Object cachedSemantics = composer.E();
                if (cachedSemantics == androidx.compose.runtime.r.a_5.a()) {
                    cachedSemantics = (Function1) semantics -> hideFromAccessibilitySemantics((j1) semantics);
                    composer.v(cachedSemantics);
                }
                containerModifier = a0.d(containerModifier, false, (Function1) cachedSemantics, 1, null);
                composer.R();
            } else {
                composer.X(1586039713);
                composer.R();
            }
            z0 rowMeasurePolicy = t3.b(k.a.j(), androidx.compose.ui.c.a_5.l(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, containerModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeCompanion.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(constructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, rowMeasurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a_5;
            ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(restricted, null,
                    p.d(-1660107512, true,
                    (Function3) (blurScope, innerComposer, innerChanged) -> invokeProductImageContent(imageUrl,
                    (androidx.compose.foundation.layout.y) blurScope, (androidx.compose.runtime.r) innerComposer,
                    (Integer) innerChanged), composer, 54), composer, 384, 2);
            ProductRestrictionBlockBoxKt.ProductRestrictionBlockBox(restricted, onClick, null, false, false,
                    p.d(-980112654, true,
                    (Function2) (innerComposer, innerChanged) -> productDetailsContent(name, price, taxCodes, content,
                    (androidx.compose.runtime.r) innerComposer, (int) innerChanged), composer, 54), composer,
                    196608, 28);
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
     * Forwards unchanged to priceRowContent.
     */
    public static Unit invokePriceRowContent(String price, ProductTaxCodesUIModel taxCodes, Function2 content,
            p1 rowScope, androidx.compose.runtime.r composer, int changed) {
        return priceRowContent(price, taxCodes, content, rowScope, composer, changed);
    }

    /**
     * Re-enters MicroProductCard. Only the first flag word gets | 1; changed1 goes through w3.a
     * unchanged.
     */
    public static Unit microProductCardRestart(String name, String imageUrl, String price,
            ProductTaxCodesUIModel infoTaxCodes, AvailabilityType availability, ProductQuantity initialQuantity,
            r modifier, CounterAccessibilityConfig counterConfig, int minQuantity, boolean restricted,
            Function1 onCountChanged, Function0 onDecrease, Function0 onIncrease, Function0 onAdd, int changed,
            int changed1, int defaults, androidx.compose.runtime.r composer, int force) {
        MicroProductCard(name, imageUrl, price, infoTaxCodes, availability, initialQuantity, modifier, counterConfig,
                minQuantity, restricted, onCountChanged, onDecrease, onIncrease, onAdd, composer,
                androidx.compose.runtime.w3.a(changed | 1), androidx.compose.runtime.w3.a(changed1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same body as priceAndTaxCodesRestart; this one is used by the blank-price early return.
     */
    public static Unit priceAndTaxCodesBlankRestart(r modifier, String price, ProductTaxCodesUIModel taxCodes,
            int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        PriceAndTaxCodes(modifier, price, taxCodes, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static Unit priceAndTaxCodesRestart(r modifier, String price, ProductTaxCodesUIModel taxCodes, int changed,
            int defaults, androidx.compose.runtime.r composer, int force) {
        PriceAndTaxCodes(modifier, price, taxCodes, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Re-enters MicroProductContainer with changed | 1 and the original defaults.
     */
    public static Unit microProductContainerRestart(String name, String imageUrl, String price,
            ProductTaxCodesUIModel infoTaxCodes, r modifier, boolean hideFromAccessibility, boolean restricted,
            Function0 onClick, Function2 content, int changed, int defaults, androidx.compose.runtime.r composer,
            int force) {
        MicroProductContainer(name, imageUrl, price, infoTaxCodes, modifier, hideFromAccessibility, restricted, onClick,
                content, composer, androidx.compose.runtime.w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Card variant for a product already added: the container with hide and restricted set to
     * false and onClick set to null, whose slot shows AddedQuantity. defaults 224 = 0x20 | 0x40 |
     * 0x80 marks those three as defaulted in MicroProductContainer, so the null onClick is
     * replaced there by defaultContainerClick.
     */
    public static final void AddedProduct(String name, String imageUrl, String price, ProductTaxCodesUIModel taxCodes,
            int addedQuantity, int totalQuantityRes, r modifier, androidx.compose.runtime.r composer, int changed,
            int defaults) {
        int $dirty = changed;
        // getClass() throws NullPointerException for a null name, imageUrl or price before
        // anything is composed.
        name.getClass();
        imageUrl.getClass();
        price.getClass();
        androidx.compose.runtime.r $composer2 = composer.h(-245165840);
        if ((changed & 6) == 0) {
            $dirty = ($composer2.W(name) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer2.W(imageUrl) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer2.W(price) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= ((changed & 0x1000) == 0 ? $composer2.W(taxCodes) : $composer2.G(taxCodes)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // addedQuantity and totalQuantityRes are ints and use the c check, recording 16384 or
            // 8192 and 131072 or 65536.
            $dirty |= $composer2.c(addedQuantity) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            $dirty |= $composer2.c(totalQuantityRes) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 0x40;
        r currentModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x180000;
            currentModifier = modifier;
        } else if ((0x180000 & changed) == 0) {
            currentModifier = modifier;
            $dirty |= $composer2.W(modifier) ? 1048576 : 524288;
        } else {
            currentModifier = modifier;
        }
        // 0x92493 covers bit 0 and the lower bit of each of the seven fields; 599186 = 0x92492 is
        // the only masked value that skips the body.
        if ($composer2.r((0x92493 & $dirty) != 599186, $dirty & 1)) {
            if (modifierDefault != 0) {
                currentModifier = r.M0;
            }
            if (t.j()) {
                t.m(-245165840, $dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.AddedProduct (MicroProductCard.kt:151)");
            }
            // The flag word keeps the name, imageUrl, price and tax-code fields in place, adds
            // 0x6000000 for the content slot, and shifts the modifier field from 0x380000 down by
            // 6 to 0xe000, MicroProductContainer's modifier field.
            MicroProductContainer(name, imageUrl, price, taxCodes, currentModifier, false, false, null,
                    p.d(702738509, true,
                    (Function2) (innerComposer, innerChanged) -> addedProductContent(addedQuantity, totalQuantityRes,
                    (androidx.compose.runtime.r) innerComposer, (int) innerChanged), $composer2, 54), $composer2,
                    $dirty & 0xe | 0x6000000 | $dirty & 0x70 | $dirty & 0x380 | ProductTaxCodesUIModel.$stable << 9
                    | $dirty & 0x1c00 | $dirty >> 6 & 0xe000, 224);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer2.N();
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            r finalModifier = currentModifier;
            endRestartGroup.a((restartComposer, force) -> addedProductRestart(name, imageUrl, price, taxCodes,
                    addedQuantity, totalQuantityRes, finalModifier, changed, defaults, restartComposer, force));
        }
    }

    /**
     * Bordered badge showing the quantity: it is sized by AddedQuantityButtonSize, its semantics
     * carry totalQuantityString and a fixed string, and its content is addedQuantityContent.
     */
    public static final void AddedQuantity(int quantity, String totalQuantityString, androidx.compose.runtime.r composer,
            int changed) {
        androidx.compose.runtime.r $composer2 = composer.h(-961481607);
        int $dirty;
        if ((changed & 6) == 0) {
            $dirty = ($composer2.c(quantity) ? 4 : 2) | changed;
        } else {
            $dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer2.W(totalQuantityString) ? 32 : 16;
        }
        if ($composer2.r(($dirty & 0x13) != 18, $dirty & 1)) {
            if (t.j()) {
                t.m(-961481607, $dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.AddedQuantity (MicroProductCard.kt:273)");
            }
            r.a modifierCompanion = r.M0;
            float buttonSize = AddedQuantityButtonSize;
            r sizeModifier = a4.x(a4.l(modifierCompanion, buttonSize), buttonSize, 0.0F, 2, null);
            // Only the value 32 in the label field triggers a rebuild; unlike the tax codes
            // elsewhere, this String parameter has no second check bit.
            boolean labelChanged = ($dirty & 0x70) == 32;
            Object cachedSemantics = $composer2.E();
            if (labelChanged || cachedSemantics == androidx.compose.runtime.r.a_5.a()) {
                cachedSemantics = (Function1) semantics -> addedQuantitySemantics(totalQuantityString, (j1) semantics);
                $composer2.v(cachedSemantics);
            }
            r clickableModifier = a0.d(sizeModifier, false, (Function1) cachedSemantics, 1, null);
            // A border width of 1.0F in the theme border colour is handed to y0.b together with
            // the default shape.
            float borderWidth = h.g(1.0F);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.foundation.y border = androidx.compose.foundation.z.a(borderWidth,
                    theme.getColors($composer2, 6).getBorder());
            y0.b(clickableModifier, theme.getShapes($composer2, 6).getDefault(), null, null, border,
                    p.d(-650431381, true,
                    (Function3) (buttonScope, innerComposer, innerChanged) -> addedQuantityContent(quantity, (j0) buttonScope,
                    (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged), $composer2, 54), $composer2,
                    196608, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            $composer2.N();
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            endRestartGroup.a((restartComposer, force) -> addedQuantityRestart(quantity, totalQuantityString, changed,
                    restartComposer, force));
        }
    }

    /**
     * Gives the label to f1.g0 and the fixed string "added_quantity_test_tag" to f1.B0.
     * quantityTextSemantics passes the count string to the same f1.B0, so the badge and its inner
     * text each get their own value.
     */
    public static final Unit addedQuantitySemantics(String totalQuantityString, j1 semantics) {
        semantics.getClass();
        f1.g0(semantics, totalQuantityString);
        f1.B0(semantics, "added_quantity_test_tag");
        return Unit.INSTANCE;
    }

    /**
     * The string given to f1.B0 follows the quantity; for example, it is "3" for 3.
     */
    public static final Unit quantityTextSemantics(String count, j1 semantics) {
        semantics.getClass();
        f1.B0(semantics, count);
        return Unit.INSTANCE;
    }

    /**
     * Counter card variant: it resolves defaults, takes hideFromAccessibility from counterConfig,
     * and hands onAdd to the container as its onClick, while microProductCardContent builds the
     * counter slot. Default bits: 0x40 modifier, 0x100 minQuantity (0), 0x200 restricted (false),
     * 0x2000 onAdd (no-op).
     */
    public static final void MicroProductCard(String name, String imageUrl, String price,
            ProductTaxCodesUIModel infoTaxCodes, AvailabilityType availability, ProductQuantity initialQuantity,
            r modifier, CounterAccessibilityConfig counterConfig, int minQuantity, boolean restricted,
            Function1 onCountChanged, Function0 onDecrease, Function0 onIncrease, Function0 onAdd,
            androidx.compose.runtime.r composer, int changed, int changed1, int defaults) {
        int $dirty = changed;
        int $dirty1 = changed1;
        // Eight getClass() calls throw NullPointerException for null required arguments;
        // infoTaxCodes, modifier, onCountChanged and onAdd are not checked here.
        name.getClass();
        imageUrl.getClass();
        price.getClass();
        availability.getClass();
        initialQuantity.getClass();
        counterConfig.getClass();
        onDecrease.getClass();
        onIncrease.getClass();
        androidx.compose.runtime.r $composer2 = composer.h(-1523046851);
        if ((changed & 6) == 0) {
            $dirty = ($composer2.W(name) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            $dirty |= $composer2.W(imageUrl) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= $composer2.W(price) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            $dirty |= ((changed & 0x1000) == 0 ? $composer2.W(infoTaxCodes) : $composer2.G(infoTaxCodes)) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            $dirty |= $composer2.c(availability.ordinal()) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            $dirty |= $composer2.W(initialQuantity) ? 131072 : 65536;
        }
        int modifierDefault = defaults & 0x40;
        r currentModifier;
        if (modifierDefault != 0) {
            $dirty |= 0x180000;
            currentModifier = modifier;
        } else {
            currentModifier = modifier;
            if ((changed & 0x180000) == 0) {
                $dirty |= $composer2.W(modifier) ? 1048576 : 524288;
            }
        }
        if ((changed & 0xc00000) == 0) {
            $dirty |= ((changed & 0x1000000) == 0 ? $composer2.W(counterConfig) : $composer2.G(counterConfig))
                    ? 8388608 : 4194304;
        }
        int minQuantityDefault = defaults & 0x100;
        if (minQuantityDefault != 0) {
            $dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            $dirty |= $composer2.c(minQuantity) ? 67108864 : 33554432;
        }
        int restrictedDefault = defaults & 0x200;
        if (restrictedDefault != 0) {
            $dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            $dirty |= $composer2.a(restricted) ? 536870912 : 268435456;
        }
        // The second flag word $dirty1 holds onCountChanged, onDecrease, onIncrease and onAdd in
        // its first four fields, each checked with G.
        if ((changed1 & 6) == 0) {
            $dirty1 = changed1 | ($composer2.G(onCountChanged) ? 4 : 2);
        }
        if ((changed1 & 0x30) == 0) {
            $dirty1 |= $composer2.G(onDecrease) ? 32 : 16;
        }
        if ((changed1 & 0x180) == 0) {
            $dirty1 |= $composer2.G(onIncrease) ? 256 : 128;
        }
        int onAddDefault = defaults & 0x2000;
        if (onAddDefault != 0) {
            $dirty1 |= 0xc00;
        } else if ((changed1 & 0xc00) == 0) {
            $dirty1 |= $composer2.G(onAdd) ? 2048 : 1024;
        }
        // currentRestricted starts false and takes restricted only when bit 0x200 of defaults is
        // clear, so a defaulted restricted stays false.
        boolean currentRestricted = false;
        Function0 currentOnAdd;
        // The body runs when either flag word differs from its skip pattern: 0x12492492 =
        // 306783378 for $dirty, and 0x492 = 1170 for $dirty1.
        if ($composer2.r(($dirty & 0x12492493) != 306783378 || ($dirty1 & 0x493) != 1170, $dirty & 1)) {
            currentModifier = modifierDefault != 0 ? r.M0 : currentModifier;
            if (minQuantityDefault != 0) {
                minQuantity = 0;
            }
            if (restrictedDefault == 0) {
                currentRestricted = restricted;
            }
            if (onAddDefault != 0) {
                Object cachedOnAdd = $composer2.E();
                if (cachedOnAdd == androidx.compose.runtime.r.a_5.a()) {
                    cachedOnAdd = (Function0) () -> defaultAddClick();
                    $composer2.v(cachedOnAdd);
                }
                currentOnAdd = (Function0) cachedOnAdd;
            } else {
                currentOnAdd = onAdd;
            }
            if (t.j()) {
                t.m(-1523046851, $dirty, $dirty1,
                        "com.renmero.mobile.android.lib.product.ui.microproductcard.MicroProductCard (MicroProductCard.kt:83)");
            }
            // The container's accessibility hiding follows the counter configuration rather than a
            // separate parameter.
            boolean hideFromAccessibility = counterConfig.getHideFromAccessibility();
            int currentMinQuantity = minQuantity;
            // Flag mapping: the restricted field shifts by 9 into 0x380000, and onAdd moves from
            // $dirty1's 0x1c00 by 12 into 0x1c00000, matching MicroProductContainer's restricted
            // and onClick fields. defaults is 0 there because every value is already resolved.
            MicroProductContainer(name, imageUrl, price, infoTaxCodes, currentModifier, hideFromAccessibility,
                    currentRestricted, currentOnAdd,
                    p.d(704330906, true,
                    (Function2) (innerComposer, innerChanged) -> microProductCardContent(initialQuantity, availability,
                    currentMinQuantity, onCountChanged, counterConfig, onDecrease, onIncrease,
                    (androidx.compose.runtime.r) innerComposer, (int) innerChanged), $composer2, 54), $composer2,
                    $dirty & 0xe | 0x6000000 | $dirty & 0x70 | $dirty & 0x380 | ProductTaxCodesUIModel.$stable << 9
                    | $dirty & 0x1c00 | 0xe000 & $dirty >> 6 | 0x380000 & $dirty >> 9 | $dirty1 << 12 & 0x1c00000, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            // The skipped path keeps the raw onAdd and restricted for the restart lambda; the
            // defaults are resolved again on re-entry.
            $composer2.N();
            currentOnAdd = onAdd;
            currentRestricted = restricted;
        }
        s4 endRestartGroup = $composer2.l();
        if (endRestartGroup != null) {
            r finalModifier = currentModifier;
            int finalMinQuantity = minQuantity;
            boolean finalRestricted = currentRestricted;
            Function0 finalOnAdd = currentOnAdd;
            endRestartGroup.a((restartComposer, force) -> microProductCardRestart(name, imageUrl, price, infoTaxCodes,
                    availability, initialQuantity, finalModifier, counterConfig, finalMinQuantity, finalRestricted,
                    onCountChanged, onDecrease, onIncrease, finalOnAdd, changed, changed1, defaults, restartComposer,
                    force));
        }
    }

    /**
     * No-op used as onAdd when bit 0x2000 of defaults is set.
     */
    public static final Unit defaultAddClick() {
        return Unit.INSTANCE;
    }
}
