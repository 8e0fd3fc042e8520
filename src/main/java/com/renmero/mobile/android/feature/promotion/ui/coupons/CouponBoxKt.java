/*
 * Draws a coupon card and its accessibility text. CouponBox builds a CouponShape from the header
 * height, a hole radius of 12 and a computed top height. It then passes onClick, that shape and a
 * lambda running couponBoxContent to tc.d. couponBoxContent stacks a header strip, a row with the
 * coupon value and optional due date, a dashed separator, the description, and a row of product
 * images, each wrapped by ProductRestrictionBlurBox and drawn by couponProductImageContent.
 * buildCouponSemantics joins label, value, due date, description and the names of unblurred
 * products into one string, which applyCouponSemantics attaches along with a click action that
 * calls onClick.
 */
package com.renmero.mobile.android.feature.promotion.ui.coupons;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.foundation.layout.y;
import androidx.compose.material3.sd;
import androidx.compose.material3.tc;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.v6;
import androidx.compose.ui.r;
import androidx.compose.ui.res.e;
import androidx.compose.ui.semantics.a0;
import androidx.compose.ui.semantics.f1;
import androidx.compose.ui.semantics.j1;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.ui.product.ProductRestrictionBlurBoxKt;
import com.renmero.mobile.android.core.ui.salt.theme.ThemingConfiguration;
import com.renmero.mobile.android.lib.product.card.ui.info.ProductImageKt;
import com.renmero.mobile.android.lib.promotion.domain.Coupon;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class CouponBoxKt {

    /**
     * Value h.g returns for 312, shared with callers through getCouponBoxWidth.
     */
    public static final float CouponBoxWidth = h.g(312.0F);

    /**
     * Re-entry point for the lambda CouponBox registers at its end: calls CouponBox again with the
     * same modifier, coupon, onClick and defaults, and with w3.a(changed | 1); force is not read.
     */
    public static Unit restartCouponBox(r modifier, Coupon coupon, Function0 onClick, int changed, int defaults, androidx.compose.runtime.r composer, int force) {
        CouponBox(modifier, coupon, onClick, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Forwards unchanged to couponProductImageContent and is called from the per-product lambda in
     * couponBoxContent.
     */
    public static Unit invokeCouponProductImageContent(Coupon.CouponProduct product, float imageSize, y scope, androidx.compose.runtime.r composer, int changed) {
        return couponProductImageContent(product, imageSize, scope, composer, changed);
    }

    /**
     * Card body, run by the lambda CouponBox passes to tc.d with headerHeight from
     * DimenIds.couponHeaderHeight, verticalPadding equal to the small spacing and minContentHeight
     * 36. The body runs only when composer.r accepts (changed & 3) != 2 and changed & 1; when it
     * returns false, only composer.N() runs.
     */
    public static Unit couponBoxContent(float headerHeight, float verticalPadding, float minContentHeight, Coupon coupon, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(17356206, changed, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponBox.<anonymous> (CouponBox.kt:72)");
            }
            // The local modifier is the base r.M0 value, not CouponBox's modifier parameter, which
            // goes on the outer tc.d call; every child below starts from it.
            r.a modifier = r.M0;
            k arrangement = k.a;
            k.n topArrangement = arrangement.k();
            c.a alignment = c.a_5;
            z0 columnMeasurePolicy = g0.a(topArrangement, alignment.k(), composer, 0);
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocalMap = composer.t();
            r columnModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 columnFactory = node.k();
            // Each of the three layout nodes repeats this sequence: composer.k() is checked first
            // (m.d() when null), then J(), then M(factory) when composer.f() is true or u()
            // otherwise, then the updater receives measure policy, local map, key hash, j() and
            // modifier in that order.
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(columnFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnMeasurePolicy, node.m());
            b6.g(columnUpdater, columnLocalMap, node.o());
            b6.g(columnUpdater, columnKeyHash, node.l());
            b6.f(columnUpdater, node.j());
            b6.g(columnUpdater, columnModifier, node.n());
            k0 columnScope = k0.a_5;
            // Header strip built from headerHeight and the coupon style's accent color, which the
            // value text below also uses.
            r headerModifier = a4.h(a4.i(modifier, headerHeight), 0.0F, 1, null);
            ThemingConfiguration themingConfiguration = ThemingConfiguration.INSTANCE;
            androidx.compose.foundation.layout.t.b(androidx.compose.foundation.j.d(headerModifier, themingConfiguration.getCouponStyle(composer, 6).getAccentColor(composer, 0), null, 2, null), composer, 0);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Value row modifier takes the medium spacing and verticalPadding, then
            // minContentHeight (36 from CouponBox).
            r mainContentModifier = a4.k(e3.n(modifier, saltTheme.getSpacing(composer, 6).getMedium(), verticalPadding), minContentHeight, 0.0F, 2, null);
            c.c_2 centerVertically = alignment.i();
            // Row policy built from the small spacing and the centerVertically alignment.
            z0 rowMeasurePolicy = t3.b(arrangement.r(saltTheme.getSpacing(composer, 6).getSmall()), centerVertically, composer, 48);
            int rowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 rowLocalMap = composer.t();
            r rowModifier = androidx.compose.ui.m.h(composer, mainContentModifier);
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
            androidx.compose.runtime.r rowUpdater = b6.c(composer);
            b6.g(rowUpdater, rowMeasurePolicy, node.m());
            b6.g(rowUpdater, rowLocalMap, node.o());
            b6.g(rowUpdater, rowKeyHash, node.l());
            b6.f(rowUpdater, node.j());
            b6.g(rowUpdater, rowModifier, node.n());
            x3 rowScope = x3.a_5;
            // buildCouponSemantics formats the same resource with the same coupon value, so the
            // accessibility string repeats this text.
            String valueText = androidx.compose.ui.res.h.d(ResourceIds.couponValueText, new Object[]{coupon.getValue()}, composer, 0);
            j4 valueStyle = saltTheme.getTypography(composer, 6).getHeadline();
            long valueColor = themingConfiguration.getCouponStyle(composer, 6).getAccentColor(composer, 0);
            // Both texts in this row receive identical w3.c(rowScope, ..., 1.0F, ...) modifiers;
            // only the value text sets a color, while the due date passes 0L.
            sd.h(valueText, androidx.compose.foundation.layout.w3.c(rowScope, a4.h(modifier, 0.0F, 1, null), 1.0F, false, 2, null), valueColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, valueStyle, composer, 0, 0, 131064);
            String dueDate = coupon.getDueDate();
            // A null due date still opens and closes a group with its own key, so both branches
            // make matching X/R calls; the row then holds only the value text.
            if (dueDate == null) {
                composer.X(1960765124);
                composer.R();
            } else {
                composer.X(1960765125);
                String dueDateText = androidx.compose.ui.res.h.d(ResourceIds.dueDateText, new Object[]{dueDate}, composer, 0);
                j4 dueDateStyle = saltTheme.getTypography(composer, 6).getCaption();
                // Only the due date sets a text alignment, taken from j.b.b() and passed through
                // j.h.
                int textAlign = androidx.compose.ui.text.style.j.b.b();
                sd.h(dueDateText, androidx.compose.foundation.layout.w3.c(rowScope, a4.h(modifier, 0.0F, 1, null), 1.0F, false, 2, null), 0L, null, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j.h(textAlign), 0L, 0, false, 0, 0, null, dueDateStyle, composer, 0, 0, 130044);
                Unit unit = Unit.INSTANCE;
                composer.R();
            }
            // Pairs with the J() of the value row; the column's J() stays open until the last x()
            // below.
            composer.x();
            // Dashed separator between the coupon header and its description
            androidx.compose.foundation.layout.t.b(androidx.compose.foundation.j.c(e3.o(a4.h(a4.i(modifier, h.g(2.0F)), 0.0F, 1, null), saltTheme.getSpacing(composer, 6).getExtraSmall(), 0.0F, 2, null), saltTheme.getColors(composer, 6).getDivider(), DashedShape.of(h.g(8.0F), h.g(2.0F))), composer, 0);
            // Description under the separator, in body style, with medium and small spacing passed
            // to e3.n.
            String description = coupon.getDescription();
            j4 descriptionStyle = saltTheme.getTypography(composer, 6).getBody();
            sd.h(description, e3.n(modifier, saltTheme.getSpacing(composer, 6).getMedium(), saltTheme.getSpacing(composer, 6).getSmall()), 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 131068);
            // Products row gets medium spacing in three of e3.q's four padding slots and 0 in the
            // second, with items spaced by the extra-small spacing.
            r couponProductsContainerModifier = e3.q(a4.h(modifier, 0.0F, 1, null), saltTheme.getSpacing(composer, 6).getMedium(), 0.0F, saltTheme.getSpacing(composer, 6).getMedium(), saltTheme.getSpacing(composer, 6).getMedium(), 2, null);
            z0 productsMeasurePolicy = t3.b(arrangement.r(saltTheme.getSpacing(composer, 6).getExtraSmall()), alignment.l(), composer, 0);
            int productsKeyHash = Long.hashCode(m.b(composer, 0));
            f0 productsLocalMap = composer.t();
            r productsModifier = androidx.compose.ui.m.h(composer, couponProductsContainerModifier);
            Function0 productsFactory = node.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(productsFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r productsUpdater = b6.c(composer);
            b6.g(productsUpdater, productsMeasurePolicy, node.m());
            b6.g(productsUpdater, productsLocalMap, node.o());
            b6.g(productsUpdater, productsKeyHash, node.l());
            b6.f(productsUpdater, node.j());
            b6.g(productsUpdater, productsModifier, node.n());
            // One size from DimenIds.productImageSize serves every product: the same float goes to
            // a4.q for the blur box and to renderProductImage.
            float imageSize = e.b(DimenIds.productImageSize, composer, 0);
            // The loop is wrapped in one group keyed 1518904939; an empty product list emits no
            // children but still opens and closes it.
            composer.X(1518904939);
            // getImageIds() yields CouponProduct items; each item's shouldBlur drives
            // ProductRestrictionBlurBox, while its restrictImage is passed separately to
            // renderProductImage inside couponProductImageContent.
            for (Coupon.CouponProduct couponProduct : coupon.getImageIds()) {
                ProductRestrictionBlurBoxKt.ProductRestrictionBlurBox(couponProduct.getShouldBlur(), a4.q(r.M0, imageSize),
                        p.d(1642161512, true,
                        (Function3<y, androidx.compose.runtime.r, Integer, Unit>) (scope, itemComposer, itemChanged) -> invokeCouponProductImageContent(couponProduct, imageSize, scope, itemComposer, itemChanged), composer, 54), composer, 384, 0);
            }
            // R() ends the loop group, then the two x() calls pair with the products row's J() and
            // the outer column's J(), innermost first.
            composer.R();
            composer.x();
            composer.x();
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Card entry point. Builds $dirty from changed: for modifier, coupon and onClick it keeps the
     * caller's bits when set, otherwise records W/G results (modifier 4 or 2, coupon 32 or 16,
     * onClick 256 or 128); bit 0 of defaults sets the modifier slot to 6 and later substitutes
     * r.M0.
     */
    public static final void CouponBox(r modifier, Coupon coupon, Function0 onClick, androidx.compose.runtime.r composer, int changed, int defaults) {
        int $dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(821853657);
        int defaultModifier = defaults & 1;
        r modifier2;
        if (defaultModifier != 0) {
            $dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            $dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
        }
        if ((changed & 0x30) == 0) {
            // Bit 0x40 of changed picks G over W for the coupon check.
            $dirty |= ((changed & 0x40) == 0 ? restartComposer.W(coupon) : restartComposer.G(coupon)) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            $dirty |= restartComposer.G(onClick) ? 256 : 128;
        }
        // 0x93 keeps bit 0 plus bits 1, 4 and 7; the result is 146 only when each slot holds 2 or
        // 6, 16 or 48, 128 or 384 and bit 0 is clear. For example, 2 | 16 | 128 gives 146 and the
        // first argument is false, while a modifier slot of 4 gives 144 and the body runs.
        if (restartComposer.r(($dirty & 0x93) != 146, $dirty & 1)) {
            if (defaultModifier != 0) {
                // The default applies only in the running branch; the restart lambda captures
                // whatever modifier2 holds afterwards.
                modifier2 = r.M0;
            }
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(821853657, $dirty, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponBox (CouponBox.kt:52)");
            }
            // $dirty >> 3 & 0xe moves the coupon slot into the callee's first slot (32 >> 3 = 4),
            // ORed with Coupon.$stable.
            String couponSemantics = buildCouponSemantics(coupon, restartComposer, Coupon.$stable | $dirty >> 3 & 0xe);
            // Read from DimenIds.couponHeaderHeight and used twice: as headerHeight in
            // couponBoxContent and as the first CouponShape.of argument.
            float imageRadius = e.b(DimenIds.couponHeaderHeight, restartComposer, 0);
            float bottomRectHeight = h.g(36.0F);
            float padding = SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSmall();
            float holeRadius = h.g(12.0F);
            // Adds the content minimum, the header height and twice the padding; for example, a
            // header of 40 and a spacing of 8 give 36 + 40 + 2 × 8 = 92.
            float topRectHeight = h.g(h.g(bottomRectHeight + imageRadius) + h.g(2.0F * padding));
            CouponShape shape = CouponShape.of(imageRadius, holeRadius, topRectHeight);
            // Bitwise | makes W(couponSemantics) run on every pass; the block is rebuilt when the
            // onClick slot equals 256, when W returns true, or when E() returns the r.a_5.a()
            // value, and the new block is handed to v().
            boolean changedInstance = ($dirty & 0x380) == 256 | restartComposer.W(couponSemantics);
            Object semanticsBlock = restartComposer.E();
            if (changedInstance || semanticsBlock == androidx.compose.runtime.r.a_5.a()) {
                semanticsBlock = (Function1<j1, Unit>) semantics -> applyCouponSemantics(couponSemantics, onClick, semantics);
                restartComposer.v(semanticsBlock);
            }
            // $dirty >> 6 & 0xe moves the onClick slot into the callee's first slot (256 >> 6 =
            // 4); the content lambda, keyed 17356206 like the t.m call in couponBoxContent, maps
            // imageRadius, padding and bottomRectHeight onto headerHeight, verticalPadding and
            // minContentHeight.
            tc.d(onClick, a0.a(modifier2, (Function1) semanticsBlock), false, shape, 0L, 0L, 0.0F, 0.0F, null, null,
                    p.d(17356206, true, (Function2<androidx.compose.runtime.r, Integer, Unit>) (contentComposer, contentChanged) -> couponBoxContent(imageRadius, padding, bottomRectHeight, coupon, contentComposer, contentChanged), restartComposer, 54), restartComposer,
                    $dirty >> 6 & 0xe, 6, 1012);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            restartComposer.N();
        }
        // Only a non-null result of l() gets the restart lambda, which passes the original changed
        // and defaults rather than $dirty.
        s4 endRestartGroup = restartComposer.l();
        if (endRestartGroup != null) {
            r restartModifier = modifier2;
            endRestartGroup.a((scopeComposer, force) -> restartCouponBox(restartModifier, coupon, onClick, changed, defaults, scopeComposer, force));
        }
    }

    /**
     * Semantics block used by CouponBox: f1.g0 receives the built string and f1.B a lambda that
     * runs performClick.
     */
    public static final Unit applyCouponSemantics(String couponSemantics, Function0 onClick, j1 semantics) {
        f1.g0(semantics, couponSemantics);
        f1.B(semantics, null, () -> performClick(onClick), 1, null);
        return Unit.INSTANCE;
    }

    /**
     * Calls onClick and reports true regardless of what onClick does; an exception from onClick
     * propagates.
     */
    public static final boolean performClick(Function0 onClick) {
        onClick.invoke();
        return true;
    }

    /**
     * Image body for one product, run inside ProductRestrictionBlurBox and gated by (changed &
     * 0x11) != 16. Reads imageUrl, productName, restrictImage and imageOverlayRes from the product
     * and hands them to renderProductImage, together with imageSize and a modifier from v6.a with
     * "Coupon-item-product".
     */
    public static final Unit couponProductImageContent(Coupon.CouponProduct couponProduct, float imageSize, y scope, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 0x11) != 16, changed & 1)) {
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.m(1642161512, changed, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.CouponBox.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CouponBox.kt:143)");
            }
            String imageUrl = couponProduct.getImageUrl();
            String productName = couponProduct.getProductName();
            boolean restrictImage = couponProduct.getRestrictImage();
            // An Integer that is forwarded without a null check.
            Integer imageOverlayRes = couponProduct.getImageOverlayRes();
            ProductImageKt.renderProductImage(imageUrl, imageSize, v6.a(r.M0, "Coupon-item-product"), restrictImage, productName, imageOverlayRes, composer, 384, 0);
            if (androidx.compose.runtime.t.j()) {
                androidx.compose.runtime.t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds "label. value. [due date. ]description. names", with names joined by ", ". For
     * example, label L, value text V, no due date, description D and products A, B (blurred), C
     * give "L. V. D. A, C"; with no unblurred product, the string ends in ". ".
     */
    public static final String buildCouponSemantics(Coupon coupon, androidx.compose.runtime.r composer, int changed) {
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.m(624383861, changed, -1, "com.renmero.mobile.android.feature.promotion.ui.coupons.buildCouponSemantics (CouponBox.kt:160)");
        }
        // The whole body sits in one X/R group, with a nested group for each due-date branch, as
        // in couponBoxContent.
        composer.X(-1262528928);
        StringBuilder builder = new StringBuilder();
        builder.append(androidx.compose.ui.res.h.c(ResourceIds.couponLabel, composer, 0));
        builder.append(". ");
        builder.append(androidx.compose.ui.res.h.d(ResourceIds.couponValueText, new Object[]{coupon.getValue()}, composer, 0));
        builder.append(". ");
        String dueDate = coupon.getDueDate();
        if (dueDate == null) {
            composer.X(-986245568);
            composer.R();
        } else {
            composer.X(-986245567);
            builder.append(androidx.compose.ui.res.h.d(ResourceIds.dueDateText, new Object[]{dueDate}, composer, 0));
            builder.append(". ");
            composer.R();
        }
        StringBuilder withDescription = builder.append(coupon.getDescription()).append(". ");
        // Only products that are not blurred are read out
        Collection<Coupon.CouponProduct> visibleProducts = new ArrayList<>();
        for (Coupon.CouponProduct couponProduct : coupon.getImageIds()) {
            if (!couponProduct.getShouldBlur()) {
                visibleProducts.add(couponProduct);
            }
        }
        // Created and stored through v() only when E() returns the r.a_5.a() value; otherwise the
        // stored object is reused, since the selector depends on no input.
        Object productNameSelector = composer.E();
        if (productNameSelector == androidx.compose.runtime.r.a_5.a()) {
            productNameSelector = (Function1<Coupon.CouponProduct, CharSequence>) item -> productNameOf(item);
            composer.v(productNameSelector);
        }
        // joinToString with limit -1 never truncates, so the "..." marker never appears; prefix
        // and postfix are empty.
        String result = withDescription.append(CollectionsKt.joinToString(visibleProducts, ", ", "", "", -1, "...", (Function1) productNameSelector))
                .toString();
        composer.R();
        if (androidx.compose.runtime.t.j()) {
            androidx.compose.runtime.t.l();
        }
        return result;
    }

    /**
     * Transform for joinToString, returning getProductName() as the CharSequence it expects.
     */
    public static final CharSequence productNameOf(Coupon.CouponProduct couponProduct) {
        return couponProduct.getProductName();
    }

    /**
     * Returns the fixed CouponBoxWidth.
     */
    public static final float getCouponBoxWidth() {
        return CouponBoxWidth;
    }
}
