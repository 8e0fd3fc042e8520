/*
 * Renders a product card's badge row and shows only the badges that fit entirely on one line.
 * productCardBadges passes renderBadges as the content of horizontalFitOnlyFullyVisible.
 * renderBadges emits the legal badge, the priority badge, the guaranteed-life badge and then the
 * lifestyle icons, in that order. horizontalFitOnlyFullyVisible keeps a measure policy that
 * measures each child against the room left by the earlier ones, drops those that do not fit and
 * places the rest left to right. Each composable ends by handing its update* function to the scope
 * from l(), and that function re-enters the composable with the same arguments and changed | 1.
 */
package com.renmero.mobile.android.lib.product.card.ui.badges;

import androidx.compose.foundation.layout.a4;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.a1;
import androidx.compose.ui.layout.b1;
import androidx.compose.ui.layout.c0;
import androidx.compose.ui.layout.g2;
import androidx.compose.ui.layout.y0;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.b;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.lib.product.domain.model.GuaranteedLifeInfo;
import com.renmero.mobile.android.lib.product.domain.model.LegalInfo;
import com.renmero.mobile.android.lib.product.domain.model.LifestyleInfo;
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

public abstract class ProductCardBadges {
    public static final void productCardBadges(final ProductUIModel product, r composer, final int changed) {
        r startedComposer = composer.h(-299520554);
        int dirty;
        // When the caller left bits 6 clear, the product slot is set here: 4 if W(product) is
        // true, 2 otherwise. When those bits are already set, the caller's flags are kept as they
        // are.
        if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.W(product) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // (dirty & 3) != 2 is false only when the product slot holds 2 and bit 1 is clear. For
        // example, changed = 0 with W false gives dirty 2, so the first argument is false.
        if (startedComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-299520554, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.badges.ProductCardBadges (ProductCardBadges.kt:17)");
            }
            // Passing 48 fills the content slot (bits 16 and 32), so horizontalFitOnlyFullyVisible
            // skips its own G(content) check. The spacing slot is left at 0, so b(spacing) is
            // still checked there.
            horizontalFitOnlyFullyVisible(SaltTheme.INSTANCE.getSpacing(startedComposer, 6).getBadgeSpacing(), p.d(838677771, true, new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return ProductCardBadges.renderBadges(product, (r) innerComposer, ((Integer) innerChanged).intValue());
                }
            }, startedComposer, 54), startedComposer, 48);
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        // When l() returns a scope, the callback re-runs this function through
        // updateProductCardBadges with the original product and changed.
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return ProductCardBadges.updateProductCardBadges(product, changed, (r) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    /**
     * The spacing slot takes 4 or 2 from b(spacing), and the content slot takes 32 or 16 from
     * G(content). Each slot is only set when the caller left its bits clear.
     */
    public static final void horizontalFitOnlyFullyVisible(final float spacing, final Function2 content, r composer, final int changed) {
        int dirty;
        r startedComposer = composer.h(1658154531);
        if ((changed & 6) == 0) {
            dirty = changed | (startedComposer.b(spacing) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= startedComposer.G(content) ? 32 : 16;
        }
        // Mask 19 covers both slots' low bits and bit 1. The result is 18 only when spacing holds
        // 2, content holds 16 and bit 1 is clear.
        if (startedComposer.r((dirty & 19) != 18, dirty & 1)) {
            if (t.j()) {
                t.m(1658154531, dirty, -1, "com.renmero.mobile.android.lib.product.card.ui.badges.HorizontalFitOnlyFullyVisible (ProductCardBadges.kt:42)");
            }
            // The float spacing becomes the integer spacingPx through O0 on the value read from
            // y4.P(). The policy captures this integer, which is why a stored policy must not be
            // reused once spacingPx differs.
            final int spacingPx = ((d) startedComposer.p(y4.P())).O0(spacing);
            final androidx.compose.ui.r modifier = a4.B(androidx.compose.ui.r.M0, null, false, 3, null);
            boolean spacingChanged = startedComposer.c(spacingPx);
            Object horizontalLayout = startedComposer.E();
            // The measure policy is remembered and only rebuilt when the spacing changes
            if (spacingChanged || horizontalLayout == r.a_5.a()) {
                horizontalLayout = new z0() {
                    // Places the items side by side, each one centred vertically
                    public static final Unit placeItems(List list, int gapPx, g2.a placementScope) {
                        int x = 0;
                        for (g2 placeable : (List<g2>) list) {
                            c0 coordinates = placementScope.G();
                            // The vertical offset is half of the low 32 bits of G().b(), minus
                            // half of x0(). For example, 40 and 16 give 20 - 8 = 12. When G() is
                            // null, only the minus half of x0() remains.
                            g2.a.L(placementScope, placeable, x, (coordinates != null ? (int) (coordinates.b() & 0xffffffffL) / 2 : 0) - (placeable.x0() / 2), 0.0f, 4, null);
                            // The gap is added after every item, including the last, but the
                            // reported row size ignores this sum.
                            x += placeable.I0() + gapPx;
                        }
                        return Unit.INSTANCE;
                    }

                    // Keeps only the items that fit completely into the remaining width
                    @Override // androidx.compose.ui.layout.z0
                    public final a1 d(b1 scope, List measurables, long constraints) {
                        int gap = spacingPx;
                        long remaining = constraints;
                        final ArrayList fitting = new ArrayList();
                        Iterator measurableIterator = measurables.iterator();
                        // Later items are still measured after one is dropped, so a narrower item
                        // can fit after a wider one was skipped.
                        while (measurableIterator.hasNext()) {
                            // Each child is measured against the shrinking remaining constraints,
                            // not the original ones.
                            g2 placeable = ((y0) measurableIterator.next()).h0(remaining);
                            g2 visible;
                            // The comparison is strict, so an item whose I0() equals
                            // b.l(remaining) is dropped.
                            if (placeable.I0() < b.l(remaining)) {
                                visible = placeable;
                                // The new bound is b.l(remaining) - I0() - gap, raised to at least
                                // b.n(remaining). For example, 300 with an item of 100 and a gap
                                // of 8 leaves 192. The Kotlin default mask 13 marks the first,
                                // third and fourth parameters as defaulted, so only the second is
                                // supplied.
                                remaining = b.d(remaining, 0, RangesKt.coerceAtLeast((b.l(remaining) - placeable.I0()) - gap, b.n(remaining)), 0, 0, 13, null);
                            } else {
                                visible = null;
                            }
                            if (visible != null) {
                                fitting.add(visible);
                            }
                        }
                        // The row reports the original bound from constraints, not the summed size
                        // of the kept items.
                        int width = b.l(constraints);
                        Iterator heightIterator = fitting.iterator();
                        Object tallest;
                        // The height is the largest x0() among the kept items, with the first one
                        // winning on ties. It is 0 when nothing fits.
                        if (!heightIterator.hasNext()) {
                            tallest = null;
                        } else {
                            tallest = heightIterator.next();
                            Integer tallestHeight = Integer.valueOf(((g2) tallest).x0());
                            while (heightIterator.hasNext()) {
                                Object candidate = heightIterator.next();
                                Integer candidateHeight = Integer.valueOf(((g2) candidate).x0());
                                if (tallestHeight.compareTo(candidateHeight) < 0) {
                                    tallestHeight = candidateHeight;
                                    tallest = candidate;
                                }
                            }
                        }
                        g2 tallestPlaceable = (g2) tallest;
                        int height = tallestPlaceable != null ? tallestPlaceable.x0() : 0;
                        // The placement lambda captures fitting, so dropped items are measured but
                        // never placed.
                        return b1.Q0(scope, width, height, null, new Function1() {
                            @Override // kotlin.jvm.functions.Function1
                            public final Object invoke(Object placement) {
                                return placeItems(fitting, spacingPx, (g2.a) placement);
                            }
                        }, 4, null);
                    }
                };
                startedComposer.v(horizontalLayout);
            }
            final z0 measurePolicy = (z0) horizontalLayout;
            int hashCode = Long.hashCode(androidx.compose.runtime.m.b(startedComposer, 0));
            f0 localMap = startedComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(startedComposer, modifier);
            final Function0 constructor = androidx.compose.ui.node.t.P0.k();
            // These shifts hand content its own slot from dirty. (dirty >> 3) & 14 survives the
            // shift by 6, the mask 0x380 and the later (>> 6) & 14. For example, a content slot of
            // 32 reaches content as 4.
            int shiftedChanged = (((dirty >> 3) & 14) | 48) << 6;
            int layoutChanged = (shiftedChanged & 0x380) | 6;
            if (startedComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            startedComposer.J();
            if (startedComposer.f()) {
                startedComposer.M(constructor);
            } else {
                startedComposer.u();
            }
            r updater = b6.c(startedComposer);
            b6.g(updater, measurePolicy, androidx.compose.ui.node.t.P0.m());
            b6.g(updater, localMap, androidx.compose.ui.node.t.P0.o());
            b6.g(updater, Integer.valueOf(hashCode), androidx.compose.ui.node.t.P0.l());
            b6.f(updater, androidx.compose.ui.node.t.P0.j());
            b6.g(updater, materializedModifier, androidx.compose.ui.node.t.P0.n());
            content.invoke(startedComposer, Integer.valueOf((layoutChanged >> 6) & 14));
            startedComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            startedComposer.N();
        }
        s4 scope = startedComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override // kotlin.jvm.functions.Function2
                public final Object invoke(Object innerComposer, Object innerChanged) {
                    return ProductCardBadges.updateHorizontalFitOnlyFullyVisible(spacing, content, changed, (r) innerComposer, ((Integer) innerChanged).intValue());
                }
            });
        }
    }

    /**
     * Each branch, empty ones included, sits between X(key) and R() with its own key, so a present
     * badge and an absent badge use different keys. The surrounding layout may still drop any
     * badge emitted here.
     */
    public static final Unit renderBadges(ProductUIModel product, r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(838677771, changed, -1, "com.renmero.mobile.android.lib.product.card.ui.badges.ProductCardBadges.<anonymous> (ProductCardBadges.kt:19)");
            }
            LegalInfo legalBadge = product.getLegalBadge();
            // A legal badge whose isAvailable() is false is handled exactly like a null one.
            if (legalBadge == null || !legalBadge.isAvailable()) {
                legalBadge = null;
            }
            if (legalBadge == null) {
                composer.X(1224767048);
                composer.R();
            } else {
                composer.X(1224767049);
                ProductCardLegalBadge.productCardLegalBadge(legalBadge, composer, LegalInfo.$stable);
                composer.R();
            }
            // Only the text is null-checked. The priority badge object is used directly, and its
            // type is read separately for the call.
            CharSequence priorityText = product.getPriorityBadge().getText();
            if (priorityText == null) {
                composer.X(1224883825);
                composer.R();
            } else {
                composer.X(1224883826);
                ProductCardPriorityBadge.productCardPriorityBadge(priorityText.toString(), product.getPriorityBadge().getType(), composer, 0);
                composer.R();
            }
            // When shouldHideExtraBadges() is true, the guaranteed-life badge and the lifestyle
            // icons are suppressed, while the legal and priority badges still appear.
            if (!product.shouldHideExtraBadges()) {
                composer.X(1225089759);
                GuaranteedLifeInfo guaranteedLifeBadge = product.getGuaranteedLifeBadge();
                if (guaranteedLifeBadge == null) {
                    composer.X(1225125160);
                    composer.R();
                } else {
                    composer.X(1225125161);
                    ProductGuaranteedLifeBadge.productGuaranteedLifeBadge(guaranteedLifeBadge, composer, GuaranteedLifeInfo.$stable);
                    composer.R();
                }
                // true ^ isEmpty() negates isEmpty(), so a non-empty list emits one icon per entry
                // in list order.
                if (true ^ product.getLifeStyleIcons().isEmpty()) {
                    composer.X(1225257624);
                    Iterator<?> iconIterator = product.getLifeStyleIcons().iterator();
                    while (iconIterator.hasNext()) {
                        ProductLifestyleIcon.productLifestyleIcon((LifestyleInfo) iconIterator.next(), composer, LifestyleInfo.$stable);
                    }
                    composer.R();
                } else {
                    composer.X(1225379671);
                    composer.R();
                }
                composer.R();
            } else {
                composer.X(1225389591);
                composer.R();
            }
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point. It passes changed | 1 through w3.a, and the last argument is not used.
     */
    public static final Unit updateProductCardBadges(ProductUIModel product, int changed, r composer, int ignored) {
        productCardBadges(product, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Restart entry point for the row layout. It reuses the captured spacing and content with
     * changed | 1.
     */
    public static final Unit updateHorizontalFitOnlyFullyVisible(float spacing, Function2 content, int changed, r composer, int ignored) {
        horizontalFitOnlyFullyVisible(spacing, content, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
