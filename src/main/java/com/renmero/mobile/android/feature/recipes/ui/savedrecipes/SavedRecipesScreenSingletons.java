/*
 * Holds four composable lambdas, created once as static fields and each wrapped by p.b with its
 * own integer key. lazyItemContent and gridItemContent draw the same saved-recipes header text;
 * one takes an item scope from the lazy package and the other one from lazy.grid.
 * previewWithRecipes and previewEmpty call SavedRecipesScreenKt.renderSavedRecipesContent with a
 * SuccessState built from SavedRecipesPreviewData and the no-op listener. Each body draws only
 * when its changed check passes, and otherwise calls N() on the composer. Only the two header
 * lambdas have getters.
 */
package com.renmero.mobile.android.feature.recipes.ui.savedrecipes;

import androidx.compose.foundation.lazy.grid.z;
import androidx.compose.material3.sd;
import androidx.compose.runtime.internal.p;
import androidx.compose.runtime.m5;
import androidx.compose.runtime.r;
import androidx.compose.runtime.t;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.util.extensions.ModifierExtensions;
import com.renmero.mobile.android.salt.theme.SaltTheme;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SavedRecipesScreenSingletons {

    public static final SavedRecipesScreenSingletons INSTANCE = new SavedRecipesScreenSingletons();

    /**
     * Built once when the class loads, so every reader shares this Function3; the field is not
     * final, so assigning it swaps the lambda for all later readers.
     */
    public static Function3 lazyItemContent = p.b(-181737867, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit result;
            result = SavedRecipesScreenSingletons.lazyItemContent$lambda$0((androidx.compose.foundation.lazy.e) obj, (r) obj2, ((Integer) obj3).intValue());
            return result;
        }
    });

    public static Function3 gridItemContent = p.b(-1045104404, false, new Function3() {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Unit result;
            result = SavedRecipesScreenSingletons.gridItemContent$lambda$0((z) obj, (r) obj2, ((Integer) obj3).intValue());
            return result;
        }
    });

    /**
     * No getter exists for this field; it is read as a public static.
     */
    public static Function2 previewWithRecipes = p.b(-2099765918, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit result;
            result = SavedRecipesScreenSingletons.previewWithRecipes$lambda$0((r) obj, ((Integer) obj2).intValue());
            return result;
        }
    });

    /**
     * Like previewWithRecipes, it is reachable only as a public static field.
     */
    public static Function2 previewEmpty = p.b(-1955201889, false, new Function2() {
        @Override
        public final Object invoke(Object obj, Object obj2) {
            Unit result;
            result = SavedRecipesScreenSingletons.previewEmpty$lambda$0((r) obj, ((Integer) obj2).intValue());
            return result;
        }
    });

    /**
     * changed & 17 equals 16 only when bit 4 is set and bit 0 is clear; example: changed=16 goes
     * to N(), while 0 or 17 draws the header.
     */
    public static Unit lazyItemContent$lambda$0(androidx.compose.foundation.lazy.e item, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-181737867, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.savedrecipes.ComposableSingletons$SavedRecipesScreenKt.lambda$-181737867.<anonymous> (SavedRecipesScreen.kt:228)");
            }
            androidx.compose.ui.r modifier = ModifierExtensions.decorate$default(androidx.compose.ui.r.M0, false, 1, null);
            SaltTheme saltTheme = SaltTheme.INSTANCE;
            // Text is read from the string resource ResourceIds.savedRecipesHeader and styled with
            // the theme's title typography.
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.savedRecipesHeader, composer, 0), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, saltTheme.getTypography(composer, 6).getTitle(), composer, 0, 24576, 114684);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Same body as lazyItemContent apart from the scope type and key, so a change to the header
     * has to be made in both.
     */
    public static Unit gridItemContent$lambda$0(z item, r composer, int changed) {
        if (composer.r((changed & 17) != 16, changed & 1)) {
            if (t.j()) {
                t.m(-1045104404, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.savedrecipes.ComposableSingletons$SavedRecipesScreenKt.lambda$-1045104404.<anonymous> (SavedRecipesScreen.kt:315)");
            }
            androidx.compose.ui.r modifier = ModifierExtensions.decorate$default(androidx.compose.ui.r.M0, false, 1, null);
            sd.h(androidx.compose.ui.res.h.c(ResourceIds.savedRecipesHeader, composer, 0), modifier, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, SaltTheme.INSTANCE.getTypography(composer, 6).getTitle(), composer, 0, 24576, 114684);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    public static Unit previewWithRecipes$lambda$0(r composer, int changed) {
        // changed & 3 equals 2 only when bit 1 is set and bit 0 is clear; that case goes to N()
        // and draws nothing.
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-2099765918, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.savedrecipes.ComposableSingletons$SavedRecipesScreenKt.lambda$-2099765918.<anonymous> (SavedRecipesScreen.kt:423)");
            }
            SavedRecipesPreviewData savedRecipesPreviewData = SavedRecipesPreviewData.INSTANCE;
            // createPreviewRecipes$default runs twice with mask 1, so each call builds a fresh
            // list of 10; the first list supplies only its size, 10, and the second supplies the
            // items.
            SavedRecipesScreenState.RecipesUiState.SuccessState successState = new SavedRecipesScreenState.RecipesUiState.SuccessState(SavedRecipesPreviewData.createPreviewRecipes$default(savedRecipesPreviewData, 0, 1, null).getRecipes().size(), SavedRecipesPreviewData.createPreviewRecipes$default(savedRecipesPreviewData, 0, 1, null).getRecipes(), savedRecipesPreviewData.createPreviewContentBlock(), false, false);
            // Every callback is empty, so interactions in this preview have no effect.
            SavedRecipesNoOpListener savedRecipesNoOpListener = SavedRecipesNoOpListener.INSTANCE;
            // 48 sets bits 4 and 5, the second argument's slot, for the listener;
            // SuccessState.STABILITY is OR-ed in as well.
            SavedRecipesScreenKt.renderSavedRecipesContent(successState, savedRecipesNoOpListener, m5.r(null, composer, 6), composer, SavedRecipesScreenState.RecipesUiState.SuccessState.STABILITY | 48);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    public static Unit previewEmpty$lambda$0(r composer, int changed) {
        if (composer.r((changed & 3) != 2, changed & 1)) {
            if (t.j()) {
                t.m(-1955201889, changed, -1, "com.renmero.mobile.android.feature.recipes.ui.savedrecipes.ComposableSingletons$SavedRecipesScreenKt.lambda$-1955201889.<anonymous> (SavedRecipesScreen.kt:442)");
            }
            // A count of 0 with an empty list still carries the sample content block, so the empty
            // state is drawn together with it.
            SavedRecipesScreenState.RecipesUiState.SuccessState successState = new SavedRecipesScreenState.RecipesUiState.SuccessState(0, CollectionsKt.emptyList(), SavedRecipesPreviewData.INSTANCE.createPreviewContentBlock(), false, false);
            SavedRecipesNoOpListener savedRecipesNoOpListener = SavedRecipesNoOpListener.INSTANCE;
            SavedRecipesScreenKt.renderSavedRecipesContent(successState, savedRecipesNoOpListener, m5.r(null, composer, 6), composer, SavedRecipesScreenState.RecipesUiState.SuccessState.STABILITY | 48);
            if (t.j()) {
                t.l();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        composer.N();
        return Unit.INSTANCE;
    }

    /**
     * Returns the shared static lambda; no new instance is made per call.
     */
    public final Function3 getGridItemContent() {
        return gridItemContent;
    }

    /**
     * Returns the shared static lambda; no new instance is made per call.
     */
    public final Function3 getLazyItemContent() {
        return lazyItemContent;
    }
}
