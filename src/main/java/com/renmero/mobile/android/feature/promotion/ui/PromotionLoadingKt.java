/*
 * Draws the promotion loading placeholder in Compose. PromotionLoading applies its modifier, using
 * r.M0 when the caller leaves it out, and hands the loading content of PromotionLoadingComposables
 * to d0.d. headerSkeleton wraps a shimmer around a column of typography skeleton lines whose
 * height comes from the theme's body text, and headerSkeletonContent emits that column. Each
 * composable either runs its body or skips it, then registers with the scope from l() a lambda
 * that calls back in through an update helper with the same arguments.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.d4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.c;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class PromotionLoadingKt {
    /**
     * Re-entry point for the lambda registered at the end of headerSkeleton: force is unused, and
     * the original changed value goes back through w3.a with its lowest bit set.
     */
    public static Unit updateHeaderSkeleton(int changed, androidx.compose.runtime.r composer, int force) {
        headerSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Same re-entry for PromotionLoading, passing the captured modifier and the untouched defaults
     * mask so an omitted modifier is still replaced on the next run.
     */
    public static Unit updatePromotionLoading(androidx.compose.ui.r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int force) {
        PromotionLoading(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Content lambda of the shimmer, keyed 702240476 like the p.d call that builds it; lineHeight
     * is captured from headerSkeleton rather than recomputed here.
     */
    public static Unit headerSkeletonContent(float lineHeight, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(702240476, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.HeaderSkeleton.<anonymous> (PromotionLoading.kt:90)");
            }
            androidx.compose.foundation.layout.k arrangement = androidx.compose.foundation.layout.k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            // The column sets its children apart by the theme's item spacing, and the same spacing
            // sizes the d4.a element placed between the second and third lines.
            androidx.compose.foundation.layout.k.f spacedBy = arrangement.r(theme.getSpacing(composer, 6).getItemSpacing());
            androidx.compose.ui.r.a modifier = androidx.compose.ui.r.M0;
            // Column layout emitted inline
            z0 measurePolicy = androidx.compose.foundation.layout.g0.a(spacedBy, c.a_5.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(composer, 0));
            androidx.compose.runtime.f0 localMap = composer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(composer, modifier);
            androidx.compose.ui.node.t.a node = androidx.compose.ui.node.t.P0;
            Function0 factory = node.k();
            if (composer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(factory);
            } else {
                composer.u();
            }
            // The measure policy, the composer's local map, the key hash, then node.j() and the
            // materialized modifier are written to the node in that order before its children are
            // emitted.
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, node.m());
            b6.g(updater, localMap, node.o());
            b6.g(updater, compositeKeyHash, node.l());
            b6.f(updater, node.j());
            b6.g(updater, materializedModifier, node.n());
            k0 columnScope = k0.a_5;
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.h(modifier, 0.0F, 1, null), lineHeight),
                    theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.h(modifier, 0.0F, 1, null), lineHeight),
                    theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            d4.a(a4.i(modifier, theme.getSpacing(composer, 6).getItemSpacing()), composer, 0);
            // The third line is twice as tall as the others; with a lineHeight of 16 it gets 32.
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.h(modifier, 0.0F, 1, null), androidx.compose.ui.unit.h.g(2.0F * lineHeight)),
                    theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.i(a4.h(modifier, 0.0F, 1, null), lineHeight),
                    theme.getTypography(composer, 6).getBody(), composer, 0, 0);
            composer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }

    public static final void headerSkeleton(androidx.compose.runtime.r composer, int changed) {
        // Keyed -967941696, the same number passed to the t.m call below; changed only decides
        // whether the body runs, since headerSkeleton takes no other input.
        androidx.compose.runtime.r restartGroup = composer.h(-967941696);
        if (restartGroup.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-967941696, changed, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.HeaderSkeleton (PromotionLoading.kt:82)");
            }
            // X(1815935515) and R() bracket the lineHeight computation, which reads the density
            // from the composer and the body style from the theme.
            restartGroup.X(1815935515);
            androidx.compose.ui.unit.l density = (d) restartGroup.p(y4.P());
            SaltTheme theme = SaltTheme.INSTANCE;
            // Skeleton line height matches the text style's font size
            float lineHeight = density.i0(theme.getTypography(restartGroup, 6).getBody().s());
            restartGroup.R();
            // The shimmer gets the theme's shimmer background colour and content padding, and its
            // content is the lambda built by p.d with lineHeight captured.
            SaltShimmer.SaltShimmerContent(e3.o(a4.h(androidx.compose.ui.r.M0, 0.0F, 1, null),
                    0.0F, theme.getSpacing(restartGroup, 6).getContentPadding(), 1, null),
                    theme.getColors(restartGroup, 6).getShimmerBackground(), 0, 0,
                    p.d(702240476, true,
                            (Function2<androidx.compose.runtime.r, Integer, Unit>) (innerComposer, innerChanged) ->
                                    headerSkeletonContent(lineHeight, innerComposer, innerChanged),
                            restartGroup, 54),
                    restartGroup, 24576, 12);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        // When l() returns null no re-entry lambda is registered.
        s4 scope = restartGroup.l();
        if (scope != null) {
            scope.a((scopeComposer, force) -> updateHeaderSkeleton(changed, scopeComposer, force));
        }
    }

    public static final void PromotionLoading(androidx.compose.ui.r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        androidx.compose.runtime.r restartGroup = composer.h(1803657720);
        // The lowest bit of defaults marks an omitted modifier; dirty then gets 6 so the modifier
        // is not put through W.
        int defaultModifier = defaults & 1;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            // With changed 0 the modifier goes through W: true gives dirty 4, so (4 & 3) is not 2
            // and the first argument to r is true; false gives dirty 2, making that argument
            // false.
            dirty = (restartGroup.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if (restartGroup.r((dirty & 3) != 2, dirty & 1)) {
            // The default modifier is swapped in only on the branch that runs the body, so a
            // skipped call keeps modifier as passed.
            if (defaultModifier != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(1803657720, dirty, -1,
                        "com.renmero.mobile.android.feature.promotion.ui.PromotionLoading (PromotionLoading.kt:34)");
            }
            d0.d(a4.f(modifier, 0.0F, 1, null), null, false, PromotionLoadingComposables.instance.getLoadingContent(),
                    restartGroup, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartGroup.N();
        }
        s4 scope = restartGroup.l();
        if (scope != null) {
            // modifier is reassigned above, so the lambda captures this effectively final copy,
            // which also holds r.M0 when the default was used.
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((scopeComposer, force) -> updatePromotionLoading(finalModifier, changed, defaults, scopeComposer, force));
        }
    }

    /**
     * Forwards both arguments to headerSkeleton unchanged.
     */
    public static final void access$headerSkeleton(androidx.compose.runtime.r composer, int changed) {
        headerSkeleton(composer, changed);
    }
}
