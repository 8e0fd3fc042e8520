/*
 * Draws a loading placeholder for a product card. fopSkeletonItem wraps a shimmer whose content is
 * skeletonItemLambda from FOPSkeletonItemComposables. That lambda calls back into
 * invokeCardLeftSide and invokeCardRightSide here, so control passes from fopSkeletonItem through
 * the shimmer and the row lambda to cardLeftSide and cardRightSide. Each of the three composable
 * functions opens its own restart composer with a fixed key and runs its body only when composer.r
 * passes. Each then registers, with the scope from l(), a lambda that calls the matching Restart
 * method with the original changed value. The left side is a column holding an image placeholder
 * and one text line, and the right side stacks text lines, a gap and a button placeholder.
 */
package com.renmero.mobile.android.lib.product.ui.skeletonloading;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.text.j4;
import androidx.compose.ui.unit.d;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.core.DimenIds;
import com.renmero.mobile.android.salt.components.button.SaltButtonSkeletonKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltImageSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FOPSkeletonItemKt {
    /**
     * Size given to h.g for both the image placeholder and the text line under it, so both use the
     * same 100.
     */
    private static final float PRODUCT_IMAGE_SIZE = 100.0f;

    /**
     * Re-entry point for fopSkeletonItem. It ORs bit 0 into the original changed value before
     * calling w3.a, so changed 0 is passed on as w3.a(1), and it forwards modifier and defaults
     * unchanged.
     */
    public static Unit fopSkeletonItemRestart(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignoredChanged) {
        fopSkeletonItem(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry pattern for cardLeftSide, without a modifier or defaults.
     */
    public static Unit cardLeftSideRestart(int changed, androidx.compose.runtime.r composer, int ignoredChanged) {
        cardLeftSide(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static Unit cardRightSideRestart(int changed, androidx.compose.runtime.r composer, int ignoredChanged) {
        cardRightSide(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    public static final void cardLeftSide(androidx.compose.runtime.r composer, int changed) {
        // The key -598516024 given to h is also passed to t.m below, and each function in this
        // class uses its own key.
        androidx.compose.runtime.r restartComposer = composer.h(-598516024);
        // This test looks at changed as a whole rather than at its low bits: any nonzero value
        // makes the first argument true. The call from skeletonItem passes 0, which gives false
        // with bit 0 equal to 0.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-598516024, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.skeletonloading.CardLeftSide (FOPSkeletonItem.kt:45)");
            }
            r.a modifierCompanion = r.M0;
            // The column's modifier is a4.d with 0.0f, 1 and null, and cardRightSide builds its
            // column modifier the same way.
            r fillModifier = a4.d(modifierCompanion, 0.0f, 1, null);
            // The column is built from k.a.h() and c.a_5.k(), with 6 as the flag value where the
            // preview columns elsewhere pass 0.
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.h(), c.a_5.k(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materialized = androidx.compose.ui.m.h(restartComposer, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            // Image placeholder, sized through a4.q with PRODUCT_IMAGE_SIZE.
            SaltImageSkeleton.SaltImageSkeletonContent(a4.q(modifierCompanion, h.g(PRODUCT_IMAGE_SIZE)), restartComposer, 6, 0);
            j4 textStyle = SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBody();
            // Skeleton line height follows the text style's font size.
            float lineHeight = ((d) restartComposer.p(y4.P())).i0(textStyle.s());
            // One body-style text placeholder: a4.v applies the image size and a4.i applies the
            // computed line height.
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.v(modifierCompanion, h.g(PRODUCT_IMAGE_SIZE)), lineHeight), textStyle, restartComposer, 0, 0);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda is registered only when l() returns a scope. It captures changed as first
        // received, not the value that composer.r saw.
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> cardLeftSideRestart(changed, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Mirrors cardLeftSide with its own key, -630701279, but its column holds only text, gap and
     * button placeholders.
     */
    public static final void cardRightSide(androidx.compose.runtime.r composer, int changed) {
        androidx.compose.runtime.r restartComposer = composer.h(-630701279);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-630701279, changed, -1,
                        "com.renmero.mobile.android.lib.product.ui.skeletonloading.CardRightSide (FOPSkeletonItem.kt:63)");
            }
            r.a modifierCompanion = r.M0;
            r fillModifier = a4.d(modifierCompanion, 0.0f, 1, null);
            z0 measurePolicy = g0.a(androidx.compose.foundation.layout.k.a.h(), c.a_5.k(), restartComposer, 6);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materialized = androidx.compose.ui.m.h(restartComposer, fillModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 factory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(factory);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materialized, nodeCompanion.n());
            k0 columnScope = k0.a_5;
            j4 textStyle = SaltTheme.INSTANCE.getTypography(restartComposer, 6).getBody();
            // Same conversion of the body font size as on the left side, used here for every text
            // line and for the gap.
            float lineHeight = ((d) restartComposer.p(y4.P())).i0(textStyle.s());
            // Two text lines come first, then a d4.a gap one line height tall, then a third line.
            // Each line passes through a4.h with 0.0f and 1 before a4.i sets the line height.
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.h(modifierCompanion, 0.0f, 1, null), lineHeight), textStyle, restartComposer, 0, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.h(modifierCompanion, 0.0f, 1, null), lineHeight), textStyle, restartComposer, 0, 0);
            d4.a(a4.i(modifierCompanion, lineHeight), restartComposer, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.h(modifierCompanion, 0.0f, 1, null), lineHeight), textStyle, restartComposer, 0, 0);
            // The button placeholder comes last, below the third text line, with 6 and 6 as its
            // flag values.
            SaltButtonSkeletonKt.SaltButtonSkeletonContent(a4.h(modifierCompanion, 0.0f, 1, null), null, false, restartComposer, 6, 6);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((nextComposer, nextChanged) -> cardRightSideRestart(changed, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * Entry point for the placeholder. When bit 0 of defaults is set, the caller left modifier
     * out, and r.M0 takes its place before drawing.
     */
    public static final void fopSkeletonItem(r modifier, androidx.compose.runtime.r composer, int changed, int defaults) {
        androidx.compose.runtime.r restartComposer = composer.h(139220110);
        int modifierDefault = defaults & 1;
        int dirty;
        // Traces of dirty: with defaults 1 and changed 0, dirty is 6. With defaults 0 and changed
        // 0, bits 1 and 2 are empty, so W(modifier) picks 4 or 2. If changed already has bit 1 or
        // 2 set, it is kept as it is.
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // With dirty 6 the low two bits are 2, so the first argument is false; with dirty 4 it is
        // true.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(139220110, dirty, -1,
                        "com.renmero.mobile.android.lib.product.ui.skeletonloading.FOPSkeletonItem (FOPSkeletonItem.kt:27)");
            }
            // The modifier goes through draw.j.a with the theme's card shape, then through a4.i
            // with the product_card_bot_height dimension. It is passed to SaltShimmerContent with
            // 0L, 0, 0 and the row lambda, and 24576 and 14 are the flag values.
            SaltShimmer.SaltShimmerContent(a4.i(androidx.compose.ui.draw.j.a(modifier,
                    SaltTheme.INSTANCE.getShapes(restartComposer, 6).getCardShape()),
                    androidx.compose.ui.res.e.b(DimenIds.product_card_bot_height, restartComposer, 0)), 0L, 0, 0, FOPSkeletonItemComposables.instance.getSkeletonItemLambda(), restartComposer,
                    24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            // modifier is reassigned above, so Java needs this effectively final copy before the
            // restart lambda can capture it. The copy holds r.M0 when the default was used, and
            // defaults is passed to the restart call as well.
            r finalModifier = modifier;
            scope.a((nextComposer, nextChanged) -> fopSkeletonItemRestart(finalModifier, changed, defaults, nextComposer, (Integer) nextChanged));
        }
    }

    /**
     * invokeCardLeftSide and invokeCardRightSide are the entry points that
     * FOPSkeletonItemComposables.skeletonItem calls, and each passes composer and changed through
     * unchanged.
     */
    public static final void invokeCardLeftSide(androidx.compose.runtime.r composer, int changed) {
        cardLeftSide(composer, changed);
    }

    public static final void invokeCardRightSide(androidx.compose.runtime.r composer, int changed) {
        cardRightSide(composer, changed);
    }
}
