/*
 * Draws the skeleton of a single recipe card, plus a smaller info row. recipeCardSkeleton combines
 * the modifier with the theme's card shape and passes it to SaltShimmerContent, together with the
 * preview content from RecipeCardSkeletonSingletons. recipeCardInfoSkeleton lays out an icon
 * skeleton in style S and a body-text skeleton of height InfoSkeletonHeight in a row, separated by
 * the theme's double spacing. recipeCardInfoSkeletonDefault does nothing but forward to
 * recipeCardInfoSkeleton. Each composable hands scope.a a lambda that calls back through its
 * Recompose helper with the caller's flags.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.m;
import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.unit.h;

import com.renmero.mobile.android.salt.components.skeleton.SaltIconSkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.components.skeleton.SaltTypographySkeleton;
import com.renmero.mobile.android.salt.components.skeleton.SkeletonStyle;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class RecipeCardSkeletonKt {
    /**
     * Height passed to a4.v for the body-text placeholder in the info row.
     */
    public static final float InfoSkeletonHeight = h.g(40.0F);

    /**
     * Calls recipeCardInfoSkeleton again with the lowest bit of changed set before w3.a. The
     * trailing int is never read.
     */
    public static Unit recipeCardInfoSkeletonRecompose(int changed, r composer, int ignoredChanged) {
        recipeCardInfoSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Calls recipeCardSkeleton again with the captured modifier and defaults, and with the lowest
     * bit of changed set.
     */
    public static Unit recipeCardSkeletonRecompose(androidx.compose.ui.r modifier, int changed, int defaults, r composer,
            int ignoredChanged) {
        recipeCardSkeleton(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    public static final void recipeCardInfoSkeleton(r composer, int changed) {
        r restartComposer = composer.h(-458537863);
        // This function has no parameter slots, so the first argument is simply whether changed is
        // nonzero, and the second is its low bit. For example, changed 0 makes the first argument
        // false.
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(-458537863, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardInfoSkeleton (RecipeCardSkeleton.kt:63)");
            }
            androidx.compose.ui.c.c_2 verticalAlignment = androidx.compose.ui.c.a.i();
            k arrangement = k.a;
            SaltTheme theme = SaltTheme.INSTANCE;
            k.f horizontalArrangement = arrangement.r(theme.getSpacing(restartComposer, 6).getSpacingDouble());
            androidx.compose.ui.r.a modifierCompanion = androidx.compose.ui.r.M0;
            z0 measurePolicy = t3.b(horizontalArrangement, verticalAlignment, restartComposer, 48);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            androidx.compose.ui.r materializedModifier = androidx.compose.ui.m.h(restartComposer, modifierCompanion);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (restartComposer.k() == null) {
                m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(nodeFactory);
            } else {
                restartComposer.u();
            }
            r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a;
            // The icon placeholder is emitted before the text placeholder, so it comes first in
            // the row.
            SaltIconSkeleton.SaltIconSkeletonContent(null, SkeletonStyle.S, restartComposer, 48, 1);
            SaltTypographySkeleton.SaltTypographySkeletonContent(a4.v(modifierCompanion, InfoSkeletonHeight),
                    theme.getTypography(restartComposer, 6).getBodyStyle(), restartComposer, 6, 0);
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a((recomposer, forced) -> recipeCardInfoSkeletonRecompose(changed, recomposer, forced));
        }
    }

    /**
     * modifier is the first parameter, so bit 1 of defaults marks it as left out and bits 2 and 4
     * of changed describe it. A defaulted modifier is marked 6 and becomes
     * androidx.compose.ui.r.M0 in the branch below.
     */
    public static final void recipeCardSkeleton(androidx.compose.ui.r modifier, r composer, int changed, int defaults) {
        r restartComposer = composer.h(-1606625794);
        int modifierDefault = defaults & 1;
        int dirty;
        if (modifierDefault != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = (restartComposer.W(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // (dirty & 3) != 2 is false only when the modifier slot holds 2 and the low bit is clear,
        // for example dirty 2. A dirty of 6 from a default, or 4, keeps it true.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = androidx.compose.ui.r.M0;
            }
            if (t.j()) {
                t.m(-1606625794, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardSkeleton (RecipeCardSkeleton.kt:27)");
            }
            // The theme's card shape is combined with modifier before it reaches
            // SaltShimmerContent. The shimmer's content is the shared card preview, so every card
            // in the grid shows the same placeholder.
            SaltShimmer.SaltShimmerContent(androidx.compose.ui.draw.j.a(modifier,
                    SaltTheme.INSTANCE.getShapes(restartComposer, 6).getCardShape()), 0L, 0, 0,
                    RecipeCardSkeletonSingletons.INSTANCE.getCardSkeletonPreview(), restartComposer, 24576, 14);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda keeps the caller's changed and defaults, along with the modifier after
        // defaulting.
        s4 scope = restartComposer.l();
        if (scope != null) {
            androidx.compose.ui.r finalModifier = modifier;
            scope.a((recomposer, forced) -> recipeCardSkeletonRecompose(finalModifier, changed, defaults, recomposer, forced));
        }
    }

    /**
     * Forwards composer and changed to recipeCardInfoSkeleton without altering them.
     */
    public static final void recipeCardInfoSkeletonDefault(r composer, int changed) {
        recipeCardInfoSkeleton(composer, changed);
    }
}
