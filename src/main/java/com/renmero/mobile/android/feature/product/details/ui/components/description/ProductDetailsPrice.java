/*
 * Lays out a product's price block. productDetailsPrice builds a column holding an optional
 * lowest-price label, followed by a row holding the current price, an optional catch-weight label,
 * the secondary price and optional tax codes. Each piece follows the same shape: it folds its
 * arguments into a dirty bit set, runs its body or falls back to composer.N, then registers a
 * restart lambda that calls the matching render method with the original arguments. The parent
 * shifts slices of its own dirty value into each child's slot layout, so children receive
 * comparison results already made. All row items share one rowItemModifier.
 */
package com.renmero.mobile.android.feature.product.details.ui.components.description;

import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.material3.sd;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.res.h;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductCardTaxCodesKt;
import com.renmero.mobile.android.lib.product.ui.model.ProductTaxCodesUIModel;
import com.renmero.mobile.android.lib.product.ui.model.ReferencePriceUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ProductDetailsPrice {
    /**
     * Ten parameters each own three bits starting at bit 1: priceAsText 1-3, measurementUnit 4-6,
     * lowestPrice 7-9, isCatchWeight 10-12, color 13-15, showCatchWeightLabel 16-18,
     * secondaryPriceText 19-21, taxCodes 22-24, showMeasurementUnitText 25-27 and modifier 28-30.
     * Bit 0 comes from the restart path. A null lowestPrice or taxCodes drops that piece, and
     * modifier becomes r.M0 when defaults has bit 9 (512) set.
     */
    public static final void productDetailsPrice(final String priceAsText, final String measurementUnit, final ReferencePriceUIModel lowestPrice, final boolean isCatchWeight, final long color, final boolean showCatchWeightLabel, final String secondaryPriceText, final ProductTaxCodesUIModel taxCodes, final boolean showMeasurementUnitText, androidx.compose.ui.r modifier, androidx.compose.runtime.r outerComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.ui.r effectiveModifier;
        androidx.compose.runtime.r composer = outerComposer.h(461431584);
        // Marks which parameters changed since the last composition
        if ((changed & 6) == 0) {
            dirty = (composer.W(priceAsText) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.W(measurementUnit) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            // The slot's third bit (512) selects composer.G over composer.W; taxCodes follows the
            // same rule with 16777216.
            dirty |= ((changed & 512) == 0 ? composer.W(lowestPrice) : composer.G(lowestPrice)) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.a(isCatchWeight) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.d(color) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= composer.a(showCatchWeightLabel) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.W(secondaryPriceText) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= ((16777216 & changed) == 0 ? composer.W(taxCodes) : composer.G(taxCodes)) ? 8388608 : 4194304;
        }
        if ((100663296 & changed) == 0) {
            dirty |= composer.a(showMeasurementUnitText) ? 67108864 : 33554432;
        }
        int modifierDefault = defaults & 512;
        if (modifierDefault != 0) {
            // Setting both modifier bits (805306368) includes the low bit 268435456, so a
            // defaulted modifier passes its part of the skip test below.
            dirty |= 805306368;
        } else if ((changed & 805306368) == 0) {
            dirty |= composer.W(modifier) ? 536870912 : 268435456;
        }
        // 306783378 is the sum of every slot's low bit
        // (2+16+128+1024+8192+65536+524288+4194304+33554432+268435456), and the mask adds bit 0.
        // The first argument is false only when every slot holds its low bit and bit 0 is clear.
        // For example, priceAsText arriving as 4 instead of 2 leaves bit 1 out and makes the
        // values differ.
        if (!composer.r((dirty & 306783379) != 306783378, dirty & 1)) {
            composer.N();
            // On this path the caller's modifier is kept even when it is defaulted. The forwarded
            // defaults still resolve it to r.M0 once a restart runs the body.
            effectiveModifier = modifier;
        } else {
            effectiveModifier = modifierDefault != 0 ? androidx.compose.ui.r.M0 : modifier;
            if (t.j()) {
                t.m(461431584, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.ProductDetailsPrice (ProductDetailsPrice.kt:39)");
            }
            k arrangement = k.a;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // The column's arrangement takes the theme's content spacing, while the row below uses
            // item spacing.
            k.f columnArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getContentSpacing());
            androidx.compose.ui.c.a alignment = androidx.compose.ui.c.a_5;
            z0 columnMeasurePolicy = androidx.compose.foundation.layout.g0.a(columnArrangement, alignment.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, effectiveModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 constructor = uiNode.k();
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
            b6.g(updater, columnMeasurePolicy, uiNode.m());
            b6.g(updater, localMap, uiNode.o());
            b6.g(updater, Integer.valueOf(compositeKeyHash), uiNode.l());
            b6.f(updater, uiNode.j());
            b6.g(updater, materializedModifier, uiNode.n());
            k0 columnScope = k0.a_5;
            // The label is emitted before the row's composer.J, so it is a sibling of the row
            // inside the column. The null branch still passes its own key through composer.X and
            // composer.R.
            if (lowestPrice != null) {
                composer.X(707524835);
                // (dirty >> 6) & 14 moves lowestPrice's bits 7-9 to bits 1-3, the only slot of
                // lowestPriceLabel. An unchanged 128 becomes 2, and the 512 selector becomes 8,
                // the bit lowestPriceLabel reads to choose composer.G.
                lowestPriceLabel(lowestPrice, composer, ReferencePriceUIModel.$stable | ((dirty >> 6) & 14));
                composer.R();
            } else {
                composer.X(707575768);
                composer.R();
            }
            k.f rowArrangement = arrangement.r(saltTheme.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.c.c_2 verticalAlignment = alignment.a();
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 rowMeasurePolicy = t3.b(rowArrangement, verticalAlignment, composer, 48);
            int rowCompositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            // The row node gets the bare r.M0, because the caller's modifier has already gone to
            // the column.
            androidx.compose.ui.r rowModifier = androidx.compose.ui.m.h(composer, modifierCompanion);
            Function0 rowConstructor = uiNode.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(rowConstructor);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, uiNode.m());
            b6.g(rowUpdater, rowLocalMap, uiNode.o());
            b6.g(rowUpdater, Integer.valueOf(rowCompositeKeyHash), uiNode.l());
            b6.f(rowUpdater, uiNode.j());
            b6.g(rowUpdater, rowModifier, uiNode.n());
            // This single modifier instance is given to the current price, the catch-weight label,
            // the secondary price and the tax codes.
            androidx.compose.ui.r rowItemModifier = x3.a_5.b(modifierCompanion);
            // dirty & 14 keeps priceAsText in place, and (dirty >> 9) & 112 moves color from bits
            // 13-15 to 4-6, currentPrice's color slot, so an unchanged 8192 arrives as 16. The
            // modifier slot stays zero, so currentPrice compares rowItemModifier itself.
            currentPrice(priceAsText, color, rowItemModifier, composer, (dirty & 14) | ((dirty >> 9) & 112), 0);
            if (showCatchWeightLabel) {
                composer.X(236563905);
                // (dirty >> 12) & 14 moves color from bits 13-15 to catchWeightLabel's first slot:
                // 8192 becomes 2 and 16384 becomes 4.
                catchWeightLabel(color, rowItemModifier, composer, (dirty >> 12) & 14, 0);
                composer.R();
            } else {
                composer.X(236712860);
                composer.R();
            }
            // Five shifts rebuild secondaryPrice's layout: secondaryPriceText moves down 18 to
            // slot 1-3, isCatchWeight down 6 to 4-6, measurementUnit up 3 to 7-9, color down 3 to
            // 10-12, and showMeasurementUnitText down 12 to 13-15. An unchanged measurementUnit 16
            // shifted left 3 gives 128, that slot's low bit. secondaryPrice is called every time
            // the body runs and decides on its own whether any text appears.
            secondaryPrice(secondaryPriceText, isCatchWeight, measurementUnit, color, showMeasurementUnitText, rowItemModifier, composer, ((dirty >> 18) & 14) | ((dirty << 3) & 896) | ((dirty >> 3) & 7168) | ((dirty >> 12) & 57344) | ((dirty >> 6) & 112), 0);
            if (taxCodes != null) {
                composer.X(237086658);
                // (dirty >> 21) & 14 moves taxCodes from bits 22-24 to 1-3, and its 16777216
                // selector lands on 8.
                ProductCardTaxCodesKt.ProductCardTaxCodesContent(taxCodes, rowItemModifier, composer, ProductTaxCodesUIModel.$stable | ((dirty >> 21) & 14), 0);
                composer.R();
            } else {
                composer.X(237173148);
                composer.R();
            }
            // There is one composer.x for each composer.J above: the row's first, then the
            // column's.
            composer.x();
            composer.x();
            if (t.j()) {
                t.l();
            }
        }
        // Lets the runtime recompose this function on its own
        s4 scope = composer.l();
        if (scope != null) {
            // The lambda captures the resolved modifier together with the original changed and
            // defaults values, not dirty.
            final androidx.compose.ui.r restartModifier = effectiveModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ProductDetailsPrice.renderProductDetailsPrice(priceAsText, measurementUnit, lowestPrice, isCatchWeight, color, showCatchWeightLabel, secondaryPriceText, taxCodes, showMeasurementUnitText, restartModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * unusedFlags is ignored. changed gets bit 0 before w3.a, and defaults passes through
     * unchanged, so a defaulted modifier is resolved again.
     */
    public static final Unit renderProductDetailsPrice(String priceAsText, String measurementUnit, ReferencePriceUIModel lowestPrice, boolean isCatchWeight, long color, boolean showCatchWeightLabel, String secondaryPriceText, ProductTaxCodesUIModel taxCodes, boolean showMeasurementUnitText, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int unusedFlags) {
        productDetailsPrice(priceAsText, measurementUnit, lowestPrice, isCatchWeight, color, showCatchWeightLabel, secondaryPriceText, taxCodes, showMeasurementUnitText, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * There are two slots: color at bits 1-3 and modifier at 4-6. Bit 1 of defaults (value 2) sets
     * both modifier bits (48), and r.M0 is substituted only inside the body.
     */
    public static final void catchWeightLabel(final long color, androidx.compose.ui.r modifier, androidx.compose.runtime.r outerComposer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.ui.r effectiveModifier;
        androidx.compose.runtime.r composer = outerComposer.h(1569484850);
        if ((changed & 6) == 0) {
            dirty = (composer.d(color) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
            effectiveModifier = modifier;
        } else if ((changed & 48) == 0) {
            effectiveModifier = modifier;
            dirty |= composer.W(effectiveModifier) ? 32 : 16;
        } else {
            effectiveModifier = modifier;
        }
        // 19 is bit 0 plus the low bits 2 and 16, so the first argument is false only when dirty &
        // 19 equals 18. composer.r's result then picks between the body and composer.N.
        if (composer.r((dirty & 19) != 18, dirty & 1)) {
            if ((defaults & 2) != 0) {
                effectiveModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1569484850, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.CatchWeightLabel (ProductDetailsPrice.kt:115)");
            }
            // The text comes from catchWeightLabelText. j4.c receives the label style and color,
            // with every other argument zero or null. dirty & 112 hands the modifier slot to sd.h
            // in the same position.
            sd.h(h.c(ResourceIds.catchWeightLabelText, composer, 0), effectiveModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j4.c(SaltTheme.INSTANCE.getTypography(composer, 6).getLabelTextStyle(), color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, dirty & 112, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final androidx.compose.ui.r restartModifier = effectiveModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ProductDetailsPrice.renderCatchWeightLabel(color, restartModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point: it sets bit 0 of changed and passes defaults through unchanged.
     */
    public static final Unit renderCatchWeightLabel(long color, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int unusedFlags) {
        catchWeightLabel(color, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Slots are priceAsText 1-3, color 4-6 and modifier 7-9; bit 2 of defaults (value 4) marks the
     * modifier as defaulted. Both the shown text and its description string derive from
     * priceAsText.
     */
    public static final void currentPrice(final String priceAsText, final long color, androidx.compose.ui.r modifier, androidx.compose.runtime.r outerComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.ui.r effectiveModifier;
        androidx.compose.runtime.r composer = outerComposer.h(-1128303510);
        if ((changed & 6) == 0) {
            dirty = (composer.W(priceAsText) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(color) ? 32 : 16;
        }
        int modifierDefault = defaults & 4;
        if (modifierDefault != 0) {
            dirty |= 384;
            effectiveModifier = modifier;
        } else if ((changed & 384) == 0) {
            effectiveModifier = modifier;
            dirty |= composer.W(effectiveModifier) ? 256 : 128;
        } else {
            effectiveModifier = modifier;
        }
        // 147 is bit 0 plus the low bits 2, 16 and 128. For example, dirty 146 makes the first
        // argument false.
        if (composer.r((dirty & 147) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                effectiveModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1128303510, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.CurrentPrice (ProductDetailsPrice.kt:99)");
            }
            // The description is a separate string from the shown price: the
            // currentPriceDescription resource with priceAsText as its only argument.
            final String priceDescription = h.d(ResourceIds.currentPriceDescription, new Object[]{priceAsText}, composer, 0);
            j4 textStyle = j4.c(PriceAndCOOCommonStyle.INSTANCE.getTextStyle(composer, 6), color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null);
            // A new lambda is built and stored through composer.v only when composer.W reports a
            // different priceDescription or composer.E returns the r.a_5.a() value. Otherwise the
            // stored lambda is reused.
            boolean descriptionChanged = composer.W(priceDescription);
            Object semantics = composer.E();
            if (descriptionChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                semantics = new Function1() {
                    @Override
                    public final Object invoke(Object obj) {
                        return ProductDetailsPrice.applyCurrentPriceSemantics(priceDescription, (j1) obj);
                    }
                };
                composer.v(semantics);
            }
            // dirty & 14 passes priceAsText's slot to sd.h, and the semantics lambda is attached
            // to effectiveModifier through a0.d.
            sd.h(priceAsText, androidx.compose.ui.semantics.a0.d(effectiveModifier, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, dirty & 14, 0, 131068);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final androidx.compose.ui.r restartModifier = effectiveModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ProductDetailsPrice.renderCurrentPrice(priceAsText, color, restartModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point: it sets bit 0 of changed and passes defaults through unchanged.
     */
    public static final Unit renderCurrentPrice(String priceAsText, long color, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int unusedFlags) {
        currentPrice(priceAsText, color, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Hands description to f1.g0 and the fixed string product_details_price to f1.B0. It returns
     * Unit.INSTANCE because a Function1 lambda invokes it.
     */
    public static final Unit applyCurrentPriceSemantics(String description, j1 semantics) {
        f1.g0(semantics, description);
        f1.B0(semantics, "product_details_price");
        return Unit.INSTANCE;
    }

    /**
     * There is a single slot at bits 1-3, and bit 3 (value 8) selects composer.G over composer.W.
     * The body calls getProductDetailsLabel and getValue without a null check; productDetailsPrice
     * calls it only with a non-null lowestPrice.
     */
    public static final void lowestPriceLabel(final ReferencePriceUIModel lowestPrice, androidx.compose.runtime.r outerComposer, final int changed) {
        int dirty = changed;
        androidx.compose.runtime.r composer = outerComposer.h(216904467);
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.W(lowestPrice) : composer.G(lowestPrice)) ? 4 : 2) | changed;
        }
        // The first argument is false only when the slot holds its low bit 2 and bit 0 is clear.
        if (!composer.r((dirty & 3) != 2, dirty & 1)) {
            composer.N();
        } else {
            if (t.j()) {
                t.m(216904467, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.LowestPriceLabel (ProductDetailsPrice.kt:84)");
            }
            // The modifier starts from r.M0 rather than any caller modifier and adds the fixed
            // string product_details_lowest_price through v6.a.
            androidx.compose.ui.r labelModifier = v6.a(androidx.compose.ui.a0.a(androidx.compose.ui.r.M0, 1.0f), "product_details_lowest_price");
            // getProductDetailsLabel supplies the resource id and getValue its single argument, so
            // each ReferencePriceUIModel chooses its own wording.
            sd.h(h.d(lowestPrice.getProductDetailsLabel(), new Object[]{lowestPrice.getValue()}, composer, 0), labelModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getSupportingTextStyle(), composer, 48, 0, 131068);
            if (t.j()) {
                t.l();
            }
        }
        s4 scope = composer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ProductDetailsPrice.renderLowestPriceLabel(lowestPrice, changed, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Restart entry point: it sets bit 0 of changed before w3.a.
     */
    public static final Unit renderLowestPriceLabel(ReferencePriceUIModel lowestPrice, int changed, androidx.compose.runtime.r composer, int unusedFlags) {
        lowestPriceLabel(lowestPrice, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Slots are secondaryPriceText 1-3, isCatchWeight 4-6, measurementUnit 7-9, color 10-12,
     * showMeasurementUnitText 13-15 and modifier 16-18. Bit 5 of defaults (value 32) marks the
     * modifier as defaulted.
     */
    public static final void secondaryPrice(final String secondaryPriceText, final boolean isCatchWeight, final String measurementUnit, final long color, final boolean showMeasurementUnitText, androidx.compose.ui.r modifier, androidx.compose.runtime.r outerComposer, final int changed, final int defaults) {
        int dirty = changed;
        androidx.compose.ui.r effectiveModifier;
        androidx.compose.runtime.r composer = outerComposer.h(769754366);
        if ((changed & 6) == 0) {
            dirty = (composer.W(secondaryPriceText) ? 4 : 2) | changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.a(isCatchWeight) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.W(measurementUnit) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.d(color) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.a(showMeasurementUnitText) ? 16384 : 8192;
        }
        int modifierDefault = defaults & 32;
        if (modifierDefault != 0) {
            dirty |= 196608;
            effectiveModifier = modifier;
        } else if ((196608 & changed) == 0) {
            effectiveModifier = modifier;
            dirty |= composer.W(effectiveModifier) ? 131072 : 65536;
        } else {
            effectiveModifier = modifier;
        }
        // 74898 is 2+16+128+1024+8192+65536, and the mask adds bit 0: the same low-bit test,
        // applied across six slots.
        if (composer.r((dirty & 74899) != 74898, dirty & 1)) {
            if (modifierDefault != 0) {
                effectiveModifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(769754366, dirty, -1, "com.renmero.mobile.android.feature.product.details.ui.components.description.SecondaryPrice (ProductDetailsPrice.kt:131)");
            }
            // Branch order sets precedence. A non-null secondaryPriceText wins; otherwise
            // isCatchWeight together with showMeasurementUnitText shows
            // catchWeightMeasurementText; isCatchWeight alone shows measurementUnit itself;
            // otherwise nothing appears. For example, null text with isCatchWeight true and
            // showMeasurementUnitText false takes the third branch.
            if (secondaryPriceText != null) {
                composer.X(922208868);
                // Only this branch applies color. (dirty >> 12) & 112 moves the modifier slot from
                // bits 16-18 to 4-6, sd.h's second slot.
                sd.h(h.d(ResourceIds.secondaryPriceFormat, new Object[]{secondaryPriceText}, composer, 0), effectiveModifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, j4.c(SaltTheme.INSTANCE.getTypography(composer, 6).getSupportingTextStyle(), color, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null), composer, (dirty >> 12) & 112, 0, 131068);
                composer.R();
            } else if (isCatchWeight && showMeasurementUnitText) {
                composer.X(922537654);
                // Here the shown text and the semantics description are the same string, built
                // from measurementUnit.
                final String measurementText = h.d(ResourceIds.catchWeightMeasurementText, new Object[]{measurementUnit}, composer, 0);
                j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getNoteTextStyle();
                boolean textChanged = composer.W(measurementText);
                Object semantics = composer.E();
                if (textChanged || semantics == androidx.compose.runtime.r.a_5.a()) {
                    semantics = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            return ProductDetailsPrice.applySecondarySemantics(measurementText, (j1) obj);
                        }
                    };
                    composer.v(semantics);
                }
                sd.h(measurementText, androidx.compose.ui.semantics.a0.d(effectiveModifier, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131068);
                composer.R();
            } else if (isCatchWeight) {
                composer.X(922890992);
                final String measurementDescription = h.d(ResourceIds.measurementUnitDescription, new Object[]{measurementUnit}, composer, 0);
                j4 textStyle = SaltTheme.INSTANCE.getTypography(composer, 6).getNoteTextStyle();
                androidx.compose.ui.text.style.k textDecoration = androidx.compose.ui.text.style.k.b.b();
                // Unlike the branch above, the shown text is the raw measurementUnit, while the
                // lambda carries the measurementUnitDescription string. Caching follows the same
                // rule, keyed on that description.
                boolean descriptionChanged = composer.W(measurementDescription);
                Object cachedSemantics = composer.E();
                Object semantics;
                if (descriptionChanged || cachedSemantics == androidx.compose.runtime.r.a_5.a()) {
                    semantics = new Function1() {
                        @Override
                        public final Object invoke(Object obj) {
                            return ProductDetailsPrice.applyDescriptionSemantics(measurementDescription, (j1) obj);
                        }
                    };
                    composer.v(semantics);
                } else {
                    semantics = cachedSemantics;
                }
                // (dirty >> 6) & 14 moves measurementUnit from bits 7-9 into sd.h's first slot,
                // since measurementUnit is the text shown; textDecoration is passed only in this
                // branch.
                sd.h(measurementUnit, androidx.compose.ui.semantics.a0.d(effectiveModifier, false, (Function1) semantics, 1, null), 0L, null, 0L, null, null, null, 0L, textDecoration, null, 0L, 0, false, 0, 0, null, textStyle, composer, ((dirty >> 6) & 14) | 805306368, 0, 130556);
                composer.R();
            } else {
                // With no secondary text and no catch weight, only a key passes through composer.X
                // and composer.R.
                composer.X(923285188);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        s4 scope = composer.l();
        if (scope != null) {
            final androidx.compose.ui.r restartModifier = effectiveModifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    return ProductDetailsPrice.renderSecondaryPrice(secondaryPriceText, isCatchWeight, measurementUnit, color, showMeasurementUnitText, restartModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                }
            });
        }
    }

    /**
     * Hands the description to f1.g0. applyDescriptionSemantics has the same body, and each lambda
     * calls its own.
     */
    public static final Unit applySecondarySemantics(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    public static final Unit applyDescriptionSemantics(String description, j1 semantics) {
        f1.g0(semantics, description);
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point: it sets bit 0 of changed and passes defaults through unchanged, so a
     * defaulted modifier becomes r.M0 again in the body.
     */
    public static final Unit renderSecondaryPrice(String secondaryPriceText, boolean isCatchWeight, String measurementUnit, long color, boolean showMeasurementUnitText, androidx.compose.ui.r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int unusedFlags) {
        secondaryPrice(secondaryPriceText, isCatchWeight, measurementUnit, color, showMeasurementUnitText, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
