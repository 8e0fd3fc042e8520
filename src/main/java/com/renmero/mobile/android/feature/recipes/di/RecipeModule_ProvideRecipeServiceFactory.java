/*
 * Factory helper that creates the Retrofit API service through the shared module instance and
 * rejects a null result.
 */
package com.renmero.mobile.android.feature.recipes.di;

import com.renmero.mobile.android.feature.recipes.data.RecipeApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class RecipeModule_ProvideRecipeServiceFactory implements Factory {

    public static RecipeApi provide(Retrofit retrofit) {
        // Retrofit.create runs each time this is called.
        return Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideRecipeService(retrofit));
    }
}
