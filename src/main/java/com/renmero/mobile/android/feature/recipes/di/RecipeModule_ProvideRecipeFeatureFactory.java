/*
 * Factory helper that returns RecipeUpdateTrigger as the RecipeObserver binding through the shared
 * module instance, after a null check.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.data.RecipeUpdateTrigger;
import com.renmero.mobile.android.feature.recipes.domain.RecipeObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideRecipeFeatureFactory implements Factory {

    public static RecipeObserver provide(RecipeUpdateTrigger recipeUpdateTrigger) {
        // If the module returns null, the check throws here, at graph construction, instead of
        // failing later inside a caller.
        return (RecipeObserver) Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideRecipeFeature(recipeUpdateTrigger));
    }
}
