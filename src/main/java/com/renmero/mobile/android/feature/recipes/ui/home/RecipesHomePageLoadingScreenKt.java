/*
 * Builds loading placeholders for the recipes home page. RecipesHomePageLoadingScreen hands the
 * loading-content lambda from RecipesHomePageLoadingScreenComposableSingletons to
 * RootContentScreenKt.rootContentScreen. BrowseCollectionsCardSkeleton and RecipeGroupSkeleton
 * draw shimmer blocks through SaltBox, SaltShimmer and recipeCardRowSkeleton. Each composable
 * folds its arguments into a dirty bitmask, then either renders or calls N() on the composer.
 * Afterwards it registers a callback on the returned s4 scope that calls the same function again
 * through its $lambda$ helper, with bit 0 of changed set. The access methods forward to the two
 * skeletons unchanged.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import androidx.compose.foundation.layout.a4;
import androidx.compose.foundation.layout.e3;
import androidx.compose.foundation.layout.g0;
import androidx.compose.foundation.layout.k;
import androidx.compose.foundation.layout.k0;
import androidx.compose.runtime.b6;
import androidx.compose.runtime.f0;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;
import androidx.compose.ui.layout.z0;
import androidx.compose.ui.r;

import com.renmero.mobile.android.core.ui.RootContentScreenKt;
import com.renmero.mobile.android.feature.recipes.ui.composables.RecipeCardGridSkeletonKt;
import com.renmero.mobile.android.salt.components.box.SaltBoxKt;
import com.renmero.mobile.android.salt.components.skeleton.SaltShimmer;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class RecipesHomePageLoadingScreenKt {

    /**
     * Bit 0 of defaults set means the caller omitted modifier and r.M0 is used instead; changed
     * carries caller-supplied flags, with the modifier's slot in bits 1 to 3.
     */
    public static final void RecipesHomePageLoadingScreen(r modifier, androidx.compose.runtime.r composer, final int changed, final int defaults) {
        int dirty;
        androidx.compose.runtime.r restartComposer = composer.h(-1177147439);
        // Example: defaults=1 and changed=0 give dirty=6, so dirty&3 is 2 and rendering is
        // skipped; with defaults=0 and changed=0, W(modifier) puts 4 or 2 into the slot.
        int useDefaultModifier = defaults & 1;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
        } else if ((changed & 6) == 0) {
            dirty = changed | (restartComposer.W(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The first argument is false only when the modifier slot holds 2 with bit 0 clear; that
        // case takes the N() branch and draws nothing.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            r resolvedModifier = useDefaultModifier != 0 ? r.M0 : modifier;
            if (t.j()) {
                t.m(-1177147439, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageLoadingScreen (RecipesHomePageLoadingScreen.kt:32)");
            }
            // dirty & 14 forwards the modifier slot unchanged, and 3072 (bits 10 and 11) fills the
            // fourth argument's slot, the loading-content lambda.
            RootContentScreenKt.rootContentScreen(resolvedModifier, false, false, RecipesHomePageLoadingScreenComposableSingletons.INSTANCE.getLoadingContentLambda(), restartComposer, (dirty & 14) | 3072, 6);
            if (t.j()) {
                t.l();
            }
            // Writes the resolved value back so the restart callback captures r.M0 when defaults
            // was used; on the skip path modifier stays as the caller passed it.
            modifier = resolvedModifier;
        } else {
            restartComposer.N();
        }
        // When l() returns null, no re-entry callback is registered.
        s4 scope = restartComposer.l();
        if (scope != null) {
            final r scopeModifier = modifier;
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = RecipesHomePageLoadingScreenKt.RecipesHomePageLoadingScreen$lambda$0(scopeModifier, changed, defaults, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Re-entry point for the scope callback: forces bit 0 of changed through w3.a and passes
     * defaults unchanged, so a defaulted modifier resolves to r.M0 again; the last int is unused.
     */
    public static Unit RecipesHomePageLoadingScreen$lambda$0(r modifier, int changed, int defaults, androidx.compose.runtime.r composer, int ignored) {
        RecipesHomePageLoadingScreen(modifier, composer, w3.a(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * With no parameters of its own, any non-zero changed makes the check pass; changed=0 goes to
     * N(), and the restart helper always supplies bit 0.
     */
    public static final void BrowseCollectionsCardSkeleton(androidx.compose.runtime.r composer, final int changed) {
        androidx.compose.runtime.r restartComposer = composer.h(1127085855);
        if (restartComposer.r(changed != 0, changed & 1)) {
            if (t.j()) {
                t.m(1127085855, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.home.BrowseCollectionsCardSkeleton (RecipesHomePageLoadingScreen.kt:77)");
            }
            // 24576 sets bits 13 and 14, the fifth argument's slot, which holds the shimmer
            // content lambda passed after the four leading null and false values.
            SaltBoxKt.SaltBox(null, false, false, null, RecipesHomePageLoadingScreenComposableSingletons.INSTANCE.getBrowseCollectionsCardShimmerLambda(), restartComposer, 24576, 15);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    result = RecipesHomePageLoadingScreenKt.BrowseCollectionsCardSkeleton$lambda$3(changed, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Re-entry point for the scope callback; it sets bit 0 of changed and ignores the last int.
     */
    public static Unit BrowseCollectionsCardSkeleton$lambda$3(int changed, androidx.compose.runtime.r composer, int ignored) {
        BrowseCollectionsCardSkeleton(composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * cardCount is passed straight to recipeCardRowSkeleton; nothing here checks its range.
     */
    public static final void RecipeGroupSkeleton(final int cardCount, androidx.compose.runtime.r composer, final int changed) {
        int dirty = changed;
        androidx.compose.runtime.r restartComposer = composer.h(688970582);
        // Only when the caller left cardCount's slot empty does c(cardCount) choose 4 or 2;
        // example: changed=0 and c returning false give dirty=2, and the check below skips
        // drawing.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.c(cardCount) ? 4 : 2) | changed;
        }
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(688970582, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.home.RecipeGroupSkeleton (RecipesHomePageLoadingScreen.kt:57)");
            }
            r.a companion = r.M0;
            r fillWidth = a4.h(companion, 0.0f, 1, null);
            z0 measurePolicy = g0.a(k.a.k(), androidx.compose.ui.c.a_5.k(), restartComposer, 0);
            // Long.hashCode folds the 64-bit value from m.b into an int by XOR-ing its upper and
            // lower halves.
            int compositeKeyHash = Long.hashCode(androidx.compose.runtime.m.b(restartComposer, 0));
            f0 localMap = restartComposer.t();
            r materialized = androidx.compose.ui.m.h(restartComposer, fillWidth);
            androidx.compose.ui.node.t.a nodeFactory = androidx.compose.ui.node.t.P0;
            Function0 constructor = nodeFactory.k();
            // Inline column: emit the layout node, then set its policy, locals, key hash and modifier.
            if (restartComposer.k() == null) {
                androidx.compose.runtime.m.d();
            }
            restartComposer.J();
            if (restartComposer.f()) {
                restartComposer.M(constructor);
            } else {
                restartComposer.u();
            }
            androidx.compose.runtime.r updater = b6.c(restartComposer);
            b6.g(updater, measurePolicy, nodeFactory.m());
            b6.g(updater, localMap, nodeFactory.o());
            b6.g(updater, compositeKeyHash, nodeFactory.l());
            b6.f(updater, nodeFactory.j());
            b6.g(updater, materialized, nodeFactory.n());
            k0 columnScope = k0.a_5;
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Header shimmer in the theme's skeleton colour; 24576 marks the fifth argument's
            // slot, the section-header lambda.
            SaltShimmer.SaltShimmerContent(null, saltTheme.getColors(restartComposer, 6).getSkeletonColor(), 0, 0, RecipesHomePageLoadingScreenComposableSingletons.INSTANCE.getSectionHeaderSkeletonLambda(), restartComposer, 24576, 13);
            // dirty & 14 passes cardCount's slot through as computed above, and the row's modifier
            // gets the theme's medium spacing through e3.o.
            RecipeCardGridSkeletonKt.recipeCardRowSkeleton(cardCount, e3.o(companion, 0.0f, saltTheme.getSpacing(restartComposer, 6).getMedium(), 1, null), restartComposer, dirty & 14, 0);
            // Must come after both children, so the header shimmer and the card row are emitted
            // inside the node opened before them.
            restartComposer.x();
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        s4 scope = restartComposer.l();
        if (scope != null) {
            scope.a(new Function2() {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Unit result;
                    // Captures cardCount and the original changed, so a restart redraws the same
                    // number of cards.
                    result = RecipesHomePageLoadingScreenKt.RecipeGroupSkeleton$lambda$6(cardCount, changed, (androidx.compose.runtime.r) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Re-entry point for the scope callback: forces bit 0 of changed and ignores the last int.
     */
    public static Unit RecipeGroupSkeleton$lambda$6(int cardCount, int changed, androidx.compose.runtime.r composer, int ignored) {
        RecipeGroupSkeleton(cardCount, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Forwards to BrowseCollectionsCardSkeleton with changed as given.
     */
    public static final void accessBrowseCollectionsCardSkeleton(androidx.compose.runtime.r composer, int changed) {
        BrowseCollectionsCardSkeleton(composer, changed);
    }

    /**
     * Forwards to RecipeGroupSkeleton with cardCount and changed as given.
     */
    public static final void accessRecipeGroupSkeleton(int cardCount, androidx.compose.runtime.r composer, int changed) {
        RecipeGroupSkeleton(cardCount, composer, changed);
    }
}
