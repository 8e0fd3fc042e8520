/*
 * Supplies the shared function values for the order-details loading state. loaderLambda delegates
 * to orderDetailsLoader, and loaderContentLambda builds the skeleton by hand. loaderContent opens
 * an outer column block holding a badge-and-title row, a body skeleton line, a row of two skeleton
 * lines and four loading SaltCards, spaced with theme spacing. Each block repeats the same order
 * of steps: collect the policy, key hash, locals and materialized modifier, open with J(), create
 * or reuse the block, write the five values through the updater, and later close it with x().
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.components;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.w3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.res.e;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.components.badge.SaltBadgeSkeleton;
import com.renmero.mobile.android.salt.components.card.CardContent;
import com.renmero.mobile.android.salt.components.card.SaltCardKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OrderDetailsLoaderSingletons {

    /**
     * This field is initialised before INSTANCE, and getLoaderContentLambda returns this same
     * object on every call.
     */
    public static Function2 loaderContentLambda = p.b(-279330692, false, (Function2<r, Integer, Unit>) OrderDetailsLoaderSingletons::loaderContent);

    public static final OrderDetailsLoaderSingletons INSTANCE = new OrderDetailsLoaderSingletons();

    /**
     * Its key, 27751192, is the same one showOrderDetailsLoader passes to t.m, so the two must
     * change together.
     */
    public static Function2 loaderLambda = p.b(27751192, false, (Function2<r, Integer, Unit>) OrderDetailsLoaderSingletons::showOrderDetailsLoader);

    /**
     * Renders orderDetailsLoader when the test passes, otherwise calls composer.N(). Both paths
     * return Unit.INSTANCE.
     */
    public static Unit showOrderDetailsLoader(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(27751192, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsLoaderKt.lambda$27751192.<anonymous> (OrderDetailsLoader.kt:99)");
            }
            // orderDetailsLoader receives 0 rather than changed, so none of the caller's change
            // bits are forwarded.
            OrderDetailsLoaderKt.orderDetailsLoader(composer, 0);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static Unit loaderContent(r composer, int changed) {
        // This uses the same gate as showOrderDetailsLoader. When r returns false, none of the
        // nested blocks below are opened and N() is the only call.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-279330692, changed, -1, "com.renmero.mobile.android.feature.orderdetails.composedui.components.ComposableSingletons$OrderDetailsLoaderKt.lambda$-279330692.<anonymous> (OrderDetailsLoader.kt:30)");
            }
            androidx.compose.ui.r.a emptyModifier = androidx.compose.ui.r.M0;
            // The outer modifier's padding combines this dimension resource with the theme's
            // medium spacing in e3.n. Changing either one alters that modifier.
            float verticalPadding = e.b(DimenIds.loaderVerticalPadding, composer, 0);
            SaltTheme theme = SaltTheme.INSTANCE;
            androidx.compose.ui.r columnModifier = e3.n(emptyModifier, theme.getSpacing(composer, 6).getMedium(), verticalPadding);
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            androidx.compose.foundation.layout.k.n columnArrangement = arrangement.k();
            c.a alignment = c.a_5;

            // Outer column holding all skeleton placeholders
            z0 columnPolicy = g0.a(columnArrangement, alignment.k(), composer, 0);
            // The key hash is read before the block is opened and written into the updater
            // afterwards, so each of the three blocks stores the value captured at its own point.
            int columnKeyHash = Long.hashCode(m.b(composer, 0));
            f0 columnLocals = composer.t();
            androidx.compose.ui.r columnMaterialized = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a uiNode = androidx.compose.ui.node.t.P0;
            Function0 columnConstructor = uiNode.k();
            // m.d() runs whenever composer.k() returns null, and execution then continues to J()
            // either way.
            if (composer.k() == null) {
                m.d();
            }
            // J(), followed by M or u, must precede b6.c. The f() result decides whether the block
            // is built from columnConstructor or the existing one is reused.
            composer.J();
            if (composer.f()) {
                composer.M(columnConstructor);
            } else {
                composer.u();
            }
            // These five writes go in a fixed order: policy, locals, key hash, the j() entry and
            // the materialized modifier. The badge row and skeleton row repeat the same sequence,
            // so a new block needs all five.
            r columnUpdater = b6.c(composer);
            b6.g(columnUpdater, columnPolicy, uiNode.m());
            b6.g(columnUpdater, columnLocals, uiNode.o());
            b6.g(columnUpdater, columnKeyHash, uiNode.l());
            b6.f(columnUpdater, uiNode.j());
            b6.g(columnUpdater, columnMaterialized, uiNode.n());
            k0 columnScope = k0.a_5;

            // Badge and title row
            c.c_2 badgeRowAlignment = alignment.i();
            // Both rows pass 48 alongside their alignment, while the outer column passes 0.
            z0 badgeRowPolicy = androidx.compose.foundation.layout.t3.b(arrangement.j(), badgeRowAlignment, composer, 48);
            int badgeRowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 badgeRowLocals = composer.t();
            androidx.compose.ui.r badgeRowMaterialized = androidx.compose.ui.m.h(composer, emptyModifier);
            Function0 badgeRowConstructor = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(badgeRowConstructor);
            } else {
                composer.u();
            }
            r badgeRowUpdater = b6.c(composer);
            b6.g(badgeRowUpdater, badgeRowPolicy, uiNode.m());
            b6.g(badgeRowUpdater, badgeRowLocals, uiNode.o());
            b6.g(badgeRowUpdater, badgeRowKeyHash, uiNode.l());
            b6.f(badgeRowUpdater, uiNode.j());
            b6.g(badgeRowUpdater, badgeRowMaterialized, uiNode.n());
            androidx.compose.foundation.layout.x3 rowScope = androidx.compose.foundation.layout.x3.a_5;
            // The badge skeleton comes first. The title skeleton follows in the same row, with the
            // theme's small spacing in the first padding slot of e3.q, and it is marked as a
            // heading.
            SaltBadgeSkeleton.SaltBadgeSkeleton(null, composer, 0, 1);
            SaltTypographySkeleton.SaltTypographySkeletonContent(ModifierExtensions.heading$default(e3.q(emptyModifier, theme.getSpacing(composer, 6).getSmall(), 0.0F, 0.0F, 0.0F, 14, null), false, 1, null), theme.getTypography(composer, 6).getTitle(), composer, 0, 0);
            // Each of the three J() calls is matched by one x(). This one pairs with the badge
            // row's J(), so the body skeleton after it falls outside that row.
            composer.x();

            // This body skeleton sits directly in the outer column, with the medium spacing in the
            // second padding slot of e3.q rather than the first.
            SaltTypographySkeleton.SaltTypographySkeletonContent(e3.q(emptyModifier, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null), theme.getTypography(composer, 6).getBody(), composer, 0, 0);

            // Row of two weighted skeleton lines
            androidx.compose.ui.r skeletonRowModifier = e3.q(emptyModifier, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null);
            c.c_2 skeletonRowAlignment = alignment.i();
            z0 skeletonRowPolicy = androidx.compose.foundation.layout.t3.b(arrangement.j(), skeletonRowAlignment, composer, 48);
            int skeletonRowKeyHash = Long.hashCode(m.b(composer, 0));
            f0 skeletonRowLocals = composer.t();
            androidx.compose.ui.r skeletonRowMaterialized = androidx.compose.ui.m.h(composer, skeletonRowModifier);
            Function0 skeletonRowConstructor = uiNode.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(skeletonRowConstructor);
            } else {
                composer.u();
            }
            r skeletonRowUpdater = b6.c(composer);
            b6.g(skeletonRowUpdater, skeletonRowPolicy, uiNode.m());
            b6.g(skeletonRowUpdater, skeletonRowLocals, uiNode.o());
            b6.g(skeletonRowUpdater, skeletonRowKeyHash, uiNode.l());
            b6.f(skeletonRowUpdater, uiNode.j());
            b6.g(skeletonRowUpdater, skeletonRowMaterialized, uiNode.n());
            // Both lines get the same 1.0F value through w3.c on rowScope, so changing one without
            // the other makes them differ. Between them, d4.a receives a4.v with the theme's small
            // spacing.
            SaltTypographySkeleton.SaltTypographySkeletonContent(w3.c(rowScope, emptyModifier, 1.0F, false, 2, null), theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            d4.a(a4.v(emptyModifier, theme.getSpacing(composer, 6).getSmall()), composer, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(w3.c(rowScope, emptyModifier, 1.0F, false, 2, null), theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            // This x() pairs with the skeleton row's J(), so the cards that follow are emitted
            // outside that row.
            composer.x();

            // Loading card placeholders
            androidx.compose.ui.r firstCardModifier = e3.q(emptyModifier, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null);
            // One Loading instance is shared by four SaltCard calls. Each call gets the same
            // medium spacing modifier and the flag 48.
            CardContent.Loading loadingContent = CardContent.Loading.INSTANCE;
            SaltCardKt.SaltCard(firstCardModifier, loadingContent, composer, 48, 0);
            SaltCardKt.SaltCard(e3.q(emptyModifier, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null), loadingContent, composer, 48, 0);
            SaltCardKt.SaltCard(e3.q(emptyModifier, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null), loadingContent, composer, 48, 0);
            SaltCardKt.SaltCard(e3.q(emptyModifier, 0.0F, theme.getSpacing(composer, 6).getMedium(), 0.0F, 0.0F, 13, null), loadingContent, composer, 48, 0);
            // This x() pairs with the outer column's J(). It comes after the fourth card, so all
            // four cards are emitted before that block is closed.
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
     * Returns the same static instance on every call.
     */
    public final Function2 getLoaderContentLambda() {
        return loaderContentLambda;
    }
}
