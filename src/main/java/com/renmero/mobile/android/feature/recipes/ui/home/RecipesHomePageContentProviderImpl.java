/*
 * Supplies the recipes home page as header content. renderHeader wraps the recipes navigation
 * graph, started at RecipesDestinations.Home, in OspThemeContent and hands it onBackClick.
 * Content$lambda$0 is the themed body, and Content$lambda$1 re-enters renderHeader when the
 * composer asks for a restart. The class has no fields, so each call depends only on its
 * arguments.
 */
package com.renmero.mobile.android.feature.recipes.ui.home;

import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.s4;
import androidx.compose.runtime.t;
import androidx.compose.runtime.w3;

import com.renmero.mobile.android.core.ui.OspThemeKt;
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations;
import com.renmero.mobile.android.feature.recipes.ui.RecipesNavGraphKt;
import com.renmero.mobile.android.lib.recipes.ui.RecipeHeaderRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import javax.inject.Inject;

public final class RecipesHomePageContentProviderImpl implements RecipeHeaderRenderer {
    @Inject
    public RecipesHomePageContentProviderImpl() {
    }

    @Override
    public void renderHeader(Function0 onBackClick, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.runtime.r restartComposer = androidx.compose.runtime.r.of(composer).h(-913452153);
        int dirty;
        // When the caller left the bits masked by 6 clear, restartComposer.G on the callback
        // decides the value: 4 when true, 2 when false. Otherwise the caller's changed value is
        // used as is.
        if ((changed & 6) == 0) {
            dirty = (restartComposer.G(onBackClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs only when restartComposer.r accepts the pair built from dirty. A dirty
        // value whose low two bits are exactly 2 is the one offered for skipping, and then N is
        // called instead.
        if (restartComposer.r((dirty & 3) != 2, dirty & 1)) {
            if (t.j()) {
                t.m(-913452153, dirty, -1, "com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageContentProviderImpl.Content (RecipesHomePageContentProviderImpl.kt:12)");
            }
            OspThemeKt.OspThemeContent(p.d(-875331535, true,
                    (Function2) (innerComposer, innerChanged) -> Content$lambda$0(onBackClick,
                            (androidx.compose.runtime.r) innerComposer, (Integer) innerChanged),
                    restartComposer, 54), restartComposer, 6);
            if (t.j()) {
                t.l();
            }
        } else {
            restartComposer.N();
        }
        // A non-null scope from l() receives a lambda that calls renderHeader again with the same
        // callback and with changed ORed with 1. This happens whether the body ran or was skipped.
        s4 scopeUpdate = restartComposer.l();
        if (scopeUpdate != null) {
            scopeUpdate.a((Function2) (nextComposer, force) -> Content$lambda$1(this, onBackClick, changed,
                    (androidx.compose.runtime.r) nextComposer, (Integer) force));
        }
    }

    public static Unit Content$lambda$1(RecipesHomePageContentProviderImpl recipesHomePageContentProviderImpl, Function0 onBackClick, int changed, androidx.compose.runtime.r composer, int force) {
        recipesHomePageContentProviderImpl.renderHeader(onBackClick, composer, w3.a(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Uses the same skip test as the outer method, then calls RecipesNavGraph at the home
     * destination with onBackClick and a null third argument.
     */
    public static Unit Content$lambda$0(Function0 onBackClick, androidx.compose.runtime.r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-875331535, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageContentProviderImpl.Content.<anonymous> (RecipesHomePageContentProviderImpl.kt:14)");
            }
            RecipesNavGraphKt.RecipesNavGraph(RecipesDestinations.Home.INSTANCE, onBackClick, null, composer, 6, 4);
            if (t.j()) {
                t.l();
            }
        } else {
            composer.N();
        }
        return Unit.INSTANCE;
    }
}
