/*
 * Factory helper that builds the Room search-history database through the shared module instance
 * and rejects a null result.
 */
package com.renmero.mobile.android.feature.recipes.di;

import android.content.Context;

import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecipeModule_ProvideDatabaseFactory implements Factory {

    public static RecipeSearchDatabase provide(Context context) {
        // A null from the module triggers an exception here.
        return Preconditions.checkNotNullFromProvides(RecipeModule.INSTANCE.provideDatabase(context));
    }
}
