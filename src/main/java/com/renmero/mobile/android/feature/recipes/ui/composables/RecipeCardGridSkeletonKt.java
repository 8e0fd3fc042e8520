/*
 * Draws a placeholder grid of recipe cards sized to fit the space it is given.
 * recipeCardGridSkeleton passes a lambda to d0.d, and that lambda runs
 * recipeCardGridSkeletonContent. The content works out a card width from maxWidth, the horizontal
 * margins and numColumns, then asks recipeCardHeight for the matching card height. From that
 * height it decides how many rows fit and emits each row through recipeCardRowSkeleton, which
 * places at least one card from RecipeCardSkeletonKt.recipeCardSkeleton per column. Each
 * composable hands scope.a a lambda that calls back through its Recompose helper with the caller's
 * numColumns, modifier, changed and defaults.
 */
package com.renmero.mobile.android.feature.recipes.ui.composables;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.d0;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.foundation.layout.t3;
import androidx.compose.foundation.layout.x3;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.platform.y4;
import androidx.compose.ui.r;
import androidx.compose.ui.unit.d;

import com.renmero.mobile.android.salt.theme.SaltSpacing;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

public abstract class RecipeCardGridSkeletonKt {
    /**
     * Calls recipeCardRowSkeleton again with the values captured at the end of that function. The
     * lowest bit of changed is set before w3.a, and the trailing int is never read.
     */
    public static Unit recipeCardRowSkeletonRecompose(int numColumns, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignoredChanged) {
        recipeCardRowSkeleton(numColumns, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Does the same as the row helper above, but for recipeCardGridSkeleton.
     */
    public static Unit recipeCardGridSkeletonRecompose(int numColumns, r modifier, int changed, int defaults,
            androidx.compose.runtime.r composer, int ignoredChanged) {
        recipeCardGridSkeleton(numColumns, modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Only the lowest bits of changed are used here. When bits 2 and 4 are both clear, the
     * constraints slot is filled with 4 or 2, depending on what composer.W returns.
     */
    public static Unit recipeCardGridSkeletonContent(int numColumns, androidx.compose.foundation.layout.e0 constraints,
            androidx.compose.runtime.r composer, int changed) {
        if ((changed & 6) == 0) {
            changed |= composer.W(constraints) ? 4 : 2;
        }
        // If changed has bit 16 set, its constraints slot holds 2 and its low bit is clear, then
        // changed & 0x13 equals 18. The first argument is then false, and the result of composer.r
        // picks between emitting rows and the else branch.
        if (composer.r((changed & 0x13) != 18, changed & 1)) {
            if (t.j()) {
                t.m(-2010536507, changed, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardGridSkeleton.<anonymous> (RecipeCardGridSkeleton.kt:32)");
            }
            SaltTheme theme = SaltTheme.INSTANCE;
            // spacing is used three ways: as the gap between rows, as each gap between cards in
            // the width formula, and as the extra height added to each row when rows are counted.
            float spacing = theme.getSpacing(composer, 6).getSpacingDouble();
            float maxWidth = constraints.e();
            // Example: maxWidth 360, horizontal margin 16, spacing 8 and 3 columns give 360 - 32 -
            // 16 = 312, so cardWidth is 312 / 3 = 104. The margin counts twice because
            // columnModifier below pads both sides with it.
            SaltSpacing saltSpacing = theme.getSpacing(composer, 6);
            // Continuing the example, recipeCardHeight returns 184, so each row takes 184 + 8 =
            // 192. If constraints.i() gives 600, then ceil(600 / 192) = 4 rows. Rounding up means
            // the rows never fall short of that height.
            int spacingStable = SaltSpacing.$stable;
            // Card width: available width minus both margins and the gaps, split across the columns
            float cardWidth = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(maxWidth
                    - androidx.compose.ui.unit.h.g(saltSpacing.getHorizontalMargin(composer, spacingStable) * 2.0F))
                    - androidx.compose.ui.unit.h.g((numColumns - 1) * spacing))
                    / numColumns);
            // Enough rows to fill the available height, at least one
            int rowCount = RangesKt.coerceAtLeast((int) (float) Math.ceil(constraints.i()
                    / androidx.compose.ui.unit.h.g(recipeCardHeight(cardWidth, composer, 0) + spacing)), 1);
            // The column is padded with the same horizontal margin that cardWidth subtracts twice,
            // plus the theme's vertical padding, so the computed cards match the width left inside
            // it.
            r columnModifier = e3.n(androidx.compose.ui.draw.j.b(a4.f(r.M0, 0.0F, 1, null)),
                    theme.getSpacing(composer, 6).getHorizontalMargin(composer, spacingStable),
                    theme.getSpacing(composer, 6).getVerticalPadding());
            z0 measurePolicy = g0.a(k.a.r(spacing), androidx.compose.ui.c.a.k(), composer, 0);
            int compositeKeyHash = Long.hashCode(m.b(composer, 0));
            f0 localMap = composer.t();
            r materializedModifier = androidx.compose.ui.m.h(composer, columnModifier);
            androidx.compose.ui.node.t.a nodeCompanion = androidx.compose.ui.node.t.P0;
            Function0 nodeFactory = nodeCompanion.k();
            if (composer.k() == null) {
                m.d();
            }
            composer.J();
            if (composer.f()) {
                composer.M(nodeFactory);
            } else {
                composer.u();
            }
            androidx.compose.runtime.r updater = b6.c(composer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            k0 columnScope = k0.a;
            composer.X(1795333781);
            // Each row gets changed 0 and defaults 2. Its null modifier is therefore replaced with
            // r.M0, and its numColumns slot is worked out inside the row.
            for (int row = 0; row < rowCount; row++) {
                recipeCardRowSkeleton(numColumns, null, composer, 0, 2);
            }
            composer.R();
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
     * Bits 2 and 4 of changed describe numColumns, bits 16 and 32 (0x30) describe modifier, and
     * bit 2 of defaults marks modifier as left out. A slot the caller left empty is filled with 4
     * or 2 for numColumns, or 32 or 16 for modifier, depending on what the restart composer
     * returns.
     */
    public static final void recipeCardGridSkeleton(int numColumns, r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        androidx.compose.runtime.r restartComposer = composer.h(1064877295);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(numColumns) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        if (modifierDefault != 0) {
            // A defaulted modifier is marked 0x30 so it is never compared. It becomes r.M0 only in
            // the branch below.
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        }
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier = r.M0;
            }
            if (t.j()) {
                t.m(1064877295, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardGridSkeleton (RecipeCardGridSkeleton.kt:29)");
            }
            // The lambda uses key -2010536507, the same key recipeCardGridSkeletonContent reports.
            // It casts the scope to e0 and passes it on as that function's constraints.
            d0.d(a4.f(modifier, 0.0F, 1, null), null, false,
                    p.d(-2010536507, true,
                    (kotlin.jvm.functions.Function3) (boxScope, innerComposer, innerChanged) -> recipeCardGridSkeletonContent(numColumns,
                    (androidx.compose.foundation.layout.e0) boxScope, (androidx.compose.runtime.r) innerComposer,
                    (Integer) innerChanged), restartComposer, 54), restartComposer, 3072, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // The lambda captures the caller's changed and defaults rather than dirty, so a repeated
        // call works out its flags again from the caller's values.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = modifier;
            scope.a((recomposer, forced) -> recipeCardGridSkeletonRecompose(numColumns, finalModifier, changed, defaults,
                    recomposer, forced));
        }
    }

    /**
     * Emits one row of card skeletons, using the same flag layout as recipeCardGridSkeleton.
     */
    public static final void recipeCardRowSkeleton(int numColumns, r modifier, androidx.compose.runtime.r composer,
            int changed, int defaults) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(-502675597);
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(numColumns) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        r rowModifier;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            rowModifier = modifier;
        } else if ((changed & 0x30) == 0) {
            rowModifier = modifier;
            dirty |= restartComposer.W(modifier) ? 32 : 16;
        } else {
            rowModifier = modifier;
        }
        if (restartComposer.r((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                rowModifier = r.M0;
            }
            if (t.j()) {
                t.m(-502675597, dirty, -1,
                        "com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardRowSkeleton (RecipeCardGridSkeleton.kt:57)");
            }
            r fillModifier = a4.h(rowModifier, 0.0F, 1, null);
            // Cards in a row are separated by the theme's double spacing. This is the same value
            // the grid subtracts per gap, so the row's cards match the computed cardWidth.
            z0 measurePolicy = t3.b(k.a.r(SaltTheme.INSTANCE.getSpacing(restartComposer, 6).getSpacingDouble()),
                    androidx.compose.ui.c.a.l(), restartComposer, 0);
            int compositeKeyHash = Long.hashCode(m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materializedModifier = androidx.compose.ui.m.h(restartComposer, fillModifier);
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
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeCompanion.m());
            b6.g(updater, localMap, nodeCompanion.o());
            b6.g(updater, compositeKeyHash, nodeCompanion.l());
            b6.f(updater, nodeCompanion.j());
            b6.g(updater, materializedModifier, nodeCompanion.n());
            x3 rowScope = x3.a;
            restartComposer.X(-128849162);
            // The row always draws at least one card, so a numColumns of 0 or below still yields
            // one card.
            int cardCount = RangesKt.coerceAtLeast(numColumns, 1);
            for (int card = 0; card < cardCount; card++) {
                // Each card gets identical w3.c arguments, including 1.0F. Because defaults is 0,
                // recipeCardSkeleton uses this modifier instead of its default.
                RecipeCardSkeletonKt.recipeCardSkeleton(
                        androidx.compose.foundation.layout.w3.c(rowScope, r.M0, 1.0F, false, 2, null), restartComposer, 0, 0);
            }
            restartComposer.R();
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // As in the grid, the lambda passes on the caller's changed and defaults unchanged.
        s4 scope = restartComposer.l();
        if (scope != null) {
            r finalModifier = rowModifier;
            scope.a((recomposer, forced) -> recipeCardRowSkeletonRecompose(numColumns, finalModifier, changed, defaults,
                    recomposer, forced));
        }
    }

    /**
     * Returns the height needed by a card of the given width. Example: cardWidth 104,
     * spacingDouble 8, a title value of 20 and a body value of 16 after density.i0 give 104 + 24 +
     * 40 + 16 = 184.
     */
    public static final float recipeCardHeight(float cardWidth, androidx.compose.runtime.r composer, int changed) {
        if (t.j()) {
            t.m(-1033885237, changed, -1,
                    "com.renmero.mobile.android.feature.recipes.ui.composables.recipeCardHeight (RecipeCardGridSkeleton.kt:68)");
        }
        androidx.compose.ui.unit.l density = (d) composer.p(y4.P());
        // Each style lookup sits between its own keyed composer.X and composer.R pair, one pair
        // per value read.
        composer.X(-1426263641);
        SaltTheme theme = SaltTheme.INSTANCE;
        float titleHeight = density.i0(theme.getTypography(composer, 6).getTitleStyle().s());
        composer.R();
        composer.X(-1426260634);
        float bodyHeight = density.i0(theme.getTypography(composer, 6).getBodyStyle().s());
        composer.R();
        // Card width plus three spacings, two title lines and one body line
        float height = androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(androidx.compose.ui.unit.h.g(cardWidth
                + androidx.compose.ui.unit.h.g(theme.getSpacing(composer, 6).getSpacingDouble() * 3.0F))
                + androidx.compose.ui.unit.h.g(titleHeight * 2.0F)) + bodyHeight);
        if (t.j()) {
            t.l();
        }
        return height;
    }
}
