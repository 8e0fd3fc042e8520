package com.renmero.mobile.android.feature.home.ui.reducers

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.home.domain.usecase.ObserveHomeSettingsUseCase
import com.renmero.mobile.android.feature.recipes.data.ComponentsRepositoryImpl
import com.renmero.mobile.android.feature.recipes.data.RecipeApi
import com.renmero.mobile.android.feature.recipes.data.RecipeResultMapper
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSearchHistoryUseCase
import com.renmero.mobile.android.lib.recipes.domain.repositories.RecipesRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * What HomeViewModel's constructor needs that no other module provides: its reducers, the recipe components of
 * the home page that the recipes reducer loads (RecipeModule binds GetSearchHistoryUseCase as the use case), and the
 * settings whose change flow gives the forename.
 * HomeModulesReducer is not among the reducers: its LoadHomeUseCase needs a HomeDataSource that nothing in the build
 * implements.
 */
@Module
@InstallIn(ViewModelComponent::class)
object HomeReducersModule {

    @Provides
    fun provideHomeReducers(isFeatureEnabled: IsFeatureEnabledUseCase, recipes: GetSearchHistoryUseCase): List<@JvmWildcard HomeReducer> =
        listOf(RecipesReducer(isFeatureEnabled, recipes))

    @Provides
    fun provideHomeRecipes(repository: RecipesRepository): GetSearchHistoryUseCase = GetSearchHistoryUseCase(repository)

    @Provides
    fun provideRecipesRepository(api: RecipeApi, dispatchers: AppCoroutinesDispatchers): RecipesRepository =
        ComponentsRepositoryImpl(api, RecipeResultMapper(), dispatchers)

    @Provides
    fun provideHomeSettings(preferences: AppPreferences): ObserveHomeSettingsUseCase = ObserveHomeSettingsUseCase(preferences)
}
