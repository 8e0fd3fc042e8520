/*
 * Implements RecipeCardRenderer by forwarding all six renderCard arguments to
 * HomeRecipeHorizontalPagerKt.HomeRecipeHorizontalPager. renderCard builds a dirty bitmask with
 * one 3-bit slot per argument. It renders only when the mask check passes, and otherwise calls
 * N(). It then registers a callback on the s4 scope that re-enters renderCard through
 * invoke$lambda$0 with bit 0 of changed set. The class holds no state, so the injected no-argument
 * constructor needs nothing.
 */
package com.renmero.mobile.android.feature.recipes.ui.homescreen;

import androidx.compose.runtime.r;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.lib.recipes.domain.model.RecipeComponents;
import com.renmero.mobile.android.lib.recipes.ui.RecipeCardRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import javax.inject.Inject;

public final class HomeRecipeHorizontalPagerProviderImpl implements RecipeCardRenderer {
    @Inject
    public HomeRecipeHorizontalPagerProviderImpl() {
    }

    @Override
    public void renderCard(RecipeComponents recipeComponents, float itemSize, String pageId, Function0 onErrorRetry, Function2 onRecipeClick, Function2 onLoadedPageInitialised, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        r restartComposer = r.of(composer).h(275950614);
        if ((changed & 6) == 0) {
            boolean recipeComponentsChanged;
            // Bit 3 of changed (value 8) selects G instead of W for recipeComponents; either
            // result writes 4 or 2 into the first slot.
            if ((changed & 8) == 0) {
                recipeComponentsChanged = restartComposer.W(recipeComponents);
            } else {
                recipeComponentsChanged = restartComposer.G(recipeComponents);
            }
            dirty = (recipeComponentsChanged ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= restartComposer.b(itemSize) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= restartComposer.W(pageId) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= restartComposer.G(onErrorRetry) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= restartComposer.G(onRecipeClick) ? 16384 : 8192;
        }
        if ((196608 & changed) == 0) {
            dirty |= restartComposer.G(onLoadedPageInitialised) ? 131072 : 65536;
        }
        // Example: if all six checks return false, dirty is 2+16+128+1024+8192+65536 = 74898, the
        // masked value equals 74898 and drawing is skipped; any argument given its upper flag (4,
        // 32, 256, 2048, 16384, 131072) or bit 0 set in changed makes it run.
        if (restartComposer.r((74899 & dirty) != 74898, dirty & 1)) {
            if (t.j()) {
                t.m(275950614, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.homescreen.HomeRecipeHorizontalPagerProviderImpl.invoke (HomeRecipeHorizontalPagerProviderImpl.kt:18)");
            }
            // Masks 14, 112, 896, 7168, 57344 and 458752 each copy one argument's slot unchanged,
            // and RecipeComponents.STABILITY is OR-ed in on top.
            HomeRecipeHorizontalPagerKt.HomeRecipeHorizontalPager(recipeComponents, itemSize, pageId, onErrorRetry, onRecipeClick, onLoadedPageInitialised, restartComposer, RecipeComponents.STABILITY | (dirty & 112) | (dirty & 14) | (dirty & 896) | (dirty & 7168) | (57344 & dirty) | (dirty & 458752));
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
                    result = HomeRecipeHorizontalPagerProviderImpl.invoke$lambda$0(HomeRecipeHorizontalPagerProviderImpl.this, recipeComponents, itemSize, pageId, onErrorRetry, onRecipeClick, onLoadedPageInitialised, changed, (r) obj, ((Integer) obj2).intValue());
                    return result;
                }
            });
        }
    }

    /**
     * Re-entry point for the scope callback: calls renderCard on the captured provider with bit 0
     * of changed forced, ignoring the last int.
     */
    public static Unit invoke$lambda$0(HomeRecipeHorizontalPagerProviderImpl provider, RecipeComponents recipeComponents, float itemSize, String pageId, Function0 onErrorRetry, Function2 onRecipeClick, Function2 onLoadedPageInitialised, int changed, r composer, int ignored) {
        provider.renderCard(recipeComponents, itemSize, pageId, onErrorRetry, onRecipeClick, onLoadedPageInitialised, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }
}
